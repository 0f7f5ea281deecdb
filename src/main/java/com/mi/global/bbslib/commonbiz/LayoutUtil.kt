package com.mi.global.bbslib.commonbiz

/**
 * Layout offsets shared by the edge-to-edge pages: getTopOffset is the space kept between the
 * status bar and a page's top control (10dp).
 */
object LayoutUtil {
    @JvmStatic
    fun getTopOffset(): Int = DpLazyHolder.getDp10()
}
