/*
 * Routes results from a thread publishing screen to the right handling, with one callback class
 * that is both a function object and a dispatcher keyed by the type given at construction. The
 * caller passes whatever the finished work produced: text from the editor, a publish or draft API
 * result, a picked board, upload results, post detail for editing, or a flag. Each branch casts
 * that value to the model it expects. It then reads and writes the shared state on
 * ThreadPublishActivity, such as the editor, the poll view model, the track utility and the dialog
 * holder. Several branches run work back through the editor, or through this callback's sibling
 * classes, so that the page reads its current contents again.
 */
package com.mi.global.bbslib.postdetail.ui

import app.verify.MachineVerifier
import android.widget.TextView
import com.mi.global.bbslib.commonui.CommonDialog
import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Toast
import app.talvozo.TrackEvents
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.PostShortContentDraftResultModel
import com.mi.global.bbslib.commonbiz.model.PostShortContentResultModel
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.model.Thread
import com.mi.global.bbslib.commonbiz.model.VideoUploadConfigModel
import com.mi.global.bbslib.commonbiz.model.convertBoard
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.MediaUploadUtils
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.util.DialogHolderClickListener
import com.mi.global.bbslib.postdetail.view.StringValueCallback
import feed.FeedSignal
import models.PageConfig
import analytics.EventParams
import com.mi.global.bbslib.postdetail.view.RichEditor
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * Each instance is bound to a single type for its whole life, and invoke casts the value to that
 * branch's model. A callback built with a type that does not match the value it later receives
 * fails with a ClassCastException at the cast.
 */
