/*
 * Each call returns the one fragment captured at construction.
 */
package com.mi.global.bbslib.discover.ui

import androidx.fragment.app.Fragment

class FragmentSource(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
