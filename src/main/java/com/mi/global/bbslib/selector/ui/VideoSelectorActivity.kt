/*
 * Runs a MediaQueryViewModel video query and fills a VideoGridAdapter grid with each list the
 * query emits. The progress overlay is shown just before the query starts and hidden when a list
 * arrives. The submit button is handed to a DispatchClickListener with code 19 from the postdetail
 * package, so the submit behaviour lives outside this class.
 */
package com.mi.global.bbslib.selector.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.viewmodel.MediaQueryViewModel
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.selector.adapter.VideoGridAdapter
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivitySelectorVideoBinding

/**
 * Screen that shows device videos in a three-column grid; the submit button hands the checked
 * video back ("data") and closes it.
 */
@Route(path = "/selector/videoSelector")
@AndroidEntryPoint
class VideoSelectorActivity : Hilt_VideoSelectorActivity() {
    private val binding by lazy {
        ActivitySelectorVideoBinding.inflate(layoutInflater)
    }

    private val viewModel: MediaQueryViewModel by viewModels()

    private val adapter: VideoGridAdapter by lazy {
        VideoGridAdapter(this)
    }

    /** The grid's adapter, as the submit click reads it. */
    val videoAdapter: Lazy<VideoGridAdapter> get() = lazyOf(adapter)

    companion object {
        const val NO_VALUE: Int = 0x000000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.apply {
            topLayout.apply {
                setLeftTitle(StringResourceIds.str_choose_one_video)
                setSubmitButton(StringResourceIds.str_submit, com.mi.global.bbslib.postdetail.adapter.provider.DispatchClickListener(this@VideoSelectorActivity, 19))
            }
            val gridLayoutManager = GridLayoutManager(this@VideoSelectorActivity, 3)
            rv.apply {
                layoutManager = gridLayoutManager
                adapter = this@VideoSelectorActivity.adapter
            }

            // Each emitted list replaces the grid contents through submitList; the observer is
            // bound to this activity's lifecycle.
            viewModel.videoList.observe(this@VideoSelectorActivity) {
                adapter.submitList(it)
                progressLayout.visibility = View.GONE
            }

            progressLayout.visibility = View.VISIBLE
            viewModel.queryTransSuspend()
        }
    }

}
