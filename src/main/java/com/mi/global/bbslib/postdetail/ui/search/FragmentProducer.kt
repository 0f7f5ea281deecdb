/*
 * Returns the same fragment it was built with on every call.
 */
package com.mi.global.bbslib.postdetail.ui.search

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
