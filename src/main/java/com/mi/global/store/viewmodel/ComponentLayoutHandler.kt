/*
 * Turns a store page response into the list of layouts to display, and records side effects in the
 * shared view model along the way. Each layout is classified by the name of its first child.
 * Depending on that name it is enriched, dropped, or preceded by a synthetic title layout, and the
 * section map, pending positions, category map and several LiveData values are updated. The
 * finished list is posted once at the end. Then every element is scanned for store-daily-pick, and
 * if the server clock ends with a positive limit, the countdown in the shared timer holder is
 * replaced.
 */
package com.mi.global.store.viewmodel

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import com.google.gson.Gson
import com.mi.global.bbslib.me.ui.ListenerDispatcher
import com.mi.global.shop.model.home.ComponentBean
import com.mi.global.shop.tool.ExtStrUtils
import com.xiaomi.elementcell.bean.ComponentInfo.Layouts
import com.xiaomi.elementcell.bean.ElementInfo
import com.xiaomi.elementcell.bean.ExtendsInfo
import com.xiaomi.elementcell.bean.MultipleSpuBean
import widget.TimerHolder
import homepage.ModuleTypes
import org.json.JSONObject
import pricing.PriceFormatter
import widget.ExpiryCountdown
import widget.ServerClock

/**
 * Used as a plain function value; all the state it reads and writes lives in viewModel, so
 * successive invocations share its section map, loaded items and pending positions.
 */
