package com.mi.global.bbslib.me.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.extentions.DateFormatUtils
import com.mi.global.bbslib.commonbiz.model.PendantUserModel
import com.mi.global.bbslib.commonbiz.viewmodel.LoadStateViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.PendantViewModel
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.headlines.ui.HeadlinesTabListener
import app.databinding.TabPageBinding
import forum.adapter.ForumPagerAdapter2
import com.google.android.material.tabs.TabLayoutMediator
import com.mi.global.bbslib.commonui.skin.TabManager
import com.mi.global.bbslib.commonbiz.extentions.TimeFormatter

@Route(path = "/me/avatarPendant")
class AvatarFrameActivity : Hilt_AvatarFrameActivity() {

    val viewModel by viewModels<PendantViewModel>()
    private val frameViewModel by viewModels<LoadStateViewModel>()
    private val binding: TabPageBinding by lazy { TabPageBinding.inflate(layoutInflater) }

    private var isChangeFrame = false

    override fun initCurrentPage(): String {
        return "icon-frames"
    }

    /**
     * Type 1 means permanent and type 2 means expiring at time; any other type clears the text.
     */
    fun setExpirationText(type: Int, time: Long) {
        when (type) {
            1 -> binding.nameText.text = getString(StringResourceIds.str_txt_permanent)
            2 -> {
                binding.nameText.text = getString(
                    StringResourceIds.str_txt_pendant_expiration_desc,
                    DateFormatUtils.formatDate(time)
                )
                // The spoken description uses TimeFormatter while the visible text uses
                // DateFormatUtils, so the two may differ in format.
                binding.nameText.contentDescription =
                    getString(StringResourceIds.str_txt_pendant_expiration_desc, TimeFormatter.format(time))
            }
            else -> binding.nameText.text = ""
        }
    }

    /** The expiry of the pendant just worn or picked (state as setExpirationText's type; time in seconds). */
    fun updateExpiration(state: Int, time: Long) = setExpirationText(state, time)

    /** The same, with the time as the server's text (not a number: no time). */
    fun updateExpiration(state: Int, time: String?) = setExpirationText(state, time?.toLongOrNull() ?: 0L)

    /** The holder of the preview avatar (the screen's binding), as the pendant callbacks reach it. */
    val avatarBinding: TabPageBinding
        get() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        // When true, both the initial pager page and the tab mediator start on index 1, the frames
        // owned by the user.
        isChangeFrame = intent.getBooleanExtra("isChangeFrame",false)
        binding.titleBar.setLeftTitle(StringResourceIds.str_me_icon_frames)
        val mTitles = arrayOf(
            getString(StringResourceIds.str_me_frame_center),
            getString(StringResourceIds.str_me_my_frames)
        )
        val fragments = mutableListOf<Fragment>(
            AvatarSquareFrameFragment(),
            AvatarMyFrameFragment(),
        )
        // Fragment order must match mTitles: index 0 is the frame center and index 1 is the user's
        // frames.
        binding.pager.adapter = ForumPagerAdapter2(this).also { it.fragments = ArrayList(fragments) }
        mTitles.let { titles ->
            skinManager.addTabLayout(binding.tabs, "AvatarFrame").run {
                TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
                    TabManager.initTab(tab, titles[position], (if (isChangeFrame) 1 else 0) == position)
                }.attach()
            }
        }
        binding.tabs.addOnTabSelectedListener(HeadlinesTabListener(1))
        // Must agree with the index given to the tab mediator, or the tab and page would start out
        // of sync.
        binding.pager.setCurrentItem(if (isChangeFrame) 1 else 0)
        observe()
    }

    fun observe(){
        // Cleared first so no stale text shows until a pendant or data value arrives.
        binding.nameText.text = ""
        // The frame worn: its expiry, and the preview shows the user's avatar with it (kept for the
        // other screens).
        viewModel.currentPendant.observe(this, Observer { pendant ->
            AvatarFrameCallback(this, binding, 0)(PendantUserModel(data = pendant))
        })
        // A frame just worn or taken off (the frame list's answer): its expiry and the preview.
        frameViewModel.data.observe(this, ObserverAdapter(5, AvatarFrameCallback(this, binding, 1)))
        frameViewModel.isLoading.observe(this,{

        })
        // Fetched after the observers are attached, so the result is always delivered to them.
        viewModel.fetchPendant()
    }
}
