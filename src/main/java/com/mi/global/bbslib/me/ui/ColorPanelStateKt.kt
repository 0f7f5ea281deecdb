package com.mi.global.bbslib.me.ui

import android.app.Dialog
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.nick.NicknamePanelState
import com.mi.global.bbslib.commonbiz.viewmodel.NicknameStyleViewModel
import androidx.lifecycle.ViewModelProvider

/*
 * The nickname colour panel reads its state off the event NicknameStyleViewModel posts (eventData):
 * the event's data is the panel's NicknamePanelState (see NicknameStyleViewModel.loadRestData).
 */
private val BasicModel.panel: NicknamePanelState? get() = data as? NicknamePanelState

val BasicModel.gradientPaletteValues get() = panel?.gradientPaletteValues
val BasicModel.characterTokenValues get() = panel?.characterTokenValues
val BasicModel.primaryFontValue get() = panel?.primaryFontValue
val BasicModel.fontNumValue get() = panel?.fontNumValue

var BasicModel.isColorStyle: Boolean
    get() = panel?.isColorStyle == true
    set(value) { panel?.isColorStyle = value }
var BasicModel.isChoiceFontColor: Boolean
    get() = panel?.isChoiceFontColor == true
    set(value) { panel?.isChoiceFontColor = value }
var BasicModel.isChoiceFontStyle: Boolean
    get() = panel?.isChoiceFontStyle == true
    set(value) { panel?.isChoiceFontStyle = value }

/**
 * The panel's cancel: with its choices cleared, the panel of the style [id] closes. Guess: nothing
 * is sent, as nothing is chosen any more.
 */
fun BasicModel.setSelectedValue(id: String, dialog: Dialog?) {
    if (panel?.id == id) {
        isColorStyle = false
        isChoiceFontColor = false
        isChoiceFontStyle = false
    }
    dialog?.dismiss()
}

/** The fragment's NicknameStyleViewModel (the instance its `by viewModels()` holds, from the same store). */
fun ColorStyleDialogFragment.viewModel(): NicknameStyleViewModel =
    ViewModelProvider(this)[NicknameStyleViewModel::class.java]

/** The brightness slider's values. */
object SliderValues {
    /** The value a slider position stands for, to two decimals (so a drag within one step changes nothing). */
    fun brightness(value: Float): Float = Math.round(value * 100) / 100f
}
