/*
 * Caches Typeface objects by font file name, filled by loadAllTypefaces, and maps weight levels 0
 * to 5 to FontWeight values; getTypeface returns Typeface.DEFAULT for any font not yet stored.
 */
package com.mi.global.bbslib.commonui.utils

import android.graphics.Typeface
import java.util.concurrent.ConcurrentHashMap

object FontCache {
    val typefaceCache = ConcurrentHashMap<String, Typeface>()

    // 构建字体文件映射
    val levelFonts: Map<Int, FontWeight> = mapOf(
        0 to FontWeight.THIN,
        1 to FontWeight.LIGHT,
        2 to FontWeight.REGULAR,
        3 to FontWeight.MEDIUM,
        4 to FontWeight.BOLD,
        5 to FontWeight.HEAVY
    )

    fun fontFileName(name: String) = "misans_latin_${name}.otf"

    fun getTypeface(font: FontWeightName): Typeface {
        return typefaceCache.getOrDefault(font.fontFileName, Typeface.DEFAULT)
    }
}
