/*
 * Filters the images on the IO dispatcher, then enables the awards switch only when some image
 * passes and the post is not a draft edit, an edit, a video post or a help post.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.model.ImageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PublishImageryAwardsCoroutine(
    private val activity: PublishActivity,
    private val imageList: List<ImageModel>
) {

    suspend operator fun invoke() {
        val filterList = withContext(Dispatchers.IO, LocalImageFilterCoroutine(imageList))
        activity.binding.awardsSwitchView.switchEnable = filterList.isNotEmpty() && !activity.isEditDraft && !activity.isEdit && !activity.isVideoPost && activity.helpPost != true
    }

}
