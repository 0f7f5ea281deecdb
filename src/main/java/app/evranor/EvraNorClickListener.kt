package app.evranor

import android.view.View
import com.mi.global.store.ui.EfficiencyActions

/**
 * Clicks on a daily-pick card: kind 0 (the card) opens the item's buy link in the store's web page,
 * as the single card does; kind 1 (the bell)
 * asks the store page, once signed in, to follow or unfollow the pick's start reminder: the pick (child_id)
 * of its daily pick (act_id), as the single card's bell sends it, the change coming back to this row (view type 2).
 */
class EvraNorClickListener(val adapter: EvraNorAdapter, val position: Int, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val item = adapter.items?.getOrNull(position) ?: return
        when (kind) {
            0 -> (adapter.listener?.listener as? EfficiencyActions)?.bindUrlClick(v, item.buy_url)
            else -> {
                val actions = adapter.listener?.listener as? EfficiencyActions ?: return
                if (actions.ensureLoggedIn()) {
                    actions.followOrConfirm(2, adapter.sectionIndex, position, !item.is_follow, item.act_id, item.child_id)
                }
            }
        }
    }
}
