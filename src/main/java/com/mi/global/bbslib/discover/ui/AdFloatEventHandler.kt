/*
 * Handles ad float callbacks chosen by type: 0 refills the fragment's adapter from an AdListModel
 * and moves the pager, 1 clears exposure flags, and any other value builds the float's layout
 * inside an AnkoContext. The layout branch assigns fragment.viewPager, which the type 0 branch
 * reads through safe calls, so data arriving before the layout exists still fills the adapter but
 * skips the page jump. Every branch works on the same adapter item list owned by the fragment.
 */
package com.mi.global.bbslib.discover.ui

import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.model.AdListModel
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import android.graphics.Rect
import android.view.Gravity
import android.view.TouchDelegate
import android.view.View
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.imageView
import org.jetbrains.anko.support.v4.viewPager
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class AdFloatEventHandler(
    val fragment: AdFloatFragment,
    val type: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                val data = data as? AdListModel
                // A null or mis-typed model, or a total of zero, leaves the adapter untouched; the
                // elvis binds before the comparison, so this reads (total ?: 0) > 0.
                if (data?.data?.total ?: 0 > 0) {
                    fragment.adapter.items.clear()
                    // Only ads whose picture link and target link both start with "http" are kept,
                    // and a null link counts as a rejection.
                    val filteredList = data?.data?.list?.filter {
                        it.pic_link?.startsWith("http") ?: false && it.link?.startsWith("http") ?: false
                    }
                    filteredList?.let {
                        fragment.adapter.items.addAll(it)
                    }
                    fragment.adapter.notifyDataSetChanged()
                    val openPopupAd =
                        data?.data?.list?.maxByOrNull { it.display_order }
                    openPopupAd?.let {
                        // The pager opens on that ad's page (the first page when it was filtered out).
                        val viewPagerRunnable = Runnable {
                            // For example, with items [A, C] after filtering and B as the top ad,
                            // indexOf gives -1, which coerceAtLeast turns into page 0.
                            fragment.viewPager?.setCurrentItem(fragment.adapter.items.indexOf(it).coerceAtLeast(0), false)
                        }
                        // Posting defers the jump to the pager's message queue, after the changed
                        // data has been handed to it.
                        fragment.viewPager?.post(viewPagerRunnable)
                    }
                }
            }
            1 -> {
                // Only items already in the adapter get set_expose reset.
                fragment.adapter.items.forEach {
                    it.set_expose = false
                }
            }
            else -> {
                // Here data must be an AnkoContext; any other value throws ClassCastException.
                val ctx = data as AnkoContext<*>
                ctx.verticalLayout {
                    val closeView = imageView {
                        setImageResource(DrawableResources.ad_float_close)
                        onClick(handler = AdFloatRefreshAction(fragment))
                        val fetched: String =
                            context.getString(StringResourceIds.str_des_dialog_close)
                        contentDescription = fetched
                    }.lparams(width = wrapContent, height = wrapContent) {
                        gravity = Gravity.RIGHT
                        val dpSize = (DpLazyHolder.dp7.value as Number).toInt()
                        height = dpSize
                        width = dpSize
                    }
                    // The pager is stored on the fragment so the type 0 branch can move it, and it
                    // uses the fragment's adapter.
                    fragment.viewPager = viewPager {
                        adapter = fragment.adapter
                    }.lparams(width = wrapContent, height = wrapContent) {
                        topMargin = DpLazyHolder.getDp5()
                        gravity = Gravity.LEFT
                        height = DpLazyHolder.getDp65()
                        width = DpLazyHolder.getDp65()
                    }
                    // Posting waits for layout, since getHitRect reads laid-out bounds; for
                    // example, a hit rect of (300, 0, 320, 20) becomes (150, -150, 470, 170).
                    post {
                        val rect = Rect()
                        closeView.getHitRect(rect)
                        // The hit area grows by 150px on every side; the parent hosts the TouchDelegate.
                        rect.left -= 150
                        rect.top -= 150
                        rect.right += 150
                        rect.bottom += 150
                        (closeView.parent as View).touchDelegate = TouchDelegate(rect, closeView)
                    }
                }
            }
        }
    }
}
