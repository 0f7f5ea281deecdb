package jsbridge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * The object page scripts reach as "VkPlayerCallbacks": results, events, state changes and errors
 * the page reports are handed to the registered callbacks on the main thread.
 */
class PlayerCallbacks {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val resultCallbacks = ArrayList<(String) -> Unit>()

    @JvmField
    val eventCallbacks = ArrayList<(String) -> Unit>()

    @JvmField
    val stateCallbacks = ArrayList<(String) -> Unit>()

    @JvmField
    val errorCallbacks = ArrayList<(String) -> Unit>()

    @JavascriptInterface
    fun onResult(data: String) = dispatch(resultCallbacks, data)

    @JavascriptInterface
    fun onEvent(data: String) = dispatch(eventCallbacks, data)

    @JavascriptInterface
    fun onStateChanged(data: String) = dispatch(stateCallbacks, data)

    @JavascriptInterface
    fun onError(data: String) = dispatch(errorCallbacks, data)

    // Scripts call in on a background thread; the callbacks run on the main thread, each over a
    // copy so a callback may unregister itself.
    private fun dispatch(callbacks: ArrayList<(String) -> Unit>, data: String) {
        handler.post {
            for (callback in ArrayList(callbacks)) {
                callback(data)
            }
        }
    }
}
