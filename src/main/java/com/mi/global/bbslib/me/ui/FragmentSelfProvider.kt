/*
 * Returns the same fragment on every call, for code that takes a fragment producer rather than a
 * fragment.
 */
package com.mi.global.bbslib.me.ui

import androidx.fragment.app.Fragment

class FragmentSelfProvider(
    private val fragment: Fragment
): Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
