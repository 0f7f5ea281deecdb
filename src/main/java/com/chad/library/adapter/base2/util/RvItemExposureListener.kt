/*
 * Tracks which adapter positions of a RecyclerView become exposed, meaning at least 30% of an
 * item's measured area is visible, and reports them to an IOnExposureListener. Construction
 * registers a layout listener and a scroll listener. The first layout change schedules an initial
 * check-and-upload pass 300 ms later, and scroll events trigger checks while dragging or settling.
 * Each check maps the layout manager's visible range to positions, records first-time exposures
 * and queues them for upload. Uploads are posted 20 ms after every scroll-state change and reach
 * onUpload only when scrolling is idle.
 */
package com.chad.library.adapter.base2.util

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.flexbox.FlexboxLayoutManager

open class RvItemExposureListener
/**
 * 构造方法
 */(
    internal val mRecyclerView: RecyclerView,
    var enableExposure: Boolean = true,
    private val mExposureListener: IOnExposureListener?
) {
    // Set once the initial pass has run; while true, layout changes schedule nothing, until
    // refresh() clears it.
    var initData = false
    // Last state from onScrollStateChanged; uploads only happen while it is SCROLL_STATE_IDLE.
    private var mScrollState = 0
    // Every position reported through onExposure since the last refresh, used to reject
    // duplicates.
    private val mExposureList = ArrayList<Int>()
    // Positions exposed but not yet cleared by an onUpload call that returned true.
    private val mUploadList = ArrayList<Int>()
    // Share of the measured area that must be visible for an item to count as exposed.
    private val exposureRatio = 0.3

    // Built once, so every post wraps the same function object.
    private val uploadListRunnable:()->Unit by lazy {
        {runUploadList(this)}
    }

    // Initial pass posted by LayoutChangeListener: check, schedule an upload, then mark initData.
    internal val checkChildExposeStatusRunnable: ()->Unit by lazy {
       {
           checkChildExposeStatusAndUpload(this)
       }
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener(){
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            mScrollState = newState
            // Both conditions test the new state, since mScrollState was just assigned.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING
                || mScrollState == RecyclerView.SCROLL_STATE_DRAGGING
            ) {
                checkChildExposeStatus()
            }
            // Scheduled on every state change; runUploadList ignores it unless the state is idle.
            uploadList()
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // During a fling, frames moving more than 50 px vertically are skipped; slower frames
            // are still checked.
            if (mScrollState == RecyclerView.SCROLL_STATE_SETTLING && Math.abs(dy) > 50) {
                return
            }
            if (mScrollState == RecyclerView.SCROLL_STATE_SETTLING
                || mScrollState == RecyclerView.SCROLL_STATE_DRAGGING
            ) {
                checkChildExposeStatus()
            }
        }
    }

    /**
     * 监听布局的改变事件,第一次初始化完成之后需要回调一次数据
     */
    private val layoutChangeListener: View.OnLayoutChangeListener = LayoutChangeListener(this)


    init {
        mRecyclerView.addOnLayoutChangeListener(layoutChangeListener)
        mRecyclerView.addOnScrollListener(onScrollListener)
    }

    // Returns true only for a position's first non-negative sighting; repeats and negatives such
    // as NO_POSITION (-1) change nothing.
    private fun checkExposure(position: Int): Boolean {
        if (position < 0 || mExposureList.contains(position)) {
            return false
        }
        mExposureList.add(position)
        mUploadList.add(position)
        if (mExposureListener != null) {
            mExposureListener.onExposure(position)
        }
        return true
    }

    // Walks start..end inclusive, e.g. [3, 5] visits 3, 4 and 5. onItemInScreen fires for every
    // visited position, exposed or not; fewer than two entries or start > end do nothing.
    private fun exposeRangePos(list: ArrayList<Int>, layoutManager: RecyclerView.LayoutManager) {
        if (list.size > 1) {
            var start = list[0]
            val end = list[1]
            if (start <= end) {
                do { //如果当前item已经被曝光过，则不会在检测曝光
                    if (isExpose(layoutManager.findViewByPosition(start))) {
                        checkExposure(start)
                    }
                    mExposureListener?.onItemInScreen(start)
                } while (start++ != end)
            }
        }
    }

    // Layout managers not listed here, or none, yield an empty list, which exposeRangePos ignores.
    private fun findRangePos(view: RecyclerView): ArrayList<Int> {
        if (view.layoutManager is LinearLayoutManager) {
            return findRangePos(view.layoutManager as LinearLayoutManager)
        } else if (view.layoutManager is GridLayoutManager) {
            return findRangePos(view.layoutManager as GridLayoutManager)
        } else if (view.layoutManager is FlexboxLayoutManager) {
            return findRangePos(view.layoutManager as FlexboxLayoutManager)
        } else if (view.layoutManager is StaggeredGridLayoutManager) {
            return findRangePos(view.layoutManager as StaggeredGridLayoutManager)
        }
        return ArrayList()
    }

    /**
     * 判断当前item的可见面积是否达到曝光比例
     */
    private fun isExpose(itemView: View?): Boolean {
        // Compares visible area with measured area, e.g. a 100×200 item (20000 px²) showing 100×60
        // (6000 px²) meets 20000 × 0.3 = 6000 and counts.
        val result: Boolean
        if (itemView == null || itemView.visibility == View.GONE) {
            return false
        } else {
            //根据曝光期望计算曝光大小
            val visibleRect = Rect()
            // Returns false when no part of the view is on screen.
            if (itemView.getGlobalVisibleRect(visibleRect)) {
                val visibleArea = visibleRect.height() * visibleRect.width()
                val itemArea = itemView.measuredHeight * itemView.measuredWidth
                //通过曝光比例决定是否达到曝光阈值
                result = visibleArea >= itemArea * exposureRatio
            } else {
                result = false
            }
        }
        return result
    }

    // Used by scroll events and the initial pass; does nothing while disabled or when the
    // RecyclerView is GONE.
    fun checkChildExposeStatus() {
        if (!enableExposure) return
        if (mRecyclerView.visibility == View.GONE) {
            return
        }
        val list: ArrayList<Int> = findRangePos(mRecyclerView)
        // 根据rv的布局类型分析出屏幕内可见的item的position list ,
        if (mRecyclerView.layoutManager != null) {
            exposeRangePos(list, mRecyclerView.layoutManager!!)
        }
    }

    private fun uploadList() {
        mRecyclerView.postDelayed(SwitchRunnable(0,uploadListRunnable), 20)
    }

    // Forgets all seen and queued positions so they can be reported again, and lets the next
    // layout change rerun the initial pass.
    fun refresh() {
        mUploadList.clear()
        mExposureList.clear()
        initData = false
    }

    fun remove() {
        mRecyclerView.removeCallbacks(SwitchRunnable(1,uploadListRunnable))
        mRecyclerView.removeCallbacks(SwitchRunnable(2, checkChildExposeStatusRunnable))
        // Detaching both listeners stops later layout and scroll events from triggering checks.
        mRecyclerView.removeOnLayoutChangeListener(layoutChangeListener)
        mRecyclerView.removeOnScrollListener(onScrollListener)
    }

    /**
     * 线性布局列表
     */
    private fun findRangePos(manager: LinearLayoutManager): ArrayList<Int> {
        val list = ArrayList<Int>()
        list.add(manager.findFirstVisibleItemPosition())
        list.add(manager.findLastVisibleItemPosition())
        return list
    }

    /**
     * grid 类型列表
     */
    private fun findRangePos(manager: GridLayoutManager): ArrayList<Int> {
        val list = ArrayList<Int>()
        list.add(manager.findFirstVisibleItemPosition())
        list.add(manager.findLastVisibleItemPosition())
        return list
    }

    /**
     * flex 类型列表
     */
    private fun findRangePos(manager: FlexboxLayoutManager): ArrayList<Int> {
        val list = ArrayList<Int>()
        list.add(manager.findFirstVisibleItemPosition())
        list.add(manager.findLastVisibleItemPosition())
        return list
    }

    /**
     * 瀑布流布局列表
     */
    private fun findRangePos(manager: StaggeredGridLayoutManager): ArrayList<Int> {
        // Takes the first span's first visible position and the last span's last visible one, e.g.
        // two spans with firsts [0, 1] and lasts [8, 9] give [0, 9]; spanCount 0 gives an empty
        // list.
        val list = ArrayList<Int>()
        val count = manager.spanCount
        val startList = IntArray(count)
        val endList = IntArray(count)
        //取第一个和最后一个可见的item position
        manager.findFirstVisibleItemPositions(startList)
        manager.findLastVisibleItemPositions(endList)
        val start = if (count == 0) null else startList[0]
        start?.let { list.add(it) }
        //end取最后一个span的值
        val end = if (count == 0) null else endList[count - 1]
        end?.let { list.add(it) }
        return list
    }

    // onExposure fires once per position between refreshes; onItemInScreen fires on each check for
    // each position in the visible range.
    interface IOnExposureListener {
        /**
         * 回调曝光的View
         */
        fun onExposure(poisiont: Int)

        /**
         * 检测时对屏幕内的每个item回调
         */
        fun onItemInScreen(poisiont: Int)

        /**
         * @param list  待上报的曝光position列表
         * @return      return true when you need remove list item;
         * return false when you do not need remove that list item
         */
        fun onUpload(list: List<Int?>?): Boolean
        /**
         * Called after each onUpload call, whatever it returned.
         */
        fun onItemUpload()
    }

    // No-op defaults; onUpload returns true, so each upload empties the queue.
    open class IOnExposureListenerImpl : IOnExposureListener {
        override fun onExposure(position: Int) {}
        override fun onItemInScreen(position: Int) {}
        override fun onUpload(list: List<Int?>?): Boolean {
            return true
        }

        override fun onItemUpload() {}
    }

    companion object {
        /**
         * initData is set last, after the check and the upload post, and from then on
         * LayoutChangeListener schedules nothing until refresh().
         */
        private fun checkChildExposeStatusAndUpload(listener: RvItemExposureListener){

            listener.checkChildExposeStatus()
            listener.uploadList()
            listener.initData = true
        }
        /**
         * Skips while disabled, scrolling or with nothing queued. onUpload receives the live
         * mUploadList itself, cleared only when it returns true; otherwise the positions stay
         * queued for the next upload.
         */
        @JvmStatic
        private fun runUploadList(listener: RvItemExposureListener) {
            if (!listener.enableExposure) return
            if (listener.mScrollState == RecyclerView.SCROLL_STATE_IDLE &&
                listener.mUploadList.size > 0
            ) {
                listener.mExposureListener?.let {
                    if (it.onUpload(listener.mUploadList)) {
                        listener.mUploadList.clear()
                    }
                    it.onItemUpload()
                }
            }
        }
        /**
         * These pass-throughs only invoke the lambda; SwitchRunnable routes kinds 0 to 2 through
         * them.
         */
        @JvmStatic
        fun runRemoveUploadTask(run:()->Unit) {
            run()
        }
        @JvmStatic
        fun runUploadTask(run:()->Unit) {
            run()
        }

        @JvmStatic
        fun runRemoveCheckTask(run:()->Unit) {
            run()
        }
    }
}
