/*
 * The two directions a scale transition can run: inwards or outwards.
 */
package com.gardanex.exchange.ui

enum class ScaleTransitionDirection {
    INWARDS, OUTWARDS
}
