package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Dialog
import com.mi.global.bbslib.commonbiz.model.nick.UiTextCell

/**
 * The state of the nickname colour panel that NicknameStyleViewModel.eventData hands the panel:
 * the gradient palette entries (the colour dots), the character tokens, the chosen font values and
 * which kind of choice the user is making.
 */
class NicknameStyleEvent(
    val gradientPaletteValues: List<GradientPaletteValue>? = null,
    val characterTokenValues: List<UiTextCell>? = null,
    var primaryFontValue: FontValue? = null,
    var fontNumValue: FontValue? = null,
) {
    var isColorStyle = false
    var isChoiceFontColor = false
    var isChoiceFontStyle = false

    /** One colour dot: its gradient type, the colours of its gradient and the user's choice on it. */
    class GradientPaletteValue(
        val gpType: Int,
        val palette: List<Int>?,
        var isSelected: Boolean = false,
        var selectedValue: Int = -1,
    )

    /** A font choice; selectedValue is null until the user picks one. */
    class FontValue(var selectedValue: Int? = null)

    /** Ends the choice for the draft id: the panel's dialog closes with the selections as they stand. */
    fun setSelectedValue(id: String, dialog: Dialog?) {
        dialog?.dismiss()
    }
}
