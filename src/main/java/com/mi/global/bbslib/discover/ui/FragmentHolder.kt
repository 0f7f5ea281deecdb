/*
 * Returns the same captured fragment on every call.
 */
package com.mi.global.bbslib.discover.ui

import androidx.fragment.app.Fragment

class FragmentHolder(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
