/*
 * Lazily builds objects for InterestedActivity, with the mode choosing which one. Mode 0 inflates
 * HobbyBinding, mode 1 creates a NodeAdapter, and any other value creates a LoadingDialog3 with
 * cuShareDialogStyle. The return type is Any?, so callers must cast the result.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.NodeAdapter
import app.databinding.HobbyBinding
import com.mi.global.bbslib.commonui.LoadingDialog3
import com.mi.global.bbslib.commonui.StyleResources

class InterestedActivityFactory(
    private val activity: InterestedActivity,
    private val mode: Int
) : () -> Any?
{
    override fun invoke(): Any?
    {
        when (mode) {
            0 -> {
                val viewBinding = HobbyBinding.inflate(activity.layoutInflater)
                return viewBinding
            }
            1 -> {
                return NodeAdapter(activity)
            }
            else -> {
                val loadingDialogHolder = LoadingDialog3(activity, StyleResources.cuShareDialogStyle)
                return loadingDialogHolder
            }
        }
    }

}
