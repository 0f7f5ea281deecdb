package renovation

import com.mi.global.bbslib.commonbiz.model.RenovationParam
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.commonbiz.viewmodel.PostContentType
import com.mi.global.bbslib.postdetail.ui.PublishActivity
import com.mi.global.bbslib.postdetail.ui.selectTopicText

// The event (renovation) mode of the publish screen. Its publish type (RenovationParam.type) is 0
// for a plain post, 1 for a help post, 2 for a new post in an event and 4 for the edit of a
// thread bound to one.

/** The post goes into an event: publish type 2 or 4. */
fun PublishActivity.isRenovationEvent(): Boolean {
    val type = viewModel.publishParams.value?.renovationParam?.type ?: 0
    return type == 2 || type == 4
}

/** Leaves event mode (the event ended or is unknown): the post becomes a plain one. */
fun PublishActivity.exitRenovationEvent() {
    val params = viewModel.publishParams
    params.value = params.value?.copy(renovationParam = RenovationParam())
    setPostTag(binding.searchTopicBinding.selectTopicText)
}

/**
 * A plain post with chosen topics asks whether they belong to an event that takes this kind of
 * post (a video or a picture post).
 */
fun PublishActivity.initTopicTags(selTopicList: List<TopicSearchResultModel.Data.Record>) {
    if (selTopicList.isEmpty()) return
    val postType = if (viewModel.publishPostType.value == PostContentType.VIDEO || isVideoPost) "2" else "1"
    topicViewModel.submitTopicIds(postType, selTopicList)
}

/** The topics were picked again: outside event mode they are checked like the first ones. */
fun PublishActivity.updateTopicTags(selTopicList: List<TopicSearchResultModel.Data.Record>) {
    if (isRenovationEvent()) return
    initTopicTags(selTopicList)
}
