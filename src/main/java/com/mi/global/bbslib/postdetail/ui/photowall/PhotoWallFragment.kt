/*
 * Shows the photo wall: a banner image, a tab strip, and a pager with one child fragment per tab
 * plus a leading "all" tab, with a submit button that appears only on tabs that allow it. onResume
 * asks PhotoWallViewModel for tabs while none are held. The photosLiveData observer stores them
 * and calls setupTabs, which builds the pager and the tab listener, while stateLiveData drives the
 * refresh spinner, loading view and empty view. Banner and submit exposure events are sent only
 * when TrackEvents has the page config. binding is non-null only between onCreateView and
 * onDestroyView, and most methods dereference it with !!.
 */
package com.mi.global.bbslib.postdetail.ui.photowall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.PollDialogBinding
import app.res3.LayoutIds
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.mi.global.bbslib.postdetail.util.texts
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.extentions.applySize
import com.mi.global.bbslib.commonbiz.extentions.setThrottleClickListener
import com.mi.global.bbslib.commonbiz.model.PhotoWallTabInfoModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics
import com.mi.global.bbslib.commonbiz.viewmodel.PhotoWallViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.RenovationEventViewModel
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.view.PhotoWallTipDialog
import analytics.EventParams
import models.PageConfig
import app.talvozo.ExposeTracker
import app.talvozo.TrackEvents
import com.mi.global.bbslib.postdetail.util.FeedBackHelper

class PhotoWallFragment : Hilt_PhotoWallFragment() {

    val photoWallViewModel: PhotoWallViewModel by viewModels()

    val postDetailViewModel by activityViewModels<RenovationEventViewModel>()

    /**
     * Banner width is the screen width less DpLazyHolder.getDp16() on each side, e.g. 1080 - 48 *
     * 2 = 984 px when getDp16 returns 48.
     */
    val itemWidth by lazy {
        requireContext().resources.displayMetrics.widthPixels - DpLazyHolder.getDp16() * 2
    }

    private val pagerAdapter by lazy {
        PhotoWallPagerAdapter(this)
    }

    /**
     * Banner height is 21% of itemWidth, truncated: 984 * 0.21 = 206.64 becomes 206.
     */
    private val itemHeight by lazy { (itemWidth * 0.21).toInt() }

    /**
     * Set in bindView and cleared in onDestroyView; reading it with !! outside that window throws.
     */
    var binding: PollDialogBinding? = null

    val defaultLazy by lazy { PhotoWallTipDialog() }

    /**
     * Server tabs as last received, without the leading "all" tab, so a pager position is the
     * index in this list plus one; an empty list means tabs still need fetching.
     */
    val tabs = arrayListOf<PhotoWallTabInfoModel.Tab>()

