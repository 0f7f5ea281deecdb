/*
 * Kotlin Function0 that returns one of an item's two layouts on each invoke: classId 0 gives the
 * normal vector layout and any other value the selected one, fetched again on every call.
 */
package com.mi.global.bbs.view;

import kotlin.jvm.functions.Function0;

public final class BottomNavBarItemProvider implements Function0 {
    public final int classId;
    public final BottomNavBarItem item;

    public BottomNavBarItemProvider(BottomNavBarItem bottomNavBarItem, int classId) {
        this.classId = classId;
        this.item = bottomNavBarItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return BottomNavBarItem.normalVectorXmlLayout(this.item);
            default:
                return BottomNavBarItem.selectedVectorXmlLayout(this.item);
        }
    }
}
