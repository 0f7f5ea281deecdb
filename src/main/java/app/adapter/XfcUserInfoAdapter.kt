/*
 * Lists the users picked for an activity's write-off, one row per UserInfo with an avatar, a
 * nickname and a delete button. A delete tap passes the row's user to listener. joinUserIds, also
 * reached through buildWriteOffList, turns the rows into a comma-separated id string.
 */
package app.adapter

import android.widget.ImageView
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.XfcUserInfo
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.me.ui.XfcActEditCallback
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import coil.dispose

class XfcUserInfoAdapter private constructor(val items: MutableList<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(LayoutResIds.me_item_xfc_act_write_off, items) {
    var listener: XfcActEditCallback? = null

    constructor() : this(ArrayList())

    /** The activity edit screen's row handler (it removes the row at the position). */
    var actListener: ((Int) -> Unit)? = null

    /** The rows' users (every row is one). */
    val users: List<XfcUserInfo.UserInfo> get() = items.filterIsInstance<XfcUserInfo.UserInfo>()

    /** The write-off staff ids as the activity model sends them (joinUserIds). */
    fun buildWriteOffList(needCheck: Boolean): String = joinUserIds(needCheck)


    override fun convert(holder: BaseViewHolder, item: Any) {
        val userInfo = item as XfcUserInfo.UserInfo
        val imageUser = holder.getView<ImageView>(ViewIds.imageUser)
        val tvUserName = holder.getView<CommonTextView>(ViewIds.tvUserName)
        val tvDelete = holder.getView<CommonTextView>(ViewIds.tvDelete)
        // Any earlier request on this recycled view is cancelled first, so a slow avatar from the
        // previous row cannot land after the rebind.
        imageUser.dispose()
        val headUrl = userInfo.headUrl
        val imageLoader: ImageLoader = Coil.imageLoader(imageUser.context)
        val request = ImageRequest.Builder(imageUser.context)
            .target(imageUser)
            .data(headUrl)
            .placeholder(DrawableResources.pd_head_portrait_empty_login_icon)
            .error(DrawableResources.pd_head_portrait_empty_login_icon)
            .build()
        imageLoader.enqueue(request)
        tvUserName.text = userInfo.nickName ?: ""
        // The listener is read on each tap, so one set after binding still receives the event.
        tvDelete.setOnClickListener { listener?.invoke(userInfo) }
        AccessibilityUtils.setButtonRole(tvDelete)
    }

    /**
     * 获取所有用户的ID，并用逗号分隔
     */
    fun joinUserIds(needCheck: Boolean): String {
        // When needCheck is false the result is empty, and the rows are not read.
        if (!needCheck) return ""
        val userIds = ArrayList<Long>()
        items.forEach {
            val data = it as XfcUserInfo.UserInfo
            // Users with a null id are skipped. For example, ids 12, null and 34 give "12,34", and
            // no ids at all give empty text.
            data.userId?.let { userId -> userIds.add(userId) }
        }

        return if (userIds.isEmpty()) {
            ""
        } else {
            userIds.joinToString(",")
        }
    }



}
