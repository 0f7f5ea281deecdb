package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.model.VoteOptionItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The poll editor keeps at least two options: the "add" row is not counted, and the options show
 * their delete state only while there are more than two.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class VoteOptionAdapterTest {

    @Test
    fun optionsBecomeDeletableOnlyAboveTwo() {
        val adapter = VoteOptionAdapter(RuntimeEnvironment.getApplication())
        adapter.setList(listOf(VoteOptionItem(0), VoteOptionItem(0), VoteOptionItem(1)))
        adapter.updateOptionStates()
        assertEquals(2, adapter.countOptionItems())
        assertFalse(adapter.items.any { it.is_option_state })

        adapter.addData(2, VoteOptionItem(0))
        adapter.updateOptionStates()
        assertEquals(3, adapter.countOptionItems())
        assertTrue(adapter.items.all { it.is_option_state })
    }
}
