/*
 * Creates a proposal from a post in two steps. Mode 0 fills the activity's email dialog with one
 * header item, whose click runs a new instance in mode 1, then sets the dialog's title and layout
 * mode and shows it. Mode 1 opens the proposal center route with the thread id.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.model.HeaderModel
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import kotlin.jvm.functions.Function0

class ProposalCreateAction(val activity: PostDetailActivity, val data: ShortContentDetailModel.Data, private val mode: Int) :
    Function0<Unit> {
    override fun invoke() {
        if (mode == 0) {
            val buttons = arrayListOf(
                HeaderItemModel(
                    HeaderModel(
                        DrawableResources.proposal_create_ic,
                        activity.getString(StringResourceIds.str_proposal_created)
                    ),
                    ProposalCreateAction(activity, data, 1)::invoke,
                )
            )
            activity.emailDialog.value.adapter.setItems(buttons)
            activity.emailDialog.value.title.text =
                activity.getString(StringResourceIds.str_proposal_dialog_title)
            activity.emailDialog.value.layoutMode = 1
            activity.emailDialog.value.show()
        } else {
            activity.buildPostcard("/proposal/center")
                .withLong("thread_id", data.aid)
                .apply { if (!data.board.isNullOrEmpty()) withParcelable("board", data.board!![0]) }
                .navigation()
        }
    }
}
