/*
 * Builds one of three objects for the region screen, chosen by index: 0 inflates its binding, 1
 * makes an adapter, and any other value makes a styled dialog.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.ChangeRegionAdapter
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.R
import app.databinding.ChangeRegionBinding

class ChangeRegionLambda(@JvmField val activity: ChangeRegionActivity, @JvmField val index: Int) : () -> Any {
    override fun invoke(): Any {
        when(index) {
            0 -> return ChangeRegionBinding.inflate(activity.getLayoutInflater())
            1 -> return ChangeRegionAdapter(activity)
            else -> return CommonDialog(activity, R.style.cuShareDialogStyle)
        }
    }
}