    /**
     * currentPage is used as page_type in exposure events and as sourceLocation when opening the
     * publish screen.
     */
    override fun updatePage() {
        super.updatePage()
        currentPage = "home_photowall"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            LayoutIds.pd_fragment_photo_wall,
            container,
            false
        )?.apply {
            bindView(this)
        }
    }

    private fun bindView(v: View) {
        binding = PollDialogBinding.bind(v)
        // 设置 sourceId
        sourceLocationPage = postDetailViewModel.sourceId
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing tabs makes the next onResume fetch them again for the new view.
        tabs.clear()
        binding = null
    }

    /**
     * Rebuilds the pager with one TabData per page; position 0 is the "all" tab with an empty
     * filter. With defaultUuid 0 every tab shows submit; otherwise only the tab whose id equals
     * defaultUuid does, e.g. defaultUuid 7 with tab ids [5, 7] gives showSubmit [false, false,
     * true].
     */
    fun setupTabs(defaultUuid: Int, tabList: List<PhotoWallTabInfoModel.Tab>) {
        val binding = binding!!
        val fragmentList = ArrayList<PhotoWallChildFragment>()

        val tabDataList = ArrayList<PhotoWallTabInfoModel.TabData>().apply {
            add(
                PhotoWallTabInfoModel.TabData(
                    1,
                    "",
                    getString(StringResourceIds.str_message_all),
                    defaultUuid == 0
                )
            )
            addAll(tabList.map {
                PhotoWallTabInfoModel.TabData(
                    2,
                    it.filterUuid ?: "",
                    it.filterName ?: getString(StringResourceIds.str_message_all),
                    defaultUuid == 0 || defaultUuid == it.id
                )
            }
            )
        }

        // Each child fragment reads its tab from the "tabData" argument.
        tabDataList.forEach {
            val bundle = Bundle()
            bundle.putParcelable("tabData", it)
            val fragment = PhotoWallChildFragment()
            fragment.arguments = bundle
            fragmentList.add(fragment)
        }

        // Replaces the adapter's fragments in place, so a repeated setupTabs drops the pages built
        // from the previous tab list.
        pagerAdapter.apply {
            fragments.clear()
            fragments.addAll(fragmentList)
            notifyDataSetChanged()
        }

        binding.viewPagerPhoto.apply {
            adapter = pagerAdapter
            offscreenPageLimit = 2
        }
        fragmentSkinManager.registerTab(binding.tabPhoto, "photoWall")
        // Tab titles come from tabDataList by position; a position beyond it leaves the tab
        // without text.
        TabLayoutMediator(binding.tabPhoto, binding.viewPagerPhoto) { tab: TabLayout.Tab, position: Int ->
            tabDataList.getOrNull(position)?.let {
                tab.text = it.tabName
            }
        }.attach()

        // The tab listener is added only after this, so the submit button for page 0 is set
        // directly here.
        binding.viewPagerPhoto.setCurrentItem(0, false)
        updateSubmitButton(tabDataList.getOrNull(0))

        binding.tabPhoto.addOnTabSelectedListener(PhotoWallTabListener(this, tabDataList))
    }

    /**
     * Shows tvSubmit only when the tab allows submission and UserCache reports imagery awards
     * active; a null tabData hides it. The click listener is set again on every call, and an
     * exposure is sent each time the button ends up visible.
     */
    fun updateSubmitButton(tabData: PhotoWallTabInfoModel.TabData?) {
        binding!!.tvSubmit.isVisible = (tabData?.showSubmit ?: false) && UserCache.isImageryAwardsActive()
        binding!!.tvSubmit.texts(null)
        binding!!.tvSubmit.setThrottleClickListener { onSubmit() }

        if (binding!!.tvSubmit.isVisible) {
            exposeSubmit()
        }
    }

    /**
     * Sends the submit exposure only when TrackEvents has the current page config; the tip id and
     * page type are fixed values.
     */
    private fun exposeSubmit() {
        val pageConfig = PageConfig(
            currentPage,
            sourceLocationPage,
        )
        if (TrackEvents.hasPageConfig(pageConfig)) {
            val params = EventParams(25)
            params.put(pageConfig.currentPage, "page_type")
            params.put(pageConfig.sourceLocation, "source_location")
            params.put(pageConfig.openPage, "open_page")
            params.put("submit", "module_name")
            params.put("", "button_name")
            AnalyticsTracker.addTipParams(params, "1222.83.submit.1.45507")
            AnalyticsTracker.addPageType(params, "home_photowall")
            AnalyticsTracker.trackEvent("expose", params.build())
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches only while no tabs are held, so returning to a loaded page does not refetch;
        // then records the banner exposure and applies any pending tab request.
        if (tabs.isEmpty()) {
            photoWallViewModel.fetchTabAction()
        }
        exposeBanner()
        scrollToSelectedTab()
    }

    // Switches to the tab that was requested elsewhere, then clears the request
    fun scrollToSelectedTab() {
        // Without tabs the request in photoWallTabId stays set, so a call after tabs load can
        // still apply it.
        if (tabs.isNotEmpty()) {
            val selectedId = postDetailViewModel.photoWallTabId ?: return
            // An id not found in tabs gives index -1 and falls back to position 0; ids [5, 7, 9]
            // with selected 7 give index 1 and position 2.
            val index = tabs.indexOfFirst { it.id == selectedId }
            // position 0 is the "all" tab
            val position = maxOf(0, index + 1)
            // Skips positions past the pages currently held by the adapter, but the request is
            // cleared either way.
            if (position in 0 until pagerAdapter.fragments.size) {
                binding!!.viewPagerPhoto.setCurrentItem(position, true)
            }
            postDetailViewModel.photoWallTabId = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // Sizes the banner to itemWidth by itemHeight before any image loads.
        binding.mBanner.layoutParams.apply {
            width = itemWidth
            height = itemHeight
        }
        CommonUtils.adjustPagerTouchSlop(binding.viewPagerPhoto)
        applySize(DpLazyHolder.iconSize(), binding.photoWallTips)
        binding.photoWallTips.setThrottleClickListener {
            FeedBackHelper.toFeedBackActivity(
                requireContext(),
                PageConfig(
                    currentPage,
                    sourceLocationPage
                )
            )
        }
        // Pull-to-refresh stays disabled until a COMPLETE state enables it; a pull calls
        // refreshAction.
        binding.rootRefresh.apply {
            applyRefreshColors()
            setEnabled(false)
            setOnRefreshListener {
                photoWallViewModel.refreshAction()
            }
        }
        binding.emptyView.apply {
            visibility = View.GONE
            setImageAndText(DrawableResources.cu_bg_no_threads, "")
        }
        // Only COMPLETE stops the spinner and hides the loading view; LOADED_EMPTY and LOAD_ERROR
        // only show the empty view.
        photoWallViewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                PhotoWallViewModel.State.IDLE -> {
                }
                PhotoWallViewModel.State.REFRESHING -> {
                    binding.emptyView.isVisible = false
                    binding.rootRefresh.isRefreshing = true
                }
                PhotoWallViewModel.State.LOADING -> {
                    binding.emptyView.isVisible = false
                    binding.photoWallLoadingView.isVisible = true
                }
                PhotoWallViewModel.State.LOADED_EMPTY -> {
                    binding.emptyView.isVisible = true
                }
                PhotoWallViewModel.State.LOAD_ERROR -> {
                    binding.emptyView.isVisible = true
                }
                PhotoWallViewModel.State.COMPLETE -> {
                    binding.rootRefresh.isRefreshing = false
                    binding.photoWallLoadingView.isVisible = false
                    binding.emptyView.isVisible = false
                    binding.rootRefresh.setEnabled(true)

                }
            }
        }
        // An empty or missing tab list leaves the tabs, pager and banner as they were. Otherwise
        // tabs is replaced before setupTabs, which scrollToSelectedTab and exposeBanner rely on; a
        // missing showSubmitId becomes 0, so every tab allows submission.
        photoWallViewModel.photosLiveData.observe(viewLifecycleOwner) {
            it?.run {
                val map = tabInfo?.tabList
                val bkgd = tabInfo?.bannerPic
                if (map.isNullOrEmpty()) {
                    return@run
                }
                tabs.clear()
                tabs.addAll(map)
                setupTabs(tabInfo?.showSubmitId ?: 0, map)
                binding.mBanner.run {
                    isVisible = true
                    // The banner is shown even without an image URL; Glide loads only a non-empty
                    // one, and mBanner must be an ImageView for the cast.
                    if (bkgd.isNullOrEmpty().not()) {
                        Glide.with(context).load(bkgd)
                            .into(this as ImageView)
                    }
                }
            }
        }
        // Starts each new view with no tabs, so the following onResume fetches them.
        tabs.clear()
    }

    /**
     * Opens the publish screen as an imagery post, passing currentPage as the source location.
     */
    private fun onSubmit() {
        ARouter.getInstance().build("/post/publishShortContent")
            .withBoolean("isFirstPage", false)
            .withString("sourceLocation", currentPage)
            .withBoolean("helpPost", false)
            .withBoolean("isVideoPost", false)
            .withBoolean("isImagery", true)
            .navigation()
    }

    /**
     * Records a banner exposure only when the banner is visible, tabs are loaded and TrackEvents
     * has the page config.
     */
    private fun exposeBanner() {
        if (binding!!.mBanner.isVisible && tabs.isNotEmpty()) {
            val pageConfig = PageConfig(
                currentPage,
                sourceLocationPage
            )
            if (TrackEvents.hasPageConfig(pageConfig)) {
                val params = EventParams(25)
                params.put(pageConfig.currentPage, "page_type")
                params.put(pageConfig.sourceLocation, "source_location")
                params.put(pageConfig.openPage, "open_page")
                params.put("banner", "module_name")
                params.put("", "button_name")
                AnalyticsTracker.addTipParams(params, "1222.83.2.1.45505")
                AnalyticsTracker.addPageType(params, "home_photowall")
                AnalyticsTracker.trackEvent("expose", params.build())
            }
        }
    }

    companion object {

        const val DEFAULT_TAB: Int = 0
    }
}
