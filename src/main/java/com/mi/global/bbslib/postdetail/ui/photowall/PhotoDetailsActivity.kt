/*
 * Shows the images of one record in a swipeable full-screen pager with a page indicator. The
 * activity takes the record from a shared cache, using a key from the intent extra "record". It
 * puts the record's img_info into the adapter and wires the back, post, like and second buttons.
 * The last three call PhotoDetailsActionHandler with this activity and a number. It listens for
 * login and logout and asks the view model to refresh the record; the reloaded detail comes back
 * through comments, goes to the handler and redraws the like state. The listener and page callback
 * are added in onCreate and removed in onDestroy.
 */
package com.mi.global.bbslib.postdetail.ui.photowall

import android.os.Bundle
import android.view.View
import android.widget.RadioButton

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.me.view.bindBannerScrollActions
import com.mi.global.bbslib.postdetail.util.ThemeColors
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.extentions.postToParent
import com.mi.global.bbslib.commonbiz.extentions.setThrottleClickListener
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.RecordCache
import com.mi.global.bbslib.commonbiz.viewmodel.ShortContentDetailViewModel
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.mi.global.bbs.homepage.HomepageHelpers
import app.res3.DrawableIds
import statusbar.StatusBarHelper
import app.binding.PhotoIndicatorBinding

@Route(path = "/post/photoDetails")
class PhotoDetailsActivity : Hilt_PhotoDetailsActivity(), LoginStateListener {

    companion object {
        const val REQUEST_NONE = 0
    }
 
