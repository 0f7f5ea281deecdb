/*
 * Yields the fragment it was built with on each invocation.
 */
package com.mi.global.bbslib.discover.ui

import androidx.fragment.app.Fragment

class FragmentReference(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
