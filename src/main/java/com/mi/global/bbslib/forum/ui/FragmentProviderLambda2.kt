/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.mi.global.bbslib.forum.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProviderLambda2(
    private val fragment: Fragment,
) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
