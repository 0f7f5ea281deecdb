package com.mi.global.bbslib.postdetail.ui

import android.view.View
import binding.OnePicPostItemBinding
import com.mi.global.bbslib.commonbiz.model.NewOnePicModel
import com.mi.global.bbslib.commonbiz.utils.LinkManager

/** Clicks of a one-picture post row of the proposal detail list (its item module is an inner class). */
object OnePicPostItemActions {

    /** The row opens the post's detail, as the item module's click does. */
    fun handleItemClick(model: NewOnePicModel, binding: OnePicPostItemBinding, view: View) {
        (view.context as? ProposalDetailActivity)?.openPostDetail(model.thread.aid)
    }

    /** A link in the row's text opens where it points. */
    fun handleTextClick(link: String, binding: OnePicPostItemBinding, view: View) {
        val activity = view.context as? ProposalDetailActivity ?: return
        LinkManager.openLink(activity, link, activity.getCurrentPage(), false)
    }
}
