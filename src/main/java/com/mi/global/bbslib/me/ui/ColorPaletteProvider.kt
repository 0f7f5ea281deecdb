package com.mi.global.bbslib.me.ui

import app.adapter.ColorDotAdapter
import com.mi.global.bbslib.commonui.ArrayRes

/**
 * Kind 0 yields the palette colors from resources as a List<Int>; any other kind builds a
 * ColorDotAdapter.
 */
class ColorPaletteProvider(val fragment: ColorStyleDialogFragment, val kind: Int) : Function0<Any?> {
    /** The colour panel's form: kind 0, the palette colours. */
    constructor(fragment: ColorStyleDialogFragment) : this(fragment, 0)

    /** What this kind yields (the palette colours for kind 0). */
    fun generate(): Any? = invoke()

    override fun invoke(): Any? {
        // Passes the current value of paletteColors, which may not yet be set.
        if (kind != 0) return ColorDotAdapter(fragment.paletteColors.value)
        val intArray = fragment.resources.getIntArray(ArrayRes.colorPalettes)
        return intArray.toList()
    }
}

/** The panel's palette colours from resources (ColorPaletteProvider kind 0), read when first asked. */
val ColorStyleDialogFragment.paletteColors: Lazy<List<Int>>
    @Suppress("UNCHECKED_CAST")
    get() = lazy { ColorPaletteProvider(this, 0).generate() as List<Int> }
