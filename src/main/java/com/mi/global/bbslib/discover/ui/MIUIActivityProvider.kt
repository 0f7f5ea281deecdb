/*
 * Lazily creates MIUIActivity's view binding for type 0, or, for any other type, a
 * DiscoverPostAdapter with empty string arguments.
 */
package com.mi.global.bbslib.discover.ui

import pagebinding.FragmentMiuiBinding
import app.discover.list.DiscoverPostAdapter

class MIUIActivityProvider(private val activity: MIUIActivity, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> FragmentMiuiBinding.inflate(activity.layoutInflater, null)
            else -> DiscoverPostAdapter(activity, "", "")
        }
    }
}
