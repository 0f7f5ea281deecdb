/*
 * Sends product ids to the me service's editProduct endpoint as a JSON body and returns the basic
 * result.
 */
package com.mi.global.bbslib.commonbiz.network.repos

import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class SubmitProductIds(private val productIds: List<Int>, private val owner: UserRepo) {
    suspend operator fun invoke(): BasicModel {
        val productIdsJson = JSONArray()
        val json = JSONObject()
        productIds.forEach {
            // Ids stay numeric, unlike in SubmitItemIds, so ids 5 and 9 give
            // {"product_list":[5,9]}.
            productIdsJson.put(it)
        }
        json.put("product_list", productIdsJson)
        val body = json.toString().toRequestBody(MediaTypes.jsonMediaType)
        owner.network.run {
            // The CSRF token is read from UserCache on each invocation and passed to editProduct
            // along with the body.
            val token = UserCache.getCsrfToken()
            return awaitCall(meApiService2.editProduct(token, body))
        }
    }
}
