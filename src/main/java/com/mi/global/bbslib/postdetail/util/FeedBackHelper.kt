package com.mi.global.bbslib.postdetail.util

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import models.PageConfig

/** Opens the app's feedback screen ("/me/feedback") from a page, which it names as the source. */
object FeedBackHelper {
    fun toFeedBackActivity(context: Context, pageConfig: PageConfig) {
        ARouter.getInstance().build("/me/feedback")
            .withString("sourceLocation", pageConfig.currentPage)
            .navigation(context)
    }
}
