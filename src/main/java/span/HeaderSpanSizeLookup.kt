package span

import androidx.recyclerview.widget.GridLayoutManager
import app.discover.list.PostListHeaderAdapter

/**
 * Header rows of the post list (banner, sort bar, hot topics, recommended sub-forums) span the
 * whole grid; every other row keeps the span that the previous lookup gives it.
 */
class HeaderSpanSizeLookup(
    val adapter: PostListHeaderAdapter,
    val manager: GridLayoutManager,
    val oldSpanSizeLookup: GridLayoutManager.SpanSizeLookup?
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return when (adapter.getItemViewType(position)) {
            PostListHeaderAdapter.ITEM_MODEL_BANNER,
            PostListHeaderAdapter.ITEM_MODEL_SORT,
            PostListHeaderAdapter.ITEM_MODEL_HOT_TOPIC,
            PostListHeaderAdapter.ITEM_MODEL_SUBFORUM -> manager.spanCount
            else -> oldSpanSizeLookup?.getSpanSize(position) ?: 1
        }
    }
}
