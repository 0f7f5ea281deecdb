package scroll

/**
 * Where the forum detail's app bar stands: at the top (fully expanded) and/or fully collapsed.
 */
class ForumDetailScrollState {
    var isAtTop = true
    var isCollapsed = false
}
