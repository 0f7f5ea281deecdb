/*
 * Makes a span of link text clickable and routes each click by testing the text against three
 * patterns in turn. A user path opens the user center, a post path opens post detail, an email
 * address opens a mail app, and anything else goes to LinkManager.openLink with the current page.
 * The optional callback runs just before navigating to a user or a post. The span is drawn in the
 * given color with no underline.
 */
package app.adapter

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import router.RouteNavigator
import java.util.regex.Pattern

class UrlClickableSpan(
    private val text: String?,
    private val linkColor: Int,
    private val currentPage: String,
    private val onClickCallback: (() -> Any?)?
) : ClickableSpan() {
    companion object {
        /**
         * USER_PATTERN matches anywhere, so "a/user/42" yields "42". The first group of
         * POST_PATTERN is greedy: "/post/12/x" gives "12", but "/post/12/3/x" gives "12/3". Flag 2
         * is Pattern.CASE_INSENSITIVE.
         */
        val USER_PATTERN: Pattern = Pattern.compile("user/(.*)")
        val POST_PATTERN: Pattern = Pattern.compile("/post/(.*)/(.*)")
        val EMAIL_PATTERN: Pattern = Pattern.compile("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,6}", 2)
    }

    // Opens a user profile, a post, a mail app or a generic link, depending on the link text
    override fun onClick(widget: View) {
        val link = text
        val isValid =
            !TextUtils.isEmpty(link) &&
                USER_PATTERN
                    .matcher(link)
                    .find()
        val onClickCallback = onClickCallback
        // The user check comes first, so text that holds both paths opens the user center. Every
        // matched branch returns even when its id or address is empty, so only unmatched text
        // reaches LinkManager.
        if (isValid) {
            val matcher = USER_PATTERN.matcher(link)
            var userId: String? = ""
            if (matcher.find()) {
                userId = matcher.group(1)
            }
            if (!TextUtils.isEmpty(userId)) {
                onClickCallback?.invoke()
                RouteNavigator.instance()
                RouteNavigator.build("/me/userCenter")
                    .withString("userId", userId)
                    .withString("sourceLocation", "notification")
                    .navigation()
            }
            return
        }
        if (!TextUtils.isEmpty(link) && POST_PATTERN.matcher(link).find()) {
            val matcher = POST_PATTERN.matcher(link)
            var tid: String? = ""
            if (matcher.find()) {
                tid = matcher.group(1)
            }
            if (!TextUtils.isEmpty(tid)) {
                // A non-numeric tid throws NumberFormatException, which is logged with the tid and
                // the link, and navigation is skipped. The callback has already run by that point.
                try {
                    onClickCallback?.invoke()
                    RouteNavigator.instance()
                    RouteNavigator.build("/post/postDetail")
                        .withLong("aid", tid!!.toLong())
                        .withString("sourceLocation", "notification")
                        .navigation()
                } catch (e: NumberFormatException) {
                    val exception = Throwable(
                        e.message + " \n* NotificationListAdapter.MyURLSpan.onClick***** +  get  aid " + tid + "  from url " + link + " is not Number",
                        e.cause
                    )
                    exception.stackTrace = e.stackTrace
                    exception.printStackTrace()
                }
            }
            return
        }
        if (!TextUtils.isEmpty(link) && EMAIL_PATTERN.matcher(link).find()) {
            val matcher = EMAIL_PATTERN.matcher(link)
            val emailAddress: String? = if (matcher.find()) {
                matcher.group(0)
            } else {
                null
            }
            if (emailAddress != null) {
                val context = widget.context
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.data = Uri.parse("mailto:")
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
                // The mail intent starts only if some activity resolves it; otherwise the click
                // does nothing.
                if (emailIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(emailIntent)
                }
            }
            return
        }
        val context = widget.context
        LinkManager.openLink(context, link, currentPage, false)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = linkColor
        ds.isUnderlineText = false
    }
}
