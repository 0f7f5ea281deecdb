/*
 * Rebinds the page rows whose element key matches a changed name. Each row must be a Layouts whose
 * first child is an ElementInfo, or the cast or index fails.
 */
package com.mi.global.store.ui

import android.text.TextUtils
import com.xiaomi.elementcell.bean.ComponentInfo
import com.xiaomi.elementcell.bean.ElementInfo

class ElementChangedNotifier(private val fragment: EfficiencyFragment) :
    (String?) -> Unit {
    override fun invoke(name: String?) {
        if (name == null) return
        for (i in fragment.adapter!!.data.indices) {
            val info = (fragment.adapter!!.data[i] as ComponentInfo.Layouts).children[0] as ElementInfo
            // Event modules match on name plus tips, so for example "event-page-module2" matches a
            // row with name "event-page-module" and tips "2".
            val labelKey = if (name.contains("event-page-module")) info.name + info.tips else info.name
            // The loop does not stop, so every matching row gets the "update" payload for a
            // partial rebind.
            if (TextUtils.equals(labelKey, name)) fragment.adapter?.notifyItemChanged(
                i,
                "update"
            )
        }
    }
}
