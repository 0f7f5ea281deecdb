/*
 * Returns the same fragment instance it was built with on every call.
 */
package com.mi.global.bbslib.me.ui

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
