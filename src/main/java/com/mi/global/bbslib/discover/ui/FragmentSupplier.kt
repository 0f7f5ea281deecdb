/*
 * Gives back the stored fragment reference whenever it is invoked.
 */
package com.mi.global.bbslib.discover.ui

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
