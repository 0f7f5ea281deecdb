/*
 * Builds one of two banner pieces when invoked, chosen by which constructor made it: (context,
 * bannerView) sets mode 0 and (bannerView, context) sets mode 1. Mode 0 inflates the banner
 * layout, adds it to bannerView and returns a binding holding the root, the pager and the
 * indicator. Mode 1 returns a pager adapter for the same banner view.
 */
package com.mi.global.bbslib.me.view

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.view.banner.BannerIndicator
import databinding.ForumFragmentAction
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import android.view.View

/**
 * 我的模块横幅视图工厂类
 *
 * @property bannerView 横幅视图
 * @property mode 模式编号：0-负责创建横幅视图；1-负责创建横幅适配器
 */
class MeBannerViewFactory private constructor(private val mode: Int, private val bannerView: MeBannerView, private val context: Context) : Function0<Any> {

    constructor(context: Context, bannerView: MeBannerView) : this(0, bannerView, context)

    constructor(bannerView: MeBannerView, context: Context) : this(1, bannerView, context)

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                // Inflating with attach false and then adding the view by hand returns the
                // inflated root itself, which is later cast to ConstraintLayout.
                val view = LayoutInflater.from(context).inflate(LayoutResIds.me_banner_view, bannerView, false)
                bannerView.addView(view)
                var id = ViewIds.bannerViewPager
                val bannerViewPager = ViewBindings.findChildViewById<View>(view, id) as ViewPager?
                if (bannerViewPager != null) {
                    // id is reassigned before each lookup, so the exception below names whichever
                    // view was not found.
                    id = ViewIds.indicator
                    val indicator = ViewBindings.findChildViewById<View>(view, id) as BannerIndicator?
                    if (indicator != null) {
                        return ForumFragmentAction(view as ConstraintLayout, bannerViewPager, indicator)
                    }
                }
                val missingId = view.getResources().getResourceName(id)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
            else -> {
                return MeBannerPagerAdapter(bannerView, context)
            }
        }
    }
}
