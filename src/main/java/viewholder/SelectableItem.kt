package viewholder

/**
 * One choice in a selectable list (a report reason, a site): the code sent on, the label shown, and
 * whether it is currently selected.
 */
data class SelectableItem(
    val code: String,
    val text: String,
    var isSelected: Boolean = false,
)
