/*
 * Returns the fragment it was built with, unchanged, each time it is invoked.
 */
package com.mi.global.bbslib.headlines.ui

class FragmentOwnerProvider(private val fragment: androidx.fragment.app.Fragment): Function0<androidx.fragment.app.Fragment> {
    override fun invoke(): androidx.fragment.app.Fragment {
        return fragment
    }
}
