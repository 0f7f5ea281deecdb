/*
 * Handles the clicks of three controls in the nickname colour-style dialog; the action code fixed
 * at construction picks the branch. Action 0 recolours the view model's cells, but only while
 * loading2 is true, and then calls notifyCellsChanged. Action 1 sends a cancel click to analytics
 * when TrackEvents knows the page config, and dismisses the dialog in every case. Any other action
 * disables the tertiary text and builds a NicknameColorParam from the view model's current style.
 * It then runs UpdateNicknameColorCoroutine inside the view model's launchWithLoading. Each branch
 * calls fragment.viewModel() on every click and keeps no reference of its own.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import app.nick.ColorUtils
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.model.param.NicknameColorParam
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.viewmodel.UpdateNicknameColorCoroutine
import analytics.EventParams
import app.talvozo.TrackEvents
import models.PageConfig

class ColorStyleClickListener(
    private val fragment: ColorStyleDialogFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                LogUtil.d("ColorStyleDialog", "恢复到初始样式")
                val viewModel = fragment.viewModel()
                // When loading2 is false this branch does nothing at all, not even the notify
                // call.
                if (viewModel.loading2) {
                    // Recolour every non-emoji, non-blank character with the selected colour
                    viewModel.cells = viewModel.cells.map { cell ->
                        if (!cell.isEmoji && !cell.char.isBlank()) {
                            // A cell keeps its own value and gets 1.0f only when value is null, so
                            // a cell at 0.4f stays at 0.4f.
                            cell.copy(
                                baseColor = ColorUtils.formatHexColor(viewModel.selectedColor),
                                value = cell.value ?: 1.0f
                            )
                        } else {
                            cell
                        }
                    }
                    // This runs after the new list is assigned, so anything it triggers reads the
                    // recoloured cells.
                    viewModel.notifyCellsChanged()
                }
            }
            1 -> {
                val pageConfig = PageConfig(
                    fragment.pageSource().currentPage,
                    fragment.pageSource().sourceLocation
                )

                // Without a known page config the whole analytics block is skipped, but the
                // dismiss below still runs.
                if (TrackEvents.hasPageConfig(pageConfig)) {
                    val eParams = EventParams(25)
                    eParams.put(pageConfig.currentPage, "page_type")
                    eParams.put(pageConfig.sourceLocation, "source_location")
                    eParams.put(pageConfig.openPage, "open_page")

                    eParams.put("colorful_nickname_panel_cancel", "module_name")

                    // The button name is sent as an empty string.
                    eParams.put("", "button_name")
                    AnalyticsTracker.addTip(eParams, "1222.88.4.1.49284")
                    AnalyticsTracker.trackEvent("click", eParams.build())
                }

                fragment.dismiss()
            }

            else -> {
                // binding!! throws if the binding is null. The text is disabled and set to half
                // opacity before the request starts, and nothing in this listener turns it back
                // on.
                with(fragment.binding!!.tertiaryText) {
                    isEnabled = false
                    alpha = 0.5f
                }
                val style = fragment.viewModel().buildNicknameStyle()
                val param = NicknameColorParam(
                    style.text,
                    style.cells
                )
                val viewModel = fragment.viewModel()
                // The token is fetched when the block runs, not when the click happens, and the
                // trailing () invokes the constructed coroutine object.
                viewModel.launchWithLoading {
                    UpdateNicknameColorCoroutine(
                        viewModel,
                        UserCache.getCsrfToken(),
                        param
                    )()
                }
            }
        }
    }

}
