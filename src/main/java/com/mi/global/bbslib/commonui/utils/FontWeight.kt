package com.mi.global.bbslib.commonui.utils

/**
 * The weights of the app font, from thin to heavy; each names its file in the assets, e.g. BOLD
 * is "misans_latin_bold.otf".
 */
enum class FontWeight(private val weightName: String) : FontWeightName {
    THIN("thin"),
    LIGHT("light"),
    REGULAR("regular"),
    MEDIUM("medium"),
    BOLD("bold"),
    HEAVY("heavy");

    // Read when asked, not stored at construction: FontCache's map of weights names these constants,
    // so calling into FontCache while they are being built would leave that map holding nulls.
    override val fontFileName: String
        get() = FontCache.fontFileName(weightName)
}
