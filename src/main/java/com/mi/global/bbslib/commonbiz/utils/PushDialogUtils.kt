/*
 * Records a push message id and closes the two push dialog fragments if they are showing.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

object PushDialogUtils {

    /**
     * Insertion-ordered set: a repeated id is kept once, and a null id is stored too.
     */
    @JvmField
    val pushMessageIds = LinkedHashSet<String?>()

    /**
     * 记录消息 id，并关闭已显示的推送弹窗
     */
    fun dismissPushDialogs(activity: Activity, messageId: String?) {
        pushMessageIds.add(messageId)
        // A non-AppCompat activity still records the id but dismisses nothing;
        // dismissAllowingStateLoss also works after the state has been saved.
        if (activity is AppCompatActivity) {
            val fragmentA = activity.supportFragmentManager.findFragmentByTag("PushDialogFragmentA")
            if (fragmentA != null && fragmentA is DialogFragment) {
                fragmentA.dismissAllowingStateLoss()
            }
            val fragmentB = activity.supportFragmentManager.findFragmentByTag("PushDialogFragmentB")
            if (fragmentB != null && fragmentB is DialogFragment) {
                fragmentB.dismissAllowingStateLoss()
            }
        }
    }

}
