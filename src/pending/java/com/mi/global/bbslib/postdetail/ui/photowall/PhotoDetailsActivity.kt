package com.mi.global.bbslib.postdetail.ui.photowall

import android.os.Bundle
import android.widget.RadioButton

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

import forum.adapter.ClickListenerAction
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.ConfigHelper
import com.google.android.gms.internal.mlkit_code_scanner.RecommendOwnerProvider
import com.google.android.gms.internal.mlkit_code_scanner.TextLinkBuilder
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
import com.mi.global.bbslib.headlines.ui.ObserverFunctionWrapper
import com.mi.global.bbslib.postdetail.adapter.DeferredValueFactory
import com.mi.global.bbslib.postdetail.adapter.ToggleInfoAction
import app.res3.DrawableIds
import statusbar.StatusBarHelper
import app.binding.PhotoIndicatorBinding

@Route(path = "/post/photoDetails")
class PhotoDetailsActivity : Hilt_PhotoDetailsActivity(), LoginStateListener {

    companion object {
        const val REQUEST_NONE = 0
    }
 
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
        override fun onPageSelected(position: Int) {
            // The current item is read from the pager rather than the callback position, so the
            // dot follows whatever page the pager reports as current.
            binding.indicator.setDotSelected(binding.viewPager.currentItem)
        }
    }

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

    fun initIndicator() {
        binding.indicator.apply {
            setViewPager(binding.viewPager)
            // With one image or none, the indicator is hidden because there is nothing to page
            // between.
            isVisible = adapter.itemCount > 1
            setDotSelected(binding.viewPager.currentItem)
        }
    }

    fun updateLikeView() {
        val binding = binding
        val like_cnt = record?.like_cnt ?: 0
        val isLiked = record?.like ?: false
        binding.tvLike.text = like_cnt.toString()
        val id = if (!isLiked) DrawableIds.pd_photo_unlike else DrawableIds.pd_photo_like
        val like = binding.tvLike
        like.setCompoundDrawablesRelativeWithIntrinsicBounds(like.context.getDrawable(id), null, null, null)
        // Only a count of exactly one takes the singular description; zero and counts above one
        // use the plural form with the number.
        val description = if (like_cnt == 1) {
            getString(StringResourceIds.str_des_liked_one)
        } else {
            getString(StringResourceIds.str_des_liked_many, like_cnt)
        }
        like.contentDescription = description
        ConfigHelper.setAccessibilityClass(
            like,
            RadioButton::class.java,
            ToggleInfoAction(isLiked, 3)
        )
        like.isFocusable = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AccountSessionManager.addListener(this)
        val str = intent.getStringExtra("record")
        // The record is handed over through a shared cache and taken out of it here
        record = (str?.let {
            RecordCache.recordCache.remove(it)
        }) as DiscoverListModel.Data.Record?

        binding.firstImage.layoutParams.let {
            if (it is ConstraintLayout.LayoutParams) {
                it
            } else {
                null
            }
        }?.apply {
            // The margin equals the status bar height, which keeps the back button below it.
            topMargin = StatusBarHelper(this@PhotoDetailsActivity).height
        }

        binding.firstImage.run {
            RecommendOwnerProvider.setDrawable(this, DrawableIds.pd_photo_detail_back)
            setThrottleClickListener { v ->
                v ?: return@setThrottleClickListener
                onBackPressedDispatcher.onBackPressed()
            }
        }

        val postText = getString(StringResourceIds.str_photo_view_post)
        val spannableStr = TextLinkBuilder.build(
            postText,
            this,
            DrawableIds.pd_photo_view_more,
            DrawableIds.pd_photo_view_more_rtl,
            DpLazyHolder.iconPadding(),
            DpLazyHolder.iconPadding()
        )
        binding.commentText.apply {
            text = spannableStr
            setThrottleClickListener { v ->
                v ?: return@setThrottleClickListener
                record?.run {
                    PostBuilder()
                        .but_bbs(this)
                        .post(RouterConstants.PATH_PD_POST_DETAIL)?.showFor(context) {
                            putString(ShortContentDetailFragment.PARAM_AID, aid)
                        }
                }
            }
            postToParent(DpLazyHolder.touchExpandSize(), this)
            ConfigHelper.setAccessibilityLabel(this, postText)
        }

        // The like view is drawn once from the handed-over record before any observer fires, so
        // the count shows at once.
        updateLikeView()
        binding.tvLike.apply {
            setThrottleClickListener { v ->
                v ?: return@setThrottleClickListener
                record?.run {
                    detailViewModel.like(this@PhotoDetailsActivity, aid)
                }
            }
            postToParent(DpLazyHolder.touchExpandSize(), this)
        }

        binding.secondImage.run {
            setThrottleClickListener { v ->
                v ?: return@setThrottleClickListener
                record?.let {
                    PostShare(this@PhotoDetailsActivity).shareRecordInfo(it)
                }
            }
            postToParent(DpLazyHolder.touchExpandSize(), this)
        }

        ConfigHelper.setupAccessibility(
            binding.indicator,
            { binding.viewPager.currentItem },
            DeferredValueFactory(binding, 12),
            ClickListenerAction(13, this, binding),
            false,
            24
        )

        CommonUtils.adjustPagerTouchSlop(binding.viewPager)

        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = adapter
        adapter.apply {
            val imgInfo = record?.img_info
            // The list is cleared first so the adapter holds only this record's images, even if it
            // already held items.
            data.clear()
            if (!imgInfo.isNullOrEmpty()) {
                data.addAll(imgInfo)
            }
            notifyDataSetChanged()
        }
        // Tapping an image closes the screen.
        adapter.tapListener = { finish() }
        initIndicator()

        binding.viewPager.registerOnPageChangeCallback(pageCallback)

        // Any change in comments redraws the like state from record; the observed value itself is
        // ignored.
        detailViewModel.comments.observe(this, ObserverFunctionWrapper(16, object : Function1<Any, Unit> {
            override fun invoke(it: Any) {
                updateLikeView()
            }
        }))
    }

    /**
     * The listener is removed here to balance addListener in onCreate, so no login callbacks reach
     * this activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        AccountSessionManager.removeListener(this)
        binding.viewPager.unregisterOnPageChangeCallback(pageCallback)
    }

    /**
     * Logging in and logging out both reload the record without a full refresh, since the like
     * state depends on who is signed in.
     */
    override fun onLoginSuccess(sid: String, uid: String, token: String) {
        record?.let {
            detailViewModel.refresh(it.aid, false)
        }
    }

    override fun onLogout() {
        record?.let {
            detailViewModel.refresh(it.aid, false)
        }
    }

    override fun onInvalidAuthorToken() {

    }

}
