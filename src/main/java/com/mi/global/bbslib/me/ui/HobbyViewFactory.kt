/*
 * Builds an object for a HobbyActivity by kind: 0 inflates the binding, 1 makes the adapter, any
 * other value a loading dialog, each call creating a new one.
 */
package com.mi.global.bbslib.me.ui

import adapter.HobbyAdapter
import com.mi.global.bbslib.commonui.LoadingDialog2
import app.databinding.HobbyBinding

class HobbyViewFactory(val activity: HobbyActivity, val kind: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                HobbyBinding.inflate(activity.layoutInflater)
            }
            1 -> {
                HobbyAdapter(activity)
            }
            else -> {
                LoadingDialog2(activity)
            }
        }
    }
}
