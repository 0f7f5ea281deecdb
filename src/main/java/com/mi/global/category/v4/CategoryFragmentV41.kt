/*
 * Shows a category screen made of a tab list and a content list, both built from one category
 * result. The result observer flattens the children into the two lists and builds two
 * SparseIntArray maps between their positions. Tab taps scroll the content list through
 * tabToCatPosMap, and content scrolling selects tabs through catToTabPosMap. The shared
 * renderPending flag decides which direction is in charge: a tab tap clears it and a user drag
 * sets it. initView wires the adapters, observers and scroll monitors, and the first visible hint
 * starts the monitors.
 */
package com.mi.global.category.v4

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller

import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonui.SpaceItemDecoration
import com.mi.global.category.R
import com.mi.global.category.adapter.v41.CategoryChildV4AdapterNew
import com.mi.global.category.adapter.v41.CategoryTabV4AdapterNew
import com.mi.global.category.viewmodel.CategoryViewModel
import com.mi.global.shopcomponents.analytics.newGA.GA4Manager
import com.mi.global.shopcomponents.loader.BaseResult
import com.mi.global.shop.model.category.CategoryItemV4
import com.mi.global.shopcomponents.newmodel.category.CategoryResultV4
import com.mi.global.shopcomponents.ui.CommonBaseFragment
import com.mi.global.shop.widget.exposure.IExposureStateChangeListener
import com.mi.global.shop.widget.exposure.ISlidePositionListener
import com.mi.global.shop.widget.exposure.RecyclerViewExposureHelper
import com.mi.global.shop.widget.exposure.RecyclerViewSlideMonitor
import com.mi.global.shopcomponents.analytics.newGA.CommonTrackMethods
import com.xiaomi.elementcell.bean.TrackEventBean
import com.mi.global.shopcomponents.util.isNotNullOrEmptyKt
import com.mi.global.shopcomponents.util.isNullOrEmptyKt
import com.mi.global.shopcomponents.widget.EmptyLoadingView
import com.mi.global.shopcomponents.widget.refreshlayout.util.DensityUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

import shopclient.ShopGlobalClient
import databinding.CategoryFragmentBinding
import pricing.PriceFormatter

class CategoryFragmentV41: CommonBaseFragment<CategoryFragmentBinding>() {
    val TAG = "CategoryFragmentV41"

