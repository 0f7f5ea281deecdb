package com.mi.global.bbslib.commonui.utils

/**
 * The weights of the app font, from thin to heavy; each names its file in the assets, e.g. BOLD
 * is "misans_latin_bold.otf".
 */
enum class FontWeight(weightName: String) : FontWeightName {
    THIN("thin"),
    LIGHT("light"),
    REGULAR("regular"),
    MEDIUM("medium"),
    BOLD("bold"),
    HEAVY("heavy");

    override val fontFileName: String = FontCache.fontFileName(weightName)
}
