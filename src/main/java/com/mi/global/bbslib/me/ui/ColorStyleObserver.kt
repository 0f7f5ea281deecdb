/*
 * Handles values observed by the nickname color-style dialog and picks one branch by the id it was
 * built with. Id 0 seeds the style view model from a loaded NicknameStyle and sets loading2, which
 * ids 4 and 5 need before they act on character or palette picks; those picks update styleData,
 * the per-character overrides and the preview. Id 1 shows footer text, id 2 handles the save
 * response, and id 3 feeds the character list. Any other id renders a UiColorState into the
 * palette dots, the slider and the gradient separator. All branches share the fragment's
 * styleViewModel, binding and palette colors.
 */
package com.mi.global.bbslib.me.ui

import analytics.EventParams
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.SpannableString
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.mi.global.bbslib.commonbiz.viewmodel.paletteIndexOf
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.nick.NicknameStyle
import com.mi.global.bbslib.commonbiz.model.nick.TextCell
import com.mi.global.bbslib.commonbiz.model.nick.UiTextCell
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.dpToPx
import com.mi.global.bbslib.commonbiz.viewmodel.ColorOverride
import com.mi.global.bbslib.commonbiz.viewmodel.UiColorState
import com.mi.global.bbslib.commonui.StringResourceIds
import com.tencent.mmkv.MMKV
import models.PageConfig
import app.nick.ColorUtils
import app.nick.SpannableTextRenderer
import app.talvozo.TrackEvents

/**
 * id selects the branch in invoke, and each branch casts the observed value to its own type, so
 * pairing an id with the wrong value type fails with a ClassCastException.
 */
