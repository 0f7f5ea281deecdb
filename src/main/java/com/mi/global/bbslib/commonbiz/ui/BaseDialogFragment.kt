/*
 * Base for binding-backed dialog fragments that open as untitled windows with a transparent,
 * unpadded background. onCreate resolves the page names from the hosting activity, a parent
 * fragment and the arguments. onCreateView then builds the binding through createBinding,
 * onViewCreated calls initView and initData, and onStart sizes the window and either centres it or
 * places it near contentView. The binding exists only from onCreateView until onDestroyView, which
 * drops both it and contentView.
 */
package com.mi.global.bbslib.commonbiz.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.viewbinding.ViewBinding
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.MimeTypeUtils
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonbiz.utils.dpToPx
import com.mi.global.bbslib.commonui.LoadingDialog3
import com.mi.global.bbslib.commonui.StyleResources

abstract class BaseDialogFragment<VB : ViewBinding> : AppCompatDialogFragment()  {
    private var bindingOrNull: VB? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so
     * subclasses may use it only while the view exists.
     */
    val binding: VB get() = bindingOrNull!!
    /**
     * When set before onStart, the window is positioned relative to this view instead of centred;
     * onDestroyView clears it.
     */
    var contentView: View? = null

    /**
     * Built on the first read of loadingDialog; requireContext means that read must happen while
     * the fragment is attached.
     */
    private val loadingDialogDelegate = lazy { LoadingDialog3(requireContext(), StyleResources.cuShareDialogStyle) }
    val loadingDialog: LoadingDialog3 get() = loadingDialogDelegate.value

    /**
     * Applied to the window in onStart, so changes made before then take effect; WRAP_CONTENT by
     * default.
     */
    var dialogWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    var dialogHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    protected var currentPage: String = ""
    protected var sourcePage: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Priority from lowest to highest: activity page, parent CommonBaseFragment page,
        // currentPage argument. E.g. activity "A", parent "B", argument "C" gives "C"; with a
        // blank argument it gives "B".
        var curPage = ""
        if (activity is CommonBaseActivity) {
            val activity = activity as CommonBaseActivity
            curPage = activity.curPage
            sourcePage = activity.sourcePage
            if (parentFragment != null && parentFragment is CommonBaseFragment) {
                val parentFragment = parentFragment as CommonBaseFragment
                curPage = parentFragment.curPage
            }
        }
        // A blank result keeps the empty default instead of overwriting it.
        if (curPage.isNotBlank()) {
            currentPage = curPage
        }
        val arguments = this.arguments
        if (arguments != null) {
            val curPage = arguments.getString("currentPage", "")
            if (!curPage.isNullOrBlank()) {
                currentPage = curPage
            }
            // The sourceLocation argument overrides the activity's source page only when it is
            // non-blank.
            val sourceLocationPage = arguments.getString("sourceLocation", "")
            if (!sourceLocationPage.isNullOrBlank()) {
                sourcePage = sourceLocationPage
            }
        }
        updatePage()
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must run before the dialog gets its content, so it comes right after
        // creation; final so subclasses cannot skip it.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Stored before root is read, because binding throws while the backing field is null.
        bindingOrNull = createBinding(inflater, container)
        return binding.root
    }

    private fun initPage() {
        LogUtil.d("BaseDialogFragment","initPage")
    }

    private fun updatePage() {
        LogUtil.d("BaseDialogFragment","updatePage")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentView = null
        bindingOrNull = null
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initView()

    abstract fun initData()

    /**
     * Final, so every subclass forwards permission results to MimeTypeUtils.
     */
    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        MimeTypeUtils.onRequestPermissionsResult(requireContext(), requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply dialogApply@{
            val window = this@dialogApply
            // Remove the default dialog white background
            window.decorView.setBackgroundColor(0)
            // Zero padding lets the content reach the window edges.
            window.decorView.setPadding(0, 0, 0, 0)

            // Set window size
            val layoutParams = window.attributes
            layoutParams.width = dialogWidth
            layoutParams.height = dialogHeight

            if (contentView != null) {
                // With START|TOP gravity, x and y act as offsets from the top-left corner, so the
                // computed location is used as pixel coordinates.
                layoutParams.gravity = Gravity.START or Gravity.TOP

                val anchorView = window.decorView.findViewById<View>(android.R.id.content)
                val location = CommonUtils.calculatePopupPosition(contentView!!, anchorView)
                // Shifted left by 15 dp and up by 30 dp, each converted to pixels by dpToPx, from
                // the computed position.
                layoutParams.x = location[0] - dpToPx(15, requireContext())
                layoutParams.y = location[1] - dpToPx(30, requireContext())
            } else {
                // Align to center
                layoutParams.gravity = Gravity.CENTER
            }
            // Reassigning attributes is what makes the window apply the new size and position.
            window.attributes = layoutParams
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both run after the binding exists, so they may use binding.
        initView()
        initData()
    }

    fun showMessage(msg: String) {
        // requireActivity throws when the fragment is detached, so call this only while attached.
        ToastUtils.showToast(requireActivity(), msg)
    }

    fun toast(@StringRes resId: Int) {
        showMessage(resources.getString(resId))
    }
}
