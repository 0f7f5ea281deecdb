/*
 * Handles taps on the publish menu rows. Each row index is mapped to a PublishMenuAction index,
 * which is passed to the host activity's mustLogin, and then the menu is dismissed. The mapping is
 * row 0 to 3, row 1 to 1, row 2 to 2, row 3 to 5, row 4 to 4, and any other row to 6.
 * PublishMenuAction treats 6 as its short-content default.
 */
package com.mi.global.bbslib.commonbiz.view

import android.view.View
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity

class PublishMenuClickListener(private val dialog: ForumHeaderView, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                (dialog.context as? CommonBaseActivity)?.mustLogin(PublishMenuAction(dialog, 3))
                dialog.dismiss()
            }

            1 -> {
                (dialog.context as? CommonBaseActivity)?.let {
                    it.mustLogin(PublishMenuAction(dialog, 1))
                    dialog.dismiss()
                }
            }

            2 -> {
                (dialog.context as? CommonBaseActivity)?.mustLogin(PublishMenuAction(dialog, 2))
                dialog.dismiss()
            }

            3 -> {
                (dialog.context as? CommonBaseActivity)?.let {
                    it.mustLogin(PublishMenuAction(dialog, 5))
                    dialog.dismiss()
                }
            }

            4-> {
                (dialog.context as? CommonBaseActivity)?.mustLogin(PublishMenuAction(dialog, 4))
                dialog.dismiss()
            }

            else -> {
                (dialog.context as? CommonBaseActivity)?.mustLogin(PublishMenuAction(dialog, 6))
                // Only the short-content row notifies callback before dismissing.
                dialog.callback?.invoke()
                dialog.dismiss()
            }
        }

    }

}
