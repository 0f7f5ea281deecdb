/*
 * One factory object whose integer type picks what invoke builds or does, so a single class can
 * back many lazy values and actions of ProposalDetailActivity. Types 0 to 8 and 14 to 19 build a
 * binding, dialogs, header menu items or pixel sizes. Types 2 to 6 each give their menu item
 * another provider whose type, 9 to 13, runs the matching action. Those action types either call
 * the proposal view model with a status code or show the stamp dialog, and return whatever that
 * call returns.
 */
package com.mi.global.bbslib.postdetail.ui

import app.binding.PostDetailActivityBinding
import com.mi.global.bbslib.commonbiz.model.HeaderModel
import com.mi.global.bbslib.commonbiz.utils.activityDpToPx
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.view.ReplyPostDialog
import com.mi.global.bbslib.commonbiz.utils.CommonUtils

class ProposalDetailLazyProvider(
    val activity: ProposalDetailActivity,
    val type: Int,
) : (() -> Any?) {
    override fun invoke(): Any? {
        return when(type) {
            0 -> PostDetailActivityBinding.inflate(activity.layoutInflater)
            1 -> CommonUtils.dpToPx(activity, 5.0f)
            // The nested provider is the menu item's action: stamp maps to type 10, reset to 11,
            // approved to 9, developing to 13 and solved to 12.
            2 -> HeaderItemModel(HeaderModel(DrawableResources.proposal_stamp_ic_menu, activity.getString(StringResourceIds.str_proposal_stamp)), ProposalDetailLazyProvider(activity, type = 10))
            3 -> HeaderItemModel(HeaderModel(DrawableResources.proposal_reset_menu, activity.getString(StringResourceIds.str_proposal_reset)), ProposalDetailLazyProvider(activity, type = 11))
            4 -> HeaderItemModel(HeaderModel(DrawableResources2.proposal_approved, activity.getString(StringResourceIds.str_proposal_lixiang)), ProposalDetailLazyProvider(activity, type = 9))
            5 -> HeaderItemModel(HeaderModel(DrawableResources2.proposal_developing, activity.getString(StringResourceIds.str_proposal_developing)), ProposalDetailLazyProvider(activity, type = 13))
            6 -> HeaderItemModel(HeaderModel(DrawableResources2.proposal_solved, activity.getString(StringResourceIds.str_proposal_improved)), ProposalDetailLazyProvider(activity, type = 12))
            7 -> ShareDialog2(activity)
            8 -> ShareDialog2(activity)
            // Status codes sent per action are approved 2, reset 1, developing 3 and solved 4.
            9 -> activity.getProposalViewModel().updateProposalStatus(activity.proposalId, 2)
            // Reuses the dialog held by stampDialogLazy instead of building a new one; the cast
            // throws if that lazy value is not a ShareDialog2.
            10 -> with(activity.stampDialogLazy.value as ShareDialog2) {
                title.text = activity.getString(StringResourceIds.str_proposal_stamp)
                layoutMode = 2
                show()
            }
            11 -> activity.getProposalViewModel().updateProposalStatus(activity.proposalId, 1)
            12 -> activity.getProposalViewModel().updateProposalStatus(activity.proposalId, 4)
            13 -> activity.getProposalViewModel().updateProposalStatus(activity.proposalId, 3)
            14 -> ReplyPostDialog(activity)
            15 -> ProposalDetailResultContract(activity)
            16 -> activity.activityDpToPx(14.0f)
            17 -> activity.activityDpToPx(12.0f)
            18 -> activity.activityDpToPx(5.0f)
            // Screen width minus 56dp, in the pixels activityDpToPx returns. If that gives 168 for
            // 56dp, a 1080px wide screen yields 912.
            19 -> activity.getDisplayMetrics2().widthPixels - activity.activityDpToPx(56.0f)
            else -> activity.ProposalContentItem().attributes
        }
    }
}
