package com.mi.global.bbslib.me.ui

import app.databinding.XfcVerifyBinding
import kotlin.jvm.functions.Function0

/**
 * With type 0 this supplies the view binding, and with any other type it builds XfcActivityListAdapter
 * from the activity's current and source pages.
 */
class XfcVerifyActListInitializer(
    private val activity: XfcVerifyActListActivity,
    private val type: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                XfcVerifyBinding.inflate(activity.layoutInflater)
            }
            else -> {
                XfcActivityListAdapter(activity.getCurrentPage(), activity.getSourceLocationPage())
            }
        }
    }
}
