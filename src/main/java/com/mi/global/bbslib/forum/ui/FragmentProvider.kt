package com.mi.global.bbslib.forum.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * [Fragment] lambda function class extension of [Lambda].
 */
class FragmentProvider(private val fragment: Fragment): Lambda<Fragment>(0), () -> Fragment {
    /**
     * Always returns the same fragment instance given at construction.
     */
    override fun invoke() = fragment
}
