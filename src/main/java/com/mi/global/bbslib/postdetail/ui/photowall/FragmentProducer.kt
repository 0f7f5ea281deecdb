/*
 * Wraps one fragment in a no-argument function that returns that same instance on every call.
 */
package com.mi.global.bbslib.postdetail.ui.photowall

import androidx.fragment.app.Fragment

/**
 * Supplies the given fragment.
 */
internal class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
