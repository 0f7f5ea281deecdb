/*
 * Returns the fragment it was built with, the same instance on every call.
 */
package com.mi.global.bbslib.postdetail.ui.search

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
