/*
 * Wraps one EnergyLabelView and feeds it from a list of energy labels. The layout hides itself
 * when the list is empty and shows the menu only when more than one label exists. It passes the
 * first label that has an image, and converts a pixel text size to whole dp for the inner view's
 * size table. Label clicks go to this layout's onEnergyClickListener, and the menu opens an
 * EnergyDialog over the bundle list.
 */
package com.xiaomi.adapter.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.shopcomponents.util.isNotNullOrEmptyKt
import com.mi.global.shopcomponents.util.isNullOrEmptyKt
import com.mi.global.shopcomponents.widget.dialog.EnergyDialog
import com.mi.global.shopcomponents.widget.refreshlayout.util.DensityUtil
import com.xiaomi.elementcell.bean.EnergyBundle
import com.xiaomi.elementcell.bean.EnergyInfo
import app.resource.LayoutRes
import app.resource.ResourceIds

/**
 * <p>
 * 组合能效标+电池耐久标视图
 * </p>
 */

class EnergyLabelAndDurabilityLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val energyLabelView: EnergyLabelView
    var onEnergyClickListener : (()->Unit)? =null

    init {
        val root = LayoutInflater.from(context).inflate(LayoutRes.energy_and_durability_layout, this)
        energyLabelView = root.findViewById(ResourceIds.elv_energy_label_view)
        // The lambda reads onEnergyClickListener at click time, so the listener may be assigned
        // after construction.
        energyLabelView.onEnergyClickListener = { onEnergyClickListener?.invoke() }
    }

    fun setEnergyDataAndSize(energyList: List<EnergyInfo>?, energyBundles: List<EnergyBundle>?, textSize: Float, textVisible: Boolean) {
        // This is set before delegating because the inner view reads it while choosing which
        // children to show.
        energyLabelView.energyTextVisible = textVisible
        setEnergyDataAndSize(energyList, energyBundles, textSize)
    }

    fun setEnergyMenuVisibility(menuVisible: Boolean){
        // This takes effect only at the next data call, and the three-argument overload overwrites
        // it from the list size.
        energyLabelView.energyMenuVisible = menuVisible
    }

    fun setEnergyDataAndSize(energyList: List<EnergyInfo>?, bundle: List<EnergyBundle>?, textSize: Float) {
        if (energyList.isNullOrEmptyKt()) {
            LogUtil.e("energyList is null or size < 1")
            visibility = GONE
            return
        } else {
            visibility = VISIBLE
        }
        LogUtil.e("energyList size : ${energyList?.size}")

        energyLabelView.let { energyLableView ->
            energyLableView.energyMenuVisible = ((energyList?.size ?: 0) > 1)
            // The dp value is truncated, so 40px at density 2.5 gives 16. If no entry has an
            // image, null is passed and the inner view only logs.
            energyLableView.setEnergyDataAndSize(energyList?.find { it?.energy_image.isNotNullOrEmptyKt() },DensityUtil.px2dp(textSize).toInt())
            energyLableView.onMoreClickListener = {
                EnergyDialog(context,bundle,20).show()
            }
        }
    }

    fun setEnergyDataAndSize(info: EnergyInfo?, dp: Int) {
        energyLabelView.setEnergyDataAndSize(info, dp)
    }
}
