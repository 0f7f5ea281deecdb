/*
 * Applies the current cell colours to the nickname text in light mode and publishes the styled
 * result to selectedData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.nick.SpannableTextRenderer

fun NicknameStyleViewModel.NicknameSpanLoader() =
    viewModelScope.launch {
        selectedData.setValue(
            SpannableTextRenderer.applyCellColors(
            uiCellsData.value,
            nicknameText,
            isDarkMode = false
        ))
    }
