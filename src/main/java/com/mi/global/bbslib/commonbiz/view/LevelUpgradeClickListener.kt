/*
 * Handles the level-upgrade dialog's buttons. Mode 0 runs homepageRefresher and then dismisses,
 * while any other mode dismisses first and then runs callback.
 */
package com.mi.global.bbslib.commonbiz.view

import android.view.View

class LevelUpgradeClickListener(val receiver: LevelUpgradeDialog, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (mode != 0) {
            // dismissAllowingStateLoss does not throw if the host's state has already been saved.
            receiver.dismissAllowingStateLoss()
            val funcCallback = receiver.callback
            if (funcCallback != null) {
                funcCallback.invoke()
            }
        } else {
            val funcHomepageRefresher = receiver.homepageRefresher
            if (funcHomepageRefresher != null) {
                funcHomepageRefresher.invoke()
            }
            receiver.dismissAllowingStateLoss()
        }
    }
}
