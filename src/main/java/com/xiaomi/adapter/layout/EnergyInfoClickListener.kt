/*
 * Opens energy information when a part of an energy label is tapped. Click type 0 opens the
 * label's energy_info, and any other value opens product_energy_info. Either way, the view's
 * onEnergyClickListener then runs if it is set.
 */
package com.xiaomi.adapter.layout

import android.view.View
import com.mi.global.shopcomponents.util.EnergyLinkUtil
import com.xiaomi.elementcell.bean.EnergyInfo

class EnergyInfoClickListener(private val view: EnergyLabelView, private val info: EnergyInfo, private val clickType: Int) : View.OnClickListener{
        override fun onClick(v: View?) {
            info.let {
                when(clickType){
                    0 -> {EnergyLinkUtil.openEnergyInfo(view.context, it.energy_info);view.onEnergyClickListener?.invoke()}
                    else -> {EnergyLinkUtil.openEnergyInfo(view.context, it.product_energy_info);view.onEnergyClickListener?.invoke()}
                }
            }
        }
}
