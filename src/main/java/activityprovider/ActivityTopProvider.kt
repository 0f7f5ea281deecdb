/*
 * Binds the header card of an activity detail list: it loads the activity banner at a size derived
 * from the screen, then fills in the title, location, start and end times, description, and the
 * like and want-to-go counters. A full bind fills every view from item.data. A payload bind
 * handles one PayloadChange of type LIKE or WANT_GO: it flips that flag on item.data, moves its
 * count by one and redraws only that counter, so a later full bind shows the toggled state. Both
 * paths style the counters through updateLikeView and updateWantGoView. Items that are not
 * XfcDetailListItemWrapper are left as they are.
 */
package activityprovider

import android.view.accessibility.AccessibilityEvent
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import app.resources4.IdRes
import app.resources4.LayoutRes
import coil.load
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.extentions.DateFormatUtils
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.model.XfcDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.adapter.ToggleInfoAction
import com.mi.global.bbslib.postdetail.util.PostDetailIconUtils
import payload.PayloadChange
import payload.PayloadType
import java.util.Calendar
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.mi.global.bbslib.commonui.utils.CornerUtils
import androidx.core.content.ContextCompat

class ActivityTopProvider : BaseItemProvider<PostDetailListItemWrapper>() {

    /**
     * 图片宽度
     */
    val imageWidth = lazy {
        // Width is the screen width minus 14dp on each side. For example, a 1080px screen with
        // 14dp equal to 42px gives 996px, and imageHeight then becomes (996 * 0.54).toInt() = 537.
        // Both values are lazy, so they are computed once, on first use, from the provider's
        // context.
        getDisplayMetrics(context).widthPixels - DpLazyHolder.getDp14() * 2
    }

    /**
     * 图片高度
     */
    val imageHeight = lazy {
        (imageWidth.value * 0.54).toInt()
    }

    override val layoutId: Int
        get() = LayoutRes.item_xfc_act_top
    /**
     * The adapter routes items carrying this view type to this provider and its layout.
     */
    override val itemViewType: Int
        get() = 200

