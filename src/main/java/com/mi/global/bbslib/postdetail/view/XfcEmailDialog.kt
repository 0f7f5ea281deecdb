/*
 * A dialog built from pd_dialog_xfc_email that spans the screen width minus a margin on each side.
 * Its confirm button runs confirmListener and then closes it, and it is made non-cancelable when
 * it starts.
 */
package com.mi.global.bbslib.postdetail.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.ui.BaseDialogFragment
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics
import com.mi.global.bbslib.postdetail.R
import databinding.XfcEmailBinding

class XfcEmailDialog : BaseDialogFragment<XfcEmailBinding>() {

    /**
     * When null, confirm only closes the dialog.
     */
    var confirmListener : (()->Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): XfcEmailBinding {
        val view =  inflater.inflate(R.layout.pd_dialog_xfc_email, container, false)
        return XfcEmailBinding.bind(view)
    }

    override fun initView() {
        // Screen width minus 16 dp on each side; the height wraps the content.
        dialogWidth = getDisplayMetrics(requireContext()).widthPixels - DpLazyHolder.getDp16() * 2
        dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        // The confirm button runs confirmListener, then dismisses the dialog.
        binding.confirm.setOnClickListener {
            confirmListener?.invoke()
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the
            // fragment state has been saved.
            dismissAllowingStateLoss()
        }

    }

    override fun onStart() {
        super.onStart()
        // 禁止点屏幕取消
        isCancelable = false
    }

    override fun initData() {
    }
}
