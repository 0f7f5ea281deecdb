/*
 * Binds saved drafts into a multi-type list: wrapItem picks one of five item types for each Thread
 * from its announce type, its images and the url stored in extra_a, and convert fills the layout
 * registered for that type. Each branch shows the draft text, or a placeholder string in the
 * default color, and then calls bindItemActions to wire the delete and edit views. Editing hands
 * the draft, serialized to JSON with Gson, a target activity class name and two flags to a
 * ClickHandler. Deleting goes through showDeleteDialog, which asks the host MyDraftActivity to
 * delete by aid and removes the row only in that call's completion callback.
 */
package app.adapter

import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.google.gson.Gson
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.extentions.hide
import com.mi.global.bbslib.commonbiz.extentions.show
import com.mi.global.bbslib.commonbiz.model.DraftListItemWrapper
import com.mi.global.bbslib.commonbiz.model.ExtraA
import com.mi.global.bbslib.commonbiz.model.Thread
import com.mi.global.bbslib.commonbiz.model.isVote
import com.mi.global.bbslib.commonbiz.utils.YoutubeUtils
import com.mi.global.bbslib.commonbiz.view.GifImageView
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.me.ui.MyDraftActivity
import android.view.View
import com.mi.global.bbslib.postdetail.util.ClickHandler
import com.mi.global.bbslib.postdetail.view.LinkView
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import video.VideoViewIds
import com.mi.global.bbslib.commonui.utils.CornerUtils

class DraftListAdapter(val activity: MyDraftActivity) : BaseMultiItemQuickAdapter<DraftListItemWrapper, BaseViewHolder>(ArrayList()), LoadMoreModule {

    /**
     * Captured once at construction from data, as a read-only view of that same list object.
     */
    val items: List<DraftListItemWrapper> = data

    /**
     * These numbers must match the item types that wrapItem puts into DraftListItemWrapper and the
     * cases handled in convert.
     */
    init {
        addItemType(4, LayoutResIds.me_draft_list_item_video)
        addItemType(6, LayoutResIds.me_draft_list_item_thread)
        addItemType(8, LayoutResIds.me_draft_list_item_link)
        addItemType(2, LayoutResIds.me_draft_list_item_pic)
        addItemType(9, LayoutResIds.me_draft_list_item_onlycontent)
    }

    val specialTypes: List<Int> = listOf(1, 4, 6, 7)

    private val gson: Gson = CommonBaseApplication.gson

    /**
     * Both values are computed on first use by DraftSizeProvider, selected by the second argument,
     * and then cached for the adapter's lifetime. videoWidth sizes the video cover, and
     * noTitleColor colors the placeholder title in the video branch.
     */
    private val videoWidth: Lazy<Int> = lazy(DraftSizeProvider(this, 0))
    private val noTitleColor: Lazy<Int> = lazy(DraftSizeProvider(this, 1))

