package com.mi.global.bbslib.commonbiz.viewmodel

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The commonbiz view models run their requests through BaseViewModel2: a request with loading
 * raises the flag while it runs and clears it even when the request fails, and a failing request
 * does not crash the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BaseViewModel2Test {

    @Test
    fun loadingIsClearedAfterAFailedRequestAndFailuresAreSwallowed() {
        val viewModel = BaseViewModel2(RuntimeEnvironment.getApplication())
        val seen = mutableListOf<Boolean>()
        viewModel.loading.observeForever { seen.add(it) }

        var loadingDuringRequest: Boolean? = null
        viewModel.launchWithLoading {
            loadingDuringRequest = viewModel.loading.value
            throw IllegalStateException("network down")
        }
        var ranAfterFailure = false
        viewModel.launch { throw IllegalStateException("network down") }
        viewModel.launch { ranAfterFailure = true }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, loadingDuringRequest)
        assertEquals(listOf(false, true, false), seen)
        assertTrue(ranAfterFailure)
    }
}
