/*
 * Binds a paged list of blocked users: each row shows a round avatar, a name and a signature, has
 * an unblock button, and opens that user's center when the avatar is tapped. Tapping unblock calls
 * listener with the row's adapter position and item, then calls unblockCallback with the item.
 * Neither call removes the row, so the caller removes it later by user id through dataRemove.
 * Avatars load through Coil and fall back to a default head icon.
 */
package app.adapter

import coil.Coil
import coil.request.ImageRequest
import coil.dispose
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.BlockUserListModel
import com.mi.global.bbslib.commonui.DrawableResources
import router.RouteNavigator
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import coil.transform.CircleCropTransformation

class BlockedUserAdapter :
    BaseQuickAdapter<BlockUserListModel.Data.UserItem, BaseViewHolder>(LayoutResIds.me_block_list_item), LoadMoreModule {

    /**
     * Holds the same list object the adapter used for data at construction, so an index found here
     * lines up with removeAt.
     */
    val blockedUsers = data

    var listener: ((Any, Any?) -> Any)? = null

    /** Called with the row's user when its unblock button is tapped. */
    var unblockCallback: ((BlockUserListModel.Data.UserItem) -> Unit)? = null

    /** Removes the row of the given user, if it is in the list. */
    fun dataRemove(userId: String) {
        // Only the first row with a matching user_id is removed; an unknown id gives -1 and leaves
        // the list unchanged.
        val index = blockedUsers.indexOfFirst { it.user_id == userId }
        if (index >= 0) {
            removeAt(index)
        }
    }

    override fun convert(holder: BaseViewHolder, item: BlockUserListModel.Data.UserItem) {

        val userHead: ImageView = holder.getView(ViewIds.user_head)
        val userName: TextView = holder.getView(ViewIds.user_name)
        val signature: TextView = holder.getView(ViewIds.signature)
        val unBlock: TextView = holder.getView(ViewIds.un_block)


        val headUrl = item.head_url
        if (TextUtils.isEmpty(headUrl)) {
            // Cancels any load still bound to this recycled view, so an earlier row's avatar
            // cannot arrive after the default icon is set.
            userHead.dispose()
            userHead.setImageResource(DrawableResources.pd_head_portrait_empty_login_icon)
        } else {

            val imageLoader = Coil.imageLoader(userHead.context)
            val builder = ImageRequest.Builder(userHead.context)
            builder.data(headUrl)
            builder.target(userHead)
            builder.placeholder(DrawableResources.pd_head_portrait_empty_login_icon)
            builder.error(DrawableResources.pd_head_portrait_empty_login_icon)
            builder.transformations(CircleCropTransformation())
            val request = builder.build()
            imageLoader.enqueue(request)
        }

        userName.setText(item.user_name)
        signature.setText(item.signature)


        unBlock.setOnClickListener {
            // The holder's position is read at click time, so a holder being removed reports
            // NO_POSITION.
            listener?.invoke(holder.bindingAdapterPosition, item)
            unblockCallback?.invoke(item)
        }

        userHead.setOnClickListener {
            RouteNavigator.getInstance().build("/me/userCenter").withString("userId", item.user_id).navigation()
        }

    }


}
