/*
 * Exposes methods to JavaScript running in the thread editor's WebView and forwards them to
 * ThreadPublishActivity. JavaScript-interface calls arrive on a WebView background thread, so most
 * UI work is posted to the WebView or passed through runOnUiThread. Calls back into the page go
 * through RichEditor.callJs, callJsJson and the editor's execJs. onInitialized fills the page from
 * the thread being edited, the preset topic, the poll state and the forum. onThreadContentChange
 * decides whether publishing is enabled, and the remaining methods start permission requests,
 * pickers or numbered ThreadPublishRunnable actions.
 */
package com.mi.global.bbslib.postdetail.ui

import android.webkit.JavascriptInterface
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.commonbiz.model.Topic
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.utils.MimeTypeUtils
import com.mi.global.bbslib.commonui.R
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import com.mi.global.bbslib.postdetail.view.RichEditor

class ThreadPublishJsBridge(private val activity: ThreadPublishActivity) {
    /**
     * Copies only the topic id and name into a search-result record; every other field keeps the
     * constructor's default.
     */
    private fun convertBoard(topic: Topic) =
        TopicSearchResultModel.Data.Record(topic_id = topic.topic_id, topic_name = topic.topic_name)

    /**
     * Wraps the stored content as {"ops": value} for setContents. The text is parsed as any JSON
     * value, so "[{\"insert\":\"hi\"}]" becomes {"ops":[{"insert":"hi"}]}. Null content becomes
     * the literal "null" and gives {"ops":null}, and text that raises JSONException while parsing,
     * such as an unclosed array, also falls back to NULL instead of throwing.
     */
    private fun contentsJson(textContent: Any?): String {
        val ops = try {
            JSONTokener(textContent?.toString() ?: "null").nextValue()
        } catch (e: JSONException) {
            JSONObject.NULL
        }
        return JSONObject().put("ops", ops).toString()
    }

    @JavascriptInterface
    fun addCover(value: String?) {
        activity.runOnUiThread(ThreadPublishRunnable(activity, 0))
        val permissions = MimeTypeUtils.getMediaPermissions("image")
        val strPermission = activity.getString(R.string.str_permission_access_file)
        activity.runOnUiThread {
            MimeTypeUtils.requestPermissionsWithDialog(
                ok = if (LocaleHelper.isSpanishLanguage()) R.string.str_dialog_ok_show else R.string.str_dialog_ok,
                context = activity,
                rationaleTip = strPermission,
                onGranted = { ThreadPublishCallback3(activity, 10).invoke() },
                permissions = *permissions
            )
        }
    }

    @JavascriptInterface
    fun addLink() {
        activity.editor.webView().post(ThreadPublishRunnable(activity, 6))
    }

    @JavascriptInterface
    fun delTopic(index: Int) {
        // The removal is posted to the WebView's thread so the selected-topic list is changed on
        // the UI thread, not on the JavaScript thread.
        activity.editor.webView().post {
            val items = activity.pollViewModel.selectedTopics
            // Removes at most one record, the first whose topic id equals index.
            val removed = items.find { it.topic_id == index }
            if (removed != null) {
                items.remove(removed)
            }
        }
    }

