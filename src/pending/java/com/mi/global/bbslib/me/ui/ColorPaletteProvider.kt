package com.mi.global.bbslib.me.ui

import app.adapter.ColorDotAdapter
import com.mi.global.bbslib.commonui.ArrayRes

/**
 * Kind 0 yields the palette colors from resources as a List<Int>; any other kind builds a
 * ColorDotAdapter.
 */
class ColorPaletteProvider(val fragment: ColorStyleDialogFragment, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Passes the current value of paletteColors, which may not yet be set.
        if (kind != 0) return ColorDotAdapter(fragment.paletteColors.value)
        val intArray = fragment.resources.getIntArray(ArrayRes.colorPalettes)
        return intArray.toList()
    }
}