    /**
     * Full bind: every field falls back to an empty string, zero or false when item.data is null,
     * so no view keeps text from a recycled row.
     */
    override fun convert(helper: BaseViewHolder, item: PostDetailListItemWrapper) {
        val ivActivityImage = helper.getView<AppCompatImageView>(IdRes.iv_activity_image)
        val tvActivityTitle = helper.getView<CommonTextView>(IdRes.tv_meeting_title)
        val tvActivityDescription =
            helper.getView<CommonTextView>(IdRes.tv_meeting_description)
        val tvLocationLabel = helper.getView<CommonTextView>(IdRes.tv_location_label)
        val tvActivityLocation =
            helper.getView<CommonTextView>(IdRes.tv_location_detail)
        val tvActivityStartTime = helper.getView<CommonTextView>(IdRes.tv_start_time)
        val tvActivityEndTime = helper.getView<CommonTextView>(IdRes.tv_end_time)
        val ivLikeCount = helper.getView<CommonTextView>(IdRes.tv_act_like_count)
        val ivWantToGoCount = helper.getView<CommonTextView>(IdRes.tv_act_want_to_go_count)
        val tvActivityEnded = helper.getView<CommonTextView>(IdRes.tv_activity_ended)

        // Only this wrapper type is populated; any other wrapper leaves the recycled views as they
        // were last bound.
        if (item is XfcDetailListItemWrapper) {
            val detail = item.data

            val url = detail?.activityImage ?: ""
            // Layout params are resized before the load so the banner occupies the precomputed box
            // regardless of the image's own size.
            val layoutParams = ivActivityImage.layoutParams
            layoutParams.width = imageWidth.value
            layoutParams.height = imageHeight.value
            ivActivityImage.load(url) {
                placeholder(DrawableResources2.cu_ic_img_placeholder)
                error(DrawableResources2.cu_xfc_default)
            }
            CornerUtils.setRadius(ivActivityImage, DpLazyHolder.getDp10())
            tvActivityTitle.text = detail?.activityName ?: ""
            tvActivityLocation.text = detail?.location ?: ""
            // The label and the value are shown or hidden together: both disappear when location
            // is null or blank.
            tvActivityLocation.isVisible = !detail?.location.isNullOrBlank()
            tvLocationLabel.isVisible = !detail?.location.isNullOrBlank()
            tvActivityStartTime.text = if (detail != null) {
                val calendar = Calendar.getInstance()
                // startTime is treated as seconds and multiplied by 1000 to get the milliseconds
                // that Calendar expects; endTime below is handled the same way.
                calendar.timeInMillis = detail.startTime * 1000
                DateFormatUtils.dateTimeSecondsFormat.format(calendar.time)
            } else {
                ""
            }
            tvActivityEndTime.text = if (detail != null) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = detail.endTime * 1000
                DateFormatUtils.dateTimeSecondsFormat.format(calendar.time)
            } else {
                ""
            }
            tvActivityDescription.text = detail?.activityIntroduction ?: ""
            tvActivityDescription.isVisible = !detail?.activityIntroduction.isNullOrBlank()
            // Counts above 9999 are capped for display: 12000 shows as "9999+" while 9999 shows as
            // "9999". A null detail or count shows "0".
            ivLikeCount.text = context.getString(
                StringResourceIds.str_xfc_likes,
                detail?.likeCnt?.let { count ->
                    if (count > 9999) "9999+" else count.toString()
                } ?: "0"
            )
            ivWantToGoCount.text = context.getString(
                StringResourceIds.str_xfc_people_want_go,
                detail?.wantCnt?.let { count ->
                    if (count > 9999) "9999+" else count.toString()
                } ?: "0"
            )
            // Styling and the accessibility announcement read the same isLiked value, with null
            // treated as not liked.
            updateLikeView(ivLikeCount, detail?.isLiked ?: false)
            PostDetailIconUtils.announceLikeState(
                context,
                ivLikeCount,
                detail?.isLiked ?: false,
                detail?.likeCnt ?: 0
            )
            updateWantGoView(ivWantToGoCount, detail?.isWantGo ?: false)
            PostDetailIconUtils.announceWantGo(
                context,
                ivWantToGoCount,
                detail?.isWantGo ?: false,
                detail?.wantCnt ?: 0
            )
            // The ended banner appears only when maskStatus equals 4.
            tvActivityEnded.isVisible = detail?.maskStatus == 4
            helper.itemView.contentDescription =
                (detail?.activityName + context.getString(StringResourceIds.str_activity_has_ended))
        }
    }

    /**
     * Partial bind used for like and want-go toggles. It edits the model in place and redraws one
     * counter instead of rebinding the whole card.
     */
    override fun convert(helper: BaseViewHolder, item: PostDetailListItemWrapper, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        // Only the first payload is examined, and a null data object ends the bind without any
        // change.
        if (payloads.isNotEmpty() && item is XfcDetailListItemWrapper) {
            val data = item.data ?: return
            val payload = payloads[0]
            when {
                payload is PayloadChange && payload.type == PayloadType.LIKE -> {
                    val tvLikeView = helper.getView<CommonTextView>(IdRes.tv_act_like_count)
                    val oldLikeCount = data.likeCnt
                    // The count moves according to the flag before it is toggled: liked with 10
                    // gives 9, not liked with 10 gives 11. The flag must be flipped after this
                    // line, or the count would move the wrong way.
                    val newLikeCount = if (data.isLiked == true) oldLikeCount - 1 else oldLikeCount + 1
                    data.likeCnt = newLikeCount

                    tvLikeView.text = context.getString(
                        StringResourceIds.str_xfc_likes,
                        newLikeCount.let { count ->
                            if (count > 9999) "9999+" else count.toString()
                        }
                    )
                    // A null isLiked counts as false, so it becomes true here.
                    data.isLiked = !(data.isLiked ?: false)
                    // Restyling and the announcement use the new flag and the stored new count.
                    updateLikeView(tvLikeView, data.isLiked ?: false)
                    PostDetailIconUtils.announceLikeState(
                        context,
                        tvLikeView,
                        data.isLiked ?: false,
                        data.likeCnt
                    )
                }
                payload is PayloadChange && payload.type == PayloadType.WANT_GO -> {
                    val wantGoView = helper.getView<CommonTextView>(IdRes.tv_act_want_to_go_count)
                    val oldWantGoCount = data.wantCnt
                    // Same rule as for likes: the old isWantGo decides whether the count goes down
                    // or up by one before the flag is flipped.
                    val newWantGoCount =
                        if (data.isWantGo == true) oldWantGoCount - 1 else oldWantGoCount + 1
                    data.wantCnt = newWantGoCount
                    wantGoView.text = context.getString(
                        StringResourceIds.str_xfc_people_want_go,
                        newWantGoCount.let { count ->
                            if (count > 9999) "9999+" else count.toString()
                        }
                    )
                    data.isWantGo = !(data.isWantGo ?: false)
                    updateWantGoView(wantGoView, data.isWantGo ?: false)
                    // Unlike the visible text, this description uses the raw count, so 12000 is
                    // spoken as 12000 rather than "9999+".
                    val contentDescription = context.getString(
                        StringResourceIds.str_xfc_people_want_go,
                        newWantGoCount.toString()
                    )
                    // Marks the counter as a radio-button-like toggle that carries the new want-go
                    // state.
                    AccessibilityUtils.setRole(wantGoView, RadioButton::class.java, ToggleInfoAction(data.isWantGo ?: false, 4))
                    wantGoView.contentDescription = contentDescription
                    // A focus event is sent so accessibility services pick up the updated
                    // description.
                    wantGoView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                }
            }
        }
    }


    /**
     * true selects the active background and icon_view_act_ed, false selects the plain background
     * and icon_view_act. The icon is drawn above the text.
     */
    fun updateWantGoView(ivWantToGoCount: CommonTextView, wantGo: Boolean) {
        if (wantGo) {
            ivWantToGoCount.setBackgroundResource(DrawableResources.bg_xfc_act_op_active)
            ivWantToGoCount.setCompoundDrawablesWithIntrinsicBounds(
                null, ContextCompat.getDrawable(context, DrawableResources.icon_view_act_ed), null, null
            )
        } else {
            ivWantToGoCount.setBackgroundResource(DrawableResources.bg_xfc_act_op)
            ivWantToGoCount.setCompoundDrawablesWithIntrinsicBounds(
                null, ContextCompat.getDrawable(context, DrawableResources.icon_view_act), null, null
            )
        }
    }

    /**
     * true selects the active background with icon_favo_filled, false selects the plain background
     * with icon_favor. The icon is placed on top as in updateWantGoView.
     */
    fun updateLikeView(ivLikeCount: CommonTextView, liked: Boolean) {
        if (liked) {
            ivLikeCount.setBackgroundResource(DrawableResources.bg_xfc_act_op_active)
            ivLikeCount.setCompoundDrawablesWithIntrinsicBounds(
                null, ContextCompat.getDrawable(context, DrawableResources.icon_favo_filled), null, null
            )
        } else {
            ivLikeCount.setBackgroundResource(DrawableResources.bg_xfc_act_op)
            ivLikeCount.setCompoundDrawablesWithIntrinsicBounds(
                null, ContextCompat.getDrawable(context, DrawableResources.icon_favor), null, null
            )
        }
    }
}
