/*
 * Chart point whose default description shows y rounded to two decimals.
 */
package com.gardanex.exchange.ui.graph

data class Point(
  val x: Float,
  val y: Float,
  val description: String = "Value of point is ${"%.2f".format(y)}",
)