class ThreadPublishCallback4(
    val activity: ThreadPublishActivity,
    val type: Int
) : (Any?) -> Unit {

    /**
     * Any type with no branch of its own, for example 10 or -1, falls to the last branch, which
     * expects a Boolean.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // A plain cast, so a null value or one that is not a String throws here. The text
                // is trimmed before insertion, so leading and trailing whitespace never reaches
                // the editor.
                val fillContent = value as String
                // fill content to post function
                activity.editor.insertText(fillContent.trim())
            }
            1 -> {
                // This type ignores the value entirely.
                activity.handleBack()
            }
            2 -> {
                // The cast allows null. A null result then fails the code == 0 checks below and
                // goes through the failure analytics and error handling.
                val apiResult = value as PostShortContentResultModel?
                with(activity.threadPostTrackUtil) {
                    val isEdit = activity.isEdit
                    val isEditDraft = activity.isEditDraft
                    val postType = if (activity.isPollThread) {
                        "poll"
                    } else {
                        "thread"
                    }
                    val topic = activity.pollViewModel.selectedTopics
                    // If the response carries no aid, the id stored on the track utility's view
                    // model is used instead. An edit that fails with null data still reports the
                    // existing post's id, so the edit events below can fire.
                    val articleId = apiResult?.data?.aid ?: viewModel.articleId
                    val postTrackModel = buildTrackModel(articleId, postType, topic)
                    // The success and failure halves send the same set of events under the same
                    // conditions and differ only in the success or fail suffix. A change to one
                    // half usually needs the same change in the other.
                    if (apiResult?.code == 0) {
                        // First-submit events are sent only for new posts that have a non-blank
                        // sourceId.
                        if (!isEdit) {
                            if (sourceId.isNotBlank()) {
                                val paramsList = HomepageHelpers.pairParamMap(
                                    "page_type",
                                    sourceId,
                                    "source_location",
                                    sourceLocation
                                )
                                paramsList.add(openPage, "open_page")
                                paramsList.add("submit", "module_name")
                                paramsList.add("first-submit_success", "button_name")
                                AnalyticsTracker.addTipParams(paramsList, "1222.7.1.0.28211")
                                AnalyticsTracker.addPostTrackParams(paramsList, postTrackModel)
                                AnalyticsTracker.trackEvent("click", paramsList.build())
                            }
                        }
                        // This check is repeated for the next event. Edit events require a
                        // positive id, so an edit whose articleId resolves to 0 sends neither
                        // event.
                        if (isEdit && articleId > 0L) {
                            TrackEvents.trackEditPost(
                                PageConfig(sourceId, sourceLocation, openPage),
                                "edit_author_success",
                                postTrackModel
                            )
                        }
                        if (isEdit && articleId > 0L) {
                            // Unlike the previous event, this one passes an empty open page in its
                            // PageConfig.
                            TrackEvents.trackModifyPost(
                                PageConfig(sourceId, sourceLocation, ""),
                                "edit_success",
                                postTrackModel
                            )
                        }
                        // The draft event also needs isEditDraft, so editing a draft can send up
                        // to three events on a single result.
                        if (isEdit && isEditDraft && articleId > 0L) {
                            val paramsList = HomepageHelpers.pairParamMap(
                                "page_type",
                                sourceId,
                                "source_location",
                                sourceLocation
                            )
                            paramsList.add(openPage, "open_page")
                            paramsList.add("submit", "module_name")
                            paramsList.add("draft-submit_success", "button_name")
                            AnalyticsTracker.addTipParams(paramsList, "1222.39.1.0.28215")
                            AnalyticsTracker.addPostTrackParams(paramsList, postTrackModel)
                            AnalyticsTracker.trackEvent("click", paramsList.build())
                        }
                    } else {
                        if (!isEdit) {
                            if (sourceId.isNotBlank()) {
                                val paramsList = HomepageHelpers.pairParamMap(
                                    "page_type",
                                    sourceId,
                                    "source_location",
                                    sourceLocation
                                )
                                paramsList.add(openPage, "open_page")
                                paramsList.add("submit", "module_name")
                                paramsList.add("first-submit_fail", "button_name")
                                AnalyticsTracker.addTipParams(paramsList, "1222.7.1.0.28211")
                                AnalyticsTracker.addPostTrackParams(paramsList, postTrackModel)
                                AnalyticsTracker.trackEvent("click", paramsList.build())
                            }
                        }
                        if (isEdit && articleId > 0L) {
                            TrackEvents.trackEditPost(
                                PageConfig(sourceId, sourceLocation, openPage),
                                "edit_author_fail",
                                postTrackModel
                            )
                        }
                        if (isEdit && articleId > 0L) {
                            TrackEvents.trackModifyPost(
                                PageConfig(sourceId, sourceLocation, ""),
                                "edit_fail",
                                postTrackModel
                            )
                        }
                        if (isEdit && isEditDraft && articleId > 0L) {
                            val paramsList = HomepageHelpers.pairParamMap(
                                "page_type",
                                sourceId,
                                "source_location",
                                sourceLocation
                            )
                            paramsList.add(openPage, "open_page")
                            paramsList.add("submit", "module_name")
                            paramsList.add("draft-submit_fail", "button_name")
                            AnalyticsTracker.addTipParams(paramsList, "1222.39.1.0.28215")
                            AnalyticsTracker.addPostTrackParams(paramsList, postTrackModel)
                            AnalyticsTracker.trackEvent("click", paramsList.build())
                        }
                    }
                }
                // Navigation and finishing happen only after the analytics above, which run on
                // every result, success or not.
                if (apiResult?.code == 0) {
                    val viewModel = activity.pollViewModel
                    // Clearing lastRequestJson means the next request built from this view model
                    // does not compare against the post just published.
                    viewModel.lastRequestJson = ""
                    // The detail page opens with aid 0 when the response has no data.
                    activity.buildPostcard("/post/postDetail")
                        .withLong("aid", (apiResult.data?.aid ?: 0L))
                        .navigation()
                    // Posting the published notice lets feed observers refresh after a successful
                    // publish.
                    FeedSignal.published.postNotice()
                    // When a draft id exists, a ModifyPost event is tracked on top of the standard
                    // post event. Otherwise only trackPostEvent runs.
                    if (viewModel.hasDraftId) {
                        activity.trackPostEvent((apiResult.data?.aid ?: 0L))

                        val aid = (apiResult.data?.aid ?: 0L)
                        val paramsList = HomepageHelpers.singleParamMap("Mod_type", "edit")
                        paramsList.add(aid.toString(), "post_id")
                        paramsList.add(viewModel.lastSummary ?: "", "post_title")
                        paramsList.add(viewModel.lastCover, "post_author")
                        paramsList.add(viewModel.lastContent, "post_author_id")
                        paramsList.add(viewModel.selectedBoard.value?.board_name ?: "", "in_which_subforum")
                        paramsList.add(viewModel.joinTopicNames(), "in_which_topic")
                        paramsList.add("", "reason")
                        AnalyticsTracker.trackEvent("ModifyPost", paramsList.build())
                        // Result code 1 with aid 0 tells the caller the saved draft was consumed.
                        // The result is only set when isDraftSaved is true.
                        if (viewModel.isDraftSaved) {
                            val data = Intent()
                            data.putExtra("aid", 0L)
                            activity.setResult(1, data)
                        }
                    } else {
                        activity.trackPostEvent((apiResult.data?.aid ?: 0L))
                    }
                    // The activity finishes on every successful publish, after the detail page has
                    // been started.
                    activity.finish()
                }
                else {
                    // Strings, toasts and dialogs for failures all go through the dialog holder's
                    // activity, not this callback's activity.
                    val dialogHolder = activity.emojiDialog.value
                    val isEdit = activity.isEdit
                    // A null result becomes code -1 with an empty message. That reaches the else
                    // branch, where a blank message shows nothing, so a missing response fails
                    // silently.
                    val code = apiResult?.code ?: -1
                    val errorInfo = apiResult?.msg ?: ""
                    val holderActivity = dialogHolder.activity
                    when(code) {
                        600001 -> {
                            val dialog = dialogHolder.alertDialog
                            val content = holderActivity.getString(StringResourceIds.verify_machine_failed_content)
                            val title = holderActivity.getString(StringResourceIds.alert_error_title)
                            // The third argument is false here and in 600003, but true in 600006.
                            // Each dialog passes its own pair of click-listener indices to
                            // DialogHolderClickListener.
                            dialog.showAlert(
                                SpannableStringBuilder(content),
                                title,
                                false,
                                StringResourceIds.str_dialog_cancel,
                                StringResourceIds.str_dialog_ok,
                                DialogHolderClickListener(dialogHolder, 0),
                                DialogHolderClickListener(dialogHolder, 1)
                            )
                        }
                        600002 -> {
                            val content = holderActivity.getString(StringResourceIds.str_txt_limit_request_times)
                            // Some codes show only a toast and no dialog: this one, 600005 and
                            // 600007.
                            holderActivity.toast(content)
                        }
                        600003 -> {
                            val postLabel = holderActivity.getString(StringResourceIds.str_txt_post)
                            val dialog = dialogHolder.alertDialog
                            // The daily-limit text is formatted with the post label as its
                            // argument.
                            val content = holderActivity.getString(StringResourceIds.str_txt_limit_daily_times, postLabel)
                            val title = holderActivity.getString(StringResourceIds.alert_error_title)
                            dialog.showAlert(
                                SpannableStringBuilder(content),
                                title,
                                false,
                                StringResourceIds.str_dialog_cancel,
                                StringResourceIds.str_dialog_ok,
                                DialogHolderClickListener(dialogHolder, 2),
                                DialogHolderClickListener(dialogHolder, 3)
                            )
                        }
                        600005 -> {
                            val content = holderActivity.getString(StringResourceIds.support_url_hint)
                            holderActivity.toast(content)
                        }
                        600006 -> {
                            val postingLabel = holderActivity.getString(StringResourceIds.str_txt_posting)
                            // This code uses the holder's dismissDialog, cast to CommonDialog,
                            // instead of alertDialog. A different dialog type there would throw.
                            val dialog = dialogHolder.dismissDialog as CommonDialog
                            val content = holderActivity.getString(StringResourceIds.security_alert_content, postingLabel)
                            val title = holderActivity.getString(StringResourceIds.security_alert_title)
                            dialog.showAlert(
                                SpannableStringBuilder(content),
                                title,
                                true,
                                StringResourceIds.str_dialog_cancel,
                                StringResourceIds.security_alert_ok,
                                DialogHolderClickListener(dialogHolder, 4),
                                DialogHolderClickListener(dialogHolder, 5)
                            )
                        }
                        600007 -> {
                            val content = holderActivity.getString(StringResourceIds.str_be_ban_toast)
                            holderActivity.toast(content)
                        }
                        // For this code a machine check starts; once it passes, the thread is sent
                        // again through the publish chain (an edit stays an edit).
                        600008 -> {
                            (dialogHolder.verifier as MachineVerifier).startVerify { passed ->
                                if (passed) {
                                    // The retry starts from ThreadTextCallback with the same
                                    // editorHelper, and only runs when verification passes. A
                                    // failed check does nothing further.
                                    activity.editorHelper.execute(ThreadTextCallback(activity, activity.editorHelper))
                                }
                            }
                        }
                        else -> {
                            // Any other code shows the server message, if it has one.
                            if (errorInfo.isNotBlank()) {
                                dialogHolder.activity.toast(errorInfo)
                            }
                        }
                    }
                }
            }
            3 -> {
                // A draft-save result. A null value here also counts as failure.
                val apiResult = value as PostShortContentDraftResultModel?
                activity.hideLoadingDialog()
                with(activity.threadPostTrackUtil) {
                    val bean = apiResult
                    val postType = if (activity.isPollThread) {
                        "poll"
                    } else {
                        "thread"
                    }
                    val topic = activity.pollViewModel.selectedTopics
                    // The tracked id is the returned draft_id, or the view model's articleId when
                    // the response has none.
                    val articleId = bean?.data?.draft_id ?: viewModel.articleId
                    val postTrackModel = buildTrackModel(articleId, postType, topic)
                    val paramList = EventParams(25)
                    paramList.add("draft", "page_type")
                    paramList.add(sourceLocation, "source_location")
                    paramList.add(sourceLocation, "open_page")
                    paramList.add("savedraft", "module_name")
                    paramList.add("", "button_name")
                    // This draft event is sent on every save result, with no success or fail
                    // marker and an empty button name.
                    AnalyticsTracker.addTipParams(paramList, "1222.39.2.0.28216")
                    AnalyticsTracker.addPostTrackParams(paramList, postTrackModel)
                    AnalyticsTracker.trackEvent("click", paramList.build())
                }
                if (apiResult?.code == 0) {
                    // save success, close activity
                    val data = Intent()
                    // The caller gets result code 1 with the new draft id, or 0 if the response
                    // had no data.
                    data.putExtra("aid", (apiResult.data?.draft_id ?: 0L))
                    activity.setResult(1, data)
                    activity.finish()
                }
                else {
                    // A null result shows nothing. A non-null result with a null msg shows an
                    // empty toast.
                    apiResult?.let {
                        activity.toast(it.msg ?: "")
                    }
                }
            }
            4 -> {
                // The picked board may be null, which clears the selection on screen.
                val forumItem = value as ForumListModel.Data.ForumListItem.Board?
                val forumBinding = activity.binding.forumBinding
                val editor = activity.editor
                // The board name is only pushed into the web editor once the page has loaded.
                // Before that, only the native views below change.
                if (activity.isPageLoaded) {
                    RichEditor.callJs(
                        editor.getWebView(),
                        "setForum",
                        forumItem?.board_name ?: ""
                    )
                }
                with(forumBinding.forumCstLayout) {
                    // With no board, the name view is hidden. With a board, the name is shown and
                    // the divider gets the click handler.
                    if (forumItem == null) {
                        this.visibility = View.GONE
                    } else {
                        // The binding holds the board's name view under forumCstLayout (its first constructor's order).
                        forumBinding.forumCstLayout.text = forumItem.board_name
                        this.visibility = View.VISIBLE
                        val clickView = forumBinding.bottomDivider
                        AccessibilityUtils.setButtonRole(clickView)
                        // The click listener is created with type 4.
                        clickView.setOnClickListener(ThreadPublishClickListener(activity, 4))
                        val contentHandler: (String) -> Unit = { editor.execute(ThreadPublishValueCallback(activity, it, 1)) }
                        // The editor contents are then read back and passed to
                        // ThreadPublishValueCallback type 1, the same chain that type 7 runs.
                        editor.evaluate(StringValueCallback(1, contentHandler), "javascript:getContents()")
                    }
                }
                // The chip around the name and its remove button (held as forumTitle) shows with the name.
                forumBinding.forumTitle.visibility = forumBinding.forumCstLayout.visibility
                // The arrow is the inverse of the name: it shows only while no board is chosen.
                forumBinding.rightArrow.visibility = if (forumItem == null) View.VISIBLE else View.GONE
            }
            5 -> {
                // A video upload result. A null bean fails the code check and is passed as null to
                // the error toast helper.
                val bean = value as VideoUploadConfigModel?
                activity.hideLoadingDialog()
                if (bean?.code == 0) {
                    activity.toast(StringResourceIds.str_upload_success)
                    val url = bean.data?.view_url ?: ""
                    // On success with a blank view_url, only the toast appears and nothing is
                    // inserted.
                    if (url.isNotBlank()) {
                        activity.editor.insertText(url)
                    }
                }
                else {
                    MediaUploadUtils.toastVideoUploadError(activity, bean)
                }
            }
            6 -> {
                // An image upload result. The success or error toast always shows first, whichever
                // way the images are used afterwards.
                val bean = value as ImagesUploadModel?
                activity.hideLoadingDialog()
                if (bean?.code == 0) {
                    activity.toast(StringResourceIds.str_upload_success)
                }
                else {
                    MediaUploadUtils.toastImageUploadError(activity, bean)
                }
                val editor = activity.editor

                // an upload matching the last action time sets the cover image
                if (bean != null) {
                    // When uploadTime equals lastActionTime, the first image becomes the cover and
                    // the method returns. Even with a null cover URL, none of these images are
                    // inserted into the body.
                    if (bean.uploadTime == activity.lastActionTime) {
                        val coverUrl = bean.data?.image_list?.firstOrNull()?.url
                        if (coverUrl != null) {
                            RichEditor.callJs(editor.getWebView(), "setCover", coverUrl)
                        }
                        return
                    }
                }

                val imageList = bean?.data?.image_list
                // A null bean, missing data or an empty list ends here without inserting anything.
                if (imageList.isNullOrEmpty()) {
                    return
                }
                // Null and blank URLs are dropped. For example, URLs [a, null, ""] leave [a], and
                // only a list reduced to nothing shows the toast below.
                val content = imageList.map { it.url ?: "" }.filter { it.isNotBlank() }
                if (content.isEmpty()) {
                    Toast.makeText(
                        editor.getWebView().context,
                        "Something went wrong! Param?",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else {
                    // Each URL is sent as a pair tagged "image".
                    editor.insertImages(content.map { Pair("image", it) })
                }
            }
            7 -> {
                val editor = activity.editor
                // Reads the editor contents and passes them on, exactly as the board branch does
                // after a board is picked.
                val contentHandler: (String) -> Unit = { editor.execute(ThreadPublishValueCallback(activity, it, 1)) }
                editor.evaluate(StringValueCallback(1, contentHandler), "javascript:getContents()")
            }
            8 -> {
                // A non-null cast, so a null value throws. A non-zero code is ignored without any
                // message.
                val apiResult = value as BasicModel
                if (apiResult.code == 0) {
                    val data = Intent()
                    data.putExtra("aid", 0L)
                    // Result code 1 with aid 0 is the same result the publish branch sets after a
                    // saved draft.
                    activity.setResult(1, data)
                    activity.finish()
                }
            }
            9 -> {
                val apiResult = value as ShortContentDetailModel
                apiResult.data?.let { data ->
                    activity.pollViewModel.selectedBoard.value = data.board?.firstOrNull()?.convertBoard()
                    val gson = CommonBaseApplication.gson
                    // The detail data is turned into a Thread by serialising it to JSON and
                    // parsing it again. Only fields whose JSON names match Thread's are carried
                    // over.
                    val thread = gson.fromJson<Thread>(gson.toJson(data), ThreadTypeToken().type)
                    activity.editThread = thread
                    if (thread != null) {
                        activity.bindEditThread(thread)
                        // The web view is reloaded after binding, so the editor page loads again
                        // with the thread being edited.
                        activity.editor.getWebView().reload()
                    }
                }
            }
            else -> {
                // A true value ends here without changes. A null value throws at the cast.
                if (value as Boolean) {
                    return
                }
                val viewModel = activity.pollViewModel
                val title = viewModel.lastTitle
                val editor = activity.editor
                // Label variant 1 is shown when a title is set or the options are empty. Only a
                // blank title with some options set gets variant 0.
                if (!title.isNullOrBlank() || ThreadPublishActivity.isOptionsEmpty(viewModel)) {
                    editor.setOptionLabel(
                        1, activity.getString(
                            StringResourceIds.str_des_options_label))
                } else {
                    editor.setOptionLabel(
                        0, activity.getString(
                            StringResourceIds.str_des_options_no_set_label))
                }
            }
        }
    }

}
