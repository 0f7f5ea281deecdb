/*
 * Drops the first page row whose element key matches the given name. Event-module keys are name
 * plus tips, and any other key is the name alone. Null or empty names are ignored.
 */
package com.mi.global.store.ui

import android.text.TextUtils
import com.xiaomi.elementcell.bean.ComponentInfo
import com.xiaomi.elementcell.bean.ElementInfo

class ElementRemovedHandler(private val fragment: EfficiencyFragment) :
    (String?) -> Unit {
    override fun invoke(name: String?) {
        if (TextUtils.isEmpty(name)) return
        for (i in fragment.adapter!!.data.indices) {
            val info = (fragment.adapter!!.data[i] as ComponentInfo.Layouts).children[0] as ElementInfo
            val labelKey = if (name!!.contains("event-page-module")) info.name + info.tips else info.name
            if (TextUtils.equals(labelKey, name)) {
                fragment.adapter?.data?.removeAt(i)
                fragment.adapter?.notifyItemRemoved(i)
                // After a removal the later rows shift down by one index, so the loop stops at the
                // first match rather than continuing over a changed list.
                break
            }
        }
    }

}
