/*
 * Mutable holder for a timeline row's marker and line settings, all defaulting to zero or false.
 */
package app.timeline

class TimelineAttributes {
    var markerSize: Int = 0
    var markerColor: Int = 0
    var markerInCenter: Boolean = false
    var markerStartPadding: Int = 0
    var markerTopPadding: Int = 0
    var markerEndPadding: Int = 0
    var markerBottomPadding: Int = 0
    var linePadding: Int = 0
    var lineWidth: Int = 0
    var startLineColor: Int = 0
    var endLineColor: Int = 0
    var lineDashWidth: Int = 0
    var lineDashGap: Int = 0

    /**
     * Prints most fields by name. lineStyle is always printed as 0 and onOrientationChanged as
     * null, since the class has no such fields, and markerStartPadding and markerEndPadding are
     * not printed.
     */
    override fun toString(): String {
        return "TimelineAttributes(markerSize=" + markerSize +
            ", markerColor=" + markerColor +
            ", markerInCenter=" + markerInCenter +
            ", markerTopPadding=" + markerTopPadding +
            ", markerBottomPadding=" + markerBottomPadding +
            ", linePadding=" + linePadding +
            ", lineWidth=" + lineWidth +
            ", startLineColor=" + startLineColor +
            ", endLineColor=" + endLineColor +
            ", lineStyle=" + 0 +
            ", lineDashWidth=" + lineDashWidth +
            ", lineDashGap=" + lineDashGap +
            ", onOrientationChanged=" + null + ")"
    }
}
