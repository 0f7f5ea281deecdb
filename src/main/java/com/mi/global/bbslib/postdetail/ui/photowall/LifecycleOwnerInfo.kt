package com.mi.global.bbslib.postdetail.ui.photowall

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * The screen a stamp update runs for, held weakly so that a request outliving the screen keeps
 * none of it alive.
 */
data class LifecycleOwnerInfo(
    val lifecycleOwner: WeakReference<LifecycleOwner>,
    val activity: WeakReference<Activity>,
    val fragmentManager: WeakReference<FragmentManager>,
)
