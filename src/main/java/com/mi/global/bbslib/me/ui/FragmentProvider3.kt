/*
 * Returns the same fragment it was built with on every invocation.
 */
package com.mi.global.bbslib.me.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProvider3(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
