/*
 * Turns a text range into a link that opens the target for contentId and then records the click
 * with its position and page details. It is drawn underlined in the app's primary color.
 */
package app.richtext

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.talvozo.TrackEvents
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonui.CommonUiColors
import models.PageConfig
import androidx.core.content.ContextCompat

class ClickableLinkSpan(
    val context: Context,
    val contentId: String?,
    val position: Int,
    val currentPage: String,
    val sourceLocation: String,
    val detailModel: ShortContentDetailModel?
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The opened link's result goes into the page config, so the link is opened before the
        // click event is recorded.
        val link = LinkManager.openLink(context, contentId, currentPage, false)
        val config = PageConfig(currentPage, sourceLocation, link)
        TrackEvents.trackLinkClick(position, detailModel, "post", contentId, config)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The default link styling is applied first, then its color is replaced and the underline
        // is set.
        super.updateDrawState(ds)
        val linkColor = ContextCompat.getColor(context, CommonUiColors.cuColorPrimary)
        ds.color = linkColor
        ds.isUnderlineText = true
    }

}
