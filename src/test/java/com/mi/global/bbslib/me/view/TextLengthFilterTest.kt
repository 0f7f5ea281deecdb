package com.mi.global.bbslib.me.view

import android.os.Looper
import android.text.SpannedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The chat input's length filter never cuts what is typed; once the message holds 1000 characters
 * it tells the user the input is too long.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TextLengthFilterTest {

    @Test
    fun warnsAtTheLimitAndKeepsTheInput() {
        val filter = TextLengthFilter(RuntimeEnvironment.getApplication(), 0)

        val short = SpannedString("a".repeat(999))
        assertEquals("b", filter.filter("b", 0, 1, short, 999, 999).toString())
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowToast.getTextOfLatestToast())

        val full = SpannedString("a".repeat(1000))
        assertEquals("b", filter.filter("b", 0, 1, full, 1000, 1000).toString())
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }
}
