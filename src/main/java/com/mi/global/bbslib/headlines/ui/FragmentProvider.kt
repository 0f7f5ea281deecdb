/*
 * Wraps a fixed fragment as a function that returns it each call.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
