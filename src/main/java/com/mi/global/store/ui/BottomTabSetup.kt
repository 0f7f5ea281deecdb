/*
 * Builds the store page's bottom tab view on the first call and, on every call, moves it to the
 * position in pair.first. On creation it wires the fragment's adapter callback and a load-more
 * dispatcher. It then parses each slide's extstr JSON into a map and collects a title-to-value
 * category map from it. It also starts the goods load for the first slide. Finally it adds the
 * view to the fragment's container and shares it with the adapter.
 */
package com.mi.global.store.ui

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.mi.global.bbslib.me.ui.ListenerDispatcher
import com.mi.global.product.widget.BottomTabView
import com.xiaomi.elementcell.bean.ElementInfo

/**
 * 底部TabView的设置
 */
class BottomTabSetup(private val fragment: EfficiencyFragment) : (Pair<Int, ElementInfo>?) -> Unit {
    override fun invoke(pair: Pair<Int, ElementInfo>?) {
        if (fragment.bottomTabView == null) {
            fragment.bottomTabView = BottomTabView(
                fragment.requireContext(),
                pair!!.first,
                pair.second,
                fragment.bindingView!!.recyclerView
            )
            fragment.bottomTabView?.setItemClickListener(fragment.adapterCallback)
            fragment.bottomTabView?.setLoadMoreListener(ListenerDispatcher(fragment, 25))

            /**
             * 获取底部TabView的二级数据
             */
            val category = mutableMapOf<String, String>()
            // For each slide, the extstr value under the slide's own type key is stored under its
            // title, and only if it is non-empty. For example, extstr {"phone":"p1"} with type
            // "phone" and title "Phones" gives category["Phones"] = "p1".
            pair.second.slides.forEachIndexed { index, slideInfo ->
                // 获取slideInfo里的extstr字段的slideType里的值
                val extStrMap = if (!TextUtils.isEmpty(slideInfo.extstr)) {
                    try {
                        // A parse failure is printed and yields a null map. That slide then adds
                        // no category entry, and if it is the first slide, loadGoodsFlow receives
                        // a null value.
                        Gson().fromJson(slideInfo.extstr, Map::class.java) as Map<String, String>
                    } catch (e: JsonSyntaxException) {
                        println("Exception: ${e.message}")
                        null
                    } catch (e: ClassCastException) {
                        println("Exception: ${e.message}")
                        null
                    }
                } else {
                    null
                }
                extStrMap?.get(slideInfo.type)?.let { slideTypeValue ->
                    if (slideTypeValue.isNotEmpty()) {
                        category[slideInfo.title] = slideTypeValue
                    }
                }
                // 请求数据
                if (index == 0) {
                    // Only the first slide starts the initial load, as page 1 with its title and
                    // its type value.
                    fragment.viewModel.loadGoodsFlow(1, slideInfo.title, extStrMap?.get(slideInfo.type))
                }
            }
            fragment.bottomTabView?.setCategory(category)
            val bottomTabView = fragment.bottomTabView
            fragment.bindingView!!.container.addView(bottomTabView)
        }
        // This also runs when the view already exists, so pair must be non-null on every call, or
        // the !! throws.
        fragment.bottomTabView!!.setBottomTabViewPosition(pair!!.first)
        fragment.adapter?.bottomTabView = fragment.bottomTabView
    }
}
