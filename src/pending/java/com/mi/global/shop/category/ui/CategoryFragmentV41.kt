/*
 * Shows a two-pane category screen: a vertical tab list on one side and a vertical list of
 * category content on the other, both filled from the view model's category result. The result
 * observer flattens the category tree into a child list and a tab list. It also builds two
 * SparseIntArray maps between their positions, which other listeners can read to keep the panes in
 * sync. Clicks on child items are tracked first and then open a WebActivity. Exposure tracking and
 * slide monitoring are attached to the child list in initView and started on the first visible
 * call of onVisibilityChanged.
 */
package com.mi.global.shop.category.ui

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.shop.R
import com.mi.global.shop.base.BaseFragment
import com.mi.global.shop.category.ui.adapter.CategoryChildV4AdapterNew
import com.mi.global.shop.category.ui.adapter.CategoryTabV4AdapterNew
import com.mi.global.shop.model.category.CategoryItemV4
import com.mi.global.shop.model.track.TrackEventBean
import com.mi.global.shop.tool.Device
import com.mi.global.shop.web.WebActivity
import com.mi.global.shop.widget.EmptyLayout
import com.mi.global.shop.widget.LoadingDialog
import com.mi.global.shop.widget.exposure.RecyclerViewExposureHelper
import com.mi.global.shop.widget.exposure.RecyclerViewSlideMonitor
import com.mi.global.shop.widget.recyclerview.SpaceItemDecoration
import com.mi.global.shopcomponents.widget.refreshlayout.util.DensityUtil
import exposure.ExposureConfig
import helper.ItemClickCallback
import helper.ScrollListener
import helper.SlideMonitorCallback
import helper.TopSmoothScroller
import listener.TabClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tracking.TrackEvent
import tracking.TrackUtils
import tracking.Tracker
import com.mi.global.shopcomponents.util.filterWhiteSpace
import com.mi.global.shopcomponents.util.isNotNullOrEmptyKt
import com.mi.global.shopcomponents.util.isNullOrEmptyKt
import com.mi.global.category.viewmodel.CategoryViewModel

class CategoryFragmentV41: BaseFragment() {

    val TAG = "CategoryFragmentV41"

    /**
     * The view model is resolved through Koin with TAG as its creation parameter.
     */
    val categoryViewModel : CategoryViewModel by viewModel(parameters = { parametersOf(TAG) })

    /**
     * Both adapters start empty and are filled only through replaceData in the categoryResult
     * observer.
     */
    var categoryChildAdapter = CategoryChildV4AdapterNew(R.layout.item_category_4_1, ArrayList())
    var categoryTabAdapter: CategoryTabV4AdapterNew = CategoryTabV4AdapterNew(ArrayList())

    // 子列表位置 -> 标签位置
    var childToTabPositions: SparseIntArray? = null
    // 标签位置 -> 子列表位置
    var tabToChildPositions: SparseIntArray? = null
    /**
     * Created in initView only when the child RecyclerView exists; it stays null otherwise, so
     * every use goes through a safe call.
     */
    var slideMonitor: RecyclerViewSlideMonitor? = null
    var exposureHelper: RecyclerViewExposureHelper<in TrackEventBean>? = null
    /**
     * Guards onVisibilityChanged so the exposure helper and slide monitor are switched on only the
     * first time the page becomes visible.
     */
    var isFirstVisible = true
    /**
     * Set back to true whenever the view model emits resetEvent.
     */
    var canTrackScroll = true
    var childRecyclerView: RecyclerView? = null
    var tabRecyclerView: RecyclerView? = null
    var emptyLayout: EmptyLayout? = null

