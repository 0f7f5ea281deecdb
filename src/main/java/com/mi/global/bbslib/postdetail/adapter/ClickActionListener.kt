/*
 * Turns one click into one of many actions, picked by an integer kind and fed by two untyped
 * payloads given at construction. Each branch of onClick casts primaryData and secondaryData to
 * the types it expects, then does one of three things: opens a route through HomepageHelpers
 * postcards, edits an adapter's backing list and notifies it, or clears and dismisses a dialog.
 * The only state shared between branches is MMKV storage, read under "key_user_id" and read and
 * written under "imagery_submit_info". A payload of the wrong type is not caught when the listener
 * is built; it throws a ClassCastException on the first click.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import dialogbinding.LinkLayoutBinding
import app.ui.binding.ListItemBinding
import app.ui.binding.SquareBinding
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.HotWordsModel
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.ImagerySubmitInfoModel
import com.mi.global.bbslib.commonbiz.model.ReplyDetailModel
import com.mi.global.bbslib.commonbiz.model.Topic
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonbiz.utils.MediaUploadUtils
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.headlines.ui.ViewModelFactoryProvider2
import com.mi.global.bbslib.postdetail.adapter.provider.PostDetailItemProvider
import com.mi.global.bbslib.postdetail.ui.PublishActivity
import com.mi.global.bbslib.postdetail.ui.ReplyDetailActivity
import com.mi.global.bbslib.postdetail.ui.ThreadPublishCallback3
import com.mi.global.bbslib.postdetail.util.ClickHandler
import com.mi.global.bbslib.postdetail.util.TopicHistory
import com.mi.global.bbslib.postdetail.view.DiscoverMIUICard
import com.mi.global.bbslib.postdetail.view.ExitConfirmDialog
import com.mi.global.bbslib.postdetail.view.ExpandableTextView
import com.mi.global.bbslib.postdetail.view.ImageryAwardsTCDialog
import com.mi.global.bbslib.postdetail.view.InputDialog
import com.mi.global.bbslib.postdetail.view.InputValidationDialog
import com.mi.global.bbslib.postdetail.view.PostDetailHost
import com.mi.global.bbslib.postdetail.view.ReplyPostDialog
import com.mi.global.bbslib.postdetail.view.StyledDialog
import com.mi.global.bbslib.postdetail.view.TextEntryDialog
import com.mi.global.bbslib.postdetail.view.TopicShortAdapter
import com.mi.global.bbslib.selector.ui.ImagePreviewNewFragment
import com.tencent.mmkv.MMKV
import models.PageConfig
import app.talvozo.TrackEvents
import app.binding.PollDialogBinding
import topics.TopicListItem

/**
 * The value of kind fixes which types primaryData and secondaryData must have, because each branch
 * casts them with an unchecked as. The same instance always runs the same branch. Any kind with no
 * branch of its own goes to the image-preview branch at the end.
 */
