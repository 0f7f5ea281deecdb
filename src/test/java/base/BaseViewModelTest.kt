package base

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
 * The screens' view models run their requests through BaseViewModel: a request with loading shows
 * and then clears loading, and a failing request is reported to the screen instead of crashing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BaseViewModelTest {

    @Test
    fun loadingIsShownWhileTheRequestRunsAndAFailureIsReported() {
        val viewModel = BaseViewModel(RuntimeEnvironment.getApplication())
        val seen = mutableListOf<Boolean>()
        viewModel.loadingState.observeForever { seen.add(it) }

        var ran = false
        viewModel.launchWithLoading { ran = true }
        viewModel.launch { throw IllegalStateException("network down") }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(ran)
        assertEquals(listOf(true, false), seen)
        assertEquals(true, viewModel.errorState.value)
        assertEquals("network down", viewModel.errorMessage.value)
    }
}
