/*
 * Receives results returned to the thread publish activity, and kind decides how each untyped
 * result is cast and handled. A picked board goes into the poll view model. Picked topics replace
 * the selected ones and are reported to the rich editor as JSON. Picked images either become the
 * cover or are uploaded for the body, and a single image model or a file path is uploaded too.
 * Every branch ignores a null result, and each upload branch first shows the loading dialog and
 * calls editor.begin().
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.activity.result.ActivityResultCallback
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.commonbiz.viewmodel.uploadImageSuspend
import com.mi.global.bbslib.commonbiz.utils.ImageUploadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.mi.global.bbslib.postdetail.view.RichEditor

class ThreadPublishResultCallback(val activity: ThreadPublishActivity, val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(it: Any?) {
        when (kind) {
            0 -> {
                // The cast is nullable, so a cancelled pick that returns null passes through,
                // while a result of another type throws ClassCastException.
                val board = it as ForumListModel.Data.ForumListItem.Board?
                if (board != null) {
                    activity.pollViewModel.selectedBoard.value = board
                }
            }
            1 -> {
                val records = it as List<*>?
                if (records != null) {
                    // Clearing first makes the new pick replace the earlier topics instead of
                    // adding to them.
                    activity.pollViewModel.selectedTopics.clear()
                    (records as List<TopicSearchResultModel.Data.Record>).forEach { data ->
                        activity.pollViewModel.addTopic(data)
                    }
                    // The JSON is built from selectedTopics after addTopic has run, so it holds
                    // whatever addTopic kept, not the raw records.
                    val json = CommonBaseApplication.gson.toJson(activity.pollViewModel.selectedTopics)
                    RichEditor.report(activity.editor.session(), "initTopics", json)
                }
            }
            2 -> {
                val list = it as List<ImageModel>?
                if (list != null) {
                    // While the cover is being picked, the pick is the cover (kept as the picker's
                    // selection) rather than images for the body.
                    if (activity.isSelectCover) {
                        activity.selectedImages.run {
                            this.clear()
                            // An empty cover pick clears the cover in the editor by sending an
                            // empty value.
                            if (list.isEmpty()) {
                                RichEditor.update(activity.editor.session(), "setCover", "")
                            } else {
                                // Camera photos are left out of the kept selection, but the first
                                // item is still sent to cropping even when it came from the
                                // camera.
                                this.addAll(list.filterNot { it.isFromTakePhoto })
                                activity.coverCropLauncher.launch(list[0].path)
                            }
                        }
                    } else if (list.isNotEmpty()) {
                        // Images are replaced in the order the picker returned them.
                        activity.imageList.clear()
                        activity.imageList.addAll(list)
                        activity.showLoadingDialog()
                        activity.editor.begin()
                        val imageViewModel = activity.forumViewModel.value
                        val applicationContext = activity.applicationContext
                        // The same timestamp is handed to the upload task, tying the uploads to
                        // this pick.
                        val time = System.currentTimeMillis()
                        if (list.isNotEmpty()) {
                            val uploaded = ArrayList<ImageModel>()
                            GlobalScope.launch(
                                Dispatchers.Main,
                                block = { ImageUploadTask(list, imageViewModel, uploaded, time, applicationContext) }
                            )
                        }
                    }
                }
            }

            3 -> {
                val model = it as ImageModel?
                if (model != null) {
                    activity.showLoadingDialog()
                    activity.editor.begin()
                    val viewModel = activity.threadViewModel.value
                    // This upload runs through the thread view model's own launch instead of
                    // GlobalScope, with the activity passed along.
                    viewModel.launch { viewModel.uploadImageSuspend(model, activity) }
                }
            }

            else -> {
                val path = it as String?
                if (path != null && path.isNotBlank()) {
                    activity.showLoadingDialog()
                    activity.editor.begin()
                    // A one-item list lets a single path go through the same upload task as a
                    // multi-image pick.
                    val list = arrayListOf(ImageModel(path, "", 0L, false))
                    val imageViewModel = activity.forumViewModel.value
                    val applicationContext = activity.applicationContext
                    val time = System.currentTimeMillis()
                    if (list.isNotEmpty()) {
                        val uploaded = ArrayList<ImageModel>()
                        GlobalScope.launch(
                            Dispatchers.Main,
                            block = { ImageUploadTask(list, imageViewModel, uploaded, time, applicationContext) }
                        )
                    }
                    // lastActionTime gets the same value as the timestamp passed to the upload
                    // task.
                    activity.lastActionTime = time
                }
            }
        }
    }
}
