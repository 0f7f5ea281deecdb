/*
 * Returns the fragment it was built with, the same one on every invocation.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return this.fragment
    }
}
