/*
 * Builds SpannableStrings that color text per character cell. colorizeText first requires the
 * cells' characters to concatenate to exactly the given text. It then drops emoji and blank cells,
 * converts the rest to UiTextCell with black as the default color, and hands them to
 * applyCellColors. applyCellColors sets a foreground span over each cell's clamped range, using
 * the night color when dark mode is passed or the stored config_app_theme value is 2.
 */
package app.nick

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.mi.global.bbslib.commonbiz.model.nick.TextCell
import com.mi.global.bbslib.commonbiz.model.nick.UiTextCell
import com.tencent.mmkv.MMKV
import com.mi.global.bbslib.commonbiz.utils.LogUtil

object SpannableTextRenderer {

    @JvmField
    val blackColor: Int = Color.parseColor("#000000")

    @JvmField
    val defaultColorList = listOf("#000000")

    @JvmStatic
    fun applyCellColors(
        flattenedCells: List<UiTextCell>?,
        text: String,
        isDarkMode: Boolean,
    ): SpannableString {
        val builder = SpannableString(text)
        // With no cells, the text comes back with no spans.
        if (flattenedCells == null || flattenedCells.isEmpty()) return builder

        flattenedCells.forEach { cell ->
            if (cell.isEmoji) return@forEach

            // Ranges are clamped to the text and skipped if empty afterwards, e.g. start -2 and
            // end 50 on 10 characters colors 0..10.
            val start = cell.charStart.coerceAtLeast(0)
            val end = cell.charEnd.coerceAtMost(text.length)
            if (start >= end) return@forEach

            // The theme setting is read once per cell, and an exception from that read or from
            // setSpan is logged and skips only that cell.
            try {
                val useNightColor = isDarkMode ||
                        MMKV.defaultMMKV().decodeInt("config_app_theme", -1) == 2
                val color = if (useNightColor) cell.fgColorNightInt else cell.fgColorInt
                builder.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            } catch (exception: Exception) {
                LogUtil.e("SpannableStringRenderer", "err:" + exception.message)
            }
        }

        return builder
    }

    @JvmStatic
    fun colorizeText(
        colorCells: List<TextCell>?,
        text: String,
        isDarkMode: Boolean,
    ): SpannableString {
        if (colorCells.isNullOrEmpty()) return SpannableString(text)

        val colorText = StringBuilder().apply {
            colorCells.forEach { append(it.char) }
        }.toString()
        // If the cells do not spell the text exactly, their offsets are not applied and the text
        // is returned without spans.
        if (colorText != text) return SpannableString(text)

        val visibleCells = ArrayList<TextCell>()
        colorCells.forEach { cell ->
            if (!cell.isEmoji && !cell.char.isBlank()) {
                visibleCells.add(cell)
            }
        }

        val convertedCells = ArrayList<UiTextCell>(visibleCells.size)
        visibleCells.forEach { cell ->
            convertedCells.add(TextCellColors.toUiCell(cell, false, blackColor))
        }

        return applyCellColors(convertedCells, text, isDarkMode)
    }
}
