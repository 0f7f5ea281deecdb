package headlines.ui

import android.view.View
import app.discover.list.ForumGridAdapter
import com.mi.global.bbslib.commonbiz.utils.LinkManager

/**
 * Clicks on a fixed tile of a grid: kind 11 is the ROM download tile of the forum grid, which
 * opens the download link that the grid's view model loaded.
 */
class GridItemClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {
                val adapter = target as ForumGridAdapter
                LinkManager.openLink(adapter.context, adapter.viewModel.lastQuery, adapter.currentPage, false)
            }
        }
    }
}
