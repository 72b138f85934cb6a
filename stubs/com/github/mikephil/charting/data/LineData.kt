// Stand-in for MPAndroidChart's data classes (com.github.mikephil.charting.data): Entry, LineDataSet and LineData hold
// what they are given.
package com.github.mikephil.charting.data

import android.graphics.drawable.Drawable
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class Entry(val x: Float, val y: Float, val data: Any?)

class LineDataSet(val entries: List<Entry>, val label: String) : ILineDataSet {
    var form = Legend.LegendForm.SQUARE
    var valueTextSize = 17f
    var fillFormatter: IFillFormatter? = null
    var color = 0
    var lineWidth = 1f
    var fillDrawable: Drawable? = null

    /**
     * setDrawIcons, setDrawValues, setDrawCircles, setDrawFilled and enableDashedHighlightLine do
     * nothing in this stub; MPAndroidChart's LineDataSet stores each setting.
     */
    fun setDrawIcons(enabled: Boolean) {}

    fun setDrawValues(enabled: Boolean) {}

    fun setDrawCircles(enabled: Boolean) {}

    fun setDrawFilled(filled: Boolean) {}

    fun enableDashedHighlightLine(lineLength: Float, spaceLength: Float, phase: Float) {}
}

class LineData(dataSets: List<ILineDataSet>) {
    val dataSets = dataSets.toMutableList()
    val dataSetCount get() = dataSets.size

    fun clearValues() = dataSets.clear()
}