    companion object {
        @JvmStatic
        fun smoothScrollToPosition(position: Int, recyclerView: RecyclerView) {
            try {
                if (recyclerView.adapter != null) {
                    val adapter = recyclerView.adapter!!
                    if (position < adapter.itemCount) {
                        val smoothScroller: RecyclerView.SmoothScroller = TopSmoothScroller(recyclerView.context)
                        smoothScroller.targetPosition = position
                        if (recyclerView.layoutManager is LinearLayoutManager) {
                            (recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
                        }
                    }
                }
            } catch (ignore: Exception) {
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_category_child_v_4_1
    }

    override fun onResume() {
        super.onResume()
        try {
            // Exceptions from the view model's resume hook are swallowed so that resuming the
            // fragment never fails.
            categoryViewModel.onPageResume()
        } catch (ignore: Exception) {
        }
    }

    override fun initView(view: View) {
        childRecyclerView = view.findViewById(R.id.fragment_category_rv)
        childRecyclerView?.run {
            // The same 17dp value is used for the divider width and the horizontal padding of the
            // child list.
            val space = DensityUtil.dp2px(17f)
            addItemDecoration(
                SpaceItemDecoration.Builder()
                    .dividerWidth(space, space)
                    .padding(space, 0)
                    .build()
            )
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = categoryChildAdapter
        }
        tabRecyclerView = view.findViewById(R.id.fragment_category_v4_tab_layout)
        tabRecyclerView?.run {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = categoryTabAdapter
        }
        // Tab clicks are handled by TabClickListener, which gets this fragment so it can reach the
        // lists and position maps.
        categoryTabAdapter.setOnItemClickListener(TabClickListener(this, 10))
        // The list panes are made visible only when a non-null result arrives. When the result has
        // no children, neither adapter nor map is touched, and the previous content stays.
        observe(categoryViewModel.categoryResult) { result ->
            if (result != null) {
                tabRecyclerView?.visibility = View.VISIBLE
                childRecyclerView?.visibility = View.VISIBLE
                val children = result.data?.children
                if (children != null) {
                    val categoryItems = children.filterNotNull()
                    val childItems = ArrayList<CategoryItemV4>()
                    // Capacity is only an initial size hint. SparseIntArray grows as entries are
                    // appended.
                    val childToTab = SparseIntArray(categoryItems.size + 10)
                    val tabToChild = SparseIntArray(categoryItems.size + 10)
                    // The tab list starts as a copy of all top-level items, and the children of
                    // multi-child groups are inserted into it. Example: items A, G(c1, c2), B give
                    // tabs A, G, c1, c2, B and children A, c1, c2, B.
                    val tabItems = categoryItems.toMutableList()
                    // Starts at -1 because each branch increments it before using it as the index
                    // of the child just added.
                    var childIndex = -1
                    var tabIndex = 0
                    for (categoryItem in categoryItems) {
                        // A product-layout group with no products of its own and more than one
                        // child. The group keeps its own tab but gets no row in the child list.
                        // Each of its children becomes both a tab and a child row.
                        if (categoryItem.itemType == 2 && TextUtils.equals(categoryItem.layout, "product")
                            && isNullOrEmptyKt(categoryItem.products) && isNotNullOrEmptyKt(categoryItem.children)
                            && categoryItem.children.size > 1) {
                            // 多个子类：每个子类单独成为一个标签
                            tabToChild.append(tabIndex, childIndex + 1)
                            val subItems = categoryItem.children
                            if (subItems != null) {
                                for (child in subItems.filterNotNull()) {
                                    child.parentCatTag = categoryItem.categoryTag
                                    child.parentCatId = categoryItem.catId
                                    child.itemType = 3
                                    childItems.add(child)
                                    childIndex++
                                    tabIndex++
                                    tabItems.add(tabIndex, child)
                                    childToTab.append(childIndex, tabIndex)
                                    tabToChild.append(tabIndex, childIndex)
                                    val products = child.products
                                    if (products != null) {
                                        for (info in products.filterNotNull()) {
                                            // Products are tagged with the parent's tag as first
                                            // category and the child's tag as second category,
                                            // with "undefined" for empty tags. Click tracking
                                            // reads these values for type 3.
                                            info.itemCategory = if (isNullOrEmptyKt(categoryItem.categoryTag)) "undefined"
                                            else categoryItem.categoryTag
                                            info.itemCategory2 = if (isNullOrEmptyKt(child.categoryTag)) "undefined"
                                            else child.categoryTag
                                        }
                                    }
                                }
                            }
                        } else if (categoryItem.itemType == 2 && TextUtils.equals(categoryItem.layout, "product")
                            && isNullOrEmptyKt(categoryItem.products) && isNotNullOrEmptyKt(categoryItem.children)) {
                            // 只有一个子类：用子类代替父类显示
                            childIndex++
                            childToTab.append(childIndex, tabIndex)
                            tabToChild.append(tabIndex, childIndex)
                            val firstChild = categoryItem.children[0]
                            firstChild.parentCatTag = categoryItem.categoryTag
                            firstChild.parentCatId = categoryItem.catId
                            firstChild.itemType = 3
                            val products = firstChild.products
                            if (products != null) {
                                for (info in products.filterNotNull()) {
                                    info.itemCategory = if (isNullOrEmptyKt(categoryItem.categoryTag)) "undefined"
                                    else categoryItem.categoryTag
                                    info.itemCategory2 = if (isNullOrEmptyKt(firstChild.categoryTag)) "undefined"
                                    else firstChild.categoryTag
                                }
                            }
                            childItems.add(firstChild)
                        } else {
                            // Every other item is its own tab and its own child row, mapped one to
                            // one.
                            childItems.add(categoryItem)
                            childIndex++
                            childToTab.append(childIndex, tabIndex)
                            tabToChild.append(tabIndex, childIndex)
                            if (TextUtils.equals(categoryItem.layout, "product")) {
                                val products = categoryItem.products
                                if (products != null) {
                                    for (info in products.filterNotNull()) {
                                        // Plain product layouts set only the first category,
                                        // copied as is, with no "undefined" fallback.
                                        info.itemCategory = categoryItem.categoryTag
                                    }
                                }
                            }
                            val subItems = categoryItem.children
                            if (subItems != null) {
                                for (child in subItems.filterNotNull()) {
                                    child.itemType = 3
                                }
                            }
                        }
                        // Moves past the current top-level tab. For a group this runs after its
                        // children, so the next item lands after them. In the example B ends up at
                        // tab 4 and child 3.
                        tabIndex++
                    }
                    categoryChildAdapter.replaceData(childItems)
                    if (tabItems.size > 1) {
                        // 第一项为多子类分组时，默认选中第二项
                        val category = tabItems[0]
                        // When the first tab is a multi-child group, tab 1 is preselected. Tab 1
                        // is that group's first child, because children are inserted right after
                        // their group.
                        if (category.itemType == 2 && TextUtils.equals(category.layout, "product")
                            && isNullOrEmptyKt(category.products) && isNotNullOrEmptyKt(category.children)
                            && category.children.size > 1) {
                            categoryTabAdapter.selectedPosition = 1
                        }
                    }
                    categoryTabAdapter.replaceData(tabItems)
                    // The maps are published only after both adapters hold the new data, so
                    // readers never see maps that do not match the lists.
                    childToTabPositions = childToTab
                    tabToChildPositions = tabToChild
                }
            }
            // The empty view is looked up here, inside the result observer, and hidden once any
            // result arrives, including a null one.
            emptyLayout = view.findViewById(R.id.fragment_category_empty_view)
            emptyLayout?.visibility = View.GONE
            loadingDialog?.dismiss()
        }
        emptyLayout?.setClickAction {
            loadData(false)
        }
        // On a request error, both list panes are hidden and the loading dialog is dismissed.
        observe(categoryViewModel.requestState().errorMessage) {
            loadingDialog?.dismiss()
            childRecyclerView?.visibility = View.GONE
            tabRecyclerView?.visibility = View.GONE
        }
        categoryChildAdapter.itemClickListener = object : ItemClickCallback<CategoryItemV4> {
            // The type selects how the click is tracked and where the link comes from: -1 story, 0
            // banner, 2 third category, 3 product at the given position, 4 add-on entry at the
            // given position. For other types no link is set, so nothing opens.
            override fun onItemClick(type: Int, position: Int, item: CategoryItemV4) {
                val trackEventBean = TrackEventBean()
                trackEventBean.b = "107"
                trackEventBean.d = 0
                trackEventBean.e = "16719"
                trackEventBean.setPageClass("CategoryFragmentV41")
                trackEventBean.setPageType("category")
                trackEventBean.setGaEventName("click")
                val trackPrefix = StringBuilder()
                // Element titles are built as "Empty", then "_parentTag" and "_tag" when present.
                // Example: parent "phones" and tag "redmi" give "Empty_phones_redmi".
                trackPrefix.append("Empty")
                val parentCatTag = item.parentCatTag
                if (parentCatTag != null) {
                    trackPrefix.append("_$parentCatTag")
                }
                val categoryTag = item.getCategoryTag()
                if (categoryTag != null) {
                    trackPrefix.append("_$categoryTag")
                }
                trackEventBean.setElementTitle(trackPrefix.toString().filterWhiteSpace())
                when(type) {
                    -1 -> {
                        trackEventBean.c = "category_story"
                        trackEventBean.setElementName("category_story")
                        trackEventBean.setLink(item.getUrl())
                    }
                    0 -> {
                        trackEventBean.c = "category_banner"
                        trackEventBean.setElementName("category_banner")
                        trackEventBean.setLink(item.getAd()?.url)
                    }
                    2 -> {
                        trackEventBean.setElementName("third_category")
                        trackEventBean.c = "third_category"
                        trackEventBean.setLink(item.getUrl())
                    }
                    3 -> {
                        // Product clicks change the GA event to select_item. They append the
                        // product name to the title and use the first button's gotoUrl, or an
                        // empty link when there is no button.
                        trackEventBean.setGaEventName("select_item")
                        trackEventBean.setElementName("category_spu")
                        trackEventBean.c = "category_spu"
                        val category_spu = item.getProducts().get(position)
                        trackEventBean.setElementTitle(trackEventBean.getElementTitle() + ("_" + category_spu.name).filterWhiteSpace())
                        trackEventBean.setLink(category_spu.buttons?.firstOrNull()?.gotoUrl ?: "")
                        trackEventBean.setItemId(category_spu.itemId.toString())
                        trackEventBean.setItemName(category_spu.name)
                        trackEventBean.setItemCategory(category_spu.itemCategory)
                        trackEventBean.setItemCategory2(category_spu.itemCategory2)
                    }
                    4 -> {
                        val addonUrl = item.getAddonUrl()[position]
                        trackEventBean.setElementName(addonUrl.getName())
                        trackEventBean.setLink(addonUrl.getGotoUrl())
                        trackEventBean.c = addonUrl.getName()
                    }
                }
                // Product clicks build a TrackEvent directly so they can carry item fields. All
                // other types go through TrackUtils.track.
                if (3 == type) {
                    try {
                        val builder = TrackEvent.Builder()
                        builder.eventName = trackEventBean.getGaEventName()
                        builder.elementName = trackEventBean.getElementName()
                        builder.elementTitle = trackEventBean.getElementTitle()
                        builder.spmB = trackEventBean.b
                        // Only the text before the first "|" is sent. For "category_spu" the value
                        // is unchanged.
                        builder.spmC = trackEventBean.c!!.split("|")[0]
                        builder.spmD = trackEventBean.d
                        builder.spmE = trackEventBean.e
                        builder.pageType(trackEventBean.getPageType())
                        builder.pageClass = trackEventBean.getPageClass()
                        builder.deviceId = Device.deviceId
                        builder.link(trackEventBean.getLink())
                        val itemId = trackEventBean.itemId
                        // The marker "not_set" becomes null, a missing value becomes an empty
                        // string, and anything else is passed through.
                        builder.itemId = if ("not_set" == itemId) null else itemId ?: ""
                        val itemName = trackEventBean.itemName
                        builder.itemName = if ("not_set" == itemName) null else itemName ?: ""
                        builder.itemCategory = (trackEventBean.itemCategory)
                        builder.itemCategory2 = (trackEventBean.itemCategory2)
                        val event = builder.build()
                        Tracker.instance.trackEvent(event)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    TrackUtils.track(trackEventBean)
                }
                val currentActivity = activity
                val link = trackEventBean.getLink()
                val elementName = trackEventBean.getElementName()
                val beforeJump: () -> Unit = JumpStartAction(this@CategoryFragmentV41)
                // Navigation happens only for a non-empty link, and JumpStartAction runs before
                // any activity is started.
                if (!TextUtils.isEmpty(link)) {
                    beforeJump.invoke()
                    var clickJumpLink = ""
                    try {
                        if (link != null) {
                            clickJumpLink = link.trim()
                            if (clickJumpLink.startsWith("//")) {
                                clickJumpLink = "https:$clickJumpLink"
                            }
                        }
                        val uri = Uri.parse(clickJumpLink)
                        val pathSegments = uri.pathSegments
                        if (type != -1) {
                            // Third-category and add-on links whose second path segment is
                            // "product-list" open the web page with the item title. Example: path
                            // "/x/product-list" has the segments x and product-list.
                            if ((type == 2 || type == 4) && pathSegments.size > 1
                                && TextUtils.equals("product-list", pathSegments[1])) {
                                if (TextUtils.equals("category_more_accessory", elementName)) {
                                    uri.getQueryParameter("cat_id")
                                    uri.lastPathSegment
                                } else {
                                    item.getCatId().toString()
                                    item.getTitle()
                                }
                                val intent = Intent(currentActivity, WebActivity::class.java)
                                intent.putExtra(WebActivity.ARG_PARAM_URL, clickJumpLink)
                                intent.putExtra("Title", item.getTitle())
                                currentActivity?.startActivity(intent)
                                return
                            }
                        } else if (clickJumpLink.contains("#")) {
                            // 带锚点的链接：拆分为页面地址和锚点
                            val parts = clickJumpLink.split("#")
                            val intent = Intent(currentActivity, WebActivity::class.java)
                            intent.putExtra("Title", item.getTitle())
                            intent.putExtra(WebActivity.ARG_PARAM_URL, parts[0])
                            intent.putExtra("anchor", parts[1])
                            currentActivity?.startActivity(intent)
                            return
                        }
                    } catch (ignore: Exception) {
                    }
                    // This is the fallback for every other case, and also when parsing throws. It
                    // opens the untrimmed original link with no title.
                    val intent = Intent(currentActivity, WebActivity::class.java)
                    intent.putExtra(WebActivity.ARG_PARAM_URL, link)
                    currentActivity?.startActivity(intent)
                }
            }
        }
        // 根布局未初始化时抛出异常
        root
        exposureHelper = childRecyclerView?.let {
            // Exposure tracking is tied to this fragment's lifecycle and starts only when
            // onVisibilityChanged calls onVisible.
            RecyclerViewExposureHelper(it, exposureStateChangeListener = ExposureConfig(), lifecycleOwner = this)
        }
        slideMonitor = childRecyclerView?.let {
            RecyclerViewSlideMonitor(it, 40, SlideMonitorCallback(this))
        }
        childRecyclerView?.addOnScrollListener(ScrollListener(this))
        observe(categoryViewModel.resetEvent) {
            canTrackScroll = true
        }

    }
    /**
     * Each load shows the empty view and the loading dialog. The dialog is created once and
     * reused. The result and error observers in initView hide both again.
     */
    override fun loadData(isFirst: Boolean) {
        emptyLayout?.visibility = View.VISIBLE
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity)
        }
        loadingDialog?.show()
        categoryViewModel.getCategoryResult()
    }

    /**
     * Exposure and slide monitoring are switched on only on the first call where isFrist is true.
     * A page view is tracked on every call where isFrist is true.
     */
    override fun onVisibilityChanged(isFrist: Boolean) {
        if (isFrist && isFirstVisible) {
            isFirstVisible = false
            exposureHelper?.onVisible()
            slideMonitor?.setVisible(true)
        }
        if (isFrist) {
            Tracker.instance.trackPageView("CategoryFragmentV4", "category", "/category")
        }
    }
}
