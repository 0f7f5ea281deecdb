/*
 * Applies user slider moves to the brightness of the selected nickname character, and only while
 * loading2 is true. The slider value goes through SliderValues.brightness. The result is written
 * into styleData with a new stamp and into cellMapper for that index, and then selectCell and
 * launchPreviewJob run.
 */
package com.mi.global.bbslib.me.ui

import com.google.android.material.slider.Slider

class ColorStyleSliderListener(private val fragment: ColorStyleDialogFragment) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser) {
            with(fragment.viewModel()) {
                if (loading2) {
                    val selected = styleData.value
                    if (selected == null) {
                        return
                    }

                    val curSelectedCharIndex = selected.selectedCharIndex
                    if (curSelectedCharIndex == null) {
                        // 没有选中字符位置
                        return
                    }
                    val alpha = SliderValues.brightness(value)
                    // If the converted brightness has not changed, the method returns before
                    // writing a stamp, storing the value or starting a preview job.
                    if (alpha == selected.value) {
                        return
                    }
                    styleData.value = selected.copy(value = alpha, stamp = makeStamp(curSelectedCharIndex))

                    cellMapper.setValue(curSelectedCharIndex, alpha)
                    selectCell(curSelectedCharIndex)
                    launchPreviewJob()
                }
            }

        }

    }
}
