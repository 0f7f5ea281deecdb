package base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.util.Log
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the screen view models: each request runs in viewModelScope (cancelled when the view
 * model is cleared). A failure is logged and reported through errorState and errorMessage, never
 * rethrown. loadingState tells when a request that shows loading or a refresh has ended, and
 * loadMoreState when a load-more has ended.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val loadingState = MutableLiveData<Boolean>()

    val loadMoreState = MutableLiveData<Boolean>()

    val errorState = MutableLiveData<Boolean>()

    val errorMessage = MutableLiveData<String>()

    private fun onError(e: Throwable) {
        Log.e(javaClass.simpleName, e.message, e)
        errorState.value = true
        e.message?.let { errorMessage.value = it }
    }

    /** Runs block without loading; a failure is reported. */
    fun launch(block: suspend () -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            onError(e)
        }
    }

    /** Same as launch; the name used by the list screens for a plain request. */
    fun launchRequest(block: suspend () -> Unit): Job = launch(block)

    /** Shows loading while block runs; loading is cleared on both paths. */
    fun launchWithLoading(block: suspend () -> Unit): Job = viewModelScope.launch {
        loadingState.value = true
        try {
            block()
        } catch (e: Throwable) {
            onError(e)
        } finally {
            loadingState.value = false
        }
    }

    /** Runs block with no loading and no error report; a failure is only logged. */
    fun launchSilently(block: suspend () -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            Log.e(javaClass.simpleName, e.message, e)
        }
    }

    /** A refresh: loadingState turns false when it ends, so the refresh indicator stops. */
    fun launchRefresh(block: suspend () -> Unit): Job = launchWithLoading(block)

    /** A load-more: loadMoreState turns false when it ends, so the load-more footer completes. */
    fun launchMore(block: suspend () -> Unit): Job = viewModelScope.launch {
        loadMoreState.value = true
        try {
            block()
        } catch (e: Throwable) {
            onError(e)
        } finally {
            loadMoreState.value = false
        }
    }

    fun launchLoadMore(block: suspend () -> Unit): Job = launchMore(block)
}