    @JavascriptInterface
    fun onInitialized() {
        // editInit is set first, so it becomes true even when no existing thread is being edited.
        activity.editInit = true
        val editThread = activity.editThread
        if (editThread != null) {
            RichEditor.callJs(
                activity.editor.webView(),
                "setTitle",
                CommonUtils.fromHtmlCompat(editThread.title).toString()
            )
            val coverUrl = editThread.cover
            if (coverUrl.startsWith("http://", true) || coverUrl.startsWith("https://", true)) {
                RichEditor.callJs(activity.editor.webView(), "setCover", coverUrl)
            }
            val content = contentsJson(editThread.text_content)
            // The JSON object is inlined into the script as a literal argument rather than passed
            // as a quoted string.
            activity.editor.execJs(null, "javascript:setContents($content)")
            val topics = editThread.topics
            // Each existing topic is added to the view model. The same topics, when there is at
            // least one, are sent as a single JSON array to initTopics. A null topic list skips
            // both steps.
            topics?.let { lis ->
                lis.forEach {
                    val topic = convertBoard(it)
                    activity.pollViewModel.addTopic(topic)
                }
            }
            val records =
                topics?.map { v -> convertBoard(v) }
            records?.let {
                if (records.isNotEmpty()) {
                    val gson = CommonBaseApplication.gson.toJson(records)
                    RichEditor.callJsJson(activity.editor.webView(), "initTopics", gson)
                }
            }
        }
        // A preset topic from topicModel is sent with addTopic whether or not a thread is being
        // edited, so both sets of topics can reach the page.
        activity.topicModel?.data?.let { topicDetail ->
            val topic = TopicSearchResultModel.Data.Record(
                announce_cnt = topicDetail.announce_cnt,
                banner = topicDetail.banner,
                create_time = topicDetail.create_time,
                hot_value = topicDetail.hot_value,
                introduce = topicDetail.introduce,
                is_hot = topicDetail.is_hot,
                is_top = topicDetail.is_top,
                order = topicDetail.order,
                status = topicDetail.status,
                topic_id = topicDetail.topic_id,
                topic_name = topicDetail.topic_name,
                url = topicDetail.url,
                user_cnt = topicDetail.user_cnt,
                view_cnt = topicDetail.view_cnt
            )
            val gson = CommonBaseApplication.gson.toJson(topic)
            RichEditor.callJsJson(activity.editor.webView(), "addTopic", gson)
        }
        if (activity.isPollThread) {
            // Runnable 5, the same action openPollPanel posts, runs only after a 300 ms delay.
            activity.editor.webView().postDelayed(ThreadPublishRunnable(activity, 5), 300L)
            RichEditor.callJs(activity.editor.webView(), "setPollShow", 1.toString())
            // A positive boardIdLiveData value means poll options were already set. The label then switches
            // from the "not set" text to the options text.
            if ((activity.pollViewModel.boardIdLiveData.value ?: 0L) > 0L) {
                activity.editor.setPollOptionLabel(
                    1, activity.getString(R.string.str_des_options_label)
                )
            } else {
                activity.editor.setPollOptionLabel(
                    0, activity.getString(R.string.str_des_options_no_set_label)
                )
            }
        } else {
            RichEditor.callJs(activity.editor.webView(), "setPollShow", 0.toString())
        }
        // The forum name is sent on every call, as an empty string when no board is selected.
        RichEditor.callJs(
            activity.editor.webView(),
            "setForum",
            activity.pollViewModel.selectedBoard.value?.board_name ?: ""
        )
    }

    // Enables the publish button only when content, title, forum and poll settings are valid.
    @JavascriptInterface
    fun onThreadContentChange(title: String, txtContent: String) {
        var canPost = true
        // Trimmed content must be 16 to 30000 characters long, so 15 trimmed characters fail and
        // 16 pass. The title is checked untrimmed: it must be 10 to 300 characters, not blank, and
        // a forum must be selected.
        if (txtContent.isEmpty() || txtContent.trim().isEmpty() || txtContent.trim().length <= 15 || txtContent.trim().length > 30000) {
            canPost = false
        } else if (title.isEmpty() || title.isBlank() || title.length < 10
            || title.length > 300
            || activity.pollViewModel.selectedBoard.value == null
        ) {
            canPost = false
        } else if (activity.isPollThread && !activity.checkVoteTitle(activity.pollViewModel)) {
            canPost = false
        } else if (activity.isPollThread && !activity.checkVoteTitleLink(activity.pollViewModel)) {
            canPost = false
        } else if (activity.isPollThread && (activity.pollViewModel.voteOptions == null || !activity.checkVoteOptionsLink(
                activity.pollViewModel
            ) || activity.pollViewModel.voteOptionList.count { it.option_content.isNotBlank() } < 2)
        ) {
            canPost = false
        }
        // The result is posted to the title bar so the button state changes on the UI thread,
        // since this method is called from JavaScript.
        activity.binding.postTitleBar.post { activity.binding.postTitleBar.setSubmitButtonEnable(canPost) }
    }

    @JavascriptInterface
    fun openPollPanel() {
        // Posts runnable 5 onto the WebView's thread; removeForum and selectForum do the same with
        // runnables 4 and 8.
        activity.editor.webView().post(ThreadPublishRunnable(activity, 5))
    }

