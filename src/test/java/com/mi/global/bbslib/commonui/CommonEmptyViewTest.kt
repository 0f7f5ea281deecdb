package com.mi.global.bbslib.commonui

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A list screen with nothing to show puts CommonEmptyView in place: the hint shows, the button
 * stays hidden until a screen asks for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CommonEmptyViewTest {

    @Test
    fun hintShowsAndButtonOnlyWhenAsked() {
        val view = CommonEmptyView(RuntimeEnvironment.getApplication())

        view.setImageAndText(0, "No posts yet")
        assertEquals("No posts yet", view.emptyHint.text.toString())
        assertEquals(View.VISIBLE, view.emptyHint.visibility)
        assertEquals(View.GONE, view.emptyBtn.visibility)

        view.setImageAndBtn(0, android.R.string.ok, 0xFF000000.toInt(), 0)
        assertEquals(View.GONE, view.emptyHint.visibility)
        assertEquals(View.VISIBLE, view.emptyBtn.visibility)
    }
}
