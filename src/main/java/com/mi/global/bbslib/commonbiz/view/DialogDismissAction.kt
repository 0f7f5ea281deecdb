/*
 * Runs when a queued dialog goes away. Kinds 0, 1, 2 and any kind outside 0 to 3 drop their key
 * from PushDialogUtils.pushMessageIds and let the coordinator run its first pending action.
 */
package com.mi.global.bbslib.commonbiz.view

import com.mi.global.bbslib.commonbiz.utils.PushDialogUtils

class DialogDismissAction(val owner: DialogCoordinator, val kind: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                PushDialogUtils.pushMessageIds.remove("forum_dialog")
                owner.runFirstPending()
                return Unit
            }
            1 -> {
                PushDialogUtils.pushMessageIds.remove("user_dialog")
                owner.runFirstPending()
                return Unit
            }
            2 -> {
                PushDialogUtils.pushMessageIds.remove("welcome_dialog")
                owner.runFirstPending()
                return Unit
            }
            3 -> {
                // Kind 3 touches no key or queue; it only supplies the activity's support fragment
                // manager.
                return owner.activity.supportFragmentManager
            }
            else -> {
                PushDialogUtils.pushMessageIds.remove("hobby_product_dialog")
                owner.runFirstPending()
                return Unit
            }
        }
    }
}