    @JavascriptInterface
    fun removeForum() {
        activity.editor.webView().post(ThreadPublishRunnable(activity, 4))
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun requestAccessibilityLabels() {
        // Collects localized placeholder and accessibility strings under fixed keys and sends them
        // to updateAccessibilityLabels as one JSON object. getString does not touch views, so this
        // runs directly on the calling thread.
        val labels = JSONObject()
        labels.put("titlePlaceHolder", activity.getString(R.string.str_inputtitle_hint))
        labels.put("contentPlaceHolder", activity.getString(R.string.str_input_content_hint))
        labels.put("forumPlaceHolder", activity.getString(R.string.select_forum_hint))
        labels.put("topicPlaceHolder", activity.getString(R.string.str_select_topic))
        labels.put("editorAreaLabel", activity.getString(R.string.str_des_editor_area_label))
        labels.put("editorLabel", activity.getString(R.string.str_des_editor_label))
        labels.put("titleInputLabel", activity.getString(R.string.str_des_title_input_label))
        labels.put("boldLabel", activity.getString(R.string.str_des_bold_label))
        labels.put("italicLabel", activity.getString(R.string.str_des_italic_label))
        labels.put("orderedListLabel", activity.getString(R.string.str_des_ordered_list_label))
        labels.put("bulletListLabel", activity.getString(R.string.str_des_bullet_list_label))
        labels.put("textColorLabel", activity.getString(R.string.str_des_text_color_label))
        labels.put("fontSizeLabel", activity.getString(R.string.str_des_font_size_label))
        labels.put("decreaseFontLabel", activity.getString(R.string.str_des_decrease_font_label))
        labels.put("increaseFontLabel", activity.getString(R.string.str_des_increase_font_label))
        labels.put("currentFontSizeLabel", activity.getString(R.string.str_des_current_font_size_label))
        labels.put("insertImageLabel", activity.getString(R.string.str_des_insert_image_label))
        labels.put("insertVideoLabel", activity.getString(R.string.str_des_insert_video_label))
        labels.put("insertLinkLabel", activity.getString(R.string.str_des_insert_link_label))
        labels.put("textStyleLabel", activity.getString(R.string.str_des_text_style_label))
        labels.put("colorPanelLabel", activity.getString(R.string.str_des_color_panel_label))
        labels.put("backLabel", activity.getString(R.string.str_des_back_label))
        labels.put("colorPrefix", activity.getString(R.string.str_des_color_prefix))
        labels.put("coverLabel", activity.getString(R.string.str_des_cover_label))
        labels.put("optionsLabel", activity.getString(R.string.str_des_options_label))
        labels.put("optionsNoSetLabel", activity.getString(R.string.str_des_options_no_set_label))
        labels.put("forumLabel", activity.getString(R.string.str_des_forum_label))
        labels.put("topicLabel", activity.getString(R.string.str_des_topic_label))
        labels.put("topicsListLabel", activity.getString(R.string.str_des_topics_list_label))
        labels.put("topicItemLabel", activity.getString(R.string.str_des_topic_item_label))
        labels.put("removeTopicLabel", activity.getString(R.string.str_des_remove_topic_label))
        labels.put("scrollableHint", activity.getString(R.string.str_des_scrollable_hint))
        RichEditor.callJsJson(activity.editor.webView(), "updateAccessibilityLabels", labels.toString())
    }

    @JavascriptInterface
    fun selectForum(value: String?) {
        activity.editor.webView().post(ThreadPublishRunnable(activity, 8))
    }

    @JavascriptInterface
    fun selectImgs() {
        // Follows the same flow as addCover, but runs runnable 7 first and runs callback 12 once
        // image permissions are granted.
        activity.runOnUiThread(ThreadPublishRunnable(activity, 7))
        val imgsTypes = MimeTypeUtils.getMediaPermissions("image")
        activity.runOnUiThread {
            MimeTypeUtils.requestPermissionsWithDialog(
                ok = if (LocaleHelper.isSpanishLanguage()) R.string.str_dialog_ok_show else R.string.str_dialog_ok,
                context = activity,
                rationaleTip = activity.getString( R.string.str_permission_access_file ),
                onGranted = { ThreadPublishCallback3(activity, 12).invoke() },
                permissions = *imgsTypes
            )
        }
    }

    @JavascriptInterface
    fun selectTopic(callback: String) {
        activity.editor.webView().post {
            // The JavaScript callback name is passed as the launcher's input, and the launch is
            // posted onto the WebView's thread.
            activity.topicSearchLauncher.launch(callback)
        }
    }

    @JavascriptInterface
    fun selectVideo() {
        // Unlike the image entry points, no runnable runs first. Video media permissions are
        // requested, and callback 11 runs once they are granted.
        val vidsTypes = MimeTypeUtils.getMediaPermissions("video")
        activity.runOnUiThread {
            MimeTypeUtils.requestPermissionsWithDialog(
                ok = if (LocaleHelper.isSpanishLanguage()) R.string.str_dialog_ok_show else R.string.str_dialog_ok,
                context = activity,
                rationaleTip = activity.getString(R.string.str_permission_access_file),
                onGranted = { ThreadPublishCallback3(activity, 11).invoke() },
                permissions = *vidsTypes
            )
        }
    }

}
