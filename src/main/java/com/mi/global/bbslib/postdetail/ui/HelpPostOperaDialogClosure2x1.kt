/*
 * Renders each HeaderItemModel as an icon-and-label row in a ShareDialog2 list through the
 * one-adapter ItemModule API. Creation sizes the icon from the dialog's layoutMode, binding sets
 * the label, enabled state and icon of each item, and a click runs the item's action and then
 * closes the dialog.
 */
package com.mi.global.bbslib.postdetail.ui

import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ShareDialogItemBinding
import app.res3.LayoutIds
import com.idanatz.oneadapter.external.event_hooks.ClickEventHook
import com.idanatz.oneadapter.external.modules.ItemModule
import com.idanatz.oneadapter.internal.holders.ViewBinder
import com.mi.global.bbslib.commonbiz.extentions.dpToPx
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.DrawableResources2

class HelpPostOperaDialogClosure2x1(
    dialog: ShareDialog2,
    context: Context
) : ItemModule<HeaderItemModel>() {
    init {
        config {
          setLayoutResource(LayoutIds.pd_share_dialog_list_item)
        }
        // The icon size depends only on the dialog, not on the item, so it is set when the view is
        // created rather than on every bind.
        onCreate { bindItemView(dialog, context, it) }

        onBind { data, vb, _ ->
            vb.bindings(ShareDialogItemBinding::bind).run {
                // The row's enabled flag is set first because the icon choice below reads it back.
                rootLayout.isEnabled = data.actionEnabled
                val model = data.content

                itemText.setText(model.name)
                // Disabled items show the greyed-out variant of their icon
                var icon = if (rootLayout.isEnabled) model.id else {
                    when (model.id) {
                        DrawableResources.proposal_reset_menu -> DrawableResources.proposal_reset_unenable_menu
                        DrawableResources2.proposal_approved -> DrawableResources2.proposal_approved_unenable
                        DrawableResources2.proposal_developing -> DrawableResources2.proposal_developing_unenable
                        DrawableResources2.proposal_solved -> DrawableResources2.proposal_solved_unenable
                        else -> -1
                    }
                }
                itemImage.setImageResource(icon)
                itemImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }

        }
        // The click hook is attached no matter what actionEnabled is.
        eventHooks += ClickEventHook<HeaderItemModel>().apply {
            onClick { data, _, _ ->
                data.action.invoke()
                // Dismissal comes after the action, so the action runs while the dialog is still
                // showing.
                dialog.dismiss()
            }
        }
    }

    companion object {
        /**
         * Mode 1 gives a 61x61 dp icon with a drawn background, and mode 2 gives an 83x56 dp icon
         * with no background. Any other mode leaves the inflated layout as it is.
         */
        fun bindItemView(dialog: ShareDialog2, context: Context, vb: ViewBinder) {
            vb.bindings(ShareDialogItemBinding::bind).apply {
                when(dialog.layoutMode){
                    1 -> {
                        itemImage.layoutParams.let {
                            (it as ConstraintLayout.LayoutParams).width = 61f.dpToPx()
                            it.height = 61f.dpToPx()
                        }
                        val drawable = context.resources.getDrawable(DrawableResources.proposal_dialog_menu_ic_bg,null)
                        itemImage.background = drawable
                    }
                    2 -> {
                        itemImage.layoutParams.let {
                            (it as ConstraintLayout.LayoutParams).width = 83f.dpToPx()
                            it.height = 56f.dpToPx()
                        }
                        itemImage.background = null
                    }
                }


            }
        }
    }
}
