/*
 * Wraps a fragment in a lambda that returns that same instance.
 */
package com.mi.global.bbslib.discover.ui

import androidx.fragment.app.Fragment

fun FragmentProducer(fragment: Fragment) = { fragment }
