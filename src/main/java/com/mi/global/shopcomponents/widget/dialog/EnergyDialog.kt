/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists energy bundles in a
 * RecyclerView. The view binding is inflated and set up during property initialisation, which sets
 * the content, the window title, gravity and size, the close button and the list adapter in one
 * pass. Each row shows a bundle's title and its energy data at the given size. Tapping the energy
 * view or the close button dismisses the dialog.
 */
package com.mi.global.shopcomponents.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.xiaomi.adapter.layout.EnergyLabelAndDurabilityLayout
import com.xiaomi.elementcell.bean.EnergyBundle

import databinding.EnergyDialogBinding

import pricing.PriceFormatter

import res.R
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class EnergyDialog(context: Context, list: List<EnergyBundle>?, i: Int) :
    Dialog(context, R.style.BottomDialog) {

    /**
     * This runs while the Dialog is being constructed, so the content is set and the window
     * configured before any caller can show it.
     */
    private val mBinding = EnergyDialogBinding.inflate(layoutInflater).apply {
        setContentView(root)
        window?.let {
            // accessibility title, resolved in the app's chosen locale when one is set
            val titleRes = R.string.mistore_accessibility_pop_up_window
            val title = if (PriceFormatter.useCustomLocale) {
                val locale = PriceFormatter.getLocale()
                val configuration = Configuration(context.resources.configuration)
                configuration.setLocale(locale)
                context.createConfigurationContext(configuration).resources.getString(titleRes)
            } else {
                context.resources.getString(titleRes)
            }
            it.setTitle(title)
            it.setGravity(Gravity.BOTTOM)
            // Called after setContentView, this keeps the window at full width while its height
            // follows the content.
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        ivEnergyClose.apply {
            setOnClickListener { this@EnergyDialog.dismiss() }
            accessibilityDelegate = AccessibilityUtils.roleDelegate(Button::class.java.name)
        }
        rvEnergyList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The dialog passes itself to the adapter so that rows can dismiss it.
            adapter = EnergyAdapter(list, i, this@EnergyDialog)
        }
    }

    companion object {
        /** The close button's click: dismisses the dialog. */
        fun onActionClick(dialog: EnergyDialog, view: android.view.View?) = dialog.dismiss()
    }

    /**
     * size is forwarded unchanged to each row's energy view.
     */
    class EnergyAdapter(list: List<EnergyBundle>?, val size: Int, val energyDialog: EnergyDialog) :
        BaseQuickAdapter<EnergyBundle, BaseViewHolder>(
            R.layout.energy_item,
            list
        ) {
        public override fun convert(holder: BaseViewHolder, info: EnergyBundle) {
            val viewHolder = holder.apply {
                setText(R.id.tv_energy_title, info.title)
            }
            val energyView = viewHolder.getView<EnergyLabelAndDurabilityLayout>(R.id.elv_energy_view)
            energyView.apply {
                // Rows hide the energy menu, and a click on the energy view dismisses the whole
                // dialog.
                setEnergyMenuVisibility(false)
                setEnergyDataAndSize(info.energy, size)
                onEnergyClickListener = {
                    energyDialog.dismiss()
                }
            }
        }
    }
}
