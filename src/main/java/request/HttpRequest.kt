package request

import http.HttpClientHolder
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * One shop request: a JSON body is posted as it is, params as a form (null values left out), and
 * with neither the url is fetched with GET. The answer goes to the callback on OkHttp's thread.
 */
class HttpRequest {
    var url: String? = null
    var params: Map<String, String?>? = null
    var body: String? = null

    fun send(callback: Callback) {
        val builder = Request.Builder().url(url!!)
        val json = body
        val form = params
        if (json != null) {
            builder.post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
        } else if (form != null) {
            val formBody = FormBody.Builder()
            for ((key, value) in form) {
                if (value != null) {
                    formBody.add(key, value)
                }
            }
            builder.post(formBody.build())
        }
        HttpClientHolder.client.newCall(builder.build()).enqueue(callback)
    }
}
