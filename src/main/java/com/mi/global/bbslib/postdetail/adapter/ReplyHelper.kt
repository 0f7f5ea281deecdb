/*
 * Helpers for reply rows. buildReplyText turns a reply into styled text. openReplyDetail starts a
 * background save of the wrapper's short content model, then routes to the reply-detail screen
 * with the comment and the flags.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.CommentListModel
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.DrawableSpan
import com.mi.global.bbslib.commonui.CommonUiColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.res3.DrawableIds2
import com.mi.global.bbslib.commonbiz.utils.lifecycleScopeOf
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.extentions.ImageSaveHelper
import com.tencent.mmkv.MMKV

object ReplyHelper {

    /**
     * There are three cases. No reply user name gives empty text. A name without a source name
     * gives the name in grey HTML followed by the content. Both names give a plain string with a
     * colour span and an icon span.
     */
    fun buildReplyText(context: Context, reply: CommentListModel.Data.CommentItem.Reply?): Spanned {
        val replyName = reply?.reply_user_name ?: ""
        val replyContent = reply?.reply_text
        val sourceName = reply?.source_user_name ?: ""
        val drawable = context.getDrawable(DrawableIds2.pd_reply_detail_icon)
        // The icon is sized to a 30 by 30 pixel box before it goes into a span.
        drawable?.setBounds(0, 0, 30, 30)
        var result: Spanned
        if (replyName.isEmpty()) {
            result = CommonUtils.fromHtmlCompat("")
        } else {
            if (TextUtils.isEmpty(sourceName)) {
                result = CommonUtils.fromHtmlCompat("<font color='#9D9B99'>$replyName: </font>${replyContent}")
            } else {
                val color = ContextCompat.getColor(context, CommonUiColors.cuSubTextColor)
                // For the names "abc" and "de", the text is "abc  de: " followed by the content.
                // The colour span runs from 0 to 8, ending on the colon, and the icon covers 3 to
                // 5.
                val spannableString = SpannableStringBuilder("$replyName  $sourceName: $replyContent")
                val colorSpan = ForegroundColorSpan(color)
                // Colours both names, the separator and the colon
                spannableString.setSpan(colorSpan, 0, replyName.length + 3 + sourceName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // If the drawable cannot be loaded, the two spaces stay as plain text.
                if (drawable != null) {
                    // The icon replaces the two spaces between the names
                    val imageSpan =
                        DrawableSpan(0, drawable)
                    spannableString.setSpan(
                        imageSpan,
                        replyName.length,
                        replyName.length + 2,
                        1 shl 0
                    )
                }
                result = spannableString
            }
        }
        return result
    }

    fun openReplyDetail(
        mActivity: CommonBaseActivity,
        data: PostDetailListItemWrapper,
        shareUrl: String,
        currentPage: String,
        isXfcPost: Boolean,
        isXfcMember: Boolean
    ) {
        // Without a comment, nothing is saved and no navigation happens.
        val commentListItem = data.commentListItem ?: return
        // Runs on the IO dispatcher alongside navigation and does not wait for it. If lifecycleScopeOf
        // returns null the call is skipped.
        data.shortContentDetailModel?.let { model ->
            lifecycleScopeOf(mActivity)?.launch(Dispatchers.IO) {
                ImageSaveHelper.savePostDetail(MMKV.defaultMMKV(), CommonBaseApplication.gson.toJson(model))
            }
        }
        // The route gets isFirstPage false and sourceLocation through buildPostcard, then tidType
        // 0, the share URL, the comment as a Parcelable and both flags as extras.
        HomepageHelpers.buildPostcard(
            "/post/replyDetail",
            "isFirstPage", false,
            "sourceLocation", currentPage
        )
            .withInt("tidType", 0)
            .withString("shareUrl", shareUrl)
            .withParcelable("commentItem", commentListItem)
            .withBoolean("isXfcPost", isXfcPost)
            .withBoolean("isXfcMember", isXfcMember)
            .navigation()
    }
}
