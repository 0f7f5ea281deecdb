/*
 * Returns the fragment it was built with, unchanged.
 */
package com.mi.global.bbslib.me.ui

import androidx.fragment.app.Fragment

class FragmentSelfGetter(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
