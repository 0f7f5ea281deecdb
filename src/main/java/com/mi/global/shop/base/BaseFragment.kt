/*
 * Inflates getLayoutId, then onViewCreated calls initView and loadData(true) and subscribes to
 * login and logout events, both of which call onShow. onHiddenChanged, setUserVisibleHint,
 * onResume and onPause report visibility; each report is dropped if it comes within 300 ms of the
 * last accepted one. Accepted reports go to updateShowStatusInfo. That method records showStatus,
 * cancels any pending loadJob, and starts a main-thread coroutine that runs
 * DelayedRefreshCoroutine, then onShow when the page returns after its first show.
 */
package com.mi.global.shop.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mi.global.shop.tool.eventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseFragment : Fragment() {

    /**
     * Only the latest visibility update's job is kept; each accepted update cancels the previous
     * one.
     */
    protected var loadJob: Job? = null

    private var showStatus = false

    //标志tab首次显示
    private var firstShowPending = false

    /**
     * Shared by all four visibility callbacks; starting at 0 means the first report is always
     * accepted. Example: a hide at 1000 ms is accepted, a resume at 1200 ms is dropped (200 ≤
     * 300), and one at 1301 ms is accepted.
     */
    private var lastUpdateTime: Long = 0

    /**
     * 代表用户窗口可见
     */
    private var userVisible = true

    abstract fun getLayoutId(): Int

    abstract fun initView(rootView: View)

    abstract fun loadData(refresh: Boolean)

    protected var rootView: View? = null

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws IllegalStateException if the fragment has no activity.
        checkNotNull(activity)
        retainInstance = true
    }

    /**
     * 在当前Fragment本身hide 或 show 状态发生改变时，回调该方法
     */
    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val visibleToUser = !isHidden
        val timeInMillis = System.currentTimeMillis()
        // 时间间隔！！！
        // 减少onHiddenChanged、onResume、onPause 的三个回调方法导致的多次设置
        if (timeInMillis - lastUpdateTime > 300) {
            lastUpdateTime = timeInMillis
            userVisible = visibleToUser
            updateShowStatusInfo(visibleToUser)
        }
    }

    override fun onPause() {
        super.onPause()
        // onPause and onResume report only while userVisible is true, so resuming a hidden
        // fragment does not mark it shown.
        if (userVisible) {
            val visibleToUser = false
            val timeInMillis = System.currentTimeMillis()
            // 时间间隔！！！
            // 减少onHiddenChanged、onResume、onPause 的三个回调方法导致的多次设置
            if (timeInMillis - lastUpdateTime > 300) {
                lastUpdateTime = timeInMillis
                updateShowStatusInfo(visibleToUser)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (userVisible) {
            val visibleToUser = true
            val timeInMillis = System.currentTimeMillis()
            // 时间间隔！！！
            // 减少onHiddenChanged、onResume、onPause 的三个回调方法导致的多次设置
            if (timeInMillis - lastUpdateTime > 300) {
                lastUpdateTime = timeInMillis
                updateShowStatusInfo(visibleToUser)
            }
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        loadData(true)

        // Both events call onShow, so a subclass can reload when the signed-in user changes.
        LiveEventBus.get<Any>("notify_user_log_out").observe(this) {
            onShow()
        }
        LiveEventBus.get<Any>("notify_user_login").observe(this) {
            onShow()
        }

    }

    open fun onShow(){

    }

    @Suppress("DEPRECATION")
    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        val visibleToUser = userVisibleHint
        val timeInMillis = System.currentTimeMillis()
        // 时间间隔！！！
        if (timeInMillis - lastUpdateTime > 300) {
            lastUpdateTime = timeInMillis
            // The hint overwrites userVisible only before the page has first been shown.
            if (!firstShowPending) {
                userVisible = visibleToUser
            } else {
                firstShowPending = true
            }
            updateShowStatusInfo(visibleToUser)
        }
    }

    /**
     * 更新显示状态信息
     */
    fun updateShowStatusInfo(visibleToUser: Boolean) {
        // A page shown again (not its first show) refreshes once the show has settled.
        val shownAgain = visibleToUser && !showStatus && firstShowPending
        // Example: on the first show, showStatus and firstShowPending are both false, so
        // shownAgain is false and firstShowPending turns true; after a hide, the next show yields
        // shownAgain true.
        if (showStatus != visibleToUser) {
            showStatus = visibleToUser
            if (visibleToUser) {
                firstShowPending = true
            }
        }
        loadJob?.cancel(null)
        // Runs on the main dispatcher, so onShow and the refresh run on the UI thread.
        loadJob = GlobalScope.launch(Dispatchers.Main) {
            DelayedRefreshCoroutine(this@BaseFragment).run()
            if (shownAgain) onShow()
        }
    }

}
