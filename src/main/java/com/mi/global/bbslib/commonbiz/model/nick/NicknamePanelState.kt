package com.mi.global.bbslib.commonbiz.model.nick

/**
 * What the nickname colour panel shows: the nickname's character tokens and the palette row, with
 * the panel's choices. NicknameStyleViewModel.loadRestData posts it as the data of eventData.
 */
class NicknamePanelState(
    val nick: String,
    val id: String,
    val characterTokenValues: List<UiTextCell>?,
    val gradientPaletteValues: List<PaletteItem>?,
    var primaryFontValue: FontValue? = null,
    var fontNumValue: FontValue? = null,
    var isColorStyle: Boolean = false,
    var isChoiceFontColor: Boolean = false,
    var isChoiceFontStyle: Boolean = false,
) {
    /** One dot of the palette row: its colours (one colour, or a gradient's stops) and the panel's choice of it. */
    class PaletteItem(
        val gpType: Int,
        val palette: List<Int>?,
        var isSelected: Boolean = false,
        var selectedValue: Int = -1,
    )

    /** A font choice of the panel (the value picked, null while none is). */
    class FontValue(var selectedValue: Int? = null)
}
