/*
 * Builds the action list for a user's "more" sheet, reusing ShareDialog's item list with report,
 * block and ban actions in place of share targets. Seven public flags pick which items appear and
 * whether each shows its "do" or "undo" form. The flags are read only when buildShareInfoList
 * runs, so they must be set before the list is built.
 */
package com.mi.global.bbslib.postdetail.view

import app.res3.DrawableIds
import com.mi.global.bbslib.commonbiz.model.NewShareInfo
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds

class MoreUserDialog(sourceLocation: String = "", currentPage: String = "") :
    ShareDialog(currentPage = currentPage, sourceLocation = sourceLocation) {

    var showReport = false
    var showBlockAction = false
    var userBlocked = false
    var showBanPost = false
    var postBanned = false
    var showBlockMessage = false
    var messageBlocked = false

    /**
     * Items are added in a fixed order: report, block or unblock user, ban or unban posting, block
     * or unblock messages. For example, showReport = true, showBlockAction = true, userBlocked =
     * true and all other flags false gives [report, unblock]. With every flag false the list is
     * empty.
     */
    override fun buildShareInfoList(): ArrayList<NewShareInfo> {

        val reportItem =
            NewShareInfo().apply {
                icon = DrawableIds.pd_share_report
                labelRes = StringResourceIds.str_report
            }

        val blockUserItem =
            NewShareInfo().apply {
                icon = DrawableResources2.ic_block
                labelRes = StringResourceIds.str_block
            }

        val unblockUserItem =
            NewShareInfo().apply {
                icon = DrawableResources2.ic_un_block
                labelRes = StringResourceIds.str_un_block
            }

        val banPostItem =
            NewShareInfo().apply {
                icon = DrawableIds.pd_share_ban_post
                labelRes = StringResourceIds.str_ban_to_post
            }

        val unBanPostItem =
            NewShareInfo().apply {
                icon = DrawableIds.pd_share_unban_post
                labelRes = StringResourceIds.str_unban_posting
                // Only the two "undo" items carry this extra background, which sets them apart
                // from the "do" items.
                background = DrawableIds.pd_share_ban_bg
            }

        val banMessageItem =
            NewShareInfo().apply {
                icon = DrawableIds.pd_share_ban_msg
                labelRes = StringResourceIds.str_block_private_message
            }

        val unBanMessageItem =
            NewShareInfo().apply {
                icon = DrawableIds.pd_share_unban_msg
                labelRes = StringResourceIds.str_unblocking
                background = DrawableIds.pd_share_ban_bg
            }

        val data = arrayListOf<NewShareInfo>()
        if (showReport) {
            data.add(reportItem)
        }
        // The two block checks are exclusive, so at most one of block and unblock is added.
        if (showBlockAction && !userBlocked) {
            data.add(blockUserItem)
        }

        if (showBlockAction && userBlocked) {
            data.add(unblockUserItem)
        }

        if (showBanPost) {
            data.add(if (postBanned) unBanPostItem else banPostItem)
        }

        if (showBlockMessage) {
            data.add(if (messageBlocked) unBanMessageItem else banMessageItem)
        }

        return data
    }
}
