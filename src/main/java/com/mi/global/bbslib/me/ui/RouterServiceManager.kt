package com.mi.global.bbslib.me.ui

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** Builds the ARouter postcard of a route path; the caller adds its extras. */
object RouterServiceManager {
    fun router(path: String): Postcard = ARouter.getInstance().build(path)
}
