package com.mi.global.shopcomponents.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mi.global.shop.model.BaseResult
import com.mi.global.shopcomponents.vm.SerializeType
import http.HttpClientHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.Request

/**
 * Base of the shop view models: launchForResult fetches a url on the IO dispatcher (a form POST
 * when params are given, else a GET), reads the body into the model class and hands the model to
 * the callback on the main thread. A failed request or an unreadable body is logged under tag and
 * posted to defUI.toastEvent, and the callback is not called. A response whose errno is not 0 goes to
 * emptyAction instead of the callback, when one is given.
 */
open class BaseViewModel(val tag: String) : ViewModel() {
    /** UI events; a failed request posts its message to defUI.toastEvent. */
    val defUI = UIChange()

    @JvmOverloads
    fun <T> launchForResult(
        url: String,
        callback: (T) -> Unit,
        clazz: Class<T>,
        type: SerializeType,
        params: Map<String, String>? = null,
        emptyAction: ((T) -> Unit)? = null,
    ) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    val builder = Request.Builder().url(url)
                    if (params != null) {
                        val form = FormBody.Builder()
                        for ((key, value) in params) {
                            form.add(key, value)
                        }
                        builder.post(form.build())
                    }
                    HttpClientHolder.client.newCall(builder.build()).execute().use { response ->
                        val body = response.body ?: return@use null
                        if (type == SerializeType.PROTOBUF) {
                            @Suppress("UNCHECKED_CAST")
                            clazz.getMethod("decode", ByteArray::class.java).invoke(null, body.bytes()) as T
                        } else {
                            Gson().fromJson(body.string(), clazz)
                        }
                    }
                } catch (e: Exception) {
                    Log.e(tag, "launchForResult $url: $e")
                    defUI.toastEvent.postValue(e.toString())
                    null
                }
            }
            if (result != null) {
                if (emptyAction != null && result is BaseResult && result.errno != 0) {
                    emptyAction(result)
                } else {
                    callback(result)
                }
            }
        }
    }
}