class ComponentLayoutHandler(private val viewModel: StoreViewModel) : Function1<ComponentBean, Unit> {
    override fun invoke(it: ComponentBean) {
        val timeStamp = SystemClock.elapsedRealtime()
        // hasMore is cleared here, so the elapsed-real-time stamp is posted to searchLiveData only
        // once until something else sets hasMore back to true.
        if (viewModel.hasMore) {
            viewModel.hasMore = false
            viewModel.searchLiveData.postValue(timeStamp)
        }
        val layouts = it.data.layouts
        val newLayouts = ArrayList<Layouts>()
        val userInfo = viewModel.userInfoLiveData
        // isFirstLoad starts false for every response and becomes true only if a login-guide
        // layout is met below.
        viewModel.isFirstLoad = false
        val sectionMap = viewModel.sectionMap
        // Cleared first so sections from a previous response don't survive; keys written below are
        // new-product-app, daily-picks-app, and event-page-module followed by tips. loadedItems,
        // by contrast, is not cleared here.
        sectionMap.clear()

        // Only the first child of each layout is inspected; a layout whose first child has no
        // known type id is never appended.
        layouts?.forEachIndexed { index, layout ->
            if (layout.children != null && !layout.children.isNullOrEmpty()
                && ModuleTypes.getTypeId(layout.children[0].name) != 0
            ) {
                // Shifted by the login-guide layouts seen so far: with a login-guide at index 0, a
                // quick-link at index 3 gets realIndex 2. Layouts that are dropped and title
                // layouts that are inserted don't shift it.
                val realIndex = index - viewModel.pageIndex
                val component: ElementInfo? = layout.children[0]
                if (component != null) {
                    when (component.name) {
                        "new-product-app" -> {
                            sectionMap["new-product-app"] = component
                        }

                        "daily-picks-app" -> {
                            try {
                                // A malformed extstr throws here, and the catch only logs it, so
                                // the component gets no daily picks and no sectionMap entry, but
                                // its layout is still appended below.
                                val jsonObject = JSONObject(component.extstr)
                                val gson = Gson()
                                component.dailyPicks =
                                    gson.fromJson(
                                        jsonObject.toString(),
                                        ExtendsInfo::class.java
                                    ).evraNor
                                // Only a component with no parsed picks is registered, under the
                                // same daily-picks-app string that the daily-picks callbacks post.
                                if (component.dailyPicks == null || component.dailyPicks.size == 0) {
                                    sectionMap["daily-picks-app"] = component
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        "multiple-spu" -> {
                            val multipleSpuList = ArrayList<MultipleSpuBean>()
                            if (component.slides != null) {
                                // The list is built only if count is positive and there are at
                                // least count slides.
                                val count: Int = ExtStrUtils.getCount(component.extstr)
                                val bgColor = ExtStrUtils.getValue(component.extstr, "backgroundColor")
                                if (count > 0 && component.slides.size >= count) {
                                    for (position in 0 until component.slides.size) {
                                        val slide = component.slides[position]
                                        if (slide != null) {
                                            // gaPosition keeps the index within slides, so null
                                            // slides leave gaps: for slides A, null, B, slide B
                                            // gets position 2.
                                            slide.gaPosition = position
                                            val spuData = MultipleSpuBean()
                                            spuData.itemType = 1
                                            spuData.bgColor = bgColor
                                            spuData.slideInfo1 = slide
                                            multipleSpuList.add(spuData)
                                            // Stops at count entries; null slides are skipped, so
                                            // fewer than count entries can remain.
                                            if (multipleSpuList.size >= count) {
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                            // An odd-length list is made even by marking the first entry type 2
                            // and merging the third entry into the second as type 3: products A to
                            // E become A(2), B+C(3), D(1), E(1).
                            if (multipleSpuList.size >= 3) {
                                if (multipleSpuList.size % 2 == 1) {
                                    multipleSpuList[0].itemType = 2
                                    multipleSpuList[1].itemType = 3
                                    multipleSpuList[1].slideInfo2 = multipleSpuList[2].slideInfo1
                                    multipleSpuList.removeAt(2)
                                }
                                component.multipleSpuInfo = (multipleSpuList)
                            } else {
                                // Too few products: this layout is not shown
                                return@forEachIndexed
                            }
                        }

                        "official-service" -> {
                            viewModel.pendingGoods.add(realIndex)
                        }

                        "quick-link" -> {
                            viewModel.pendingGoods.add(realIndex)
                        }

                        "recommended" -> {
                            // A title counts only if there is at least one slide and the title is
                            // non-blank after trimming.
                            val hasTitle =
                                (component.slides != null && component.slides.size > 0) &&
                                        !TextUtils.isEmpty(component.title) && !TextUtils.isEmpty(
                                    component.title.trim()
                                )
                            if (hasTitle) {
                                // A synthetic layout with a single recommended-title child is
                                // queued just before the recommended layout, which the check below
                                // appends right after it.
                                val titleComponent = ElementInfo().apply {
                                    name = "recommended-title"
                                    title = component.title
                                }
                                val titleLayouts = Layouts().apply {
                                    children = arrayListOf(titleComponent)
                                }
                                newLayouts.add(titleLayouts)
                                // Each slide title maps to its type; a later slide with the same
                                // title overwrites an earlier one.
                                component.slides.forEach {
                                    viewModel.categoryMap[it.title] = it.type
                                }
                                // Records realIndex and the following position, one for the title
                                // layout and one for the recommended layout after it.
                                viewModel.pendingGoods.add(realIndex)
                                viewModel.pendingGoods.add(realIndex + 1)
                            }
                            // Posted for every recommended component, whether or not it has a
                            // title.
                            viewModel.followLiveData.postValue(Pair(realIndex, component))
                        }

                        "event-page-module" -> {
                            // Kept only for a non-empty tips value not already in loadedItems.
                            // loadedItems persists between calls, so a tips value seen in an
                            // earlier response also drops the layout. The sectionMap key matches
                            // the one WeekCallback reports.
                            if (!viewModel.loadedItems.contains(component.tips) && !component.tips.isNullOrEmpty()) {
                                viewModel.loadedItems.add(component.tips)
                                sectionMap["event-page-module" + component.tips] = component
                            } else {
                                // Duplicate or untitled event module: this layout is not shown
                                return@forEachIndexed
                            }
                        }

                        "carousel-banner-important" -> {
                            if (PriceFormatter.useLocaleFormat) {
                                viewModel.toastLiveData.postValue(component.theme)
                            }
                        }
                    }
                }
                // Appends unless the last appended layout's first child is recommended. Once a
                // recommended layout has been added, every later layout is dropped, except a
                // titled recommended layout, which adds its title layout and then itself.
                if (newLayouts.size == 0 || (newLayouts.size > 0 &&
                            newLayouts[newLayouts.size - 1].children[0].name != "recommended")
                ) {
                    newLayouts.add(layout)
                }
            } else {
                // Reached for a first child with no known type id; only login-guide has any effect
                // here. It is posted on its own rather than appended, and it bumps pageIndex for
                // the layouts that follow.
                if (TextUtils.equals(layout.children[0].name, "login-guide")) {
                    viewModel.isFirstLoad = true
                    viewModel.componentLiveData.postValue(layout.children[0])
                    viewModel.pageIndex++
                }
            }
        }

        if (layouts != null) {
            // Reset so the next response starts counting from the plain index.
            viewModel.pageIndex = 0
        }
        // Posted once after all layouts are processed, even when the list is empty or layouts was
        // null.
        userInfo.postValue(newLayouts)

        val serverClock = ServerClock.getInstance()
        val timestamp = it.timestamp
        if (layouts != null) {
            // The break leaves only the inner loop, so every layout holding a store-daily-pick
            // element writes the same server time and limit again.
            for (layout in layouts) {
                if (layout != null && layout.children != null) {
                    for (element in layout.children) {
                        if (element != null && "store-daily-pick" == element.name) {
                            serverClock.serverTime = timestamp
                            serverClock.limitSeconds = 2147483647L
                            break
                        }
                    }
                }
            }
            // limitSeconds is never set to zero here, so a value it held before this call also
            // triggers the restart.
            if (serverClock.limitSeconds > 0L) {
                val timerHolder: TimerHolder = ServerClock.timerHolder
                val listener = ListenerDispatcher(serverClock, 29)
                // Restart the countdown on the main thread
                if (Looper.getMainLooper().thread == Thread.currentThread()) {
                    // Any running timer is cancelled and cleared before the new one is started and
                    // stored, so the holder never keeps the old timer.
                    val timer = timerHolder.value as CountDownTimer?
                    if (timer != null) {
                        timer.cancel()
                        timerHolder.value = null
                    }
                    timerHolder.value = ExpiryCountdown(timerHolder, listener).start()
                } else {
                    (timerHolder.handler as Handler).post {
                        val countDownTimer = timerHolder.value as CountDownTimer?
                        if (countDownTimer != null) {
                            countDownTimer.cancel()
                            timerHolder.value = null
                        }
                        timerHolder.value = ExpiryCountdown(timerHolder, listener).start()
                    }
                }
            }
        }
    }
}
