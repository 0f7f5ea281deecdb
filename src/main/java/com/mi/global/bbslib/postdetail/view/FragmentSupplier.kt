/*
 * Returns the fragment given at construction on each call, so the fragment can be passed where a
 * lambda is expected.
 */
package com.mi.global.bbslib.postdetail.view

import androidx.fragment.app.Fragment

class FragmentSupplier
/**
 * invoke 返回构造时传入的 fragment
 */
constructor(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
