package com.mi.global.bbslib.me.ui

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The fan-club profile's scan accepts an event check-in code only when the text holds the club key and at
 * least three query pairs, of which "id" is a number; anything else is refused as not recognised.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class XfcQrCodeUrlTest {

    @Test
    fun checkInCodeNeedsTheKeyThreePairsAndANumericId() {
        assertTrue(XfcProfileActivity.isXfcUrl("https://m.example.test/e?bbs_xfc=1&id=42&activity_random=k9"))
        assertFalse(XfcProfileActivity.isXfcUrl("https://m.example.test/e?club=1&id=42&activity_random=k9"))
        assertFalse(XfcProfileActivity.isXfcUrl("https://m.example.test/e?bbs_xfc=1&id=42"))
        assertFalse(XfcProfileActivity.isXfcUrl("https://m.example.test/e?bbs_xfc=1&id=forty&activity_random=k9"))
    }
}
