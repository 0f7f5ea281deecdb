/*
 * Runs a CommentListAdapter action: type 0 returns 14 dp in pixels when isFlow is set and 0
 * otherwise, and any other type shows the report-success toast.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.StringResourceIds

class ReportToastAction(val owner: CommentListAdapter, val actionType: Int) : () -> Any {
    override fun invoke(): Any {
        when (actionType) {
            0 -> return if (owner.isFlow) CommonUtils.dpToPx(owner.context, 14f) else 0
            else -> return (owner.ctx as CommonBaseActivity).toast(owner.ctx.getString(StringResourceIds.str_report_success))
        }
    }
}
