/*
 * Turns OkHttp responses into either the original response or a synthetic error response.
 * parseApiResponse maps failing HTTP statuses and missing bodies to a localized message. Otherwise
 * it reads the whole body as UTF-8, parses it as BasicModel with the application's shared Gson,
 * and passes any non-zero business code to ApiResponseHandler. Every error result is built by
 * createErrorResponse.
 */
package com.mi.global.bbslib.commonbiz.network.util

import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonui.StringResourceIds
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * API结果解析工具类
 * 处理HTTP响应的解析和JSON内容的解析
 */
object ApiResultParser {
    private val gson = CommonBaseApplication.gson
    
    /**
     * 创建错误响应
     */
    fun createErrorResponse(request: Request, message: String): Response {
        // Error results use status 500, so callers checking isSuccessful treat them as failures;
        // the message holds the localized text and the body is empty.
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_2)
            .code(500)
            .message(message)
            .body("".toResponseBody("text/html".toMediaType()))
            .build()
    }
    
    /**
     * 从异常创建错误响应
     */
    fun createErrorResponseFromException(request: Request, e: Exception): Response {
        // Only IOException counts as a network failure; any other exception gets the
        // unexpected-error text.
        val message = when (e) {
            is IOException -> {
                CommonBaseApplication.getApplication().getString(StringResourceIds.str_des_error_network)
            }
            else -> {
                CommonBaseApplication.getApplication().getString(StringResourceIds.str_des_error_unexpected)
            }
        }
        return createErrorResponse(request, message)
    }
    
    /**
     * 解析API响应
     * 处理HTTP响应，验证JSON内容，处理错误码
     */
    fun parseApiResponse(response: Response): Response {
        if (!response.isSuccessful) {
            // Only 401 has its own text (login lost); 403, 500 and every other failing status
            // share the server-error text.
            val errorMessage = when (response.code) {
                401 -> {
                    CommonBaseApplication.getApplication().getString(StringResourceIds.str_login_lost)
                }
                403 -> {
                    CommonBaseApplication.getApplication().getString(StringResourceIds.str_des_error_server)
                }
                500 -> {
                    CommonBaseApplication.getApplication().getString(StringResourceIds.str_des_error_server)
                }
                else -> {
                    CommonBaseApplication.getApplication().getString(StringResourceIds.str_des_error_server)
                }
            }
            
            return createErrorResponse(response.request, errorMessage)
        }

        val responseBody = response.body ?: run {
            val message = CommonBaseApplication.getApplication().getString(StringResourceIds.str_des_error_server)
            return createErrorResponse(response.request, message)
        }

        // Read the response body from a clone of the buffer so the original stays readable
        val source = responseBody.source()
        // Requesting Long.MAX_VALUE bytes pulls the entire body into the buffer, so the clone
        // below holds all of it rather than a partial prefix.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer
        val jsonString = buffer.clone().readString(Charsets.UTF_8)

        try {
            val basicModel = gson.fromJson(jsonString, BasicModel::class.java)
            
            // A non-zero code is handled only as a side effect; the response itself still passes
            // through as a success.
            if (basicModel.code != 0) {
                ApiResponseHandler.handleResponseCode(basicModel) 
            }
            
            // The rebuilt response is not used; the original response is returned
            val newBody = jsonString.toByteArray(Charsets.UTF_8).toResponseBody(responseBody.contentType())
            response.newBuilder().body(newBody).build()
            return response
        } catch (e: Exception) {
            // Malformed JSON, a null model from an empty body, or any exception thrown by the
            // handler all end here as a parsing error.
            LogUtil.e("ApiResultParser", "JSON parse error for url=${response.request.url}: ${e.message}")
            val message = CommonBaseApplication.getApplication().getString(StringResourceIds.str_des_error_parsing)
            return createErrorResponse(response.request, message)
        }
    }
}
