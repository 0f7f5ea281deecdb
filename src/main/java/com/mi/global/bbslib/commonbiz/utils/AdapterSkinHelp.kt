/*
 * Registers and unregisters a RecyclerView with the skin manager that owns its screen. The view's
 * context is unwrapped by reflection to find a Hilt-wrapped fragment, and a CommonBaseFragment's
 * skin manager takes precedence over the hosting CommonBaseActivity's. Adding and removing use the
 * same lookup, so while the context is unchanged a view is removed from the same list it was added
 * to.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.ui.CommonBaseFragment
import dagger.hilt.android.internal.managers.ViewComponentManager

object AdapterSkinHelp {

    // Reads the fragment behind a Hilt fragment context wrapper
    private fun Context.getFragmentFromContext(): Fragment? {
        return try {
            val java = ViewComponentManager.FragmentContextWrapper::class.java
            // Opens the wrapper's declared method "a" for reflective access. Any failure,
            // including a context that is not such a wrapper, is logged and gives null.
            val method = java.getDeclaredMethod("a").apply {
                isAccessible = true
            }
            method.invoke(this) as? Fragment
        } catch (e: Exception) {
            LogUtil.e("AdapterSkinHelp", "err:" + e.message)
            null
        }
    }

    fun addRecyclerView(rv: RecyclerView) {
        val context = rv.context
        val fragment = context.getFragmentFromContext()
        // If no fragment is found, the code falls back to the activity; if neither matches, the
        // view is not registered anywhere.
        if (fragment is CommonBaseFragment) {
            fragment.fragmentSkinManager.recyclerViews.add(rv)
        } else if (context is CommonBaseActivity) {
            context.skinManager.addRecyclerView(rv)
        }
    }

    fun removeRecyclerView(rv: RecyclerView) {
        val context = rv.context
        val fragment = context.getFragmentFromContext()
        if (fragment is CommonBaseFragment) {
            fragment.fragmentSkinManager.recyclerViews.remove(rv)
        } else if (context is CommonBaseActivity) {
            context.skinManager.removeRecyclerView(rv)
        }
    }
}
