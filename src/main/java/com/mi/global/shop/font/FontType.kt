package com.mi.global.shop.font

/**
 * The shop's text weights, each naming its Camphor font file in the assets.
 */
sealed class FontType(val path: String) {
    object Thin : FontType("fonts/camphor_pro_for_xiaomi_thin.otf")
    object Light : FontType("fonts/camphor_pro_for_xiaomi_light.otf")
    object Normal : FontType("fonts/camphor_pro_for_xiaomi_regular.otf")
    object Medium : FontType("fonts/camphor_pro_for_xiaomi_medium.otf")
    object SemiBold : FontType("fonts/camphor_pro_for_xiaomi_semibold.otf")
    object Bold : FontType("fonts/camphor_pro_for_xiaomi_bold.otf")
    object ExtraBold : FontType("fonts/camphor_pro_for_xiaomi_extrabold.otf")
    object Black : FontType("fonts/camphor_pro_for_xiaomi_black.otf")

    /** The selected and plain weights of a tab title. */
    object BoldFontWeight : FontType(Bold.path)
    object NormalFontWeight : FontType(Normal.path)
}
