/*
 * Builds objects for the check-in record list screen: caseId 0 inflates the screen's view binding
 * from the activity's layout inflater. Any other caseId reads the current and source pages and
 * returns a record adapter that starts with an empty list.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.XfcCheckInRecordAdapter
import app.databinding.XfcVerifyBinding
import app.res.ids.LayoutResIds

class XfcActRecordListFactory(val activity: XfcActRecordListActivity, val caseId: Int) : Function0<Any?> {
    override fun invoke(): Any {
        when (caseId) {
            0 -> return XfcVerifyBinding.inflate(activity.getLayoutInflater())
        }
        val currentPage = activity.getCurrentPage()
        val sourceLocationPage = activity.getSourceLocationPage()
        return XfcCheckInRecordAdapter(LayoutResIds.me_item_xfc_act_record, ArrayList())
    }
}
