package com.mi.global.bbslib.forum.ui

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.mi.global.bbslib.commonui.LoadingDialog3
import com.mi.global.bbslib.commonui.StyleResources

/**
 * The forum tab's loading dialog: shown in the given fragment manager while a request runs and
 * dismissed when it ends; a second show while one is up does nothing.
 */
object GlobalLoadingDialog {
    private const val TAG = "GlobalLoadingDialog"
    private var current: DialogFragment? = null

    fun show(manager: FragmentManager) {
        if (current != null) return
        val dialog = LoadingDialogFragment()
        current = dialog
        dialog.show(manager, TAG)
    }

    fun dismiss() {
        current?.dismissAllowingStateLoss()
        current = null
    }

    class LoadingDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            LoadingDialog3(requireContext(), StyleResources.cuShareDialogStyle)
    }
}
