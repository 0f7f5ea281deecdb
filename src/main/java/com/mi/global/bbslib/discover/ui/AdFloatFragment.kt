package com.mi.global.bbslib.discover.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.mi.global.bbslib.commonbiz.viewmodel.UserProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.AnkoContextImpl

@AndroidEntryPoint
class AdFloatFragment : Hilt_AdFloatFragment() {

    private val adViewModelLazy = activityViewModels<UserProfileViewModel>()

    val adViewModel by adViewModelLazy
    var viewPager: ViewPager? = null

    private val adapterLazy = lazy {
        AdFloatPagerAdapter(this)
    }

    val adapter by adapterLazy

    private var resumed = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The close button over the ad pager (AdFloatEventHandler's view kind).
        val buildContent: (AnkoContextImpl<AdFloatFragment>) -> Unit = { ui -> AdFloatEventHandler(this, 2)(ui) }
        val activity = requireActivity()
        val uiContext = AnkoContextImpl(activity, this, false)
        buildContent(uiContext)
        // buildContent always sets ui.view, so the exception marks a broken build block.
        return uiContext.view
    }

    // Message 1000 turns the ad page and schedules itself again after 7 seconds.
    private var handler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1000 -> {
                    viewPager?.let {
                        val count = it.adapter?.count ?: 0
                        // With 0 or 1 pages there is nothing to rotate, but the timer keeps
                        // rescheduling.
                        if (count > 1) {
                            // Wraps to the first page after the last, e.g. page 2 of 3 goes to 0.
                            it.setCurrentItem((it.currentItem + 1) % count, true)
                        }
                    }
                    sendEmptyMessageDelayed(1000, 7000)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ads fill the pager; a new page type lets each ad be reported as seen again.
        adViewModel.followState.observe(viewLifecycleOwner, Observer { AdFloatEventHandler(this, 0)(it) })
        adViewModel.keywordData.observe(viewLifecycleOwner, Observer { AdFloatEventHandler(this, 1)(it) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops all pending messages, so no page turn hits a destroyed view. The handler stays for
        // the view made again (onResume schedules on it) and is cleared when the fragment goes.
        handler?.run {
            removeCallbacksAndMessages(null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler = null
    }

    override fun onPause() {
        super.onPause()
        resumed = false

        // Stops auto-rotation while the fragment is not visible.
        handler?.removeMessages(1000)

        // Clears exposure flags so items count as unexposed again after the next resume.
        adapter.items.forEach {
            it.set_expose = false
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Removing first keeps only one pending message, so repeated resumes never speed up
        // rotation.
        handler?.removeMessages(1000)
        handler?.sendEmptyMessageDelayed(1000, 7000)
    }
}