class ColorStyleObserver(
    @JvmField val fragment: ColorStyleDialogFragment,
    @JvmField val id: Int
) : Function1<Any?, Unit> {

    override fun invoke(obj: Any?) {
        val colorStyleDialogFragment = fragment
        when (id) {
            0 -> {
                val nicknameStyle = obj as NicknameStyle?
                val value = colorStyleDialogFragment.colors.value
                // Palette colors are formatted to hex strings; the first becomes the default
                // color, or SpannableTextRenderer.blackColor is used when the palette is empty.
                val paletteColors = value.map { ColorUtils.formatHexColor(it) }
                val styleViewModel = colorStyleDialogFragment.styleViewModel
                // A null style is accepted: the text falls back to an empty string and the cells
                // to an empty list.
                val text = nicknameStyle?.text ?: ""
                val list: List<TextCell> = nicknameStyle?.cells ?: emptyList()
                // loading2 acts as a once-only guard: only the first emission seeds the view
                // model, and later emissions are ignored. Setting it also unlocks the pick
                // handlers for ids 4 and 5.
                if (!styleViewModel.loading2) {
                    val str = paletteColors.firstOrNull()
                    styleViewModel.defaultColor = if (str != null) Color.parseColor(str) else SpannableTextRenderer.blackColor
                    styleViewModel.loading2 = true
                    styleViewModel.nicknameText = text
                    styleViewModel.palette = paletteColors.toList()
                    // Every visible, non-emoji character gets a base color and a brightness value
                    val coloredCells = list.map { textCell ->
                        if (!textCell.isEmoji && !textCell.char.isBlank()) {
                            val baseColor = textCell.baseColor
                            // A cell with no base color and no value ends up with the default
                            // color's hex and 1.0, while emoji and blank characters pass through
                            // unchanged.
                            textCell.copy(
                                baseColor = if (baseColor != null && !baseColor.isBlank()) textCell.baseColor else ColorUtils.formatHexColor(styleViewModel.defaultColor),
                                value = textCell.value ?: 1.0f
                            )
                        } else {
                            textCell
                        }
                    }
                    styleViewModel.cells = coloredCells
                    // The preview is refreshed only after every field above has been assigned, and
                    // the remaining data is loaded after that.
                    styleViewModel.updatePreview()
                    // The panel's rows (the characters, the palette's dots) show its state (eventData).
                    styleViewModel.loadRestData(text, nicknameStyle?.ide ?: "")
                }
            }
            1 -> {
                val spannableString = obj as SpannableString
                // binding!! throws if the fragment's binding is already null, for example after
                // its view is gone.
                val fragmentColorSaveBinding = colorStyleDialogFragment.binding!!
                fragmentColorSaveBinding.footerText.text = spannableString
            }
            2 -> {
                val basicModel = obj as BasicModel
                val binding = colorStyleDialogFragment.binding!!
                val commonTextView = binding.tertiaryText
                // The tertiary text is re-enabled at full opacity on every response, whether it
                // succeeded or failed.
                commonTextView.isEnabled = true
                commonTextView.alpha = 1.0f
                val code = basicModel.code
                // Code 0 is success. Code 4000003 shows the colorful-limit message, and any other
                // nonzero code shows the failed-to-save message; both failure cases leave the
                // dialog open.
                if (code != 0) {
                    if (code != 4000003) {
                        val message = colorStyleDialogFragment.requireContext().getString(StringResourceIds.str_failed_to_save)
                        Toast.makeText(colorStyleDialogFragment.requireActivity(), message, Toast.LENGTH_SHORT).show()
                    } else {
                        val message = colorStyleDialogFragment.getString(StringResourceIds.str_colorful_limit_3_level)
                        Toast.makeText(colorStyleDialogFragment.requireActivity(), message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    val message = colorStyleDialogFragment.requireContext().getString(StringResourceIds.str_save_successfully)
                    Toast.makeText(colorStyleDialogFragment.requireActivity(), message, Toast.LENGTH_SHORT).show()
                    val pageViewModel = colorStyleDialogFragment.pageViewModel
                    val pageConfig = PageConfig(pageViewModel.pageKey, pageViewModel.pageSource)
                    // The click event is tracked only when TrackEvents has a config for this page
                    // key and source.
                    if (TrackEvents.hasPageConfig(pageConfig)) {
                        val eventParams = EventParams(25)
                        eventParams.put(pageConfig.currentPage, "page_type")
                        eventParams.put(pageConfig.sourceLocation, "source_location")
                        eventParams.put(pageConfig.openPage, "open_page")
                        eventParams.put("colorful_nickname_panel_save", "module_name")
                        eventParams.put("", "button_name")
                        AnalyticsTracker.addTip(eventParams, "1222.88.3.1.49283")
                        AnalyticsTracker.trackEvent("click", eventParams.build())
                    }
                    // The saved style is rebuilt from the current view model state and pushed to
                    // both page LiveData fields. The title update is flagged and the style is
                    // persisted in MMKV under key_user_nick_style, all before the dialog is
                    // dismissed.
                    val buildNicknameStyle = colorStyleDialogFragment.styleViewModel.buildNicknameStyle()
                    pageViewModel.styleLiveData.value = buildNicknameStyle
                    pageViewModel.nickStyle.value = buildNicknameStyle
                    pageViewModel.needsTitleUpdate.value = true
                    MMKV.defaultMMKV().encode("key_user_nick_style", buildNicknameStyle)
                    colorStyleDialogFragment.dismiss()
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val list = obj as List<UiTextCell>
                // The null second argument means no callback is passed along with the submitted
                // list.
                colorStyleDialogFragment.characterAdapter.value.submitList(list, null)
            }
            4 -> {
                // A character was picked: publish its color state and mark it selected
                val pickedPosition = obj as Int
                val styleViewModel = colorStyleDialogFragment.styleViewModel
                if (styleViewModel.loading2) {
                    val nonEmojiCell = styleViewModel.getNonEmojiCells().getOrNull(pickedPosition)
                    if (nonEmojiCell != null) {
                        val index = nonEmojiCell.index
                        if (styleViewModel.loading2) {
                            // A missing cell returns from invoke, skipping the rest of this
                            // branch.
                            val cell = styleViewModel.cells.firstOrNull { it.index == index } ?: return
                            val mappedCell = styleViewModel.cellMapper.apply(cell)
                            // The mapped value defaults to 1.0 and is clamped to 0..1, so 1.4
                            // becomes 1.0 and -0.2 becomes 0.0.
                            val cellValue = (mappedCell.value ?: 1.0f).coerceIn(0.0f, 1.0f)
                            val baseColor = mappedCell.baseColor
                            // colorIndex stays -1 when the mapped cell has no base color; the
                            // render branch skips the palette dots and the slider styling for
                            // negative indices.
                            var colorIndex = -1
                            if (baseColor != null) {
                                colorIndex = paletteIndexOf(baseColor, styleViewModel.palette)
                            }
                            val visiblePos = styleViewModel.indexOfCell(index)
                            styleViewModel.styleData.value = UiColorState(cellValue, index, colorIndex, visiblePos)
                            val uiCellsData = styleViewModel.uiCellsData
                            val cells = uiCellsData.value ?: emptyList()
                            // Each UI cell is rebuilt with isSelected true only where its index
                            // matches the picked one, which clears any earlier selection.
                            uiCellsData.value = cells.map { uiTextCell ->
                                uiTextCell.copy(isSelected = uiTextCell.index == index)
                            }
                        }
                    }
                }
            }
            5 -> {
                // A palette position was picked: apply that color to the selected character
                val position = obj as Int
                val styleViewModel = colorStyleDialogFragment.styleViewModel
                if (styleViewModel.loading2) {
                    val styleData = styleViewModel.styleData
                    val colorState = styleData.value
                    // A palette pick is ignored unless there is a current state with a selected
                    // character.
                    if (colorState != null) {
                        val charIndex = colorState.selectedCharIndex
                        if (charIndex != null) {
                            val palette = styleViewModel.palette
                            // The picked position is clamped with coerceIn to 0 and the last palette
                            // index; an empty palette yields null and nothing is applied.
                            val colorIndex: Int? = if (palette.isEmpty()) null else position.coerceIn(0, palette.lastIndex)
                            if (colorIndex != null) {
                                val colorHex = styleViewModel.palette[colorIndex]
                                val cell = styleViewModel.cells.firstOrNull { it.index == charIndex }
                                // Emoji cells and unknown indices cannot take a color, so the pick
                                // is dropped.
                                if (cell == null || cell.isEmoji) {
                                    return
                                }
                                val cellMapper = styleViewModel.cellMapper
                                val cellValue = (cellMapper.apply(cell).value ?: 1.0f).coerceIn(0.0f, 1.0f)
                                // styleData keeps the selected character but takes the new palette
                                // index, the clamped value and the cell's visible position.
                                styleData.value = colorState.copy(
                                    value = cellValue,
                                    selectedColorIndex = colorIndex,
                                    selectedVisiblePos = styleViewModel.indexOfCell(charIndex)
                                )
                                // overrides is keyed by character index. Only baseColor is
                                // replaced, so any other fields of an existing override are kept,
                                // and an override equal to the all-null one is removed instead of
                                // stored.
                                val linkedHashMap = cellMapper.overrides
                                val colorOverride = linkedHashMap[charIndex] as ColorOverride?
                                val updatedOverride = (colorOverride ?: ColorOverride(null, null, null)).copy(baseColor = colorHex)
                                if (updatedOverride == ColorOverride(null, null, null)) {
                                    linkedHashMap.remove(charIndex)
                                } else {
                                    linkedHashMap[charIndex] = updatedOverride
                                }
                                // The cell's current value is written back with the new color;
                                // then the cell is selected and a preview job is launched, in that
                                // order.
                                cellMapper.setValue(charIndex, cellValue)
                                styleViewModel.selectCell(charIndex)
                                styleViewModel.launchPreviewJob()
                            }
                        }
                    }
                }
            }
            else -> {
                // Renders a color state. A colorIndex below 0 skips both the palette dots and the
                // slider styling, leaving only the log line.
                val uiColorState = obj as UiColorState
                val charIndex = uiColorState.selectedCharIndex
                val brightness = uiColorState.value
                val formattedBrightness = String.format("%.2f", brightness)
                val colorIndex = uiColorState.selectedColorIndex
                LogUtil.d(
                    "ColorStyleDialog",
                    "state: char=$charIndex palette=$colorIndex brightness=$formattedBrightness visPos=${uiColorState.selectedVisiblePos}"
                )
                val colors = colorStyleDialogFragment.colors
                if (colorIndex >= 0) {
                    val paletteColor = colors.value[colorIndex]
                    val hsv = FloatArray(3)
                    Color.colorToHSV(paletteColor, hsv)
                    val hue = hsv[0]
                    val saturation = hsv[1]
                    val brightnessValue = hsv[2]
                    // Brightness blends the palette color toward white: saturation is scaled by
                    // brightness, and the HSV value moves from 1 toward the color's own value. For
                    // s=0.8 and v=0.6 at brightness 0.5 this gives s=0.4 and v=0.8. Brightness 0
                    // gives white, and brightness 1 gives the palette color itself.
                    val adjustedColor = Color.HSVToColor(
                        floatArrayOf(
                            hue,
                            brightness.coerceIn(0.0f, 1.0f) * (saturation - 0.0f) + 0.0f,
                            brightness.coerceIn(0.0f, 1.0f) * (brightnessValue - 1.0f) + 1.0f
                        )
                    )
                    val colorDotAdapter = colorStyleDialogFragment.colorDotAdapter.value
                    val items = colorDotAdapter.items
                    if (items.size != 0) {
                        // An index outside the adapter's items maps to -1, which clears the dot
                        // selection.
                        val newPosition = if (colorIndex >= 0 && colorIndex < items.size) colorIndex else -1
                        val oldPosition = colorDotAdapter.selectedPosition
                        val positionChanged = newPosition != oldPosition
                        val sameColor = colorDotAdapter.selectedColor == adjustedColor
                        // The adapter is touched only when the selected dot or its color changed.
                        // A position change refreshes both the old and the new dot, and a
                        // color-only change refreshes just the current one.
                        if (positionChanged || !sameColor) {
                            colorDotAdapter.selectedPosition = newPosition
                            colorDotAdapter.selectedColor = adjustedColor
                            if (positionChanged) {
                                if (oldPosition >= 0 && oldPosition < items.size) {
                                    colorDotAdapter.notifyItemChanged(oldPosition)
                                }
                                val size = items.size
                                val current = colorDotAdapter.selectedPosition
                                if (current >= 0 && current < size) {
                                    colorDotAdapter.notifyItemChanged(current)
                                }
                            } else {
                                val size = items.size
                                val current = colorDotAdapter.selectedPosition
                                if (current >= 0 && current < size) {
                                    colorDotAdapter.notifyItemChanged(current)
                                }
                            }
                        }
                    }
                    val recyclerView = colorStyleDialogFragment.binding!!.list2
                    // The scroll is posted to the view's queue instead of run immediately, and it
                    // places the selected dot at offset 0.
                    recyclerView.post { (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(colorIndex, 0) }
                }
                val slider = colorStyleDialogFragment.binding!!.slider
                val view = colorStyleDialogFragment.binding!!.separator
                if (colorIndex >= 0) {
                    val paletteColor = colors.value[colorIndex]
                    val context = slider.context
                    // The thumb uses the unadjusted palette color with a 2dp white stroke, a 12dp
                    // radius and a 14dp white halo, and it is restyled on every state.
                    val thumbRadius = dpToPx(12, context)
                    val thumbStrokeWidth = dpToPx(2, context)
                    val haloRadius = dpToPx(14, context)
                    slider.setThumbTintList(ColorStateList.valueOf(paletteColor))
                    // Opaque white is used for both the thumb stroke and the
                    // halo.
                    slider.setThumbStrokeColor(ColorStateList.valueOf(Color.WHITE))
                    slider.setThumbStrokeWidth(thumbStrokeWidth.toFloat())
                    slider.setHaloTintList(ColorStateList.valueOf(Color.WHITE))
                    slider.setThumbRadius(thumbRadius)
                    slider.setHaloRadius(haloRadius)
                    // The slider receives the raw brightness, not the clamped value used for the
                    // dot color.
                    slider.value = brightness
                    val requireContext = colorStyleDialogFragment.requireContext()
                    // Three stops from adjustHsv at 0, 0.5 and 1 form the separator's gradient,
                    // from left to right.
                    val iArr = intArrayOf(
                        ColorUtils.adjustHsv(paletteColor, 0.0f),
                        ColorUtils.adjustHsv(paletteColor, 0.5f),
                        ColorUtils.adjustHsv(paletteColor, 1.0f)
                    )
                    val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, iArr)
                    // A linear gradient on a rectangle. The corner radius is
                    // half of 30dp, so the ends are fully rounded.
                    gradientDrawable.shape = GradientDrawable.RECTANGLE
                    gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                    gradientDrawable.cornerRadius = dpToPx(30, requireContext) / 2.0f
                    // setColors with explicit offsets exists only from API 29. On older versions
                    // the constructor's evenly spaced colors apply, which give the same 0, 0.5, 1
                    // spacing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        gradientDrawable.setColors(iArr, floatArrayOf(0.0f, 0.5f, 1.0f))
                    }
                    view.background = gradientDrawable
                    // The separator's start and end margins are set to the Material slider's track
                    // side padding, so the gradient spans the same width as the track.
                    val dimensionPixelOffset = colorStyleDialogFragment.resources.getDimensionPixelOffset(com.google.android.material.R.dimen.mtrl_slider_track_side_padding)
                    val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.marginStart = dimensionPixelOffset
                    marginLayoutParams.marginEnd = dimensionPixelOffset
                    view.layoutParams = marginLayoutParams
                }
            }
        }
    }
}
