/*
 * Shows a titled photo wall as a horizontally paged carousel, with the centred page flanked by
 * parts of its neighbours. It reports exposure and click analytics and opens a photo detail page
 * on tap. bindData sets the title, keeps displayFilterId for the more link and submits the
 * records; once the adapter commits the list, the companion helpers position the pager. When the
 * adapter reports reachedThreshold, adapter positions are shifted from data indexes, and
 * trackPageExpose and onPhotoClicked map a position back to a one-based sequence in the same way.
 * Page selection drives exposure tracking, and refreshExposure repeats it for the current page.
 */
package com.mi.global.bbslib.headlines.view

import analytics.EventParams
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.extentions.setThrottleClickListener
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesXwdModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.RecordCache
import com.mi.global.bbslib.headlines.R
import headlines.adapter.ImageCardAdapter
import router.RouteNavigator
import app.headlines.ui.ScalePageTransformer
import app.headlines.ui.XwdClickHandler
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.mi.global.bbslib.commonui.utils.CompoundDrawableHelper

class HeadlinesXwdView : ConstraintLayout {

    private val viewPager by lazy { findViewById<ViewPager2>(R.id.viewPager) }
    private val tvTabMore by lazy { findViewById<TextView>(R.id.tv_tab_more) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val imagePagerAdapter by lazy {
        ImageCardAdapter()
    }

    /**
     * Called with displayFilterId when the more text is tapped; nothing happens when it is unset.
     */
    var onMoreClickListener: ((Int) -> Unit)? = null
    /**
     * Copied from the last bound data; it stays 0 until bindData runs with non-null data.
     */
    var displayFilterId: Int = 0
    private val currentPage: String = "home"
    var sourceLocation: String = ""

    companion object {

        /**
         * 处理分页超过阈值后的页面初始化
         */
        fun HeadlinesXwdView.initPagerPosition() {
            // Posted so the jump happens after the pager has processed the newly submitted list.
            viewPager.post {
                resetPagerPosition()
            }
        }

        /**
         * 处理分页超过阈值后的复位
         */
        fun HeadlinesXwdView.resetPagerPosition() {
            // In the threshold case, adapter position 1 maps to data index 0, so the pager starts
            // on the first record without animation and keeps three pages on each side laid out.
            if (imagePagerAdapter.reachedThreshold()) {
                viewPager.offscreenPageLimit = 3
                viewPager.setCurrentItem(1, false)  // 无动画跳转
            } else {
                // 设置初始页为第一页
                viewPager.setCurrentItem(0, false)
            }
        }

        /**
         * 图片点击事件
         */
        @JvmStatic
        fun HeadlinesXwdView.onPhotoClicked(item: DiscoverListModel.Data.Record, pos: Int) {
            val sourceLocation = sourceLocation
            val openPage = currentPage
            val aid = item.aid
            // Maps an adapter position to a data index. With count 5 and itemCount 7, position 0
            // gives 4, position 6 gives 0 and position 3 gives 2. Below the threshold, the
            // position is used as is.
            val index = if (imagePagerAdapter.reachedThreshold()) {
                when (pos) {
                    0 -> imagePagerAdapter.count - 1
                    imagePagerAdapter.itemCount - 1 -> 0

                    else -> pos - 1
                }
            } else pos
            val sequence = index + 1
            val params = HomepageHelpers.createEventParams("page_type", openPage, "source_location", sourceLocation)
            params.put("post", "open_page")
            AnalyticsTracker.addTipParams(params, "1222.1.24.1.45480", sequence.toString())
            params.put("photowall", "module_name")
            params.put(sequence, "sequence")
            params.put(aid, "post_id")
            // The click event is sent before navigation starts.
            AnalyticsTracker.trackEvent("click", params.build())
            // 跳转详情
            RouteNavigator.getInstance().build("/post/photoDetails")
                .withBoolean("isFirstPage", false)
                .withString("sourceLocation", openPage)
                .withString("record", RecordCache.cacheRecord(item))
                .navigation()
        }
    }

    // 计算动态宽度
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    /**
     * With a 1080 px wide display, the page is 594 px wide. That leaves 243 px of padding on each
     * side and a pager height of about 420 px. The width comes from the system display metrics,
     * not from this view's own width.
     */
    private val pageWidth = screenWidth * (.55f)  // 需要的显示宽度比例

    @SuppressLint("ClickableViewAccessibility")
    private fun setupCenteredViewPagerPadding(pager: ViewPager2) {
        // 设置左右 padding，使内容居中并显示前后图
        val padding = ((screenWidth - pageWidth) / 2).toInt()
        pager.setPadding(padding, 0, padding, 0)
        // Clipping is turned off here and below; with it on, the neighbouring pages drawn inside
        // the padding would be cut off.
        pager.clipToPadding = false
        // 关键：取消所有动画
        val recyclerView = pager.getChildAt(0) as? RecyclerView
        recyclerView?.itemAnimator = null
        // 确保内容填满 padding 区域
        recyclerView?.clipToPadding = false
        recyclerView?.clipChildren = false
        // 防止滚动时内容被裁剪
        pager.clipChildren = false

        // 触摸时阻止父布局拦截事件
        pager.setOnTouchListener { _, _ ->
            recyclerView?.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the event to the pager's normal handling; the listener only
            // stops parent views from taking over the gesture.
            false
        }
    }

    fun refreshExposure() {
        // 重新上报当前页曝光
        trackPageExpose(viewPager.currentItem)
    }

    /**
     * Sends at most one expose event per record, using the record's isExpose flag. It reports only
     * when the holder at this position exists and at least 30% of its area is on screen.
     */
    fun trackPageExpose(position: Int) {
        val child = viewPager.getChildAt(0)
        if (child !is RecyclerView) return

        // Uses the same position-to-index mapping as onPhotoClicked; the one-based sequence below
        // is built from the result.
        val lastPos = if (imagePagerAdapter.reachedThreshold()) {
            when (position) {
                0 -> imagePagerAdapter.count - 1
                imagePagerAdapter.itemCount - 1 -> 0

                else -> position - 1
            }
        } else position

        // 获取实际数据
        val realData = if (imagePagerAdapter.reachedThreshold()) {
            // In the threshold case, the record is read one index after the mapped value. Position
            // 3 maps to 2 and reads currentList[3], while position 0 maps to count - 1 and reads
            // currentList[count].
            imagePagerAdapter.currentList.getOrNull(lastPos + 1)
        } else {
            imagePagerAdapter.currentList.getOrNull(lastPos)
        } ?: return

        // The holder is null when the page is not laid out yet, and then nothing is reported.
        val holder = child.findViewHolderForAdapterPosition(position) ?: return
        val item = holder.itemView

        if (item.visibility != View.VISIBLE) return

        val rect = Rect()
        val isVisible = item.getGlobalVisibleRect(rect)
        val visibleArea = rect.height() * rect.width()
        val totalArea = item.measuredWidth * item.measuredHeight

        // A zero area means the page has not been measured, so such a page is never reported.
        if (totalArea <= 0 || !isVisible || visibleArea < totalArea * 0.3f) return

        // A null or false flag both count as not yet reported. The flag is set before sending, so
        // later calls for the same record return here.
        if (realData.isExpose != true) {
            realData.isExpose = true
            val sourceLocation = sourceLocation
            val openPage = currentPage
            val aid = realData.aid
            val sequence = lastPos + 1
            val params = HomepageHelpers.createEventParams("page_type", openPage, "source_location", sourceLocation)
            params.put("post", "open_page")
            AnalyticsTracker.addTipParams(params, "1222.1.24.1.45479", sequence.toString())
            params.put("photowall", "module_name")
            params.put(sequence, "sequence")
            params.put(aid, "post_id")
            AnalyticsTracker.trackEvent("expose", params.build())
        }
    }

    /**
     * 绑定数据
     */
    fun bindData(data: HeadlinesXwdModel.Data?) {
        // Null data leaves the previous title and pages in place.
        if (data == null)return
        // 设置标题
        val title = data.photoWallInfo.displayTitle
        if (title.isBlank()) {
            tvTitle.text = context.getString(com.mi.global.bbslib.commonui.R.string.str_photo_wall)
        } else {
            tvTitle.text = title
        }

        // 设置更多按钮文本
        tvTabMore.text = context.getString(com.mi.global.bbslib.commonui.R.string.str_more)

        displayFilterId = data.photoWallInfo.displayFilterId

        // Records are passed on unfiltered. The submitList callback runs once the adapter has
        // committed the list, and it then positions the pager.
        val filteredList = data.records

        // 更新 Adapter
        imagePagerAdapter.submitList(filteredList) { initPagerPosition() }
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Computed before inflation; it is applied to the inflated pager's existing layout params
        // further down.
        val pagerHeight = pageWidth / 1.414f
        View.inflate(context, R.layout.hdl_item_xwd, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewPager.adapter = imagePagerAdapter
        // Every change of page, including the programmatic jumps from resetPagerPosition, triggers
        // an exposure attempt.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                trackPageExpose(position)
            }
        })

        val compositePageTransformer = CompositePageTransformer()
        // The margin transformer spaces the pages apart, and the scale transformer runs after it,
        // in the order they were added.
        compositePageTransformer.addTransformer(androidx.viewpager2.widget.MarginPageTransformer(DpLazyHolder.getDp10()))
        compositePageTransformer.addTransformer(ScalePageTransformer())
        setupCenteredViewPagerPadding(viewPager)
        // 设置 ViewPager2 高度与页面宽度成比例
        viewPager.layoutParams.height = pagerHeight.toInt()
        viewPager.setPageTransformer(compositePageTransformer)
        imagePagerAdapter.callback = XwdClickHandler(this, 0)
        // The value is read at tap time, so the listener receives displayFilterId from the latest
        // bindData.
        tvTabMore.setThrottleClickListener {
            val moreTab = displayFilterId
            onMoreClickListener?.invoke(moreTab)
        }
        AccessibilityUtils.setButtonRole(tvTabMore)
        CompoundDrawableHelper.setEndDrawable(tvTabMore, com.mi.global.bbslib.commonui.R.drawable.icon_hl_arrow_right, DpLazyHolder.getDp4())
    }
}
