package com.mi.global.bbslib.me.ui

import adapter.CheckInBadgeAdapter
import adapter.CollectedBadgeAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.model.SignBadgeModel

/**
 * The badge page's observers, selected by kind: 0 a page of collected badges (headerData), 1 the
 * check-in badges (items, the sign list), 2 the loading state (loadState), 3 the user's answer
 * (discoverData).
 */
class BadgeDataCallback(private val activity: BadgeActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        val binding = activity.binding
        when (kind) {
            0 -> {
                val model = p0 as SignBadgeModel? ?: return
                val list = model.data?.list.orEmpty()
                ((binding.statusView2.secondView as RecyclerView).adapter as CollectedBadgeAdapter).addData(list)
            }
            1 -> {
                val list = (p0 as SignBadgeModel?)?.data?.list.orEmpty()
                ((binding.statusView1.secondView as RecyclerView).adapter as CheckInBadgeAdapter).setList(list)
                // The check-in block shows only when the user has check-in badges.
                binding.statusView1.rootView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            }
            2 -> binding.progressBar.visibility = if (p0 == true) View.VISIBLE else View.GONE
            else -> binding.progressBar.visibility = View.GONE
        }
    }
}