    /**
     * The view model is created on first access without locking, so it must only be touched from
     * one thread.
     */
    val viewModel: CategoryViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelCreator(this, null, ParamsProvider(this)))
    val childAdapter: CategoryChildV4AdapterNew = CategoryChildV4AdapterNew(R.layout.item_category_4_1, ArrayList<CategoryItemV4>())
    val tabAdapter: CategoryTabV4AdapterNew
    /** 首次可见时启动 scrollTracker 并启用 exposureHelper；之后置 false。 */
    private var isFirstVisible = true
    /**
     * While true, content scrolling drives the tab selection. CategoryClickListener sets it to
     * false on a tab tap, and a user drag on contentRv sets it back to true.
     */
    internal var renderPending = true
    /**
     * Both maps are lateinit and are assigned only by the category result observer, so reading
     * them before the first non-null result throws.
     */
    internal lateinit var catToTabPosMap: SparseIntArray
    internal lateinit var tabToCatPosMap: SparseIntArray
    /**
     * scrollTracker passes exposure changes of content rows to the GA4 listener, and
     * exposureHelper passes slide positions to the tab-sync listener. Both stay null until
     * initView binds them.
     */
    internal var scrollTracker: RecyclerViewExposureHelper<Any>? = null
    internal var exposureHelper: RecyclerViewSlideMonitor? = null

    /**
     * Builds the view binding by hand. Each required child is looked up in turn, and id always
     * holds the last one searched, so the thrown exception names the exact view that is missing.
     */
    override fun getBindingView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View? {
        val inflate = layoutInflater.inflate(R.layout.fragment_category_child_v_4_1, viewGroup, false)
        var id = R.id.fragment_category_empty_view
        val emptyView = ViewBindings.findChildViewById<View>(inflate, id) as EmptyLoadingView?
        if (emptyView != null) {
            id = R.id.fragment_category_line
            val lineView = ViewBindings.findChildViewById<android.widget.FrameLayout>(inflate, id)
            if (lineView != null) {
                id = R.id.fragment_category_rv
                val contentRv = ViewBindings.findChildViewById<View>(inflate, id) as RecyclerView?
                if (contentRv != null) {
                    id = R.id.fragment_category_v4_tab_layout
                    val tabRv = ViewBindings.findChildViewById<View>(inflate, id) as RecyclerView?
                    if (tabRv != null) {
                        // The binding is stored only when all four views exist, and its root is
                        // returned through getBindingView().
                        this.setBindingView(CategoryFragmentBinding(inflate as ConstraintLayout, emptyView, lineView, contentRv, tabRv))
                        val bindingView = this.getBindingView()
                        return if (bindingView != null) bindingView.getRoot() else null
                    }
                }
            }
        }
        val resourceName = inflate.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_category_child_v_4_1
    }

    override fun initView() {
        // Without locale price formatting, the root gets a top padding of dp2px(45) plus 90 px;
        // otherwise the padding is left as inflated.
        if (!PriceFormatter.useLocaleFormat) {
            val bindingView = this.getBindingView()
            bindingView!!.getRoot().setPadding(0, DensityUtil.dp2px(45.0f) + 90, 0, 0)
        }
        val bindingView = this.getBindingView()
        val dimensionPixelOffset = DensityUtil.dp2px(17.0f)
        val contentRv = bindingView!!.contentRv
        contentRv!!.addItemDecoration(SpaceItemDecoration(dimensionPixelOffset, 0))
        // scrollToPosition only scrolls lists that use a LinearLayoutManager, so both lists are
        // given one here.
        contentRv.setLayoutManager(LinearLayoutManager(contentRv.context, LinearLayoutManager.VERTICAL, false))
        contentRv.setAdapter(this.childAdapter)
        val tabRv = this.getBindingView()!!.tabRv
        tabRv!!.setLayoutManager(LinearLayoutManager(tabRv.context, LinearLayoutManager.VERTICAL, false))
        tabRv.setAdapter(this.tabAdapter)
        this.tabAdapter.setOnItemClickListener(CategoryClickListener(this))
        // The page render time is recorded each time firstLoadTime emits a non-null value.
        observeKt<Long?>(this.viewModel.firstLoadTime) { firstLoadTime ->
            if (firstLoadTime != null) {
                this.recorderPageRenderTime(
                    firstLoadTime,
                    230,
                    this.TAG,
                    "category",
                    "/category"
                )
            }
        }
        // A non-null result rebuilds both lists and both maps. Whatever the result, the loading
        // view is hidden afterwards.
        observeKt<CategoryResultV4?>(
            this.viewModel.categoryResult
        ) { categoryResultV4 ->
                if (categoryResultV4 != null) {
                    // 成功了才展示列表
                    val binding = this.getBindingView()
                    binding!!.tabRv.setVisibility(View.VISIBLE)
                    binding.contentRv.setVisibility(View.VISIBLE)

                    // Example: children are [A, B, C], where B is a product header with two
                    // children b1 and b2, and A and C fall to the last branch. The content list
                    // becomes [A, b1, b2, C] and the tab list [A, B, b1, b2, C]. catToTabPosMap is
                    // {0→0, 1→2, 2→3, 3→4} and tabToCatPosMap is {0→0, 1→1, 2→1, 3→2, 4→3}.
                    categoryResultV4.data?.children?.let { it ->
                        val originalList = it.filterNotNull()
                        val result = ArrayList<CategoryItemV4>()
                        // 生成 tab 索引与 cat 索引的映射关系
                        val catToTabPosMap = SparseIntArray(originalList.size + 10)
                        val tabToCatPosMap = SparseIntArray(originalList.size + 10)
                        // tabList starts as a copy of the top-level items. Each child is inserted
                        // right after its header, which pushes later items down.
                        val tabList = originalList.toMutableList()
                        // catIndex is the last content-list index used, and tabIndex is the
                        // tab-list position of the item being handled.
                        var catIndex = -1
                        var tabIndex = 0

                        // The first branch takes a product header with no products of its own and
                        // more than one child.
                        originalList.forEach { categoryItemL1 ->
                            if (categoryItemL1.itemType == 2
                                && TextUtils.equals(categoryItemL1.layout, "product")
                                && isNullOrEmptyKt(categoryItemL1.products)
                                && isNotNullOrEmptyKt(categoryItemL1.children)
                                && categoryItemL1.children.size > 1
                            ) {

                                // The header tab maps to the content index its first child will
                                // get, so tapping it scrolls to that child. No content→tab entry
                                // is made for the header itself.
                                tabToCatPosMap.append(tabIndex, catIndex + 1)

                                categoryItemL1.children?.let {
                                    // Each child becomes a type 3 row in both lists. Both indexes
                                    // are advanced before the child is inserted into tabList and
                                    // mapped in both directions.
                                    it.filterNotNull().forEach { categoryItemL2 ->
                                        categoryItemL2.parentCatTag = categoryItemL1.categoryTag
                                        categoryItemL2.parentCatId = categoryItemL1.catId
                                        categoryItemL2.itemType = 3
                                        result.add(categoryItemL2)
                                        catIndex++
                                        tabIndex++
                                        tabList.add(tabIndex, categoryItemL2)
                                        catToTabPosMap.append(catIndex, tabIndex)
                                        tabToCatPosMap.append(tabIndex, catIndex)
                                        // Products are tagged with the header's and the child's
                                        // category tags, using "undefined" when isNullOrEmptyKt
                                        // holds for a tag.
                                        categoryItemL2.products?.let {
                                            it.filterNotNull().forEach { categoryItemFinal ->
                                                categoryItemFinal.itemCategory =
                                                    if ((isNullOrEmptyKt(
                                                            categoryItemL1.categoryTag
                                                        ))
                                                    ) "undefined" else categoryItemL1.categoryTag
                                                categoryItemFinal.itemCategory2 =
                                                    if ((isNullOrEmptyKt(
                                                            categoryItemL2.categoryTag
                                                        ))
                                                    ) "undefined" else categoryItemL2.categoryTag

                                            }
                                        }
                                    }
                                }
                            } else if (categoryItemL1.itemType == 2
                                && TextUtils.equals(categoryItemL1.layout, "product")
                                && isNullOrEmptyKt(categoryItemL1.products)
                                && isNotNullOrEmptyKt(categoryItemL1.children)
                            ) {
                                // This branch uses the same header test without the child-count
                                // check. The header keeps its single tab, while its first child
                                // takes its place in the content list as a type 3 row, and the two
                                // map to each other one to one.
                                catIndex++
                                catToTabPosMap.append(catIndex, tabIndex)
                                tabToCatPosMap.append(tabIndex, catIndex)
                                val isL2Index = 0
                                val categoryItemL2 = categoryItemL1.children!![isL2Index]
                                categoryItemL2.let {
                                    it.parentCatTag = categoryItemL1.categoryTag
                                    it.parentCatId = categoryItemL1.catId
                                    it.itemType = 3
                                    it.products?.let {
                                        it.filterNotNull().forEach { categoryItemFinal ->
                                            categoryItemFinal.itemCategory =
                                                if ((isNullOrEmptyKt(
                                                        categoryItemL1.categoryTag
                                                    ))
                                                ) "undefined" else categoryItemL1.categoryTag
                                            categoryItemFinal.itemCategory2 =
                                                if ((isNullOrEmptyKt(
                                                        categoryItemL2.categoryTag
                                                    ))
                                                ) "undefined" else categoryItemL2.categoryTag
                                        }
                                    }
                                    // Only this child enters the content list; the header itself
                                    // does not.
                                    result.add(it)
                                }
                            } else {
                                // Any other item enters both lists as itself, and the two indexes
                                // are mapped one to one.
                                result.add(categoryItemL1)
                                catIndex++
                                catToTabPosMap.append(catIndex, tabIndex)
                                tabToCatPosMap.append(tabIndex, catIndex)
                                // Here products get the raw categoryTag with no "undefined"
                                // substitute, and itemCategory2 is not set.
                                if (TextUtils.equals(categoryItemL1.layout, "product")) {
                                    categoryItemL1.products?.let {
                                        it.filterNotNull().forEach { categoryItemFinal ->
                                            categoryItemFinal.itemCategory =
                                                categoryItemL1.categoryTag
                                        }
                                    }
                                }
                                // These children are only retyped to 3; they are not added to
                                // either list or to either map.
                                categoryItemL1.children?.let {
                                    it.filterNotNull().forEach { categoryItemL2 ->
                                        categoryItemL2.itemType = 3
                                    }
                                }
                            }
                            // Moves to the next original item. After a multi-child header,
                            // tabIndex has already counted the inserted children, so it lands
                            // after them.
                            tabIndex++
                        }

                        // childAdapter 写入内容列表
                        this.childAdapter.replaceData(result)

                        // tabAdapter 选中位置必须与 catToTabPosMap / tabToCatPosMap 使用的列表坐标系一致：
                        // 若 tabList 首项是多个 L2 的 pseudo L1，则选中位置需 +1（与 selectItem 逻辑对齐）
                        if (tabList.size > 1) {
                            val first = tabList[0]
                            if (first.itemType == 2
                                && TextUtils.equals(first.layout, "product")
                                && isNullOrEmptyKt(first.products)
                                && isNotNullOrEmptyKt(first.children)
                                && first.children.size > 1
                            ) {
                                tabAdapter.selectedPosition = 1
                            }
                        }
                        // The tab data is replaced after selectedPosition is set, so the first
                        // bind already shows the correct highlight.
                        tabAdapter.replaceData(tabList)

                        // The maps are published only after both adapters hold the new lists.
                        // Until then, scroll callbacks read the previous maps.
                        this.catToTabPosMap = catToTabPosMap
                        this.tabToCatPosMap = tabToCatPosMap
                    }
                }
                // 隐藏并停止加载视图
                val binding = this.getBindingView()
                // This also runs for a null result, so a null emission ends the loading state as
                // well.
                if (binding != null) binding.emptyView?.visibility = View.GONE
                if (binding != null) binding.emptyView.stopLoading(true)

            }
        val reloadBinding = this.getBindingView()
        if (reloadBinding != null) {
            // The reload button gets its own CategoryClickListener instance, separate from the one
            // on the tab adapter.
            reloadBinding.emptyView.setOnErrorReloadButtonClick(CategoryClickListener(this))
        }
        observeKt<String?>(
            this.viewModel.defUI.getToastEvent()
        ) {
                // Every toast event is shown as a network error. The empty view shows its error
                // state and both lists stay hidden until a non-null result makes them visible
                // again.
                var binding = this.getBindingView()
                if (binding != null) {
                    val emptyView = binding.emptyView
                    emptyView?.onError(false, BaseResult.ResultStatus.NETWROK_ERROR)
                }
                binding = this.getBindingView()
                binding!!.contentRv.setVisibility(View.GONE)
                binding = this.getBindingView()
                binding!!.tabRv.setVisibility(View.GONE)
            }

        this.childAdapter.callback = CategoryItemClickHandler(this)

        val binding = this.getBindingView()
        if (binding != null) {
            //绑定ScrollTracker
            scrollTracker = RecyclerViewExposureHelper(
                binding.contentRv,
                0,
                object : IExposureStateChangeListener<Any> {
                    // An item shown in the list is reported once per exposure.
                    override fun onExposureStateChange(bindExposureData: Any, position: Int, inExposure: Boolean) {
                        // Only TrackEventBean data that is entering exposure is sent; leaving
                        // exposure and other data types are ignored.
                        if (inExposure && bindExposureData is TrackEventBean) {
                            CommonTrackMethods.categoryGA4EcommerceEvent(bindExposureData)
                        }
                    }
                },
                this
            )
            // 绑定ExposureHelper
            exposureHelper = RecyclerViewSlideMonitor(
                binding.contentRv,
                object : ISlidePositionListener {
                    // The content row scrolled to selects its tab, unless a tab tap is scrolling.
                    override fun receiveSlidePosition(position: Int) {
                        // SparseIntArray.get returns 0 for a position with no entry, so an
                        // unmapped content row selects the first tab. The tab list is then
                        // scrolled so the newly selected tab comes into view.
                        val tabIndex = catToTabPosMap.get(position)
                        if (renderPending && tabIndex != tabAdapter.selectedPosition) {
                            tabAdapter.selectItem(tabIndex)
                            scrollToPosition(tabIndex, binding.tabRv)
                        }
                    }
                }
            )

            binding.contentRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // A drag by the user hands tab selection back to the content list.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only a user drag sets renderPending again. The settling and idle states of
                    // the smooth scroll started by a tab tap leave it false.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        renderPending = true
                        exposureHelper?.visible = true
                    }
                }
            })
        }

        observeKt(this.viewModel.countdownFinished, FlagSetLambda(this))
    }

    override fun loadData(refresh: Boolean) {
        // The loading state starts before the request; the result observer or the toast observer
        // ends it.
        this.getBindingView()?.emptyView?.startLoading(false)
        viewModel.getCategoryList()
    }

    override fun onResume() {
        super.onResume()
        // Any exception from the countdown setup is printed and swallowed, so onResume still
        // completes.
        try {
            this.viewModel.setCountdown0TimeOut()
            this.viewModel.startCountDown(200L)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // This runs once per fragment instance: it starts the exposure tracker and enables the
            // slide monitor.
            if (isFirstVisible) {
                isFirstVisible = false
                this.scrollTracker?.onVisible()
                this.exposureHelper?.visible = true
            }
        }
        if (isVisibleToUser) {
            // A page view is logged on every visible hint, not only the first.
            GA4Manager.INSTANCE.logPageViewEvent("CategoryFragmentV4", "category", "/category", "107", "0", "", 0, "16718")
            // If the client is not initialized, an error is logged and execution continues.
            if (!ShopGlobalClient.isInit) {
                LogUtil.e("ShopGlobalClient must be initialized first!")
            }
            ShopGlobalClient.mConfig
        }
    }

    companion object {
        fun scrollToPosition(index: Int, view: RecyclerView?) {
            // 索引越界或列表未就绪时不滚动
            try {
                // Returns without scrolling when the list has no adapter or the index is past the
                // end; for example, index 5 on a 5-item list does nothing.
                if (view == null || view.getAdapter() == null) {
                    return
                }
                if (index >= view.getAdapter()!!.itemCount) {
                    return
                }
                val target = view.getContext()
                // SNAP_TO_START settles the target row against the top of the list instead of only
                // bringing it into view.
                val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(target) {
                    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
                }
                smoothScroller.targetPosition = index
                if (view.getLayoutManager() is LinearLayoutManager) {
                    (view.getLayoutManager() as LinearLayoutManager).startSmoothScroll(smoothScroller)
                }
            } catch (e: Exception) {
                // Any exception is printed and swallowed, so callers never see a failure.
                e.printStackTrace()
            }
        }
    }

    init {
        // The tab adapter starts empty, and the result observer fills it.
        this.tabAdapter = CategoryTabV4AdapterNew(ArrayList<CategoryItemV4>())
    }
}
