package com.mi.global.bbslib.commonbiz

/** Sizes the club activity screens draw with (px of the current density). */
object UiValues {
    /** The arrow after a time text, as the forum header's arrow (10 dp square). */
    @JvmStatic
    fun arrowIconSize(): Int = DpLazyHolder.getDp10()

    /** The corner radius of an activity's picture (8 dp; guess). */
    @JvmStatic
    fun imageRadius(): Int = DpLazyHolder.getDp8()
}
