// Stand-in for MPAndroidChart's IFillFormatter: where a data set's fill ends on the y axis.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

fun interface IFillFormatter {
    fun getFillLinePosition(dataSet: ILineDataSet, chart: LineChart): Float
}