class ClickActionListener(
    val kind: Int,
    val primaryData: Any?,
    val secondaryData: Any?,
) : View.OnClickListener {

    // Takes the string as primary data and the object as secondary data
    constructor(kind: Int, secondaryData: Any?, primaryData: String) : this(kind, primaryData, secondaryData)

    /**
     * The view argument may be null. Kind 14 falls back to its own text view, kinds 20 to 22 pass
     * the value on unchanged to the wrapped listener, and kind 23 hands it to hideKeyboard. All
     * other branches ignore it.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // Opens the user center. The id stored under "key_user_id" is compared with the
            // clicked userId. If they differ, the route gets a userId extra; if they match, the
            // extra is left out. Both paths set isFirstPage to false and tag the adapter's current
            // page as the source.
            0 -> {
                val userId = primaryData as String
                val adapter = secondaryData as DiscoverListAdapter

                val preId = MMKV.defaultMMKV().decodeString("key_user_id", "")
                if (preId != userId) {
                    HomepageHelpers.buildBooleanPostcard(adapter.currentPage, "currentPage", "/me/userCenter", "isFirstPage", false)
                        .withString("sourceLocation", adapter.currentPage)
                        .withString("userId", userId)
                        .navigation()
                } else {
                    HomepageHelpers.buildBooleanPostcard(adapter.currentPage, "currentPage", "/me/userCenter", "isFirstPage", false)
                        .withString("sourceLocation", adapter.currentPage)
                        .navigation()
                }
            }
            // Works like kind 0 but takes the id from a feed author record. The comparison is done
            // first and kept in a Boolean.
            1 -> {
                val authorRecord = primaryData as DiscoverListModel.Data.Record.Author
                val adapter = secondaryData as DiscoverListAdapter

                val preId = MMKV.defaultMMKV().decodeString("key_user_id", "") == authorRecord.author_id
                if (!preId) {
                    HomepageHelpers.buildBooleanPostcard(adapter.currentPage, "currentPage", "/me/userCenter", "isFirstPage", false)
                        .withString("sourceLocation", adapter.currentPage)
                        .withString("userId", authorRecord.author_id)
                        .navigation()
                } else {
                    HomepageHelpers.buildBooleanPostcard(adapter.currentPage, "currentPage", "/me/userCenter", "isFirstPage", false)
                        .withString("sourceLocation", adapter.currentPage)
                        .navigation()
                }
            }
            // Collects preview sources from the publish adapter, skipping items whose itemType is
            // 0 or 2. An entry not yet marked isUploadPictures adds its imageUrl; otherwise it
            // adds its local path. Either one must be non-null, or the !! throws a
            // NullPointerException.
            2 -> {
                val adapter = primaryData as PublishMediaAdapter
                val holder = secondaryData as BaseViewHolder
                val list = arrayListOf<String>().apply {
                    for (item in adapter.items) {
                        item as ImageModel
                        if (item.itemType != 2 && item.itemType != 0) {
                            if (!item.isUploadPictures) {
                                val url = item.imageUrl
                                add(url!!)
                            } else {
                                add(item.path!!)
                            }
                        }
                    }
                }

                val rectList = arrayListOf<Rect>()
                // The preview opens at the holder's adapter position. It draws on the same
                // adapter's selectedViews for the image views.
                ImagePreviewHelper.showImagePreviewDefault(list, adapter.selectedViews, holder.bindingAdapterPosition, 8)
            }
            // Opens the video preview route. The path comes from videoUrl unless isUploadAVideo is
            // set, in which case it comes from the local path. If the chosen field is null, path
            // keeps its initial value and is sent as it is.
            3 -> {
                val item = primaryData as ImageModel
                val adapter = secondaryData as PublishMediaAdapter

                var path = ""
                if (!item.isUploadAVideo) {
                    item.videoUrl?.let { path = it }
                } else {
                    item.path?.let { path = it }
                }
                HomepageHelpers.buildBooleanPostcard(adapter.activity.curPage, "currentPage", "/selector/videoPreview", "isFirstPage", false)
                    .withString("sourceLocation", adapter.activity.curPage)
                    .withString("videoPath", path)
                    .navigation()
            }
            // Removes the clicked topic from the search list. The position is read once, and
            // getOrNull makes a stale or -1 position a no-op. The steps run in order: remove the
            // record, notify the removal, report the new size, then pass the removed position and
            // record to both callbacks. For example, with 3 records and a click at position 1,
            // countListener receives 2.
            4 -> {
                val holder = primaryData as BaseViewHolder
                val searchAdapter = secondaryData as TopicSearchAdapter

                val position = holder.bindingAdapterPosition
                searchAdapter.topicRecords.getOrNull(position)?.also {
                    searchAdapter.topicRecords.removeAt(position)
                    searchAdapter.notifyItemRemoved(position)
                    searchAdapter.countListener?.invoke(searchAdapter.topicRecords.size)
                    searchAdapter.topicClickListener?.invoke(position, it)
                    searchAdapter.deleteCallback?.invoke(position, it)
                }
            }
            // Toggles a topic in the selection, matching on topic_id rather than object identity.
            // A match is removed. A new topic is recorded in TopicHistory and then appended, so
            // history only grows when a topic is added. The listener receives the live mutable
            // list, and the whole adapter is redrawn because every row's selected state may
            // change.
            5 -> {
                val adapter = primaryData as TopicSelectAdapter
                val item = secondaryData as TopicSearchResultModel.Data.Record

                val selectedTopics = adapter.selectedTopics
                val topic = selectedTopics.find { it.topic_id == item.topic_id }
                if (topic != null) {
                    selectedTopics.remove(topic)
                } else {
                    TopicHistory.addTopicHistory(item)
                    selectedTopics.add(item)
                }

                adapter.topicListener?.invoke(selectedTopics)
                adapter.notifyDataSetChanged()
            }

            // Opens the reply dialog only when the adapter's activity is a ReplyDetailActivity;
            // any other host ignores the click. The value passed as the first argument is the
            // comment's comment_id.
            6 -> {
                val commentItem = primaryData as ReplyDetailModel.Data.CommentItem
                val adapter = secondaryData as ReplyDetailAdapter

                val userId = commentItem.comment_id
                val userName = commentItem.comment_user_name
                when (val activity = adapter.activity) {
                    is ReplyDetailActivity -> activity.showReplyPostDialog(userId, userName)
                }
            }
            // Removes the image at the holder's layout position and notifies that same position,
            // so the list and the view stay in step.
            7 -> {
                val adapter = primaryData as ImageListAdapter
                val holder = secondaryData as BaseViewHolder

                adapter.images.removeAt(holder.layoutPosition)
                adapter.notifyItemRemoved(holder.layoutPosition)
            }
            // Uses the same topic_id toggle as kind 5, but reports the selection through
            // topicPicker.
            8 -> {
                val adapter = primaryData as TopicSearchAdapter3
                val item = secondaryData as TopicSearchResultModel.Data.Record

                val selectedTopics = adapter.selectedTopics
                val topic = selectedTopics.find { it.topic_id == item.topic_id }
                if (topic != null) {
                    selectedTopics.remove(topic)
                } else {
                    TopicHistory.addTopicHistory(item)
                    selectedTopics.add(item)
                }

                adapter.topicPicker?.invoke(selectedTopics)
                adapter.notifyDataSetChanged()
            }
            // Forwards the typed text to the adapter's activity to create a new topic. The String
            // is primaryData here, which fits the secondary constructor's argument order.
            9 -> {
                val adapter = secondaryData as TopicSearchAdapter3
                val topic = primaryData as String
                adapter.activity.createNewTopic(topic)
            }
            // Opens the post detail route for the record's aid, tagged with the adapter's current
            // page.
            10 -> {
                val adapter = primaryData as TopicTopListAdapter
                val record = secondaryData as DiscoverListModel.Data.Record
                HomepageHelpers.buildBooleanPostcard(adapter.currentPage, "currentPage", "/post/postDetail", "isFirstPage", false)
                    .withString("sourceLocation", adapter.currentPage)
                    .withLong("aid", record.aid)
                    .navigation()
            }
            // Opens topic detail only when the list item carries a record; an item without one
            // does nothing.
            11 -> {
                val adapter = primaryData as TopicListAdapter
                val wrapper = secondaryData as TopicListItem

                wrapper.record?.also { topic ->
                    val topicId = topic.topicId
                    Bundle().apply { putInt("topicId", topicId) }
                    HomepageHelpers.buildBooleanPostcard(adapter.currentPage, "currentPage", "/post/topicDetail", "isFirstPage", false)
                        .withString("sourceLocation", adapter.currentPage)
                        .withInt("topicId", topicId)
                        .navigation()
                }
            }
            // Passes only the hot word's title to the adapter callback, if one is set.
            12 -> {
                val adapter = primaryData as HotWordsAdapter
                val data = secondaryData as HotWordsModel.Data
                adapter.onItemClick?.invoke(data.title)
            }
            // Uses the same user-center logic as kind 0. The author id arrives as primaryData, and
            // the current page comes from the item provider.
            13 -> {
                val adapter = secondaryData as PostDetailItemProvider

                val userId = MMKV.defaultMMKV().decodeString("key_user_id", "")
                val preId = primaryData as String
                val currentPage = adapter.currentPage
                if (userId != preId) {
                    HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/me/userCenter", "isFirstPage", false)
                        .withString("sourceLocation", currentPage)
                        .withString("userId", preId)
                        .navigation()
                } else {
                    HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/me/userCenter", "isFirstPage", false)
                        .withString("sourceLocation", currentPage)
                        .navigation()
                }
            }
            // Debounces taps on expandable text. The listener is cleared, the ClickHandler runs
            // once, and after 200 ms the ClickHandler itself is put back rather than this wrapper.
            // For example, a tap at 0 ms is handled, a tap at 100 ms finds no listener and is
            // dropped, and a tap at 250 ms goes straight to the ClickHandler.
            14 -> {
                val tvContent = primaryData as ExpandableTextView
                val onClickListener = secondaryData as ClickHandler
                tvContent.setOnClickListener(null)
                onClickListener.onClick(view ?: tvContent)
                tvContent.postDelayed({ tvContent.setOnClickListener(onClickListener) }, 200)
            }
            // Dismisses the dialog and finishes the host only when the context is a
            // CommonBaseActivity; otherwise nothing happens and the dialog stays open.
            15 -> {
                val activity = primaryData as Context
                val dialog = secondaryData as ExitConfirmDialog
                if (activity is CommonBaseActivity) {
                    dialog.dismiss()
                    activity.finish()
                }
            }
            // Opens the clicked link in the card's context with the "home_miui" source tag.
            16 -> {
                val viewHolder = secondaryData as DiscoverMIUICard
                LinkManager.openLink(viewHolder.getContext(), primaryData as String, "home_miui", false)
            }
            // Records the feed-item tracking event, using the record's index, before navigating to
            // the post detail.
            17 -> {
                val adapter = primaryData as DiscoverMIUICard
                val item = secondaryData as DiscoverListModel.Data.Record
                TrackEvents.trackFeedItem(PageConfig(adapter.getCurrentPage(), ""), item.index, item)

                Bundle().apply { putLong("aid", item.aid) }
                HomepageHelpers.buildPostcard("/post/postDetail", "isFirstPage", false, "sourceLocation", adapter.getCurrentPage())
                    .withLong("aid", item.aid)
                    .navigation()
            }
            // Validates the email typed in the dialog's own binding. A blank value gets a "fill
            // in" toast, and a malformed one gets a "correct email" toast. In both cases the
            // dialog stays open.
            18 -> {
                val contentInputDialog = primaryData as ImageryAwardsTCDialog
                val binding = secondaryData as PollDialogBinding

                val emailContent = contentInputDialog.binding!!.emailEditText.text.toString()
                if (emailContent.isNullOrBlank()) {
                    ToastUtils.postToast(contentInputDialog.requireContext(), contentInputDialog.getString(StringResourceIds.str_please_fill_in_the_blanks))
                } else if (!CommonUtils.isValidEmail(emailContent)) {
                    ToastUtils.postToast(contentInputDialog.requireContext(), contentInputDialog.getString(StringResourceIds.str_fill_the_correct_email))
                } else {
                    // On valid input, the values saved come from the passed PollDialogBinding's
                    // emailEditText and contactEditText. isOpenSwitch is carried over from the
                    // stored model, or false when none is stored. The checkbox state reaches the
                    // activity only when the host is a PublishActivity. Dismissing with state loss
                    // allowed avoids an exception if the host has already saved its state.
                    val emailPlatform = binding.emailEditText.text.toString()
                    val emailProvider = binding.contactEditText.text.toString()
                    val model = MMKV.defaultMMKV().decodeParcelable("imagery_submit_info", ImagerySubmitInfoModel::class.java) as ImagerySubmitInfoModel?
                    MMKV.defaultMMKV().encode("imagery_submit_info", ImagerySubmitInfoModel(emailPlatform, emailProvider, model?.isOpenSwitch ?: false))
                    val isChecked = binding.switchCheckBox.isChecked
                    val activity = contentInputDialog.baseActivity
                    if (activity is PublishActivity) {
                        activity.setSwitchStatus(isChecked = isChecked)
                    }
                    contentInputDialog.dismissAllowingStateLoss()
                }
            }
            // Clears the input before dismissing the validation dialog.
            19 -> {
                val squareBinding = primaryData as SquareBinding
                val validationDialog = secondaryData as InputValidationDialog
                squareBinding.editText.setText("")
                validationDialog.dismiss()
            }
            // Runs the caller's listener with the same view, then dismisses the host. Kinds 21 and
            // 22 do exactly the same.
            20 -> {
                val listener = primaryData as View.OnClickListener
                val dialog = secondaryData as PostDetailHost
                listener.onClick(view)
                dialog.dismiss()
            }
            21 -> {
                val listener = primaryData as View.OnClickListener
                val dialog = secondaryData as PostDetailHost
                listener.onClick(view)
                dialog.dismiss()
            }
            22 -> {
                val listener = primaryData as View.OnClickListener
                val dialog = secondaryData as PostDetailHost
                listener.onClick(view)
                dialog.dismiss()
            }
            // Hides the keyboard first, then opens the media picker through a helper capped at 9
            // items and seeded with the reply dialog's current images. The context must be a
            // CommonBaseActivity, or the cast throws.
            23 -> {
                val toDialog = primaryData as ReplyPostDialog
                val activity = secondaryData as Context
                CommonUtils.hideKeyboard(view)

                val helper = ImagePreviewHelper().apply {
                    setMaxCount(9)
                    setItems(toDialog.adapter.images)
                }

                ImagePreviewHelper.showMediaPermissionDialogDefault(helper, activity as CommonBaseActivity, false, false, null, 30)
            }
            // Finds the topic by topic_id and removes it when found. adapterListener runs even
            // when nothing matched.
            24 -> {
                val adapter = primaryData as TopicShortAdapter
                val deletedTopic = secondaryData as Topic

                val deletePosition = adapter.items.indexOfFirst { (it as Topic).topic_id == deletedTopic.topic_id }
                if (deletePosition != -1) {
                    adapter.removeAt(deletePosition)
                }
                adapter.adapterListener?.invoke()
            }
            // The callback may be null, in which case only the dismiss happens. Either way the
            // confirm dialog closes after the callback. Kind 26 is identical.
            25 -> {
                val confirmDialog = secondaryData as StyledDialog
                val listener = primaryData as ThreadPublishCallback3?
                listener?.invoke()
                confirmDialog.dismiss()
            }
            26 -> {
                val confirmDialog = secondaryData as StyledDialog
                val listener = primaryData as ThreadPublishCallback3?
                listener?.invoke()
                confirmDialog.dismiss()
            }
            // Clears the link field before dismissing the text entry dialog.
            27 -> {
                val squareBinding = primaryData as LinkLayoutBinding
                val validationDialog = secondaryData as TextEntryDialog
                squareBinding.addLinkVideoEditText.setText("")
                validationDialog.dismiss()
            }
            // Clears the field before dismissing the input dialog, as kind 19 does.
            28 -> {
                val squareBinding = primaryData as SquareBinding
                val validationDialog = secondaryData as InputDialog
                squareBinding.editText.setText("")
                validationDialog.dismiss()
            }
            else -> {
                val binding = primaryData as ListItemBinding
                val dialog = secondaryData as ImagePreviewNewFragment
                val currentPosition = binding.viewPager.currentItem
                val imageData = dialog.previewAdapter.getItem(currentPosition) as ImageModel? ?: return

                val toastMsg = MediaUploadUtils.checkUploadFile(dialog.requireContext(), imageData.path)
                if (toastMsg.isNotBlank()) {
                    dialog.toast(toastMsg)
                } else if (dialog.viewModel.maxSelectCount == 1) {
                    dialog.viewModel.selectedPosition.value = currentPosition
                    dialog.requireActivity().onBackPressedDispatcher.onBackPressed()
                } else {
                    val imageList = dialog.viewModel.imageList
                    val currentItem = dialog.binding!!.viewPager.currentItem
                    val item = imageList[currentItem] as ImageModel
                    // Counts the images already selected against maxSelectCount. If the current
                    // image is already selected, the preview closes without changing
                    // selectedPosition. Otherwise it is selected only while the count is below the
                    // maximum. For example, with a maximum of 9 and 8 selected, 8 < 9 lets it be
                    // selected; with 9 selected, the limit toast is shown instead.
                    val isCanSelected =
                        (imageList.filter { (it as ImageModel).selected }.size) < dialog.viewModel.maxSelectCount
                    if (item.selected) {
                        dialog.requireActivity().onBackPressedDispatcher.onBackPressed()
                    } else if (isCanSelected) {
                        dialog.viewModel.selectedPosition.value = currentItem
                        dialog.requireActivity().onBackPressedDispatcher.onBackPressed()
                    } else {
                        dialog.toast(StringResourceIds.max_image_selected_hint)
                    }
                }
            }
        }
    }
}
