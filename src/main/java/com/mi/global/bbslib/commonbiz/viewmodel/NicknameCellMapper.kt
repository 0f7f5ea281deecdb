package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.nick.TextCell

/**
 * The user's edits of a nickname's cells while the colour panel is open: one ColorOverride per
 * cell index, laid over the cells as loaded. A cell without an override is returned as it is.
 */
class NicknameCellMapper {

    val overrides = LinkedHashMap<Int, ColorOverride>()

    fun apply(cell: TextCell): TextCell {
        val override = overrides[cell.index] ?: return cell
        return cell.copy(
            baseColor = override.baseColor ?: cell.baseColor,
            value = override.value ?: cell.value
        )
    }

    /** Sets the brightness value of the cell at index, keeping its colour override. */
    fun setValue(index: Int, value: Float) {
        overrides[index] = (overrides[index] ?: ColorOverride(null, null, null)).copy(value = value)
    }
}

/** The position of color in palette (hex strings, compared without case), -1 if it is not there. */
fun paletteIndexOf(color: String, palette: List<String>): Int =
    palette.indexOfFirst { it.equals(color, ignoreCase = true) }
