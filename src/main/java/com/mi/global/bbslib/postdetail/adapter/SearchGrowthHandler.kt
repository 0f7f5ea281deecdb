/*
 * Binds the user results of a search. Each user row shows an avatar loaded with Coil, the name
 * with the keyword highlighted, a capped follower count, a signature and a follow button whose
 * style and click mode follow follow_status. Row and button clicks go to SearchUserClickListener
 * with modes 0, 1 or 2. A partial bind with a Boolean payload redraws only the follow state.
 * Exposure tracking is created on first attach, bound with a page label taken from source, and its
 * listener is removed on detach.
 */
package com.mi.global.bbslib.postdetail.adapter

import coil.Coil
import coil.request.ImageRequest
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.SearchResultUserModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.ui.search.SearchActivity
import com.mi.global.bbslib.postdetail.util.ExposureTracker2
import compat.ResourceColors
import app.res3.DrawableIds
import app.res3.LayoutIds
import app.res3.ViewIds
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import coil.dispose

class SearchGrowthHandler(val source: String = "", val activity: SearchActivity) :
    BaseMultiItemQuickAdapter<SearchResultUserModel.User, BaseViewHolder>(
        ArrayList()
    ), LoadMoreModule {
    /**
     * Assigned once from data at construction. If data is later replaced by another list, this
     * still refers to the first one, and that is the list the exposure tracker gets.
     */
    val userList: List<SearchResultUserModel.User> = data
    var keyword = ""
    /**
     * Created on first access, which onAttachedToRecyclerView triggers, so recyclerViewOrNull is
     * read at attach time and not at construction.
     */
    val exposureTrackerLazy: Lazy<*> = lazy { ExposureTracker2("user", recyclerViewOrNull, userList) }
    /** The exposure tracker and the highlighted word under the names the search pages use. */
    @Suppress("UNCHECKED_CAST")
    val exposureTracker: Lazy<ExposureTracker2> get() = exposureTrackerLazy as Lazy<ExposureTracker2>
    var searchWord: String
        get() = keyword
        set(value) { keyword = value }

    init {
        // Type 0 is a user row (TYPE_USER). Type 1 has its own end layout, which convert leaves
        // unbound.
        addItemType(0, LayoutIds.pd_search_result_user_item)
        addItemType(1, LayoutIds.pd_list_item_topic_end)
    }

    /**
     * Defaults to a no-op, so invoking it before it is assigned does nothing.
     */
    var callback: (Int, String?, SearchResultUserModel.User, Int) -> Unit = { _, _, _, _ -> }

    override fun convert(holder: BaseViewHolder, item: SearchResultUserModel.User) {
        when (holder.itemViewType) {
            0 -> {
                val headIcon: ImageView = holder.getView(ViewIds.headIcon)
                val tvName: TextView = holder.getView(ViewIds.userName)
                val tvCount: TextView = holder.getView(ViewIds.userFollower)
                val tvDesc: TextView = holder.getView(ViewIds.userSign)
                // Cancels any request still loading into this recycled ImageView, so a late image
                // from a previous user cannot land on this row.
                headIcon.dispose()
                val imageLoader = Coil.imageLoader(headIcon.context)
                val requestBuilder = ImageRequest.Builder(headIcon.context)
                requestBuilder.data(item.head_url)
                requestBuilder.target(headIcon)
                // The same drawable serves as placeholder and error, so a missing or failing
                // head_url shows the empty portrait.
                requestBuilder.placeholder(DrawableResources.pd_head_portrait_empty_login_icon)
                requestBuilder.error(DrawableResources.pd_head_portrait_empty_login_icon)
                val request = requestBuilder.build()
                imageLoader.enqueue(request)
                // Blank names skip highlighting and clear the text, so a recycled row never shows
                // an old name.
                if (!item.user_name.isBlank()) {
                    tvName.text = CommonUtils.highlightKeyword(
                        ResourceColors.getColor(
                            context.resources, CommonUiColors.cuColorPrimary
                        ), item.user_name, keyword
                    )
                } else {
                    tvName.text = ""
                }
                // Counts above 9999 are capped: 12000 shows "9999+", while 9999 shows "9999".
                val cnt = if (item.follower_cnt > 9999) "9999+" else item.follower_cnt.toString()
                tvCount.text = cnt + " " +
                                context.getString(StringResourceIds.str_notification_followers)
                // Mode 0 is the row click. Passing the holder lets the listener act on this row.
                holder.itemView.setOnClickListener(SearchUserClickListener(this, item, holder, 0))
                updateFollowButton(holder, item)
                // A null signature shows as empty text, not the previous row's.
                tvDesc.text = item.signature ?: ""
            }
        }

    }

    fun updateFollowButton(holder: BaseViewHolder, item: SearchResultUserModel.User) {
        // Only user rows have a follow button, so calls for other view types do nothing.
        if (holder.itemViewType == 0) {
            val tvFollow: TextView = holder.getView(ViewIds.followBtn)
            AccessibilityUtils.setButtonRole(tvFollow)
            // Followed users get the following text, colours and shape with click mode 1. Others
            // get the follow style with mode 2. Text, colour, background and listener are all
            // reset on every call, so a recycled row never keeps the previous user's button state.
            if (item.follow_status) {
                tvFollow.text = tvFollow.context.resources.getString(StringResourceIds.str_following)
                tvFollow.setTextColor(ContextCompat.getColor(tvFollow.context, CommonUiColors.followingBtTextColor))
                tvFollow.setBackgroundResource(DrawableIds.pd_following_btn_shape)
                tvFollow.setOnClickListener(SearchUserClickListener(this, item, holder, 1))
            } else {
                tvFollow.text = tvFollow.context.resources.getString(StringResourceIds.str_follow)
                tvFollow.setTextColor(ContextCompat.getColor(tvFollow.context, CommonUiColors.followBtTextColor))
                tvFollow.setBackgroundResource(DrawableIds.pd_follow_btn_shape)
                tvFollow.setOnClickListener(SearchUserClickListener(this, item, holder, 2))
            }
            // Sends a focused accessibility event for the button after it is restyled, so
            // accessibility services learn of the new label.
            tvFollow.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }

    }

    /**
     * Reading exposureTrackerLazy.value creates the tracker on first attach. It is then bound with
     * the label "All" when source is "all" and "Users" otherwise.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (exposureTrackerLazy.value as ExposureTracker2).bindExposure(if (source == "all") "All" else "Users")
    }

    /**
     * Removes the exposure listener if one is set. Reading value here creates the tracker if it
     * was never made.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        (exposureTrackerLazy.value as ExposureTracker2).exposureListener?.remove()
    }

    /**
     * The base call runs first. A Boolean first payload is then taken as the new follow state, and
     * only the button is redrawn. For example, payload true gives the following style with click
     * mode 1. Other payloads change nothing here.
     */
    override fun convert(holder: BaseViewHolder, item: SearchResultUserModel.User, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            item.follow_status = payloads[0] as Boolean
            updateFollowButton(holder, item)
        }
    }

    companion object {
        const val TYPE_USER = 0
    }
}
