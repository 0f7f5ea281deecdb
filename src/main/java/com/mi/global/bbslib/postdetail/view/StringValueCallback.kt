/*
 * Forwards a string result to the callback; type 0 requires a callback, other types skip a missing
 * one, and both need a non-null value.
 */
package com.mi.global.bbslib.postdetail.view

import android.webkit.ValueCallback

class StringValueCallback(private val type: Int,
                          private val callback: ((String) -> Unit)?
): ValueCallback<String>{
    override fun onReceiveValue(p0: String?) {
        when(type){
            0 ->{
                callback!!.invoke(p0 as String)
            }
            else -> {
                callback?.invoke(p0 as String)
            }
        }
    }

}
