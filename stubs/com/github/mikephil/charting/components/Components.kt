// Stand-in for MPAndroidChart's chart components (com.github.mikephil.charting.components): Description, XAxis, YAxis,
// Legend; settings only, nothing is drawn.
package com.github.mikephil.charting.components

open class ComponentBase {
    var isEnabled = true
}

class Description : ComponentBase()

class XAxis : ComponentBase() {
    enum class XAxisPosition { TOP, BOTTOM }

    var position = XAxisPosition.TOP

    fun setLabelCount(count: Int, force: Boolean) {}

    fun enableGridDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {}
}

class YAxis : ComponentBase() {
    var axisMinimum = 0f
}

class Legend : ComponentBase() {
    enum class LegendForm { SQUARE, NONE }
}
