/*
 * Rebuilds a tab strip's saved state from a Parcel: the SavedState constructor reads its own part
 * first, and then the current tab position is read. This read order must match the order in which
 * the state was written.
 */
package com.mi.global.bbslib.commonui;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator<PagerSlidingTabStrip.SavedState> {
    @Override // android.os.Parcelable.Creator
    public final PagerSlidingTabStrip.SavedState createFromParcel(Parcel parcel) {
        PagerSlidingTabStrip.SavedState savedState = new PagerSlidingTabStrip.SavedState(parcel);
        savedState.currentPosition = parcel.readInt();
        return savedState;
    }

    @Override // android.os.Parcelable.Creator
    public final PagerSlidingTabStrip.SavedState[] newArray(int size) {
        return new PagerSlidingTabStrip.SavedState[size];
    }
}
