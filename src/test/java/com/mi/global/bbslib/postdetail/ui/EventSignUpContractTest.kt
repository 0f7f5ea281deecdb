package com.mi.global.bbslib.postdetail.ui

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signing up for a post's event: the sign-up page's answer reaches the post (which marks the event
 * joined on "success") only when the page was confirmed and sent its result back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EventSignUpContractTest {

    @Test
    fun signUpAnswer_isTheJoinResultOnlyWhenConfirmed() {
        val contract = EventSignUpContract(Robolectric.buildActivity(PostDetailActivity::class.java).get())
        val answer = Intent().putExtra("joinResult", "success")

        assertEquals("success", contract.parseResult(Activity.RESULT_OK, answer))
        assertNull(contract.parseResult(Activity.RESULT_CANCELED, answer))
        assertNull(contract.parseResult(Activity.RESULT_OK, null))
    }
}
