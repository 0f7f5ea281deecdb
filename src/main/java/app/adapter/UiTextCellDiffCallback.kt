/*
 * Tells DiffUtil that two text cells are the same cell when their index matches. A cell is bound
 * again when its character, foreground color, emoji flag or selection flag changes.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.mi.global.bbslib.commonbiz.model.nick.UiTextCell

object UiTextCellDiffCallback : DiffUtil.ItemCallback<UiTextCell>() {
    override fun areItemsTheSame(oldStep: UiTextCell, newStep: UiTextCell) =
        oldStep.index == newStep.index

    override fun areContentsTheSame(oldStep: UiTextCell, newStep: UiTextCell) =
        oldStep.char == newStep.char
                && oldStep.fgColorInt == newStep.fgColorInt
                && oldStep.isEmoji == newStep.isEmoji
                && oldStep.isSelected == newStep.isSelected
}
