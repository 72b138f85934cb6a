/*
 * Names the chart's selectable time ranges, each carrying a short code string in value.
 */
package com.gardanex.exchange.ui.graph

sealed class  RangeOption(val value:String){
    data object OneWeek:RangeOption("1w")
    data object OneMonth:RangeOption("1m")
    data object ThreeMonth:RangeOption("3m")
    data object SixMonth:RangeOption("6m")
    data object OneYear:RangeOption("1y")
    data object ThreeDays:RangeOption("3d")
}
