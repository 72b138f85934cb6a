// Stand-in for MPAndroidChart's ILineDataSet: the type LineData holds.
package com.github.mikephil.charting.interfaces.datasets

interface ILineDataSet
