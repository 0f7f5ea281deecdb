/*
 * Routes results for the post-publishing screen to a handler chosen by a fixed index. Each handler
 * applies its result to the activity's views and to the view model's publishParams. Many branches
 * rewrite publishParams by copying its current value, so when that value is null those updates do
 * nothing. The post result and the awards list can arrive in either order: whichever comes second
 * hides the loading dialog, clears isPublishing and calls handlePublishResult, using the
 * activity's postResultReceived and awardsReceived flags. The image-upload branch builds a JSON
 * request body and sends it to publishPost, editPost, updateDraft or publishAnnouncement.
 */
package com.mi.global.bbslib.postdetail.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.extentions.postTrackSubmitResult
import com.mi.global.bbslib.commonbiz.extentions.formatTrackText
import com.mi.global.bbslib.commonbiz.extentions.showDialogSafely
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.EditAllInfo
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.LinkInfo
import com.mi.global.bbslib.commonbiz.model.LinkResultModel
import com.mi.global.bbslib.commonbiz.model.PostShortContentDraftResultModel
import com.mi.global.bbslib.commonbiz.model.PostShortContentResultModel
import com.mi.global.bbslib.commonbiz.model.PublishParam
import com.mi.global.bbslib.commonbiz.model.RenovationConfigModel
import com.mi.global.bbslib.commonbiz.model.RenovationEventConfig
import com.mi.global.bbslib.commonbiz.model.RenovationEventInfoModel
import com.mi.global.bbslib.commonbiz.model.RenovationResultModel
import com.mi.global.bbslib.commonbiz.model.TopicDetailInfoModel
import com.mi.global.bbslib.commonbiz.model.VideoUploadConfigModel
import com.mi.global.bbslib.commonbiz.model.formatToTopicRecord
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.MediaUploadUtils
import com.mi.global.bbslib.commonbiz.viewmodel.PostContentType
import com.mi.global.bbslib.commonui.CommonEditText
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.postdetail.util.PostTrackFactory
import com.mi.global.bbslib.postdetail.view.LinkView
import com.tencent.mmkv.MMKV
import app.ui.callbacks.CheckBoxToggleAction
import kotlinx.coroutines.launch
import models.PageConfig
import renovation.EmailCheckAction
import renovation.getRenovationError
import renovation.updateRenovationData
import app.talvozo.ExposeTracker
import app.talvozo.TrackEvents
import compat.ResourceColors
import java.util.ArrayList
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * A function value that handles one kind of result. caseIndex fixes which branch of invoke runs
 * for the whole life of the instance. Indexes 0 to 20 each have their own branch. Every other
 * value, including negatives, falls through to the topic-count branch at the end.
 */
