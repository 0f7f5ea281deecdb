/*
 * Builds display text for headline threads. buildTitleSpannable writes the thread title and, for
 * event threads, adds an event marker whose form depends on the locale's layout direction.
 * bindLikeCount updates a like counter and its icon from a partial-bind payload, without needing a
 * full rebind.
 */
package app.launch

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.View
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.model.isEvent
import com.mi.global.bbslib.commonbiz.utils.spToPx
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.IconTextSpan
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.util.PostDetailIconUtils
import java.util.Locale

object ThreadTextHelper {

    fun buildTitleSpannable(
        thread: HeadlinesModel.Data.Thread?,
        context: Context,
    ): SpannableStringBuilder {
        // A null thread yields an empty builder, and a non-event thread yields only its title with
        // no spans.
        val sb = SpannableStringBuilder()

        if (thread != null && thread.isEvent()) {
            // In left-to-right locales the label text is placed before the title, so the span
            // added further down covers characters 0 up to the label's length.
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) != View.LAYOUT_DIRECTION_RTL) {
                sb.append(context.getString(StringResourceIds.str_event_txt_label))
            }
        }

        val title = thread?.title
        if (!title.isNullOrEmpty()) {
            sb.append(thread?.title)
        }

        if (thread != null && thread.isEvent()) {
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                // The image replaces the first character of the title, since no label text was
                // added for right-to-left; an empty title gets no image span.
                if (sb.isNotEmpty()) {
                    sb.setSpan(
                        ImageSpan(context, DrawableResources.ic_event_eg_label),
                        0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            } else {
                // The span is added even when the title is empty, since the label text alone still
                // fills that range; it gets 11sp and 0sp converted to pixels.
                sb.setSpan(
                    IconTextSpan(
                        spToPx(11f, context).toInt(),
                        context,
                        spToPx(0f, context).toInt(),
                    ),
                    0,
                    context.getString(StringResourceIds.str_event_txt_label).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }

        return sb
    }

    fun bindLikeCount(textView: CommonTextView, payloads: List<Any?>) {
        // Returns without changing the view unless the first payload is a Thread; any payloads
        // after the first are ignored.
        if (payloads.isEmpty() || payloads[0] !is HeadlinesModel.Data.Thread) return
        val payload = payloads[0] as HeadlinesModel.Data.Thread
        // Counts above 999 are capped in the text, so 1000 shows "999+" and 999 shows "999", while
        // the icon call still receives the raw count.
        textView.text = if (payload.like_cnt > 999) "999+" else payload.like_cnt.toString()
        PostDetailIconUtils.applyLikeIcon(
            likeView = textView,
            isLiked = payload.like,
            count = payload.like_cnt,
            smallIcon = true,
            size = 20,
        )
    }
}
