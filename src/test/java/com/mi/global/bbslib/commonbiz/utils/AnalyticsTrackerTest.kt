package com.mi.global.bbslib.commonbiz.utils

import analytics.EventParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The event tip "A.B.C.D.E": the B and D parts are replaced only by non-blank values the caller
 * gives, and a tip with fewer parts gets "0" for the missing ones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AnalyticsTrackerTest {

    @Test
    fun tipPartsAreReplacedOnlyByNonBlankValues() {
        val replaced = EventParams()
        AnalyticsTracker.addTipParams(replaced, "1222.5.2.0.28198", "7", "9")
        assertEquals("1222.9.2.7.28198", replaced.get("tip"))
        assertEquals("9", replaced.get("tipB"))
        assertEquals("7", replaced.get("tipD"))

        val kept = EventParams()
        AnalyticsTracker.addTipParams(kept, "1222.5.2.0.28198", " ", null)
        assertEquals("1222.5.2.0.28198", kept.get("tip"))

        val short = EventParams()
        AnalyticsTracker.addTipParams(short, "1222.5", null, null)
        assertEquals("1222.5.0.0.0", short.get("tip"))
        assertEquals("0", short.get("tipE"))
    }
}
