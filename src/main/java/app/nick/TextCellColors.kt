package app.nick

import android.graphics.Color
import com.mi.global.bbslib.commonbiz.model.nick.TextCell
import com.mi.global.bbslib.commonbiz.model.nick.UiTextCell

/**
 * Turns a nickname cell as the server sends it into the cell the UI draws: its base colour, or
 * defaultColor when it has none or an unreadable one; in night mode the default black is drawn
 * white so that it stays readable.
 */
object TextCellColors {

    @JvmStatic
    fun toUiCell(cell: TextCell, isSelected: Boolean, defaultColor: Int): UiTextCell {
        val color = try {
            if (cell.baseColor.isNullOrBlank()) defaultColor else Color.parseColor(cell.baseColor)
        } catch (e: IllegalArgumentException) {
            defaultColor
        }
        val nightColor = if (color == Color.BLACK) Color.WHITE else color
        return UiTextCell(cell.index, cell.char, color, nightColor, cell.isEmoji, isSelected, cell.charStart, cell.charEnd)
    }
}
