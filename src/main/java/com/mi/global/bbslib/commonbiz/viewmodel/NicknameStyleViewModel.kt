package com.mi.global.bbslib.commonbiz.viewmodel

import android.app.Application
import base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.text.SpannableString
import app.nick.TextCellColors
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.nick.NicknameStyle
import com.mi.global.bbslib.commonbiz.model.nick.TextCell
import com.mi.global.bbslib.commonbiz.model.nick.UiTextCell
import com.mi.global.bbslib.commonbiz.model.nick.NicknamePanelState
import android.graphics.Color
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import kotlinx.coroutines.launch
import app.nick.ColorUtils
import app.nick.SpannableTextRenderer

class NicknameStyleViewModel(
    application: Application,
    val repo: UserRepo
) : BaseViewModel(application) {

    var defaultColor: Int = SpannableTextRenderer.blackColor

    // 字符单元列表
    var cells: List<TextCell> = emptyList()

    // 昵称（用于渲染的原文）
    lateinit var nicknameText: String

    // 提供的颜色调色板
    lateinit var palette: List<String>

    var loading2: Boolean = false

    // 字符单元转换器
    private val _cellMapper = NicknameCellMapper()
    val cellMapper get() = _cellMapper

    // 颜色/大小/选中
    val _styleData = MutableLiveData<UiColorState>()
    val stylesLiveData = _styleData
    val styleData get() = _styleData

    // UI 字符单元
    val _uiCellsData = MutableLiveData<List<UiTextCell>>(emptyList())
    val uiCellsLiveData = _uiCellsData
    val uiCellsData get() = _uiCellsData

    val _selectedData = MutableLiveData<SpannableString>()
    val selectedLiveData = _selectedData
    val selectedData get() = _selectedData

    val _eventData = MutableLiveData<BasicModel>()
    val eventData get() = _eventData


    /**
     * 从当前编辑器状态重建 NicknameStyle
     */
    fun buildNicknameStyle(): NicknameStyle {
        return NicknameStyle(
            text = nicknameText,
            cells = cells.map { _cellMapper.apply(it) }
        )
    }


    /**
     * 获取非 emoji 且非空白的所有字符单元
     */
    fun getNonEmojiCells(): ArrayList<TextCell> {
        // Emoji and blank characters are dropped, so positions in this list can differ from each
        // cell's own index.
        return cells.filterNotTo(ArrayList()) { ch -> ch.isEmoji || ch.char.isBlank() }
    }

    /**
     * 初始化预览：
     * 根据第一个可编辑字符初始化默认样式、选中字符
     */
    fun updatePreview() {
        // The mapper cache is cleared first so models from an earlier nickname are not reused.
        _cellMapper.overrides.clear()

        val unselectedItem = getNonEmojiCells().firstOrNull()
        // When there is no editable cell the selection is -1 and the size defaults to 1.0.
        val selectedIndex = unselectedItem?.index ?: -1
        // A blank baseColor falls back to the default color, e.g. "" becomes the hex string of
        // defaultColor.
        val color = unselectedItem?.baseColor?.takeIf { it.isNotBlank() }
            ?: ColorUtils.formatHexColor(defaultColor)
        val size = unselectedItem?.value ?: 1.0f

        // 回显
        _styleData.value = UiColorState(
            value = size,
            selectedCharIndex = selectedIndex,
            selectedColorIndex = paletteIndexOf(color, palette),
            selectedVisiblePos = 0
        )
        // The style state is set before the rebuild, because refreshCellsState returns early
        // without it.
        refreshCellsState()
        launchPreviewJob()
    }


    /**
     * 选中某一个字符：更新其 selected 状态
     */
    fun selectCell(itemIndex: Int) {
        val cellIndexes = getNonEmojiCells().map { it.index }
        // Emoji, blank or unknown indexes are ignored.
        if (!cellIndexes.contains(itemIndex)) return

        // 取当前 UI 列表的可变副本，为空时使用空列表
        val list = _uiCellsData.value?.toMutableList() ?: mutableListOf()


        // A negative uiPos means the cell is not yet in the UI list, so the list is rebuilt rather
        // than patched.
        val uiPos = list.indexOfFirst { it.index == itemIndex }
        val baseCell = cells.firstOrNull { it.index == itemIndex } ?: return
        val model = _cellMapper.apply(baseCell)


        if (uiPos >= 0) {
            // 列表里已经有该字符，更新其选中状态，并写入可变列表
            val target = if (_styleData.value?.selectedCharIndex == itemIndex) {
                true
            } else {
                false
            }
            // The list is a copy, so assigning it back gives observers a new list reference.
            list[uiPos] = TextCellColors.toUiCell(model, target, defaultColor)

            // 通知观察者：列表引用已变
            _uiCellsData.value = list
        } else {
            // 只有当列表里不存在该字符时，才做一次“重建”（刷新所有状态）
            refreshCellsState()
        }
    }

    /**
     * 根据当前选中状态重建 UI 字符单元列表
     */
    fun refreshCellsState() {
        // Without a style state there is no selection to apply, so the UI list is left unchanged.
        val style = _styleData.value ?: return
        val cells = getNonEmojiCells()

        //  刷新 UI 列表
        _uiCellsData.value = cells.map {
            val model = _cellMapper.apply(it)
            // A null selectedCharIndex marks every cell unselected.
            TextCellColors.toUiCell(model, style.selectedCharIndex != null && model.index == style.selectedCharIndex, defaultColor)
        }

        // 记录选中字符在 UI 列表中的位置
        _styleData.value =
            style.copy(selectedVisiblePos = style.selectedCharIndex?.let { indexOfCell(it) })
    }

    /**
     * The colour panel's reload: its state for the nickname [text] under the style [id] goes to
     * eventData (as the event's data): the character tokens are the UI cells, the palette row one
     * dot per palette colour, nothing chosen. Guess: the panel's state, as the panel reads it.
     */
    fun loadRestData(text: String, id: String) {
        val colors = if (::palette.isInitialized) palette else emptyList()
        val dots = colors.map { NicknamePanelState.PaletteItem(1, listOf(Color.parseColor(it))) }
        _eventData.value = BasicModel(0, NicknamePanelState(text, id, uiCellsData.value, dots), "")
    }

    /** A stamp for an edit of the character at [charIndex]: the time of the edit (the index kept in its low bits). */
    fun makeStamp(charIndex: Int): Long = (System.nanoTime() shl 8) or (charIndex.toLong() and 0xFF)

    /**
     * 启动预览后台任务
     */
    fun launchPreviewJob() {
        NicknameSpanLoader()
    }


    /** The palette colour picked in the panel (the default colour while none is). */
    val selectedColor: Int
        get() {
            val index = _styleData.value?.selectedColorIndex ?: -1
            val color = if (::palette.isInitialized) palette.getOrNull(index) else null
            return if (color != null) Color.parseColor(color) else defaultColor
        }

    /** The cells list was replaced: the UI cells and the preview are rebuilt from it. */
    fun notifyCellsChanged() {
        refreshCellsState()
        launchPreviewJob()
    }

    /**
     * 返回指定字符在可编辑字符列表中的位置，不存在时返回 null
     */
    fun indexOfCell(index: Int): Int? {
        val pos = getNonEmojiCells().indexOfFirst { it.index == index }
        return if (pos >= 0) pos else null
    }

}
