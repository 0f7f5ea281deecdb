/*
 * On each layout change of the view it listens to, this recomputes what fraction of the
 * RecyclerView's horizontal content is visible and passes that fraction to the indicator.
 */
package com.mi.global.bbslib.commonbiz.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class IndicatorLayoutListener(private val recyclerView: RecyclerView,
                              private val indicator: HIndicator) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val ratioDenominator = recyclerView.computeHorizontalScrollRange()
        val ratioMolecule = recyclerView.computeHorizontalScrollExtent()
        // Extent over range: 1080 of 2160 px gives 0.5. A range of 0 gives NaN or Infinity instead
        // of throwing.
        val indicatorPercent: Float = ratioMolecule * 1.0f / ratioDenominator
        indicator.setRatio(indicatorPercent)
    }
}
