/*
 * Wraps one Fragment as a no-argument function that returns that same instance on every call.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.fragment.app.Fragment

internal class FragmentViewModelOwnerProducer(private val fragment: Fragment) :
    () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }

}
