/*
 * The follower and following lists bind a full row in the main convert and redraw only the follow
 * button in the payload convert. That payload pass writes the new state back into the row's item,
 * so a later full rebind draws the same button. A tap on the button hands the item, its position
 * and its stored follow_status to onFollowClick, and the adapter itself never changes the state on
 * a tap. A tap anywhere else on the row opens the user center route with the row's user_id.
 */
package app.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.FollowerAndFollowingModel
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import router.RouteNavigator

/**
 * Rows of the follower / following lists: avatar, name, signature and a follow button.
 * isFollowerList is true for the follower list (fromType 1). A Boolean payload is the row's new
 * follow state and redraws only the button.
 */
class FollowerAndFollowingArgs(val isFollowerList: Boolean = false) :
    BaseQuickAdapter<FollowerAndFollowingModel.Data.Item, BaseViewHolder>(LayoutResIds.me_follower_and_following_list_item),
    LoadMoreModule {

    /**
     * This is read once at construction, so it refers to the list object that data held at that
     * moment.
     */
    val items: MutableList<FollowerAndFollowingModel.Data.Item> = data

    /** Called with the row, its position and whether the user is followed now (a tap then unfollows). */
    var onFollowClick: ((FollowerAndFollowingModel.Data.Item, Int, Boolean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: FollowerAndFollowingModel.Data.Item) {
        val userHead = holder.getView<ImageView>(ViewIds.user_head)
        // A null or empty head_url skips the network load and sets the empty-login icon directly.
        if (TextUtils.isEmpty(item.head_url)) {
            userHead.setImageResource(DrawableResources.pd_head_portrait_empty_login_icon)
        } else {
            userHead.load(item.head_url) {
                placeholder(DrawableResources.pd_head_portrait_empty_login_icon)
                error(DrawableResources.pd_head_portrait_empty_login_icon)
                transformations(CircleCropTransformation())
            }
        }
        holder.getView<TextView>(ViewIds.user_name).text = item.user_name
        holder.getView<TextView>(ViewIds.signature).text = item.signature
        val followBtn = holder.getView<TextView>(ViewIds.followBtn)
        updateFollowState(followBtn, item.follow_status)
        followBtn.setOnClickListener {
            // Both values are read at tap time, so a payload update is reflected. The position is
            // NO_POSITION (-1) if the row is no longer bound.
            onFollowClick?.invoke(item, holder.bindingAdapterPosition, item.follow_status)
        }
        holder.itemView.setOnClickListener {
            RouteNavigator.getInstance().build("/me/userCenter").withString("userId", item.user_id).navigation()
        }
    }

    override fun convert(holder: BaseViewHolder, item: FollowerAndFollowingModel.Data.Item, payloads: List<Any>) {
        // With no payload, or a first payload that is not a Boolean, the row is left as it is.
        val followed = payloads.firstOrNull() as? Boolean ?: return
        item.follow_status = followed
        updateFollowState(holder.getView(ViewIds.followBtn), followed)
    }

    private fun updateFollowState(button: TextView, followed: Boolean) {
        // The text and the selected state come from the same flag. For example, false gives
        // str_follow and an unselected button.
        button.text = context.getString(if (followed) StringResourceIds.str_following else StringResourceIds.str_follow)
        button.isSelected = followed
    }
}