    /**
     * Dispatches on the holder's view type, which comes from the wrapper's item type. A type other
     * than 2, 4, 6, 8 or 9 binds nothing.
     */
    override fun convert(holder: BaseViewHolder, wrapper: DraftListItemWrapper) {
        when (holder.getItemViewType()) {
            2 -> {
                val item = wrapper.itemData
                val picContext = holder.getView<CommonTextView>(ViewIds.picContext)
                val imageView = holder.getView<GifImageView>(ViewIds.imageView)
                val deleteIcon = holder.getView<ImageView>(ViewIds.draftDeleteIcon)
                val deleteText = holder.getView<TextView>(ViewIds.draftDeleteText)
                val editIcon = holder.getView<ImageView>(ViewIds.meDraftListItemEditIcon)
                val editText = holder.getView<TextView>(ViewIds.meDraftListItemEditText)
                // The draft is serialized before any view is touched, and this JSON is the payload
                // passed to the edit handler. The other branches do the same.
                val editWord = gson.toJson(item)

                // Only the first image's url is used. With no url, the image view is not updated.
                val imageUrl = item?.img_info?.get(0)?.url
                val displayMetrics = DisplayMetrics()
                val size = (displayMetrics.widthPixels * 0.29).toInt()
                if (imageUrl != null) imageView.loadImageSized(size, size, imageUrl)

                // Missing or empty text falls back to a placeholder. The text color is set in both
                // branches because a recycled row may still carry the other color.
                val summary = item?.summary
                if (!summary.isNullOrEmpty()) {
                    picContext.text = summary
                    picContext.setTextColor(ContextCompat.getColor(context, CommonUiColors.cuMainTextColor))
                } else {
                    picContext.text = activity.getResources().getString(StringResourceIds.str_draft_no_content)
                    picContext.setTextColor(ContextCompat.getColor(context, CommonUiColors.cuDefaultTextColor))
                }
                // Picture drafts open PublishActivity with both flags false.
                bindItemActions(deleteIcon, deleteText, editIcon, editText, holder, wrapper, "com.mi.global.bbslib.postdetail.ui.PublishActivity", editWord, false, false)
            }

            4 -> {
                val videoImg = holder.getView<ImageView>(VideoViewIds.videoImg)
                val videoTitle = holder.getView<CommonTextView>(VideoViewIds.videoTitle)
                val video = wrapper.itemData
                val videoInfo = video?.video_info
                val videoDraftTitle = holder.getView<CommonTextView>(ViewIds.draftVideoTitle)
                val deleteIcon = holder.getView<ImageView>(ViewIds.draftDeleteIcon)
                val deleteText = holder.getView<TextView>(ViewIds.draftDeleteText)
                val editIcon = holder.getView<ImageView>(ViewIds.meDraftListItemEditIcon)
                val editText = holder.getView<TextView>(ViewIds.meDraftListItemEditText)
                val videoView = holder.getView<ConstraintLayout>(ViewIds.videoView)
                val videoPlay = holder.getView<ImageView>(ViewIds.videoPlay)
                val editWord = gson.toJson(video)

                // Video drafts use text_content rather than summary as their title. Their
                // placeholder color comes from the lazy noTitleColor instead of the color resource
                // the other branches use.
                val summary = video?.text_content
                if (!summary.isNullOrEmpty()) {
                    videoDraftTitle.text = summary
                    videoDraftTitle.setTextColor(ContextCompat.getColor(context, CommonUiColors.cuMainTextColor))
                } else {
                    videoDraftTitle.setTextColor(noTitleColor.value)
                    videoDraftTitle.text = activity.getResources().getString(StringResourceIds.str_draft_no_title)
                }

                // Rounds the cover corners by 11 dp converted to pixels.
                val param = CommonUtils.dpToPx(context, 11.0f)
                CornerUtils.setRadius(videoImg, param)
                // With no video entry, the cover and play icon are hidden, so a recycled row does
                // not keep showing an earlier video.
                if (videoInfo == null || videoInfo.isEmpty()) {
                    videoView.hide()
                    videoPlay.hide()
                } else {
                    videoView.show()
                    videoPlay.show()
                    // Width and height are both written to the same layout params object. The
                    // height is 0.592 of the width: a 600 px width gives (600 * 0.592).toInt() =
                    // 355 px.
                    val params = videoImg.layoutParams
                    params.width = videoWidth.value
                    videoImg.layoutParams.height = (videoWidth.value * 0.592f).toInt()

                    // Falls back to the YouTube thumbnail when no cover is stored
                    var cover = videoInfo[0].cover
                    if (TextUtils.isEmpty(cover)) {
                        cover = YoutubeUtils.getYoutubeThumbnailUrl(videoInfo[0].url)
                    }
                    // Coil loads the cover asynchronously into videoImg through the app-wide image
                    // loader.
                    val imageLoader = Coil.imageLoader(videoImg.context)
                    val builder = ImageRequest.Builder(videoImg.context)
                    builder.data(cover)
                    builder.target(videoImg)
                    val imageRequest = builder.build()
                    imageLoader.enqueue(imageRequest)

                    // Only YouTube urls get a title lookup. Its callback runs later, shows the
                    // title and also stores it in videoInfo[0].title. editWord was serialized
                    // earlier, so that JSON does not include a title fetched here.
                    if (YoutubeUtils.isYoutubeUrl(videoInfo[0].url)) {
                        activity.getHtmlDocTitle(videoInfo[0].url) { value ->
                            val title = value as String
                            if (!TextUtils.isEmpty(title)) {
                                videoTitle.text = title
                                videoInfo[0].title = title
                                videoTitle.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                // The content description reads videoTitle.text at bind time, before any fetched
                // title has arrived.
                videoView.setContentDescription(context.getString(StringResourceIds.str_des_video_item_desc, videoTitle.text))
                // Video drafts are the only type that passes true as the last flag.
                bindItemActions(deleteIcon, deleteText, editIcon, editText, holder, wrapper, "com.mi.global.bbslib.postdetail.ui.PublishActivity", editWord, false, true)
            }

            6 -> {
                val item = wrapper.itemData
                val title = holder.getView<CommonTextView>(ViewIds.draftTitle)
                val content = holder.getView<CommonTextView>(ViewIds.draftContent)
                val deleteIcon = holder.getView<ImageView>(ViewIds.draftDeleteIcon)
                val deleteText = holder.getView<TextView>(ViewIds.draftDeleteText)
                val editIcon = holder.getView<ImageView>(ViewIds.meDraftListItemEditIcon)
                val editText = holder.getView<TextView>(ViewIds.meDraftListItemEditText)
                val editWord = gson.toJson(item)

                val titleStr = item?.title
                if (!titleStr.isNullOrEmpty()) {
                    title.text = item?.title
                    title.setTextColor(ContextCompat.getColor(context, CommonUiColors.cuMainTextColor))
                } else {
                    title.text = activity.getResources().getString(StringResourceIds.str_draft_no_title)
                    title.setTextColor(ContextCompat.getColor(context, CommonUiColors.cuDefaultTextColor))
                }

                val summary = item?.summary
                if (!summary.isNullOrEmpty()) {
                    content.text = summary
                    content.setTextColor(ContextCompat.getColor(context, CommonUiColors.cuMainTextColor))
                } else {
                    content.text = activity.getResources().getString(StringResourceIds.str_draft_no_content)
                    content.setTextColor(ContextCompat.getColor(context, CommonUiColors.cuDefaultTextColor))
                }

                // The two calls differ only in the ninth argument: a vote draft passes true as
                // isXfcPost. Thread drafts open ThreadPublishActivity, while every other type
                // opens PublishActivity.
                if (item != null && isVote(item)) {
                    bindItemActions(deleteIcon, deleteText, editIcon, editText, holder, wrapper, "com.mi.global.bbslib.postdetail.ui.ThreadPublishActivity", editWord, true, false)
                } else {
                    bindItemActions(deleteIcon, deleteText, editIcon, editText, holder, wrapper, "com.mi.global.bbslib.postdetail.ui.ThreadPublishActivity", editWord, false, false)
                }
            }

            8 -> {
                val item = wrapper.itemData
                val title = holder.getView<CommonTextView>(ViewIds.linkTitle)
                val linkView = holder.getView<LinkView>(ViewIds.linkView)
                val deleteIcon = holder.getView<ImageView>(ViewIds.draftDeleteIcon)
                val deleteText = holder.getView<TextView>(ViewIds.draftDeleteText)
                val editIcon = holder.getView<ImageView>(ViewIds.meDraftListItemEditIcon)
                val editText = holder.getView<TextView>(ViewIds.meDraftListItemEditText)
                val editWord = gson.toJson(item)

                val text = item?.text_content
                if (!text.isNullOrEmpty()) {
                    title.setText(item?.text_content)
                    title.setTextColor(ContextCompat.getColor(context, CommonUiColors.cuMainTextColor))
                } else {
                    title.setText(activity.getResources().getString(StringResourceIds.str_draft_no_title))
                    title.setTextColor(ContextCompat.getColor(context, CommonUiColors.cuDefaultTextColor))
                }

                // Only the first link is shown. The host is cast to CommonBaseActivity so that its
                // current page can be passed to LinkView.
                val linkInfo = item?.links?.firstOrNull()
                if (linkInfo != null) {
                    linkView.setVisibility(View.VISIBLE)
                    linkView.setData(linkInfo, (activity as CommonBaseActivity).getCurPage())
                } else {
                    linkView.setVisibility(View.GONE)
                }

                bindItemActions(deleteIcon, deleteText, editIcon, editText, holder, wrapper, "com.mi.global.bbslib.postdetail.ui.PublishActivity", editWord, false, false)
            }

            9 -> {
                val item = wrapper.itemData
                val deleteIcon = holder.getView<ImageView>(ViewIds.draftDeleteIcon)
                val deleteText = holder.getView<TextView>(ViewIds.draftDeleteText)
                val textContent = holder.getView<CommonTextView>(ViewIds.textcontent)
                val editIcon = holder.getView<ImageView>(ViewIds.meDraftListItemEditIcon)
                val editText = holder.getView<TextView>(ViewIds.meDraftListItemEditText)
                val editWord = gson.toJson(item)

                // Text-only drafts show summary.
                val text = item?.summary
                if (!text.isNullOrEmpty()) {
                    textContent.text = text
                    textContent.setTextColor(ContextCompat.getColor(context, CommonUiColors.cuMainTextColor))
                } else {
                    textContent.text = activity.getResources().getString(StringResourceIds.str_draft_no_content)
                    textContent.setTextColor(ContextCompat.getColor(context, CommonUiColors.cuDefaultTextColor))
                }

                bindItemActions(deleteIcon, deleteText, editIcon, editText, holder, wrapper, "com.mi.global.bbslib.postdetail.ui.PublishActivity", editWord, false, false)
            }
        }
    }

    /**
     * pos is read from the holder when this method runs, not when the user confirms. Confirming
     * calls deleteDraft with the draft's aid, and only that call's callback removes the row at pos
     * and notifies the list. Any exception from that removal is printed and dropped. When itemData
     * is null, confirming does nothing.
     */
    fun showDeleteDialog(holder: BaseViewHolder, item: DraftListItemWrapper) {
        val thread = item.itemData
        val pos = holder.getLayoutPosition()

        val dialogContent = context.getString(StringResourceIds.str_draft_dialog_content)
        val dialogTitle = context.getString(StringResourceIds.str_draft_dialog_title)
        CommonDialog(activity).showTextAlert(
            dialogContent,
            dialogTitle,
            cancelRes = StringResourceIds.str_dialog_cancel,
            okRes = StringResourceIds.str_delete,
            okListener = View.OnClickListener {
                if (thread != null) {
                    activity.deleteDraft(thread.aid) {
                        try {
                            data.removeAt(pos)
                            notifyItemRemoved(pos)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        )
    }

    /**
     * Each of the three delete views gets its own DraftItemClickListener with a distinct index: 0,
     * 1 or 2. One ClickHandler, holding the JSON payload, the target class name and both flags, is
     * shared by the three edit views. Listeners are replaced on every bind, so a recycled row acts
     * on the wrapper that was bound last.
     */
    fun bindItemActions(
        delBtn: ImageView,
        delText: TextView,
        editBtn: ImageView,
        editText: TextView,
        holder: BaseViewHolder,
        item: DraftListItemWrapper,
        target: String,
        payload: String,
        isXfcPost: Boolean,
        isXfcMember: Boolean
    ) {
        val delLayout = holder.getView<LinearLayout>(ViewIds.lineaDel)
        val editLayout = holder.getView<LinearLayout>(ViewIds.lineaEdit)
        delText.setOnClickListener(DraftItemClickListener(this, holder, item, 0))
        delBtn.setOnClickListener(DraftItemClickListener(this, holder, item, 1))
        delLayout.setOnClickListener(DraftItemClickListener(this, holder, item, 2))
        val handler = ClickHandler(payload, this, holder, isXfcPost, target, isXfcMember)
        editBtn.setOnClickListener(handler)
        editText.setOnClickListener(handler)
        editLayout.setOnClickListener(handler)
    }

    // Picks the list item type from the announce type, the images and the link stored in extra_a
    fun wrapItem(thread: Thread): DraftListItemWrapper {
        val imgInfos = thread.img_info
        val extraA = thread.extra_a
        var url: CharSequence?
        try {
            val parsedExtra = gson.fromJson(extraA, ExtraA::class.java)
            url = parsedExtra.url
        } catch (e: Exception) {
            val exception = Throwable(e.message + " \n ", e.cause)
            exception.printStackTrace()
            url = ""
        }

        // The checks run in order and the first match wins: announce type 1 gives 4, types 6 or 7
        // give 6, any image gives 2, a non-empty url gives 8, and anything else gives 9. For
        // example, announce type 0 with one image and a url becomes 2, not 8.
        return if (thread.announce_type == 1) {
            DraftListItemWrapper(4, thread)
        } else if (thread.announce_type == 6 || thread.announce_type == 7) {
            DraftListItemWrapper(6, thread)
        } else if (!imgInfos.isNullOrEmpty()) {
            DraftListItemWrapper(2, thread)
        } else if (!url.isNullOrEmpty()) {
            DraftListItemWrapper(8, thread)
        } else {
            DraftListItemWrapper(9, thread)
        }
    }

    /**
     * Delegates unchanged to the base adapter.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType)
    }

    var lastPosition: Int = 0

}
