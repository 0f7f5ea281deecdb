/*
 * Click listener that forwards a tap to one of two static handlers on BottomNavBar, passing the
 * bar, item and position it was built with, plus the clicked view.
 */
package com.mi.global.bbs.view;

import android.view.View;

public final class BottomNavBarItemClickListener implements View.OnClickListener {
    public final int classId;
    public final BottomNavBarItem item;
    public final BottomNavBar navBar;
    public final int position;

    public BottomNavBarItemClickListener(BottomNavBar bottomNavBar, BottomNavBarItem bottomNavBarItem, int position, int classId) {
        this.classId = classId;
        this.navBar = bottomNavBar;
        this.item = bottomNavBarItem;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // classId 0 selects handleItemClick; any other value, negative ones included, goes to
        // handleItemViewClick.
        switch (this.classId) {
            case 0:
                BottomNavBar.handleItemClick(this.navBar, this.item, this.position, view);
                return;
            default:
                BottomNavBar.handleItemViewClick(this.navBar, this.item, this.position, view);
                return;
        }
    }
}
