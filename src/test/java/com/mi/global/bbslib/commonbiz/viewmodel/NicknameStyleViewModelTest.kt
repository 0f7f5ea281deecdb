/*
 * Runs NicknameStyleViewModel.updatePreview over a hand-built nickname, palette and cells, with no
 * request made. MMKV is initialised before the view model is built. The main looper is idled
 * before styleData, uiCellsData and selectedData are read, so the results may be posted rather
 * than set at once.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.os.Looper
import android.text.style.ForegroundColorSpan
import com.mi.global.bbslib.commonbiz.model.nick.TextCell
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import com.tencent.mmkv.MMKV
import entity.SkinListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vb.SmileyDao

/**
 * Opening the nickname colour panel: the first character that can take a colour is selected with
 * its palette colour and brightness, emoji and blanks stay out of the editable cells, and the
 * preview colours every editable character.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NicknameStyleViewModelTest {

    private val noSmileys = object : SmileyDao {
        override fun getAll(): List<SkinListItem> = emptyList()
        override fun getByKey(key: String): SkinListItem? = null
        override fun insert(vararg items: SkinListItem) {}
    }

    @Test
    fun thePreviewSelectsTheFirstColourableCharacter() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val viewModel = NicknameStyleViewModel(RuntimeEnvironment.getApplication(), UserRepo(ApiServices, noSmileys))
        viewModel.nicknameText = "😀 Ab"
        viewModel.palette = listOf("#FF0000", "#00FF00")
        // charStart and charEnd are UTF-16 offsets into nicknameText: the emoji is a surrogate
        // pair (0 to 2), the blank takes 2 to 3, then A and b take one unit each.
        viewModel.cells = listOf(
            TextCell(0, "😀", isEmoji = true, charStart = 0, charEnd = 2),
            TextCell(1, " ", charStart = 2, charEnd = 3),
            TextCell(2, "A", baseColor = "#00ff00", value = 0.5f, charStart = 3, charEnd = 4),
            TextCell(3, "b", baseColor = "#FF0000", charStart = 4, charEnd = 5),
        )

        viewModel.updatePreview()
        shadowOf(Looper.getMainLooper()).idle()

        // 0.5 comes from A's value and 2 is A's index; A's #00ff00 is expected to find #00FF00 at
        // palette index 1, so the lookup ignores case.
        assertEquals(UiColorState(0.5f, 2, 1, 0), viewModel.styleData.value)
        // The emoji and the blank are left out, leaving cells 2 and 3, and only A, the first that
        // can take a colour, is selected.
        assertEquals(listOf(2 to true, 3 to false), viewModel.uiCellsData.value!!.map { it.index to it.isSelected })
        val preview = viewModel.selectedData.value!!
        // One ForegroundColorSpan per editable character, A and b, gives 2.
        assertEquals(2, preview.getSpans(0, preview.length, ForegroundColorSpan::class.java).size)
    }
}
