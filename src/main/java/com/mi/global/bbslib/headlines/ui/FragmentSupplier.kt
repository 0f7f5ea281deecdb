package com.mi.global.bbslib.headlines.ui

import androidx.fragment.app.Fragment

/**
 * Supplies the owning fragment, e.g. as the owner producer for view models.
 */
class FragmentSupplier(private val fragment: Fragment) :
    () -> Fragment {

    /**
     * Returns the same fragment passed in on every call.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
