/*
 * Wraps one Fragment as a no-argument function that returns that same instance on every call.
 */
package com.mi.global.bbslib.postdetail.view

import androidx.fragment.app.Fragment

class FragmentProviderLambda(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
