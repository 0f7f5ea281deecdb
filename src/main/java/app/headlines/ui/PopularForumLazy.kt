/*
 * Looks up, by type, the title text, the scroll host or the board list inside a
 * HeadlinesPopularForum, or builds a new PopularForumAdapter for any other type; the result is
 * typed Any, so callers must cast it.
 */
package app.headlines.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.headlines.HeadlineIds
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.headlines.view.HeadlinesPopularForum

/**
 * 热门板块列表
 */
class PopularForumLazy(
    private val forum: HeadlinesPopularForum,
    private val type: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            0 -> forum.findViewById<CommonTextView>(
                HeadlineIds.tvForumTitle
            )

            1 -> forum.findViewById<View>(HeadlineIds.scrollHost)

            2 -> forum.findViewById<RecyclerView>(
                HeadlineIds.forumList
            )

            else -> PopularForumAdapter(forum)
        }
    }

}
