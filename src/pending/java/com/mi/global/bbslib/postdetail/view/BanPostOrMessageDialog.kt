package com.mi.global.bbslib.postdetail.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.PdDialogBanPostOrMsgBinding
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonbiz.viewmodel.PostListViewModel
import com.mi.global.bbslib.commonui.StringResourceIds
import dagger.hilt.android.AndroidEntryPoint
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * Width is the screen width minus 30dp on each side, e.g. 1080px wide at 3x density gives 1080 -
 * 90*2 = 900px.
 */
@AndroidEntryPoint
class BanPostOrMessageDialog : Hilt_BanPostOrMessageDialog<PdDialogBanPostOrMsgBinding>() {
    val primaryViewModel: PostListViewModel by viewModels()
    val secondaryViewModel: PostListViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PdDialogBanPostOrMsgBinding {
        return PdDialogBanPostOrMsgBinding.inflate(inflater, container, false)
    }

    override fun observeViewModel() {
        primaryViewModel.likeData.observe(viewLifecycleOwner) { response ->
            if (response.isSuccess()) {
                // Type 1 means a private-message block and any other value means a posting ban; a
                // missing argument falls back to the posting ban.
                val type = arguments?.getInt("type", 0) ?: 0
                toast(getString(if (type == 1) StringResourceIds.str_blocked_user else StringResourceIds.str_banned_user))
                // dismissAllowingStateLoss avoids a crash when the result arrives after the host
                // has saved its state.
                dismissAllowingStateLoss()
            } else {
                toast(getString(StringResourceIds.network_error))
            }
        }
        // When error is null, a null message is passed to toast.
        primaryViewModel.errorData.observe(viewLifecycleOwner) { error ->
            toast(if (error?.isNetWorkError() == true) getString(StringResourceIds.network_error) else error?.getErrorMessage())
        }
    }

    override fun initView() {
        dialogWidth = requireContext().getDisplayMetrics2().widthPixels - (DpLazyHolder.dp30).toInt() * 2
        dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        val binding = viewBinding!!
        val type = arguments?.getInt("type", 0) ?: 0
        if (type == 0) {
            binding.alertTitle.text = getString(StringResourceIds.str_ban_user_posting)
            binding.alertOk.text = getString(StringResourceIds.str_ban_user)
        } else {
            binding.alertTitle.text = getString(StringResourceIds.str_block_user_private_message)
            binding.alertOk.text = getString(StringResourceIds.str_block_user)
        }
        binding.nameTitle.text = getString(StringResourceIds.str_nickname) + ":"
        binding.nickName.text = arguments?.getString("user_name", "") ?: ""
        binding.alertOk.setOnClickListener {
            // A missing user_id is sent as an empty string rather than aborting the request.
            primaryViewModel.banUser(type, arguments?.getString("user_id", "") ?: "")
        }
        AccessibilityUtils.setButtonRole(binding.alertOk)
        binding.alertCancel.setOnClickListener { dismissAllowingStateLoss() }
        AccessibilityUtils.setButtonRole(binding.alertCancel)
    }

}
