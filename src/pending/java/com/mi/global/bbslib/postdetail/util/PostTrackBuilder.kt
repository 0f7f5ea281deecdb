/*
 * Builds a PostTrackModel for the renovation publish flow through
 * PostTrackFactory.createPostTrack. It uses the draft title, draft link and selected board from
 * RenovationPublishViewModel, together with the time, board name and list passed by the caller.
 */
package com.mi.global.bbslib.postdetail.util

import com.mi.global.bbslib.commonbiz.model.PostTrackModel
import com.mi.global.bbslib.commonbiz.viewmodel.RenovationPublishViewModel

class PostTrackBuilder(
    val sourceId: String?,
    val sourceLocation: String,
    val viewModel: RenovationPublishViewModel
) {
    val pageType = "post"

    fun buildTrackModel(time: Long, boardNameStr: String, listCount: List<String?>): PostTrackModel {
        val postTitle = viewModel.draftTitle ?: ""
        // Without a publish state the board id is 0 and the board name is "".
        val boardId = viewModel.publishState.value?.board_id ?: 0
        val boardIdStr = viewModel.publishState.value?.board_name ?: ""

        // The caller's boardNameStr goes to activityName, and the view model's board name goes to
        // boardName.
        return PostTrackFactory.createPostTrack(
            title = postTitle,
            content = viewModel.draftLink,
            boardId = boardId.toInt(),
            boardName = boardIdStr,
            publishTime = time,
            activityName = boardNameStr,
            postTypes = listCount
        )
    }
}
