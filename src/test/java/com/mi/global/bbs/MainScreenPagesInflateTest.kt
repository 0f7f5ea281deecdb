package com.mi.global.bbs

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBindings
import com.mi.global.bbs.databinding.ActivityBbsMainBinding
import com.mi.global.bbs.databinding.HomeFragmentBinding
import com.mi.global.bbslib.commonui.CommonSearchBar
import com.mi.global.bbslib.commonui.PagerSlidingTabStrip
import com.tencent.mmkv.MMKV
import databinding.SplashBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import viewbinding.DsvFragmentFollowingBinding

/**
 * The pages the app opens with inflate from their layouts and bind: the launch screen, the main
 * screen with its bottom bar, the home tab, and the discover tab with its following page. A layout
 * without a view its binding requires, or with a view of another type, fails here as it would
 * crash the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainScreenPagesInflateTest {

    @Test
    fun mainScreenPagesInflateAndBind() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        val inflater = LayoutInflater.from(context)

        assertNotNull(SplashBinding.inflate(inflater).ivSplashLogo)
        assertNotNull(ActivityBbsMainBinding.inflate(inflater).bottomNavBar.findViewById<View>(R.id.navBarMe))
        assertNotNull(HomeFragmentBinding.inflate(inflater).tabLayout)
        assertNotNull(DsvFragmentFollowingBinding.inflate(inflater).discoverRecyclerView)

        val discover = inflater.inflate(R.layout.dsv_fragment_discover, null, false)
        assertNotNull(ViewBindings.findChildViewById<CommonSearchBar>(discover, R.id.discoverSearchBar))
        assertNotNull(ViewBindings.findChildViewById<PagerSlidingTabStrip>(discover, R.id.pagerTab))
    }
}