    /**
     * The binding is inflated on first access. setContentView in onCreate forces this before
     * anything else touches the views.
     */
    private val bindingLazy = lazy {
        PhotoIndicatorBinding.inflate(layoutInflater)
    }
    val binding by bindingLazy
    private val adapterLazy = lazy {
        PhotoWallAdapter()
    }
    internal val adapter by adapterLazy
    private val detailViewModel: ShortContentDetailViewModel by viewModels()
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        // The callback reads the pager's currentItem rather than the position argument, so the
        // indicator follows the pager's own state.
        override fun onPageSelected(position: Int) {
            binding.indicator.setDotSelected(binding.pager.currentItem)
        }
    }

    /**
     * The record is null when the intent has no key or the cache has no entry for it. The like
     * view then shows 0 and unliked, and the pager stays empty.
     */
    var record: DiscoverListModel.Data.Record? = null

    override fun applyEdgeToEdge() {
        StatusBarHelper.of(this).apply {
            state.lightIcons = false
            state.color = 0f
            setDrawBehind(false)
            commit()
        }

        ThemeColors.setStatusBarColor(this, CommonUiColors.videoBackground)
    }

    override fun initCurrentPage(): String {
        return "photowall_details"
    }

    /**
     * The indicator is hidden unless there are at least two images, so it must run after the
     * adapter's data has been filled.
     */
    fun initIndicator() {
        binding.indicator.apply {
            setViewPager(binding.pager)
            isVisible = adapter.itemCount > 1
            setDotSelected(binding.pager.currentItem)
        }
    }

    /**
     * The like count and state are read from the current record on every call. A count of 1 picks
     * the singular description; 0 or 5 pick the plural string with the count filled in. The view
     * is exposed to accessibility as a radio button that is checked when liked.
     */
    fun updateLikeView() {
        val binding = binding
        val like_cnt = record?.like_cnt ?: 0
        val isLiked = record?.like ?: false
        binding.likeText.text = like_cnt.toString()
        val id = if (!isLiked) DrawableIds.pd_photo_unlike else DrawableIds.pd_photo_like
        val like = binding.likeText
        like.setCompoundDrawablesRelativeWithIntrinsicBounds(like.context.getDrawable(id), null, null, null)
        val description = if (like_cnt == 1) {
            getString(StringResourceIds.str_des_liked_one)
        } else {
            getString(StringResourceIds.str_des_liked_many, like_cnt)
        }
        like.contentDescription = description
        @Suppress("UNCHECKED_CAST")
        AccessibilityUtils.setRole(
            like,
            RadioButton::class.java,
            { tvInfo: View, info: AccessibilityNodeInfoCompat ->
                HomepageHelpers.applyViewFlag(tvInfo, "<unused var>", info, "info", true)
                info.setChecked(isLiked)
            }
        )
        like.isFocusable = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AccountSessionManager.addListener(this)
        val recordKey = intent.getStringExtra("record")
        // The record is handed over through a shared cache and taken out of it here
        record = (recordKey?.let {
            RecordCache.recordCache.remove(it)
        }) as DiscoverListModel.Data.Record?

        binding.firstImage.layoutParams.let {
            if (it is ConstraintLayout.LayoutParams) {
                it
            } else {
                null
            }
        }?.apply {
            topMargin = StatusBarHelper(this@PhotoDetailsActivity).height
        }

        binding.firstImage.run {
            setImageResource(DrawableIds.pd_photo_detail_back)
            setThrottleClickListener { v ->
                v ?: return@setThrottleClickListener
                onBackPressedDispatcher.onBackPressed()
            }
        }

        val postText = getString(StringResourceIds.str_photo_view_post)
        binding.commentText.apply {
            text = postText
            // The drawable goes on the end side, and the RTL variant is chosen when the layout
            // direction is right-to-left.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0,
                if (layoutDirection == View.LAYOUT_DIRECTION_RTL) DrawableIds.pd_photo_view_more_rtl else DrawableIds.pd_photo_view_more,
                0
            )
            compoundDrawablePadding = DpLazyHolder.getDp4()
            setThrottleClickListener { v ->
                v ?: return@setThrottleClickListener
                PhotoDetailsActionHandler(this@PhotoDetailsActivity, 3)(v)
            }
            postToParent(DpLazyHolder.getDp10())
            contentDescription = postText
        }

        updateLikeView()
        binding.likeText.apply {
            setThrottleClickListener { v ->
                v ?: return@setThrottleClickListener
                PhotoDetailsActionHandler(this@PhotoDetailsActivity, 4)(v)
            }
            postToParent(DpLazyHolder.getDp10())
        }

        binding.secondImage.run {
            setThrottleClickListener { v ->
                v ?: return@setThrottleClickListener
                PhotoDetailsActionHandler(this@PhotoDetailsActivity, 5)(v)
            }
            postToParent(DpLazyHolder.getDp10())
        }

        // The count and current-item lambdas are evaluated when an action runs, so they see the
        // adapter's data at that moment.
        bindBannerScrollActions(
            binding.indicator,
            { adapter.itemCount },
            { binding.pager.currentItem },
            { position, previous ->
                // A step past either end is clamped to the first or last page.
                val target = if (previous) position - 1 else position + 1
                // For example, with 3 items, "next" from page 2 gives target 3, which is clamped
                // to 2. "Previous" from page 0 gives -1, which is clamped to 0. With no items, the
                // first branch yields 0.
                val constrainedPosition = when {
                    target <= 0 -> 0
                    target >= adapter.itemCount -> adapter.itemCount - 1
                    else -> target
                }
                binding.pager.setCurrentItem(constrainedPosition, true)
            }
        )

        CommonUtils.adjustPagerTouchSlop(binding.pager)

        // This keeps up to two pages on each side of the current one created, so nearby images are
        // ready before a swipe.
        binding.pager.offscreenPageLimit = 2
        binding.pager.adapter = adapter
        adapter.apply {
            val imgInfo = record?.img_info
            // The data is cleared before adding, so a null or empty img_info leaves the pager
            // empty instead of keeping stale images.
            data.clear()
            if (!imgInfo.isNullOrEmpty()) {
                data.addAll(imgInfo)
            }
            notifyDataSetChanged()
        }
        adapter.tapListener = PhotoDetailsSupplier(this, 2)
        initIndicator()

        // The callback is registered after the adapter and indicator are set up, so the first page
        // change already finds a filled indicator.
        binding.pager.registerOnPageChangeCallback(pageCallback)

        // The reloaded detail (refresh puts it in comments) replaces the record and redraws the
        // like state.
        detailViewModel.comments.observe(this) {
            // A null emission skips the handler, but the like view is still redrawn from the
            // current record.
            it?.let { detail -> PhotoDetailsActionHandler(this, 1)(detail) }
            updateLikeView()
        }
    }

    /**
     * Removing the listener here stops login or logout events from refreshing a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        AccountSessionManager.removeListener(this)
        binding.pager.unregisterOnPageChangeCallback(pageCallback)
    }

    /**
     * Login and logout both reload the record by its aid, so the like state follows the current
     * account. Nothing happens when there is no record.
     */
    override fun onLoginSuccess(userId: String, serviceToken: String, extra: String) {
        record?.let {
            detailViewModel.refresh(it.aid, false)
        }
    }

    override fun onLogout() {
        record?.let {
            detailViewModel.refresh(it.aid, false)
        }
    }

    fun onInvalidAuthorToken() {

    }

}
