package com.mi.global.bbslib.postdetail.view

import android.widget.Toast
import com.mi.global.bbslib.commonbiz.model.PinData
import com.mi.global.bbslib.commonbiz.model.param.PinResultData
import feed.FeedEvents

/**
 * Receives the board part (kind 0) or the topic part (kind 1) of a pin submit's result. Failed
 * entries show their error text; the topic part, which comes last, hands the whole result to the
 * feeds through FeedEvents and closes the dialog.
 */
class PinThreadResultHandler(val dialog: PinThreadDialog, val kind: Int) : (List<PinData>) -> Unit {
    override fun invoke(entries: List<PinData>) {
        entries.filter { !it.isSuccess && it.errorInfo.isNotBlank() }.forEach {
            dialog.context?.let { context -> Toast.makeText(context, it.errorInfo, Toast.LENGTH_SHORT).show() }
        }
        if (kind == 0) {
            return
        }
        val result = dialog.forumViewModel.pinResultData.value
        val aid = dialog.pinThreadViewModel.currentAid()
        val pinList = result?.data
        FeedEvents.getInstance().postPinResult(
            aid,
            PinResultData(
                aid,
                pinList?.any { it.isSuccess && it.isTop } ?: false,
                pinList,
                dialog.pinThreadViewModel.source,
                dialog.pinThreadViewModel.tag
            )
        )
        dialog.setSubmitEnabled(false)
        dialog.dismissAllowingStateLoss()
    }
}
