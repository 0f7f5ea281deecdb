/*
 * Returns the fragment given at construction, as a no-argument producer.
 */
package com.mi.global.bbslib.discover.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProducer2(
    private val fragment: Fragment,
): Lambda<Fragment>(0), () -> Fragment {

    override fun invoke(): Fragment = fragment
}
