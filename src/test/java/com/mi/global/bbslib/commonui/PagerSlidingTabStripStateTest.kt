/*
 * Saves a strip's view state and writes it through a Parcel, as when the process is gone, then
 * reads it back with SavedStateCreator and restores it into a new strip. Both strips get id 1
 * because saveHierarchyState and restoreHierarchyState key the state by view id, and a view
 * without an id saves nothing.
 */
package com.mi.global.bbslib.commonui

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A tab strip brought back after its process was gone (its state through a parcel and
 * SavedStateCreator) shows the tab it was on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PagerSlidingTabStripStateTest {

    @Test
    fun theCurrentTabSurvivesAParcel() {
        val context = RuntimeEnvironment.getApplication()
        val strip = PagerSlidingTabStrip(context)
        strip.id = 1
        strip.currentPosition = 2
        val saved = SparseArray<Parcelable>()
        strip.saveHierarchyState(saved)

        val parcel = Parcel.obtain()
        saved[1].writeToParcel(parcel, 0)
        // Rewinds the parcel so createFromParcel reads from the start of what was written.
        parcel.setDataPosition(0)
        val restored = SparseArray<Parcelable>()
        restored.put(1, SavedStateCreator().createFromParcel(parcel))
        parcel.recycle()

        val again = PagerSlidingTabStrip(context)
        again.id = 1
        again.restoreHierarchyState(restored)
        assertEquals(2, again.currentPosition)
    }
}
