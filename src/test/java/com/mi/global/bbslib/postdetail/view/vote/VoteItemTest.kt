/*
 * Builds two VoteItem views for the same "Yes" option under VoteInfo states that differ only in
 * the fourth Info flag. It then reads each view's enabled state, count text, voteId and
 * progressVisible. The option's first value, 30, is what the count text shows; its third value, 7,
 * is what voteId takes after a click.
 */
package com.mi.global.bbslib.postdetail.view.vote

import android.widget.TextView
import com.mi.global.bbslib.commonbiz.model.Info
import com.mi.global.bbslib.commonbiz.model.Option
import com.mi.global.bbslib.commonbiz.model.VoteInfo
import com.mi.global.bbslib.postdetail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A poll option can be picked while the poll is open and the user hasn't voted; its count shows
 * only once it can't be voted on any more.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class VoteItemTest {

    @Test
    fun openPollHidesCountsAndTakesAPick_votedPollShowsThem() {
        val context = RuntimeEnvironment.getApplication()
        val yes = Option(30, "Yes", 7, false)
        val no = Option(90, "No", 8, false)

        val open = VoteItem(context)
        // With the fourth Info flag false, the item is enabled and the count text is empty.
        open.setData(yes, VoteInfo(Info("Keep it?", true, false, false, 120), listOf(yes, no)), 0)
        assertTrue(open.isEnabled)
        assertEquals("", open.findViewById<TextView>(R.id.vote_option_cnt).text.toString())
        // -1 is the voteId before any pick.
        assertEquals(-1L, open.voteId)
        // performClick runs the click listener at once, so voteId is set by the next line.
        open.performClick()
        assertEquals(7L, open.voteId)

        val voted = VoteItem(context)
        // Only the fourth Info flag differs from the open case, and it alone disables the item and
        // shows the count.
        voted.setData(yes, VoteInfo(Info("Keep it?", true, false, true, 120), listOf(yes, no)), 0)
        assertFalse(voted.isEnabled)
        assertEquals("30", voted.findViewById<TextView>(R.id.vote_option_cnt).text.toString())
        assertTrue(voted.progressVisible)
    }
}
