/*
 * Handles clicks for three layouts chosen by clickType, reading four untyped arguments plus
 * holder, whose meaning depends on that type. Type 0 opens a post link and reports it to
 * TrackEvents with the page type that LinkManager returns. Type 1 and every other value handle a
 * notification item: with no post id they open the item's link and record the click through the
 * adapter, otherwise they pass the id to OpenPostAction.
 */
package com.mi.global.bbslib.postdetail.view

import android.view.View
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.LinkInfo
import com.mi.global.bbslib.commonbiz.model.NotificationListModel
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import kotlin.jvm.internal.Ref
import models.PageConfig
import app.adapter.NotificationListAdapter
import notifications.OpenPostAction
import app.talvozo.TrackEvents

class LinkClickHandler(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val holder: Any?,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                val linkView = firstArg as LinkView
                val linkInfo = secondArg as LinkInfo
                val from = thirdArg as String
                val source = fourthArg as String
                val type = LinkManager.openLink(linkView.context, linkInfo.url, from, false)
                // In this branch holder carries the post model, possibly null, rather than a view
                // holder.
                TrackEvents.trackLinkClick(0, holder as ShortContentDetailModel?, "post",linkInfo.url, PageConfig(from, source, type))
            }
            1 -> {
                val openPost = secondArg as OpenPostAction
                val notificationListAdapter = thirdArg as NotificationListAdapter
                val item = fourthArg as NotificationListModel.Data.Item
                val postInfo = firstArg as NotificationListModel.Data.PostInfo?
                val holder = holder as BaseViewHolder
                // A null postInfo also counts as blank, so only a non-null postInfo with a
                // non-blank aid reaches openPost; a null link opens nothing and records no click.
                if (postInfo?.aid.isNullOrBlank()) {
                    postInfo?.link?.let {
                        notificationListAdapter.trackItemClick(item, holder.bindingAdapterPosition)
                        LinkManager.openLink(notificationListAdapter.context, it, "notification", false)
                    }
                } else {
                    openPost.invoke(postInfo?.aid?.toLong() ?: -1L)
                }
            }
            else -> {
                val openPost = secondArg as OpenPostAction
                // The third and fourth arguments are swapped relative to type 1: here the item
                // comes third and the adapter fourth.
                val notificationListAdapter = fourthArg as NotificationListAdapter
                val item = thirdArg as NotificationListModel.Data.Item
                val postInfo = firstArg as Ref.LongRef
                val holder = holder as BaseViewHolder
                // -1 in the LongRef means there is no post id to open.
                if (postInfo.element == -1L) {
                    item.post_style_info?.link?.let {
                        notificationListAdapter.trackItemClick(item, holder.bindingAdapterPosition)
                        LinkManager.openLink(notificationListAdapter.context, it, "notification", false)
                    }
                } else {
                    openPost.invoke(postInfo.element)
                }
            }
        }
    }
}
