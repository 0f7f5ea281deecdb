/*
 * Shows recommended users in a horizontal strip, each row with an avatar, a name and a follow
 * button. setRecommendData replaces the whole backing list, and convert binds a row, sets its
 * margins from its position and wires the profile and follow clicks. A completed follow or
 * unfollow flips the item's follow_status and notifies the row with the item as payload. The
 * payload overload answers that by restyling only the button through updateFollowState.
 */
package app.discover.list

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.discover.R
import coil.load
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import androidx.core.content.ContextCompat
import com.mi.global.bbslib.commonbiz.model.MIUIRecommendUserListModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import android.view.View
import analytics.EventParams
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.postdetail.adapter.provider.TaskCallback
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class RecommendUserAdapter constructor(
    val activity: CommonBaseActivity,
    val currentPage: String,
    sourceLocation: String
) : BaseQuickAdapter<MIUIRecommendUserListModel.Data, BaseViewHolder>(
    R.layout.dsv_miui_recommend_user_list_item,
    arrayListOf()
) {

    /**
     * users is the base adapter's own data list, so changes made through it change what the
     * adapter shows.
     */
    private val users: MutableList<MIUIRecommendUserListModel.Data> = data

    /**
     * the margin between each pair of items
     */
    private val innerMarginPx by lazy { CommonUtils.dpToPx(context, 10F) }

    /**
     * the margin of first and last item
     */
    private val edgeMarginPx by lazy { CommonUtils.dpToPx(context, 14F) }

    override fun convert(holder: BaseViewHolder, item: MIUIRecommendUserListModel.Data) {
        // The position is read at bind time and drives the margin choice at the end of this
        // method.
        val position = holder.bindingAdapterPosition
        val userInfoParent: LinearLayout = holder.getView(R.id.userInfoParent)
        val avatarImage: ImageView = holder.getView(R.id.avatar)
        val username: TextView = holder.getView(R.id.username)
        val btn: TextView = holder.getView(R.id.followBtn)

        val avatar = item.head_url
        // A null or empty URL shows the placeholder icon directly without starting a load.
        if (TextUtils.isEmpty(avatar)) {
            avatarImage.setImageResource(DrawableResources.pd_head_portrait_empty_login_icon)
        } else {
            avatarImage.load(avatar) {
                placeholder(DrawableResources.pd_head_portrait_empty_login_icon)
            }
        }
        userInfoParent.contentDescription = item.author_name
        AccessibilityUtils.setButtonRole(userInfoParent)
        // Clicking the avatar or name area opens the user center for author_id, with currentPage
        // passed as both the page and the sourceLocation.
        userInfoParent.setOnClickListener {
            HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/me/userCenter", "isFirstPage", false)
                .withString("sourceLocation", currentPage).withString("userId", item.author_id).navigation()
        }
        username.text = item.author_name
        // followStatus is read once per full bind and captured by the button's click listener.
        val followStatus = item.follow_status
        updateFollowState(btn, followStatus)
        AccessibilityUtils.setButtonRole(btn)
        btn.setOnClickListener(
            View.OnClickListener {
                // followType is 0 when the user is already followed and 1 otherwise, and the
                // analytics event fires only for a follow.
                val followType = if (followStatus) 0 else 1
                if (followType == 1) {
                    val eventParams = EventParams(25)
                    eventParams.put(item.author_name, "user_name")
                    AnalyticsTracker.trackEvent("FollowUser", eventParams.build())
                }
                // Inside this callback the stored flag is toggled and the row is notified with the
                // item as payload, so only the button is restyled.
                activity.followUser(item.author_id.orEmpty(), followType) {
                    item.follow_status = !followStatus
                    // Passing item as payload allows a partial rebind instead of a full one.
                    notifyItemChanged(holder.bindingAdapterPosition, item)
                    // Task completion is reported only when the action was a follow, not an
                    // unfollow.
                    if (!followStatus) {
                        activity.taskFinish(11, TaskCallback(this@RecommendUserAdapter, 16))
                    }
                }
            }
        )

        // For three items, item 0 gets 14dp left and 0 right, item 1 gets 10dp left and 0 right,
        // and item 2 gets 10dp left and 14dp right. A single item gets 14dp on both sides.
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // the first item gets the edge margin on the left, the others the inner margin
        layoutParams.leftMargin = if (position == 0) edgeMarginPx else innerMarginPx
        // only the item that is last will have the margin on the right
        layoutParams.rightMargin = if (position == itemCount - 1) edgeMarginPx else 0
    }

    /**
     * Switches the button's background, label and text color together between the following and
     * follow styles.
     */
    fun updateFollowState(btn: TextView, isFollowed: Boolean) {
        if (isFollowed) {
            btn.setBackgroundResource(R.drawable.dsv_miui_recommend_user_btn_following)
            btn.text = context.getString(StringResourceIds.str_following)
            btn.setTextColor(ContextCompat.getColor(context, CommonUiColors.miuiFollowedBtText))
        } else {
            btn.setBackgroundResource(R.drawable.dsv_miui_recommend_user_btn_follow)
            btn.text = context.getString(StringResourceIds.str_follow)
            btn.setTextColor(ContextCompat.getColor(context, CommonUiColors.miuiFollowBtText))
        }
    }

    override fun convert(
        holder: BaseViewHolder, item: MIUIRecommendUserListModel.Data,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Only a payload of the item type is handled, and its follow_status drives the button; any
        // other payload changes nothing.
        if (payloads.isNotEmpty()) {
            when (payloads[0]) {
                is MIUIRecommendUserListModel.Data -> {
                    val data = payloads[0] as MIUIRecommendUserListModel.Data
                    updateFollowState(holder.getView(R.id.followBtn), data.follow_status)
                }
                else -> {
                    //ignore
                }
            }
        }
    }

    /**
     * A null or empty list keeps the current users. Otherwise the contents are replaced and every
     * row rebinds, which also recomputes the first and last margins.
     */
    fun setRecommendData(it: List<MIUIRecommendUserListModel.Data>?) {
        if (it.isNullOrEmpty()) return
        users.apply {
            clear()
            addAll(it)
        }
        notifyDataSetChanged()
    }

}
