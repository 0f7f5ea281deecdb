/*
 * Applies one of four photo wall UI updates to the fragment, chosen by the kind fixed at
 * construction, and casts the untyped argument to what that branch needs. Kind 0 shows the tip
 * dialog, 1 requests login and reports a submit click, 2 toggles the loading view, and any other
 * kind applies a tab info response. Branches from 2 up dereference the binding with !!, so they
 * throw once it is null. The result is always Unit.
 */
package com.mi.global.bbslib.postdetail.ui.photowall

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.extentions.setThrottleClickListener
import com.mi.global.bbslib.commonbiz.extentions.showSafely
import com.mi.global.bbslib.commonbiz.model.PhotoWallTabInfoModel
import com.mi.global.bbslib.commonbiz.utils.region
import com.mi.global.bbslib.commonbiz.utils.trackClick
import com.mi.global.bbslib.commonui.StringResourceIds
import models.PageConfig
import app.talvozo.TrackEvents
import app.ui.callbacks.ActionCallback
import analytics.EventParams
import com.mi.global.bbslib.commonui.utils.CornerUtils

class PhotoWallUiHandler(
    private val fragment: PhotoWallFragment,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        // A null or wrongly typed argument makes the branch's cast throw.
        when (kind) {
            0 -> {
                val anchor = value as View
                // Tip text is copied in before each show, with null turned into an empty string.
                fragment.defaultLazy.also { dialog ->
                    dialog.tipText = fragment.photoWallViewModel.tipText.orEmpty()
                    dialog.showSafely(fragment.childFragmentManager, "PhotoWallTipDialog")
                }
            }
            1 -> {
                val button = value as View
                fragment.mustLogin(PhotoWallLoginAction(fragment, 0))
                // The click is reported whether or not the login is needed
                PageConfig(
                    currentPage = fragment.currentPage,
                    sourceLocation = fragment.sourceLocationPage
                ).takeIf { TrackEvents.hasPageConfig(it) }?.also { pageConfig ->
                    EventParams(25).apply {
                        // This is sent only when TrackEvents accepts the page config; each put
                        // takes the value first and the key second.
                        put(pageConfig.currentPage, "page_type")
                        put(pageConfig.sourceLocation, "source_location")
                        put(pageConfig.openPage, "open_page")
                        put("submit", "module_name")
                        put("", "button_name")
                        region("1222.83.submit.1.45508")
                        trackClick("click", build())
                    }
                }
            }
            2 -> {
                val isLoading = value as Boolean
                // 0 and 8 are View.VISIBLE and View.GONE.
                fragment.binding!!.photoWallLoadingView.setVisibility(if (isLoading) 0 else 8)
            }
            else -> {
                val tabResp = value as PhotoWallTabInfoModel
                val tabInfo = tabResp.tabInfo
                // A null tabInfo skips all tab, banner and title work, leaving only the empty view
                // and refresh updates below.
                tabInfo?.also {
                    val list = it.tabList
                    fragment.tabs.clear()
                    // On an empty or missing list, setupTabs gets no tabs while tabs still gets
                    // one local all tab with id 0.
                    if (list.isNullOrEmpty()) {
                        fragment.setupTabs(it.showSubmitId, emptyList())
                        fragment.tabs.add(
                            PhotoWallTabInfoModel.Tab(0, fragment.getString(StringResourceIds.str_message_all), 0, "")
                        )
                    } else {
                        fragment.setupTabs(it.showSubmitId, list)
                        fragment.tabs.addAll(list)
                    }
                    fragment.scrollToSelectedTab()

                    val binding = fragment.binding!!
                    val bannerUrl = it.bannerPic
                    // Example: status 1 with a blank URL hides the banner; status 0 with a URL
                    // still loads the image but keeps the view gone.
                    val showBanner = it.bannerStatus == 1 && !bannerUrl.isNullOrBlank()
                    val bannerImage = binding.bannerImage
                    CornerUtils.setRadius(bannerImage, DpLazyHolder.dp8)
                    bannerUrl?.let { url ->
                        Coil.imageLoader(bannerImage.context).enqueue(
                            ImageRequest.Builder(bannerImage.context)
                                .data(url)
                                .target(bannerImage)
                                .build()
                        )
                    }
                    bannerImage.setVisibility(if (showBanner) 0 else 8)
                    // Reported for every non-null tabInfo, even when the banner is gone.
                    fragment.reportBannerExposure()
                    bannerImage.setThrottleClickListener(doClickCallback = ActionCallback(15, fragment, it))
                    // Driven by the view model's tip text, not by the banner state.
                    binding.bannerClose.setVisibility(
                        if (fragment.photoWallViewModel.tipText.isNullOrEmpty()) 8 else 0
                    )
                    binding.tabLayout.setVisibility(0)

                    val bannerTitle = it.displayTitle
                    if (bannerTitle != null) {
                        val parentLiveData = fragment.postDetailViewModel.messageLiveData
                        parentLiveData.setValue(bannerTitle)
                    }
                }
                // Null tabInfo shows the empty view and enables refresh; otherwise both are off,
                // and refreshing is cleared either way.
                fragment.binding!!.emptyView.setVisibility(if (tabInfo == null) 0 else 8)
                fragment.binding!!.refreshLayout.setEnabled(tabInfo == null)
                fragment.binding!!.refreshLayout.setRefreshing(false)
            }
        }
        return Unit
    }
}
