/*
 * Shows a confirmation dialog that either bans a user from posting or blocks their private
 * messages, chosen by the "type" argument, with the nickname taken from the "user_name" argument.
 * initData() subscribes BanDialogCallback instances to the dialog-scoped view model's like and
 * error data. initView() sizes the dialog and wires the OK and Cancel buttons, handing the OK
 * click to MultiActionClickListener with the same type.
 */
package com.mi.global.bbslib.postdetail.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.PdDialogBanPostOrMsgBinding
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonbiz.viewmodel.PostListViewModel
import com.mi.global.bbslib.commonui.StringResourceIds
import dagger.hilt.android.AndroidEntryPoint
import forum.adapter.MultiActionClickListener
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

@AndroidEntryPoint
class BanPostOrMessageDialog : Hilt_BanPostOrMessageDialog<PdDialogBanPostOrMsgBinding>() {
    /**
     * Scoped to this dialog, while secondaryViewModel is shared with the host activity; only the
     * first is observed here.
     */
    val primaryViewModel: PostListViewModel by viewModels()
    val secondaryViewModel: PostListViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PdDialogBanPostOrMsgBinding {
        return PdDialogBanPostOrMsgBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        // Observers are tied to viewLifecycleOwner, so they stop when the dialog's view is
        // destroyed. The two callbacks differ only in their second argument: 0 for like data and 1
        // for error data.
        primaryViewModel.likeData.observe(viewLifecycleOwner, Observer(BanDialogCallback(this, 0)))
        primaryViewModel.errorData.observe(viewLifecycleOwner, Observer(BanDialogCallback(this, 1)))
    }

    override fun initView() {
        // The width is the screen width less the dp30 margin on each side; for example, 1080 px
        // with dp30 at 90 px gives 900 px. The height wraps content.
        dialogWidth = getDisplayMetrics2(requireContext()).widthPixels - (DpLazyHolder.dp30.value as Number).toInt() * 2
        dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        val binding = binding
        // Missing arguments or a missing key give 0, which selects the posting ban; any other
        // value selects the message-block texts.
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
        binding.alertOk.setOnClickListener(MultiActionClickListener(type, 7, this))
        AccessibilityUtils.setButtonRole(binding.alertOk)
        // dismissAllowingStateLoss() closes the dialog even after the host's state has been saved,
        // where dismiss() would throw.
        binding.alertCancel.setOnClickListener { dismissAllowingStateLoss() }
        AccessibilityUtils.setButtonRole(binding.alertCancel)
    }

}
