/*
 * A zero-argument function that simply returns the fragment it was constructed with.
 */
package com.mi.global.bbslib.me.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProvider2(private val fragment: Fragment) :
    Lambda<Fragment>(0), Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
