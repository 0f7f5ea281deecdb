package com.mi.global.bbslib.commonui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The single-choice list of the list dialogs: tapping a row selects it and hands its index to the
 * dialog's listener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CommonListAdapterTest {

    @Test
    fun tappedRowBecomesTheSelection() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = CommonListAdapter()
        adapter.items.addAll(listOf("Newest", "Hottest", "Oldest"))
        var picked = -2
        adapter.itemClickListener = { picked = it }
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        list.layout(0, 0, 1080, list.measuredHeight)

        assertEquals(-1, adapter.selectedIndex)
        val row = list.getChildAt(1).findViewById<CommonTextView>(IdResources.tvListItem)
        assertEquals("Hottest", row.text.toString())
        row.performClick()

        assertEquals(1, adapter.selectedIndex)
        assertEquals(1, picked)
    }
}
