package formatter

import android.content.Context
import com.mi.global.bbslib.commonui.StringResourceIds

/** Spoken text of a comment count ("1 comment", "5 comments") for the count views' descriptions. */
object CommentFormatter {

    @JvmStatic
    fun formatCount(count: Int, context: Context): String =
        if (count == 1) {
            context.getString(StringResourceIds.str_des_comment_one)
        } else {
            context.getString(StringResourceIds.str_des_comment_many, count)
        }

    /** Spoken text of an unread count on a badge ("1 received message", "5 received messages"). */
    @JvmStatic
    fun formatUnreadCount(count: Int, context: Context): String =
        if (count == 1) {
            context.getString(StringResourceIds.str_des_received_message)
        } else {
            context.getString(StringResourceIds.str_des_received_messages, count)
        }
}
