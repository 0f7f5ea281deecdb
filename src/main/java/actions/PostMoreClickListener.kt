package actions

import android.view.View
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.discover.ui.NewDiscoverFragment

/**
 * The more button of a post row in a feed. Kind 2 (discover feed): a signed-in user hides the post
 * from their feeds; its id is kept as pending until the answer comes (forumLiveData).
 */
class PostMoreClickListener(private val fragment: NewDiscoverFragment, private val kind: Int) :
    (DiscoverListModel.Data.Record?, Int, View) -> Unit {
    override fun invoke(record: DiscoverListModel.Data.Record?, position: Int, view: View) {
        when (kind) {
            2 -> {
                val aid = record?.aid ?: return
                fragment.mustLogin {
                    fragment.pendingId = aid
                    fragment.forumViewModel.hidePost(aid)
                }
            }
        }
    }
}
