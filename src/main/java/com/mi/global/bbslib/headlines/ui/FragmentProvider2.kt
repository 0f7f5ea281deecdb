/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.mi.global.bbslib.headlines.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProvider2(
    private val thisViewModels: Fragment
) : Lambda<Fragment?>(0), Function0<Fragment?> {

    override fun invoke(): Fragment? {
        return thisViewModels
    }
}