class PublishResultHandler(val activity: PublishActivity, val caseIndex: Int) : (Any?) -> Unit {
    /**
     * Each branch casts the argument with as. A non-nullable cast throws on null or on a different
     * type. The nullable casts, such as String?, let null through to the branch's own null
     * handling.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                //编辑时回填活动配置与邮箱信息
                val editInfo = p1 as EditAllInfo
                with(PublishActivity.Companion) {
                    // The loading dialog is hidden first, so it closes even when no email info
                    // comes back.
                    activity.hideLoadingDialog()
                    val renovationData = editInfo.renovationConfig.data
                    // Missing renovation data gives event id 0 and an empty title. The rebuilt
                    // config still carries the data object, which may be null, into
                    // updateRenovationData.
                    val eventId = renovationData?.eventId ?: 0
                    val eventTitle = renovationData?.title ?: ""
                    // Rebuilds the event config from the edit payload, with an empty third field
                    // and a null fifth one. It then passes the config to the shared renovation UI
                    // update, together with whether any topic is already chosen.
                    val eventConfig = RenovationEventConfig(eventId, eventTitle, "", renovationData, null)
                    updateRenovationData(
                        activity = activity,
                        data = eventConfig,
                        hasTopic = activity.topicAdapter.data.isNotEmpty()
                    )
                    val emailInfo = editInfo.editInfo.data?.email_info
                    // Email and terms state is restored only when the view model type is 4 and the
                    // edit payload includes email info. Otherwise only the renovation section
                    // above is refreshed.
                    if (activity.viewModel.getType() == 4 && emailInfo != null) {
                        val renovationParam = activity.viewModel.publishParams.value?.renovationParam
                        // publishParams holds an immutable value, so every change writes back a
                        // copy. A null current value or a null renovationParam leaves the change
                        // as a no-op.
                        activity.viewModel.publishParams.value = activity.viewModel.publishParams.value?.copy(
                            renovationParam = renovationParam?.copy(emailId = emailInfo.id)
                        )
                        val eventTitle = eventConfig.title ?: ""
                        val eventId = eventConfig.id
                        val tcInfo = eventConfig.config?.tcInfo ?: ""
                        // A missing emailCollection setting falls back to 2, and only 1 shows the
                        // email section. For example, an absent config hides the section.
                        val emailCollection = eventConfig.config?.emailCollection ?: 2
                        val tcInfoBlank = tcInfo.isBlank()
                        val emailCollectionVisible = emailCollection == 1
                        val userEmail = emailInfo.userEmail
                        // The server flags are ints, and only 1 counts as checked. A value of 0,
                        // or any other value, leaves the box unchecked.
                        val tcEnable = emailInfo.tcEnable == 1
                        val edmEnable = emailInfo.edmEnable == 1
                        // This is read after the emailId write above, so the copy that sets
                        // clickJoin keeps the new emailId. Reading it before that write would drop
                        // emailId.
                        val joinParam = activity.viewModel.publishParams.value?.renovationParam
                        activity.viewModel.publishParams.value = activity.viewModel.publishParams.value?.copy(
                            renovationParam = joinParam?.copy(clickJoin = true)
                        )
                        val track = formatTrackText(tcInfo)
                        // Exposure is tracked only when there is terms text. The key is the title
                        // followed by the id, so title Spring with id 12 gives Spring12.
                        if (!tcInfoBlank) {
                            ExposeTracker.trackExpose(
                                PageConfig(activity.curPage, activity.sourcePage),
                                eventTitle + eventId,
                                track
                            )
                        }
                        // The terms block in searchBarBinding shows only when tcInfo is not blank.
                        // The email block in toolbarBinding shows only when emailCollection is 1.
                        activity.binding.emptyBinding.rootView.visibility = View.GONE
                        activity.binding.searchBarBinding.rootView.visibility =
                            if (tcInfoBlank) View.GONE else View.VISIBLE
                        activity.binding.toolbarBinding.rootView.visibility =
                            if (emailCollectionVisible) View.VISIBLE else View.GONE
                        val tcLayout = activity.binding.searchBarBinding
                        val tcCheckBox = tcLayout.tcCheckBox as CheckBox
                        tcCheckBox.isChecked = tcEnable
                        // Registers checkbox semantics for accessibility services. The terms box
                        // and the EDM box each get their own action object, bound to their own
                        // layout.
                        AccessibilityUtils.setRole(tcCheckBox, CheckBox::class.java, CheckBoxToggleAction(tcLayout, 1))
                        val emailLayout = activity.binding.toolbarBinding
                        (emailLayout.emailEdit as CommonEditText).setText(userEmail)
                        val edmCheckBox = emailLayout.edmCheckBox as CheckBox
                        edmCheckBox.isChecked = edmEnable
                        AccessibilityUtils.setRole(edmCheckBox, CheckBox::class.java, EmailCheckAction(emailLayout, 2))
                    }
                }
            }
            1 -> {
                //根据关联链接加载链接信息
                val bean = p1 as LinkResultModel
                with(PublishActivity.Companion) {
                    // Hides the progress indicator and shows the link content.
                    activity.binding.loadingBinding.linkProgress.visibility = View.GONE
                    activity.binding.loadingBinding.linkContentGroup.visibility = View.VISIBLE
                    // Null link data shows a LinkInfo of five empty strings rather than leaving
                    // the earlier preview in place.
                    val linkInfo = bean.data ?: LinkInfo("", "", "", "", "")
                    (activity.binding.loadingBinding.linkView as LinkView).setData(linkInfo)
                }
            }
            2 -> {
                //活动奖励列表返回
                val list = p1 as MutableList<String>?
                with(PublishActivity.Companion) {
                    // Records that the awards list has arrived. If the post result came first,
                    // this branch finishes the publish. Otherwise it only keeps isPublishing true,
                    // unless an image upload already failed, and leaves the finish to the
                    // post-result branch.
                    activity.awardsReceived = true
                    if (activity.postResultReceived) {
                        activity.hideLoadingDialog()
                        activity.isPublishing = false
                        // Passes the post result cached in postResultData together with the awards
                        // list, which may be null.
                        activity.handlePublishResult(activity.viewModel.postResultData.value, list)
                    } else {
                        activity.isPublishing = !activity.uploadFailed
                    }
                }
            }
            3 -> {
                //话题详情
                val res = p1 as TopicDetailInfoModel?
                with(PublishActivity.Companion) {
                    // A topic is added only on code 0 with non-null data. A null result or any
                    // failure is ignored without feedback.
                    if (res != null && res.code == 0 && res.data != null) {
                        // Converts the topic detail into the adapter's record form before adding
                        // it.
                        val topicData = res.formatToTopicRecord()
                        activity.topicAdapter.addTopic(topicData)
                    }
                }
            }
            4 -> {
                //获取renovation配置信息
                val result = p1 as RenovationResultModel
                with(PublishActivity.Companion) {
                    activity.hideLoadingDialog()
                    activity.updateReport(result.data?.id ?: 0 <= 0)
                    // The config data may be null and is passed as it is, along with whether any
                    // topic is already attached.
                    updateRenovationData(
                        activity = activity,
                        data = result.data,
                        hasTopic = activity.topicAdapter.data.isNotEmpty(),
                    )
                }
            }
            5 -> {
                //获取renovation活动页面地址
                with(PublishActivity.Companion) {
                    // A null response body or page URL stores an empty string instead of keeping
                    // the old URL. Nothing changes if publishParams or its renovationParam is
                    // null.
                    val pageUrl = (p1 as RenovationEventInfoModel).data?.pageUrl.orEmpty()
                    activity.viewModel.publishParams.value = activity.viewModel.publishParams.value?.copy(
                        renovationParam = activity.viewModel.publishParams.value?.renovationParam?.copy(
                            reportCompleteRenovationUrl = pageUrl
                        )
                    )
                }
            }
            6 -> {
                //活动配置
                val res = p1 as RenovationConfigModel
                with(PublishActivity.Companion) {
                    activity.hideLoadingDialog()
                    // Builds the event config from the fetched data and passes emailInfo in both
                    // trailing positions. Missing data gives id 0 and an empty title.
                    val eventConfig = RenovationEventConfig(
                        res.data?.eventId ?: 0,
                        res.data?.title ?: "",
                        "",
                        res.data,
                        res.data?.emailInfo,
                        res.data?.emailInfo,
                    )
                    updateRenovationData(
                        activity = activity,
                        data = eventConfig,
                        hasTopic = activity.topicAdapter.data.isNotEmpty(),
                    )
                }
            }
            7 -> {
                //可发布权限
                val value = p1 as PublishParam
                with(PublishActivity.Companion) {
                    // Base rule for each content type. Pictures need at least one image. Links
                    // need non-blank text and a non-blank linkUrl. Videos need text and at least
                    // one item in the image adapter. Plain posts need text. For example, a LINK
                    // post with content hi and a blank linkUrl stays disabled.
                    val publish = when (value.type) {
                        PostContentType.PIC -> {
                            activity.imageAdapter.getImageCount() > 0
                        }
                        PostContentType.LINK -> {
                            value.content.isNotBlank() && !activity.viewModel.linkUrl.value.isNullOrBlank()
                        }
                        PostContentType.VIDEO -> {
                            value.content.isNotBlank() && activity.imageAdapter.getImageCount() > 0
                        }
                        PostContentType.NONE -> {
                            value.content.isNotBlank()
                        }
                    }
                    // Each setPublishEnabled call replaces the previous state. Each later check
                    // combines with the base result through publish &&, and the help-post check
                    // runs last.
                    activity.binding.titleBar.setPublishEnabled(publish)
                    value.renovationParam?.let { renovationParam ->
                        if (renovationParam.clickJoin && renovationParam.eventId > 0) {
                            val helpTag = getRenovationError(activity, renovationParam)
                            activity.binding.titleBar.setPublishEnabled(publish && helpTag.isBlank())
                        }
                    }
                    // Help posts also need a chosen forum. For example, forumId 0 disables
                    // publishing even when the content is valid.
                    if (value.isHelp == true) {
                        activity.binding.titleBar.setPublishEnabled(publish && value.forumId > 0)
                    }
                }
            }
            8 -> {
                //添加机型数据 修改样式
                val model = p1 as String?

                with(PublishActivity.Companion) {
                    // Null and empty model text both count as empty. They show the add-model
                    // prompt in the title color, while a real value is shown in the primary color.
                    val empty = TextUtils.isEmpty(model)
                    activity.binding.appBarBinding.modelText.apply {
                        if (!empty) {
                            text = model
                            setTextColor(
                                ResourceColors.getColor(
                                    activity.resources,
                                    R.color.cuColorPrimary
                                )
                            )
                        } else {
                            text = activity.getString(R.string.str_add_model)
                            setTextColor(
                                ResourceColors.getColor(
                                    activity.resources,
                                    R.color.cuTitleTextColor
                                )
                            )
                        }
                    }
                }
            }
            9 -> {
                //发帖 && 发布帖子结果回调
                val res = p1 as PostShortContentResultModel?
                with(PublishActivity.Companion) {
                    // Set before anything else, so an awards list arriving later knows the post
                    // result is already in.
                    activity.postResultReceived = true
                    // A null response maps to aid 0 and code -1, so it is tracked and handled as a
                    // failure.
                    val aid = res?.data?.aid ?: 0L
                    val code = res?.code ?: -1
                    val topicList = activity.topicAdapter.data
                    val succeeded = code == 0
                    val postFrom = activity.getPostFrom()
                    val action = { activity.postTrackSubmitResult(res, topicList) }
                    // Event posts of view model type 0 or 2 get event-specific tracking. Because
                    // && binds tighter than ||, each type test pairs with its own isEventPost
                    // check.
                    if (activity.viewModel.getType() == 2 && activity.viewModel.isEventPost() || activity.viewModel.getType() == 0 && activity.viewModel.isEventPost()) {
                        if (succeeded) {
                            val toast = R.string.str_event_post_submitted
                            activity.toast(toast)
                        }
                        val location = activity.sourcePage
                        // The button name joins the outcome, the event title and the event id. For
                        // example, a success with title Spring and id 12 gives success_Spring12. A
                        // missing title adds an empty string.
                        val evn = if (succeeded) "success" else "fail"
                        val type =
                            evn + "_" + (activity.viewModel.publishParams.value?.renovationParam?.eventTitle
                                ?: "") + activity.viewModel.getEventId()
                        val headPostHash = activity.viewModel.headPostHash.orEmpty()
                        val topicFrom = activity.viewModel.topicFrom
                        val locationBoardId = activity.viewModel.selectedBoard.value?.board_id ?: 0
                        val locationBoardName = activity.viewModel.selectedBoard.value?.board_name ?: ""
                        // Bundles the post context into the model attached to the click event:
                        // head post hash, topic source, selected board id and name, aid, post
                        // source and topics.
                        val model =
                            PostTrackFactory.create(
                                headPostHash,
                                topicFrom,
                                locationBoardId,
                                locationBoardName,
                                aid,
                                postFrom,
                                topicList
                            )
                        if ("event_publish".isNotBlank()) {
                            val stringObject = HomepageHelpers.eventParamsOf("page_type",
                                "event_publish",
                                "source_location",
                                location)
                            stringObject.put("eventpage", "open_page")
                            stringObject.put("submit", "module_name")
                            stringObject.put(type, "button_name")
                            AnalyticsTracker.putPageUrl(stringObject, "/publish")
                            AnalyticsTracker.putSpm(stringObject, "1222.85.2.1.46418")
                            AnalyticsTracker.putPostTrack(stringObject, model)
                            AnalyticsTracker.track("click", stringObject.build())
                        }
                    } else {
                        // Posts that are not event posts are tracked through
                        // postTrackSubmitResult, with the response and the current topics.
                        action.invoke()
                    }
                    // When the post carries imagery awards, the result waits for the awards list
                    // as well. Without awards, or once they have arrived, the publish finishes
                    // here, and the awards list is passed only when awards apply.
                    val hasAwards = activity.hasImageryAwards()
                    if (!hasAwards || activity.awardsReceived) {
                        activity.isPublishing = false
                        activity.hideLoadingDialog()
                        activity.handlePublishResult(
                            res,
                            if (hasAwards) activity.imageryAwardsViewModel.awardsList.value else null
                        )
                    }
                }
            }
            10 -> {
                //发布草稿退出
                val res = p1 as PostShortContentDraftResultModel?
                with(PublishActivity.Companion) {
                    // The draft save is tracked before its result is checked, so failed saves are
                    // tracked too.
                    val postTrackUtil = activity.postTrackUtil
                    val postFrom = activity.getPostFrom()
                    val topicList = activity.topicAdapter.data
                    // Uses the returned draft id. If the response or its data is null, it falls
                    // back to the aid being edited.
                    val aid = res?.data?.draft_id ?: postTrackUtil.viewModel.editAid
                    val model = postTrackUtil.buildTrackModel(aid, postFrom, topicList)
                    TrackEvents.trackDraft(PageConfig(postTrackUtil.curPage, postTrackUtil.sourcePage, postTrackUtil.sourceLocation),
                        model)
                    // Publishing state and the dialog are cleared on every outcome. Only code 0
                    // returns the aid to the caller with result code 1 and closes the screen;
                    // failures leave the user in the editor.
                    activity.isPublishing = false
                    activity.hideLoadingDialog()
                    if (res != null && res.code == 0) {
                        val resultIntent = Intent()
                        resultIntent.putExtra("aid", res.data.aid)
                        activity.setResult(1, resultIntent)
                        activity.finish()
                    }
                }
            }
            11 -> {
                //选择论坛成功回调
                val data = p1 as ForumListModel.Data.ForumListItem.Board?
                with(PublishActivity.Companion) {
                    // A null board resets the header to a prompt, whose wording differs for help
                    // posts, and hides the chosen-forum row. A real board shows its name and wires
                    // up the delete button.
                    val headerPost = activity.binding.forumItemBinding
                    if (data == null) {
                        headerPost.selectForumText.text = activity.getString(
                            if (activity.helpPost == true) {
                                R.string.select_product_hint
                            } else {
                                R.string.select_forum_hint
                            }
                        )
                        headerPost.forumContent.visibility = View.GONE
                    } else {
                        headerPost.forumNameText.text = data.board_name
                        headerPost.forumContent.visibility = View.VISIBLE
                        headerPost.forumDelBtn.let {
                            AccessibilityUtils.setButtonRole(it)
                            // The delete button uses the shared click listener with index 5.
                            it.setOnClickListener(PublishClickListener(activity, 5))
                        }
                    }
                    headerPost.selectForumText.visibility = if (data == null) View.VISIBLE else View.GONE
                    // Clearing the board stores forumId 0, which the publish check treats as no
                    // forum for help posts.
                    activity.viewModel.publishParams.value = activity.viewModel.publishParams.value?.copy(
                        forumId = data?.board_id ?: 0
                    )
                }
            }
            12 -> {
                //链接变化
                with(PublishActivity.Companion) {
                    val url = p1 as String?
                    if (url.isNullOrBlank()) {
                        activity.binding.loadingBinding.linkContainer.visibility = View.GONE
                        activity.binding.addMediaBtn.visibility = View.VISIBLE
                    } else {
                        activity.binding.loadingBinding.linkContainer.visibility = View.VISIBLE
                        activity.viewModel.loadLinkInfo(url)
                        AccessibilityUtils.setButtonRole(activity.binding.loadingBinding.linkDeleteBtn)
                        activity.binding.loadingBinding.linkDeleteBtn.setOnClickListener(
                            PublishClickListener(activity, 7)
                        )
                        // The content type switches to LINK only for a non-blank URL. Blanking the
                        // URL does not switch it back in this branch.
                        activity.viewModel.contentType.value = PostContentType.LINK
                    }
                }
            }
            13 -> {
                //批量上传图片
                val result = p1 as ImagesUploadModel?
                with(PublishActivity.Companion) {
                    // A null upload result is ignored. Success needs code 0 and a non-empty image
                    // list; anything else takes the failure path below.
                    if (result != null) {
                        if (result.code == 0 && !result.data?.image_list.isNullOrEmpty()) {
                            activity.toast(R.string.str_upload_success)
                            // Only picture posts are sent on from here. For other content types
                            // the success toast is the only effect.
                            when (activity.viewModel.contentType.value) {
                                PostContentType.PIC -> {
                                    // In edit flows, the new images are sent alone when there are
                                    // no previously uploaded images. Otherwise old and new images
                                    // are merged first.
                                    if (activity.isEdit) {
                                        if (activity.imageAdapter.getOldImages().isEmpty()) {
                                            //草稿
                                            if (activity.isEditDraft) {
                                                // Publishing a draft sets draftPublished and sends
                                                // the body, with the draft id appended, to
                                                // publishPost. Saving the draft again calls
                                                // updateDraft with the announce type added instead.
                                                if (activity.isPublishDraft) {
                                                    activity.draftPublished = true
                                                    activity.viewModel.publishPost(
                                                        activity.appendDraftId(
                                                            activity.appendImageUrl(
                                                                activity.appendTextContent(
                                                                    activity.appendCommonInfo(
                                                                        JsonHolder()
                                                                    )
                                                                ),
                                                                result.data!!.image_list
                                                            )
                                                        ).toString()
                                                    )
                                                } else {
                                                    activity.viewModel.updateDraft(
                                                        activity.appendImageUrl(
                                                            activity.appendTextContent(
                                                                activity.appendCommonInfo(
                                                                    activity.appendAnnounceType(
                                                                        JsonHolder()
                                                                    )
                                                                )
                                                            ), result.data!!.image_list
                                                        ).toString()
                                                    )
                                                }
                                            } else {
                                                // prepareEdit runs with the aid being edited before
                                                // the edit request is sent.
                                                activity.prepareEdit(activity.viewModel.editAid)
                                                activity.viewModel.editPost(
                                                    activity.appendImageUrl(
                                                        activity.appendTextContent(
                                                            activity.appendCommonInfo(
                                                                JsonHolder()
                                                            )
                                                        ), result.data!!.image_list
                                                    ).toString()
                                                )
                                            }
                                        } else {
                                            // Old images come first, as entries with their URL and
                                            // size and empty strings in the first two fields,
                                            // followed by the newly uploaded ones. For example, 2
                                            // old and 3 new images give a list of 5 in that order.
                                            val imageList = ArrayList<ImagesUploadModel.Data.Image>()
                                            val localImages = activity.imageAdapter.oldImageList
                                            if (!localImages.isNullOrEmpty()) {
                                                localImages.forEach { image ->
                                                    imageList.add(
                                                        ImagesUploadModel.Data.Image(
                                                            "",
                                                            "",
                                                            image.imageUrl,
                                                            image.width,
                                                            image.height
                                                        )
                                                    )
                                                }
                                            }
                                            result.data?.let { imageList.addAll(it.image_list) }
                                            // When the merged list is empty, no request is sent.
                                            if (imageList.isNotEmpty()) {
                                                if (activity.isEditDraft) {
                                                    if (activity.isPublishDraft) {
                                                        activity.draftPublished = true
                                                        activity.viewModel.publishPost(
                                                            activity.appendDraftId(
                                                                activity.appendImageUrl(
                                                                    activity.appendTextContent(
                                                                        activity.appendCommonInfo(
                                                                            JsonHolder()
                                                                        )
                                                                    ), imageList
                                                                )
                                                            ).toString()
                                                        )
                                                    } else {
                                                        activity.viewModel.updateDraft(
                                                            activity.appendImageUrl(
                                                                activity.appendTextContent(
                                                                    activity.appendCommonInfo(
                                                                        activity.appendAnnounceType(
                                                                            JsonHolder()
                                                                        )
                                                                    )
                                                                ), imageList
                                                            ).toString()
                                                        )
                                                    }
                                                } else {
                                                    activity.prepareEdit(activity.viewModel.editAid)
                                                    activity.viewModel.editPost(
                                                        activity.appendImageUrl(
                                                            activity.appendTextContent(
                                                                activity.appendCommonInfo(
                                                                    JsonHolder()
                                                                )
                                                            ), imageList
                                                        ).toString()
                                                    )
                                                }
                                            }
                                        }
                                    } else {
                                        // New announcements go to publishAnnouncement with the
                                        // announce type in the body. Other new posts go to
                                        // publishPost with the draft id appended.
                                        if (activity.isAnnounce) {
                                            // 公告
                                            activity.viewModel.publishAnnouncement(
                                                activity.appendImageUrl(
                                                    activity.appendTextContent(
                                                        activity.appendCommonInfo(
                                                            activity.appendAnnounceType(
                                                                JsonHolder()
                                                            )
                                                        )
                                                    ), result.data!!.image_list
                                                ).toString()
                                            )
                                        } else {
                                            activity.viewModel.publishPost(
                                                activity.appendDraftId(
                                                    activity.appendImageUrl(
                                                        activity.appendTextContent(
                                                            activity.appendCommonInfo(
                                                                JsonHolder()
                                                            )
                                                        ), result.data!!.image_list
                                                    )
                                                ).toString()
                                            )
                                        }
                                    }
                                }
                                else -> Unit
                            }
                        } else {
                            // The upload is flagged as failed, and the awards branch reads this
                            // flag. isPublishing stays true only while an awards list is still
                            // expected: with awards pending it stays true, and without awards it
                            // becomes false.
                            activity.uploadFailed = true
                            activity.isPublishing = activity.hasImageryAwards() && !activity.awardsReceived
                            MediaUploadUtils.handleImageUploadFail(activity, result)
                        }
                    }
                }
            }
            14 -> {
                //视频上传
                val videoUploadConfig = p1 as VideoUploadConfigModel?
                with(PublishActivity.Companion) {
                    // Publishing state and the loading dialog are cleared before the outcome is
                    // checked. Code 0 passes the config to onVideoUploaded. A null result or any
                    // other code goes to the shared failure handler.
                    activity.hideLoadingDialog()
                    activity.isPublishing = false
                    if (videoUploadConfig != null && videoUploadConfig.code == 0) {
                        activity.onVideoUploaded(videoUploadConfig)
                        activity.toast(R.string.str_upload_success)
                    } else {
                        MediaUploadUtils.handleVideoUploadFail(activity, videoUploadConfig)
                    }
                }
            }
            15 -> {
                //不同内容类型对应UI展示
                with(PublishActivity.Companion) {
                    val type = p1 as PostContentType?
                    when (type) {
                        PostContentType.PIC -> {
                            activity.binding.headerView.imageBtn.isEnabled = true
                            activity.binding.headerView.imageBtn.isClickable = true
                            activity.binding.headerView.linkBtn.isEnabled = false
                            activity.binding.headerView.linkBtn.isClickable = false
                        }
                        PostContentType.LINK -> {
                            activity.binding.headerView.linkBtn.isEnabled = true
                            activity.binding.headerView.linkBtn.isClickable = true
                            activity.binding.headerView.imageBtn.isEnabled = false
                            activity.binding.headerView.imageBtn.isClickable = false
                        }
                        PostContentType.VIDEO -> {
                            activity.binding.headerView.linkBtn.isEnabled = false
                            activity.binding.headerView.linkBtn.isClickable = false
                            activity.binding.headerView.imageBtn.isEnabled = false
                            activity.binding.headerView.imageBtn.isClickable = false
                        }
                        PostContentType.NONE -> {
                            activity.binding.headerView.linkBtn.isEnabled = true
                            activity.binding.headerView.linkBtn.isClickable = true
                            activity.binding.headerView.imageBtn.isEnabled = true
                            activity.binding.headerView.imageBtn.isClickable = true
                        }
                        null -> throw NoWhenBranchMatchedException()
                    }
                    activity.binding.addMediaBtn.visibility = when (type) {
                        PostContentType.PIC -> {
                            // For pictures, the add button disappears once more than 9 images are
                            // present, so 9 images keep it and 10 hide it. Link posts always hide
                            // it.
                            if (activity.imageAdapter.getImageCount() > 9) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        }
                        PostContentType.LINK -> {
                            View.GONE
                        }
                        else -> {
                            View.VISIBLE
                        }
                    }
                    // The model row shows only for picture posts that already have at least one
                    // image.
                    activity.binding.appBarBinding.rootLayout.visibility =
                        if (type == PostContentType.PIC && activity.imageAdapter.getImageCount() > 0) View.VISIBLE else View.GONE
                    // Help posts never allow links. This overrides whatever the type branch above
                    // set.
                    if (activity.helpPost == true) {
                        activity.binding.headerView.linkBtn.isEnabled = false
                        activity.binding.headerView.linkBtn.isClickable = false
                    }
                    // Stores the type in publishParams. A null type has already thrown above, so
                    // the !! here always holds.
                    activity.viewModel.publishParams.value =
                        activity.viewModel.publishParams.value?.copy(type = type!!)
                }
            }
            16 -> {
                with(PublishActivity.Companion) {
                    // On code 0, deleting a draft finishes the screen with result code 1 and aid
                    // 0. Otherwise only the loading state is cleared.
                    val deleteDraftModel = p1 as BasicModel
                    activity.hideLoadingDialog()
                    activity.isPublishing = false
                    if (deleteDraftModel.code == 0) {
                        val resultIntent = Intent()
                        resultIntent.putExtra("aid", 0L)
                        activity.setResult(1, resultIntent)
                        activity.finish()
                    }
                }
            }
            17 -> {
                //返回键处理
                val callback = p1 as OnBackPressedCallback
                with(PublishActivity.Companion) {
                    // The help dialog is configured either for the help flow or for the edit,
                    // draft and post state, before deciding whether to show it.
                    if (activity.help.invoke() as Boolean) {
                        activity.helpTagLazy.value.setup(isHelp = true)
                    } else {
                        activity.helpTagLazy.value.setup(
                            isEdit = activity.isEdit,
                            isEditDraft = activity.isEditDraft,
                            isPost = activity.checkPostSecondaryBounced()
                        )
                    }
                    // The dialog is shown instead of leaving when checkPostSecondaryBounced is
                    // true or when a draft is being edited.
                    if (activity.checkPostSecondaryBounced()) {
                        activity.helpTagLazy.value.show()
                    } else if (activity.isEdit && activity.isEditDraft) {
                        activity.helpTagLazy.value.show()
                    } else {
                        // The callback must be disabled first. Otherwise onBackPressed would
                        // dispatch straight back to this enabled callback instead of running the
                        // default back action.
                        callback.isEnabled = false
                        activity.onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
            18 -> {
                //图片数量变化
                with(PublishActivity.Companion) {
                    val count = p1 as Int
                    activity.viewModel.publishParams.value =
                        activity.viewModel.publishParams.value?.copy(imageCount = count)
                    // The drag hint dialog appears when two or more images exist, the drag_dialog
                    // flag in the default MMKV store is false or missing, and the dialog is not
                    // already visible.
                    if (count >= 2 && !MMKV.defaultMMKV()
                            .decodeBool("drag_dialog", false) && !activity.settingsLazy.value.isVisible
                    ) {
                        showDialogSafely(activity.settingsLazy.value, activity.supportFragmentManager, "DragImageDialog")
                        // Marks the dialog as shown through the draft view model right after
                        // showing it.
                        activity.draftViewModelLazy.value.setDragDialogShown()
                    }
                    // The paths are read now and passed to updateImagePaths in a coroutine tied to
                    // the activity lifecycle, which cancels it when the activity is destroyed.
                    activity.imageAdapter.getImagePaths().let {
                        activity.lifecycleScope.launch {
                            activity.updateImagePaths(it)
                        }
                    }
                }
            }
            19 -> {
                //链接输入
                with(PublishActivity.Companion) {
                    val percent = p1 as String
                    // Stores the typed link in linkUrl, which the LINK rule of the publish-enabled
                    // branch reads.
                    activity.viewModel.linkUrl.value = percent
                }
            }
            20 -> {
                //成长值奖励提示
                with(PublishActivity.Companion) {
                    val reward = p1 as Int
                    // Zero or negative rewards show nothing. A positive amount is formatted with
                    // the two text resources and shown as a toast.
                    if (reward > 0) {
                        val value = HomepageHelpers.formatGrowthText(
                            reward,
                            activity.resources.getString(R.string.str_growth_finish_text1),
                            activity.resources.getString(R.string.str_growth_finish_text2)
                        )
                        activity.toast(value)
                    }
                }
            }
            else -> {
                //话题数量变化
                with(PublishActivity.Companion) {
                    // The select-topic hint is visible only when no topics are selected. For
                    // example, 0 shows it and 1 hides it.
                    val type = p1 as Int
                    activity.binding.searchTopicBinding.selectTopicText.visibility =
                        if (type > 0) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                }
            }
        }
    }
}
