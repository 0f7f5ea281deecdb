/*
 * Hands back the same fragment it was built with, on every call.
 */
package com.mi.global.bbslib.commonbiz.view

import androidx.fragment.app.Fragment

class OwnerLambda(private val fragment: Fragment): Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
