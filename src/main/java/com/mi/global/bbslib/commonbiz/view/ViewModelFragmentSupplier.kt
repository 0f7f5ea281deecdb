/*
 * Returns the fragment given at construction each time it is invoked.
 */
package com.mi.global.bbslib.commonbiz.view

import androidx.fragment.app.Fragment

class ViewModelFragmentSupplier(private val fragment: Fragment): Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
