/*
 * Binds activity cards with a cover, title, like and want-go counts and an ended badge, using a
 * card width and cover height computed once per adapter. Tapping a card opens the detail page and
 * logs a click. Like and want-go taps come in through handlePayloadClick, which logs the tap and
 * posts a PayloadChange; the payload overload of convert then flips the model's flag and count in
 * place and refreshes only those views. While the adapter is attached to a RecyclerView, an
 * exposure listener reports the rows that are shown. currentPage, xfcId and extra are mutable
 * fields that are read when a tap or exposure happens.
 */
package com.mi.global.bbslib.postdetail.adapter

import analytics.EventParams
import app.talvozo.TrackEvents
import models.PageConfig
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.res3.LayoutIds
import app.res3.ViewIds
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.util.RvItemExposureListener
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.extentions.createItemPositionsExposureListener
import com.mi.global.bbslib.commonbiz.model.XfcActivityListDataModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.util.PostDetailIconUtils
import payload.PayloadChange
import payload.PayloadType
import report.ModuleExposeReporter

class XfcActivityAdapter(
    currentPage: String,
    val sourceLocation: String,
    private val items: MutableList<XfcActivityListDataModel.XfcActivity> = mutableListOf()
) : BaseQuickAdapter<XfcActivityListDataModel.XfcActivity, BaseViewHolder>(
    LayoutIds.pd_forum_list_xfc_act_item,
    items
), LoadMoreModule {
    /**
     * Card width from supplier kind 0; it is resolved on the first bind and reused for every later
     * item.
     */
    val widthLazy = lazy(PixelSizeSupplier(this, 0))
    private val heightLazy = lazy(PixelSizeSupplier(this, 1))
    /**
     * Created on the first attach to a RecyclerView and removed on detach.
     */
    private var exposureListener: RvItemExposureListener? = null

    var currentPage = currentPage
    /**
     * Sent with navigation and with every event; stays 0 until the owner sets it.
     */
    var xfcId: Int = 0
    /**
     * Sent as subforum_title in click and exposure events.
     */
    var extra = ""

    init {
        // Registers the like and want-go containers for child clicks, so taps on them go to the
        // adapter's child click listener and not to the card's itemView listener set in convert.
        addChildClickViewIds(ViewIds.lineaLike, ViewIds.lineaAct)
    }

    override fun convert(holder: BaseViewHolder, activity: XfcActivityListDataModel.XfcActivity) {
        val imageFeature = holder.getView<ImageView>(ViewIds.imageFeature)
        val tvFeatureTitle = holder.getView<CommonTextView>(ViewIds.tvFeatureTitle)
        val imageLike = holder.getView<ImageView>(ViewIds.imageLike)
        val tvLikeCount = holder.getView<CommonTextView>(ViewIds.tvLikeCount)
        val imageAct = holder.getView<ImageView>(ViewIds.imageAct)
        val tvViewCount = holder.getView<CommonTextView>(ViewIds.tvViewCount)
        val tvStatus = holder.getView<CommonTextView>(ViewIds.actStatus)
        val lineaLike = holder.getView<LinearLayout>(ViewIds.lineaLike)
        val lineaAct = holder.getView<LinearLayout>(ViewIds.lineaAct)

        // Resets the title to no extra spacing and a multiplier of 1 on every bind, because
        // holders are recycled.
        tvFeatureTitle.setLineSpacing(0f, 1f)

        // The card and its cover share one width, so the cover spans the card, and every card gets
        // the same size.
        holder.itemView.layoutParams.width = (widthLazy.value as Number).toInt()
        imageFeature.layoutParams.width = (widthLazy.value as Number).toInt()
        imageFeature.layoutParams.height = (heightLazy.value as Number).toInt()

        val url = activity.cover
        val imageContext = imageFeature.context
        val loader = Coil.imageLoader(imageContext)
        val req = ImageRequest.Builder(imageContext).apply {
            data(url)
            target(imageFeature)
            // Rounds the cover by 8 dp. The placeholder shows while loading and the error drawable
            // shows if the load fails.
            transformations(RoundedCornersTransformation(DpLazyHolder.getDp8().toFloat(), DpLazyHolder.getDp8().toFloat()))
            placeholder(DrawableResources2.cu_ic_img_placeholder)
            error(DrawableResources2.cu_xfc_default)
        }.build()
        loader.enqueue(req)

        tvFeatureTitle.text = activity.activityName
        // Counts are capped as text: 9999 shows "9999", while 10000 shows "9999+". The view count
        // below uses the same cap.
        tvLikeCount.text = if (activity.likeCnt <= 9999) activity.likeCnt.toString() else "9999+"
        tvViewCount.text = if (activity.wantCnt <= 9999) activity.wantCnt.toString() else "9999+"

        // A null isLiked is treated as not liked. The want-go flag and the announcements below
        // also treat null as false.
        if (activity.isLiked == true) {
            imageLike.setImageResource(DrawableResources.icon_favo_filled)
        } else {
            imageLike.setImageResource(DrawableResources.icon_favor)
        }

        if (activity.isWantGo == true) {
            imageAct.setImageResource(DrawableResources.icon_view_act_ed)
        } else {
            imageAct.setImageResource(DrawableResources.icon_view_act)
        }

        PostDetailIconUtils.announceLikeState(context, lineaLike, activity.isLiked ?: false, activity.likeCnt)
        PostDetailIconUtils.announceWantGo(context, lineaAct, activity.isWantGo ?: false, activity.wantCnt)

        // The ended badge shows only when isEnd is true; a false or null value hides it.
        tvStatus.visibility = if (activity.isEnd == true) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener {
            // Opens the activity's detail and
            // reports the click with the row's 1-based place.
            HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/forum/xfcActivityDetail", "isFirstPage", false)
                .withString("sourceLocation", currentPage)
                .withLong("aid", activity.aid)
                .withLong("xfcActId", activity.id)
                .withInt("xfcId", xfcId)
                .navigation()
            // The click is tracked only when TrackEvents knows this page config: page "forum-sub",
            // the adapter's sourceLocation and an empty open page.
            val pageConfig = PageConfig("forum-sub", sourceLocation, "")
            if (TrackEvents.hasPageConfig(pageConfig)) {
                // Sequence is 1-based: the row at position 2 reports 3.
                val sequence = holder.bindingAdapterPosition + 1
                val params = EventParams(25)
                params.put(pageConfig.currentPage, "page_type")
                params.put(pageConfig.sourceLocation, "source_location")
                params.put(pageConfig.openPage, "open_page")
                params.put("xfc_activity", "module_name")
                params.put("", "button_name")
                AnalyticsTracker.addTipParams(params, "1222.4.11.1.40824", sequence.toString())
                params.put(sequence, "sequence")
                params.put(xfcId, "xfc_id")
                params.put(activity.id, "xfc_activity_id")
                params.put(extra, "subforum_title")
                AnalyticsTracker.trackEvent("click", params.toJson())
            }
        }
    }

    /**
     * Counts the constructor's items list, while handlePayloadClick and reportExposedPositions
     * index the base adapter's data.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Takes the tapped row's position and which control was tapped. Negative positions are
     * ignored. notifyItemChanged only schedules a partial rebind, so the flags read here still
     * hold the state from before the tap, and the payload convert performs the toggle later.
     */
    fun handlePayloadClick(position: Int, payloadType: PayloadType) {
        if (position < 0) return
        val activity = data[position]
        when (payloadType) {
            PayloadType.LIKE -> {
                // The payload carries the activity's aid and its current liked state. A null
                // isLiked is sent as false.
                notifyItemChanged(position, PayloadChange(activity.aid, PayloadType.LIKE, activity.isLiked ?: false))
                // Uses the pre-tap state: already liked gives "18", and not liked or null gives
                // "17".
                val eventId = if (activity.isLiked == true) "18" else "17"
                // The logged xfc_activity_id is the activity's id, the same field that the card
                // click and exposure events use.
                val aid = activity.id
                val params = HomepageHelpers.pairParamMap(
                    "page_type",
                    currentPage,
                    "source_location",
                    sourceLocation
                )
                params.put("", "open_page")
                params.put("interaction", "module_name")
                params.put("", "button_name")
                AnalyticsTracker.addTipParams(params, "1222.4.11.1.40824", eventId)
                params.put(xfcId, "xfc_id")
                params.put(aid, "xfc_activity_id")
                AnalyticsTracker.trackEvent("click", params.toJson())
            }
            PayloadType.WANT_GO -> {
                notifyItemChanged(position, PayloadChange(activity.aid, PayloadType.WANT_GO, activity.isWantGo ?: false))
                // Uses the pre-tap state: already wanting to go gives "20", and false or null
                // gives "19".
                val eventId = if (activity.isWantGo == true) "20" else "19"
                val aid = activity.id
                val params = HomepageHelpers.pairParamMap(
                    "page_type",
                    currentPage,
                    "source_location",
                    sourceLocation
                )
                params.put("", "open_page")
                params.put("interaction", "module_name")
                params.put("", "button_name")
                AnalyticsTracker.addTipParams(params, "1222.4.11.1.40824", eventId)
                params.put(xfcId, "xfc_id")
                params.put(aid, "xfc_activity_id")
                AnalyticsTracker.trackEvent("click", params.toJson())
            }
        }
    }

    /**
     * The listener is built only when none exists yet, so repeated attaches do not stack
     * listeners. It passes the positions it reports as shown to reportExposedPositions.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (exposureListener == null) {
            exposureListener = recyclerViewOrNull?.let {
                createItemPositionsExposureListener(
                    it,
                    { positions -> reportExposedPositions(positions) }
                )
            }
        }
    }

    /** Reports the shown rows (positions in the list) as exposures of the fan-club activity module, 1-based. */
    private fun reportExposedPositions(indices: List<Int>?): Boolean {
        val pageConfig = PageConfig("forum-sub", sourceLocation, "")
        indices?.forEach { i ->
            if (i >= 0 && i < data.size) {
                val id = data[i].id
                // shouldReport is checked for each position, so a page config it rejects sends no
                // exposures at all.
                if (ModuleExposeReporter.shouldReport(pageConfig)) {
                    // 1-based, matching the click sequence: position 0 reports 1.
                    val position = i + 1
                    val params = EventParams(25)
                    params.put(pageConfig.currentPage, "page_type")
                    params.put(pageConfig.sourceLocation, "source_location")
                    params.put(pageConfig.openPage, "open_page")
                    params.put("xfc_activity", "module_name")
                    params.put("", "button_name")
                    AnalyticsTracker.addTipParams(params, "1222.4.11.1.40822", position.toString())
                    params.put(position, "sequence")
                    params.put(xfcId, "xfc_id")
                    params.put(id, "xfc_activity_id")
                    params.put(extra, "subforum_title")
                    AnalyticsTracker.trackEvent("expose", params.build())
                }
            }
        }
        // Returns true on every call, whether or not anything was reported.
        return true
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Stops exposure reporting while the adapter is detached.
        exposureListener?.remove()
    }

    // Toggles the like / want-go state in place instead of rebinding the whole item.
    override fun convert(
        holder: BaseViewHolder,
        activity: XfcActivityListDataModel.XfcActivity,
        payloads: List<Any>
    ) {
        // The toggle runs only when the first payload is a PayloadChange; any other payloads get
        // just the base handling.
        super.convert(holder, activity, payloads)
        if (payloads.isNotEmpty() && payloads[0] is PayloadChange) {
            val payload = payloads[0] as PayloadChange
            if (payload.type == PayloadType.LIKE) {
                val tvLikeCount = holder.getView<CommonTextView>(ViewIds.tvLikeCount)
                val imageLike = holder.getView<ImageView>(ViewIds.imageLike)
                val lineaLike = holder.getView<LinearLayout>(ViewIds.lineaLike)

                val totalLikes = activity.likeCnt
                val liked = activity.isLiked ?: false
                // The new count is computed from the old flag before the flag flips. Liked with 10
                // likes becomes unliked with 9, and unliked or null with 10 becomes liked with 11.
                activity.likeCnt = if (liked) totalLikes - 1 else totalLikes + 1
                tvLikeCount.text = if (activity.likeCnt <= 9999) activity.likeCnt.toString() else "9999+"
                activity.isLiked = !liked

                // !liked is the new state, so the filled icon shows right after a like.
                if (!liked) {
                    imageLike.setImageResource(DrawableResources.icon_favo_filled)
                } else {
                    imageLike.setImageResource(DrawableResources.icon_favor)
                }

                // Announces the new state and the updated count.
                PostDetailIconUtils.announceLikeState(context, lineaLike, !liked, activity.likeCnt)
            } else if (payload.type == PayloadType.WANT_GO) {
                val tvViewCount = holder.getView<CommonTextView>(ViewIds.tvViewCount)
                val imageAct = holder.getView<ImageView>(ViewIds.imageAct)
                val lineaAct = holder.getView<LinearLayout>(ViewIds.lineaAct)

                val totalViews = activity.wantCnt
                val viewed = activity.isWantGo ?: false
                // Same toggle as for likes: wanting to go with 5 becomes not wanting with 4, and
                // the other way gives 6.
                activity.wantCnt = if (viewed) totalViews - 1 else totalViews + 1
                tvViewCount.text = if (activity.wantCnt <= 9999) activity.wantCnt.toString() else "9999+"
                activity.isWantGo = !viewed

                if (!viewed) {
                    imageAct.setImageResource(DrawableResources.icon_view_act_ed)
                } else {
                    imageAct.setImageResource(DrawableResources.icon_view_act)
                }

                // Read after the flip, so the accessibility checked state matches the new icon.
                val wantGoState = activity.isWantGo ?: false
                val wantCnt = activity.wantCnt
                val desc = context.getString(StringResourceIds.str_xfc_people_want_go, wantCnt.toString())
                // Gives the want-go container a radio-button role whose checked state is the new
                // flag, and its description carries the updated count.
                AccessibilityUtils.setRole(
                    lineaAct,
                    RadioButton::class.java,
                    { v, info ->
                        HomepageHelpers.applyViewFlag(v, "<unused var>", info, "info", true)
                        info.isChecked = wantGoState
                    }
                )
                lineaAct.contentDescription = desc
                lineaAct.sendAccessibilityEvent(32768)
            }
        }
    }
}
