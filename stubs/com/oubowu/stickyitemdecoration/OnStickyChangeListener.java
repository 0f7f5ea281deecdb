// Stand-in for stickyitemdecoration (com.oubowu.stickyitemdecoration, not served here): told by the
// decoration when the pinned header should show the header of an item, and when it should hide.
package com.oubowu.stickyitemdecoration;

public interface OnStickyChangeListener {
    void showStickyHeader(int headerPos);

    void hideStickyHeader();
}
