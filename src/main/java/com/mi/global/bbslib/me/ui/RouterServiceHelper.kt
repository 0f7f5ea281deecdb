package com.mi.global.bbslib.me.ui

import com.alibaba.android.arouter.facade.Postcard

/** Opens a postcard built by RouterServiceManager. */
object RouterServiceHelper {
    fun navigation(postcard: Postcard): Any? = postcard.navigation()
}
