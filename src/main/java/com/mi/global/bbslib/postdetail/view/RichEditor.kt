package com.mi.global.bbslib.postdetail.view

import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * The thread editor's web page, driven through JavaScript: the page holds the title, cover, body
 * (a Quill delta, "ops"), poll, forum and topics, and calls back through ThreadPublishJsBridge.
 * The static helpers call a page function with one string, one JSON value or a map of strings.
 */
class RichEditor(private val webView: WebView) {

    fun getView(): WebView = webView

    fun getWebView(): WebView = webView

    fun webView(): WebView = webView

    /** The page's WebView, which the static helpers take. */
    fun session(): WebView = webView

    /**
     * Runs a script and hands its result to callback (null: result not wanted). A page function's
     * string comes back JSON-quoted ("\"A title\""); the callback gets the string itself.
     */
    fun evaluate(callback: ValueCallback<*>?, script: String) {
        @Suppress("UNCHECKED_CAST")
        val target = callback as ValueCallback<String>?
        onUiThread(webView, script, target?.let { ValueCallback<String> { value ->
            it.onReceiveValue(if (value?.startsWith("\"") == true) JSONTokener(value).nextValue() as String else value)
        } })
    }

    fun runScript(callback: ValueCallback<*>?, script: String) = evaluate(callback, script)

    fun execJs(callback: ValueCallback<*>?, script: String) = evaluate(callback, script)

    /** Hands the thread title to callback. */
    fun execute(callback: ValueCallback<*>) = evaluate(callback, "javascript:getTitle()")

    /** Keeps the cursor position, where a link or uploaded media is inserted later. */
    fun saveSelection() = onUiThread(webView, "javascript:saveSelection()", null)

    /** Called before media is uploaded: the media goes where the cursor is now. */
    fun begin() = saveSelection()

    fun insertText(text: String) = callJs(webView, "insertText", text)

    /** Inserts embeds, each a (kind, url) pair such as ("image", url). */
    fun insertImages(embeds: List<Pair<String, String>>) {
        val array = JSONArray()
        embeds.forEach { array.put(JSONObject().put(it.first, it.second)) }
        callJsJson(webView, "insertImages", array.toString())
    }

    /** Label of the poll options entry: state 1 when options are set, 0 when not. */
    fun setOptionLabel(state: Int, label: String) =
        runScript(webView, "setOptionLabel", mapOf("state" to state.toString(), "label" to label))

    fun setPollOptionLabel(state: Int, label: String) = setOptionLabel(state, label)

    companion object {
        /** Calls the page function with one string argument. */
        @JvmStatic
        fun callJs(webView: WebView, function: String, arg: String) =
            onUiThread(webView, "javascript:$function(${JSONObject.quote(arg)})", null)

        /** Calls the page function with a JSON value (object or array) as is. */
        @JvmStatic
        fun callJsJson(webView: WebView, function: String, json: String) =
            onUiThread(webView, "javascript:$function($json)", null)

        /** The bridge's methods run on the JavaBridge thread: the WebView is called on its own. */
        private fun onUiThread(webView: WebView, script: String, callback: ValueCallback<String>?) {
            if (Looper.myLooper() == Looper.getMainLooper()) webView.evaluateJavascript(script, callback)
            else webView.post { webView.evaluateJavascript(script, callback) }
        }

        /** Calls the page function with a JSON object made of the map. */
        @JvmStatic
        fun runScript(webView: WebView, function: String, args: Map<String, String>) =
            callJsJson(webView, function, JSONObject(args).toString())

        @JvmStatic
        fun report(webView: WebView, function: String, json: String) = callJsJson(webView, function, json)

        @JvmStatic
        fun update(webView: WebView, function: String, arg: String) = callJs(webView, function, arg)
    }
}
