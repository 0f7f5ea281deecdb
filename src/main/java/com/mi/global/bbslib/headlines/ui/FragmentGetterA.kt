/*
 * Wraps a fragment as a function that returns that same fragment.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.fragment.app.Fragment

class FragmentGetterA(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return this.thisViewModels
    }
}
