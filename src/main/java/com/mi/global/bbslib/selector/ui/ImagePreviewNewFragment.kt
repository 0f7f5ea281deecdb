/*
 * Shows images in a pager with a cancel button and a save button, and uses the ImageViewModel
 * shared with its activity. Save passes the current page index to viewModel.saveImage. Any value
 * emitted by guestId closes the fragment, and cancel closes it the same way. binding exists only
 * between onCreateView and onDestroyView.
 */
package com.mi.global.bbslib.selector.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import com.mi.global.bbslib.selector.adapter.ImagePreviewAdapter
import databinding.SelFragmentImageNewPreviewBinding

/**
 * 图片预览页面
 */
class ImagePreviewNewFragment : Hilt_ImagePreviewNewFragment() {

    val viewModel by activityViewModels<ImageViewModel>()

    /**
     * The adapter receives an empty lambda, so its callback has no effect here.
     */
    private val adapterLazy = lazy { ImagePreviewAdapter(requireActivity()) { } }

    /** The pager's adapter. */
    val previewAdapter: ImagePreviewAdapter get() = adapterLazy.value
    var binding: SelFragmentImageNewPreviewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            SelFragmentImageNewPreviewBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on onCreateView having already set binding.
        val binding = binding!!
        with(binding) {
            // init
            viewPager.adapter = adapterLazy.value
            viewPager.offscreenPageLimit = 1
            // 左取消
            btnCancel.setOnClickListener {
                dismiss()
            }
            // 右保存
            btnChoose.setOnClickListener {
                viewModel.saveImage(viewPager.currentItem)
            }
        }
        // 监听图片保存成功
        viewModel.guestId.observe(viewLifecycleOwner) {
            // Any guestId value closes the preview; LiveData also delivers a value it already
            // holds when observation starts.
            dismiss()
        }
    }

    /**
     * Closes the preview: back goes to the selector grid, which pops this fragment and shows the grid again.
     */
    private fun dismiss() {
        // Going through the dispatcher lets registered back callbacks handle the close before the
        // activity's default back behaviour.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
