package com.mi.global.bbslib.commonui.utils

/**
 * A font weight by the asset file that holds it; see FontCache.fontFileName.
 */
interface FontWeightName {
    val fontFileName: String
}
