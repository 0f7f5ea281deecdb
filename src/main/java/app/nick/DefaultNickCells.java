/*
 * Provides a fixed, shared list of sixteen single-character text cells, each with a hex color (or
 * none) and a set of position numbers.
 */
package app.nick;

import kotlin.collections.CollectionsKt;

import com.mi.global.bbslib.commonbiz.model.nick.TextCell;

import java.util.List;

public abstract class DefaultNickCells {
    /**
     * Built once when the class loads and then shared by every reader. The first argument runs 0
     * to 15 and the last two form pairs (0,1) through (15,16). The first six cells use #000000,
     * the space cell at 6 has a null color and 0.0f, and cells 7 to 15 each carry a different hex
     * color.
     */
    public static final List cells = CollectionsKt.listOf(new TextCell[]{new TextCell(0, "N", false, "#000000", Float.valueOf(1.0f), 0, 1), new TextCell(1, "i", false, "#000000", Float.valueOf(1.0f), 1, 2), new TextCell(2, "m", false, "#000000", Float.valueOf(1.0f), 2, 3), new TextCell(3, "b", false, "#000000", Float.valueOf(1.0f), 3, 4), new TextCell(4, "u", false, "#000000", Float.valueOf(1.0f), 4, 5), new TextCell(5, "s", false, "#000000", Float.valueOf(1.0f), 5, 6), new TextCell(6, " ", false, null, Float.valueOf(0.0f), 6, 7), new TextCell(7, "G", false, "#DE3333", Float.valueOf(1.0f), 7, 8), new TextCell(8, "a", false, "#FF6900", Float.valueOf(1.0f), 8, 9), new TextCell(9, "t", false, "#FFD325", Float.valueOf(1.0f), 9, 10), new TextCell(10, "h", false, "#9BD52F", Float.valueOf(1.0f), 10, 11), new TextCell(11, "e", false, "#71AEFF", Float.valueOf(1.0f), 11, 12), new TextCell(12, "r", false, "#5080FF", Float.valueOf(1.0f), 12, 13), new TextCell(13, "i", false, "#8A47FF", Float.valueOf(1.0f), 13, 14), new TextCell(14, "n", false, "#B13CFF", Float.valueOf(1.0f), 14, 15), new TextCell(15, "g", false, "#C93CFF", Float.valueOf(1.0f), 15, 16)});
}
