package com.mi.global.bbslib.selector.ui

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The crop screen's zoom slider follows the zoom linearly between the smallest and largest zoom, and its ends
 * snap: at or below the smallest zoom it reads 0, from 99 on it reads 100.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CropAvatarActivityTest {

    @Test
    fun zoomMapsOntoTheSliderWithSnappedEnds() {
        val activity = CropAvatarActivity()
        assertEquals(50f, activity.calculateProgress(3f, 1f, 5f), 0.001f)
        assertEquals(0f, activity.calculateProgress(0.5f, 1f, 5f), 0f)
        assertEquals(100f, activity.calculateProgress(4.97f, 1f, 5f), 0f)
    }
}
