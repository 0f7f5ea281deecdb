/*
 * Converts an ArrayMap into a JSON request body by copying each entry into a JSONObject and
 * serializing it with the shared JSON media type.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import android.util.ArrayMap
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class RequestBodyBuilder(val network: ApiServices) {

    fun toRequestBody(map: ArrayMap<*, *>): RequestBody {
        val jsonObj = JSONObject()
        for ((key, value) in map) {
            // Every key must be a String or the cast throws; values go in as JSONObject.put
            // accepts them, so {a=1, b=x} serializes as {"a":1,"b":"x"}.
            jsonObj.put(key as String, value)
        }
        return jsonObj.toString().toRequestBody(MediaTypes.jsonMediaType)
    }
}
