package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import app.timeline.TimelineAttributes
import app.timeline.TimelineModel
import app.timeline.TimelineStatus
import com.mi.global.bbslib.commonbiz.extentions.dpToPx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The proposal's time line: each step shows its name, its date only when it has one, and a marker
 * that is larger for a step reached than for one still ahead. The step's layout had a frame as
 * root where the adapter takes a LinearLayout, so no step could be created.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TimelineHorizontalAdapterTest {

    @Test
    fun eachStepShowsItsNameDateAndState() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        val steps = listOf(
            TimelineModel("Created", 1_700_000_000_000L, TimelineStatus.ACTIVE),
            TimelineModel("Solved", 0L, TimelineStatus.INACTIVE)
        )
        val adapter = TimelineHorizontalAdapter(steps, TimelineAttributes())
        val parent = FrameLayout(context)

        val first = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)) as TimelineViewHolder
        adapter.onBindViewHolder(first, 0)
        val last = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1)) as TimelineViewHolder
        adapter.onBindViewHolder(last, 1)

        assertEquals("Created", first.message.text.toString())
        assertEquals(View.VISIBLE, first.date.visibility)
        assertEquals(29f.dpToPx(), first.getTimeLine().markerSize)
        assertNotNull(first.getTimeLine().marker)
        assertEquals("Solved", last.message.text.toString())
        assertEquals(View.GONE, last.date.visibility)
        assertEquals(9f.dpToPx(), last.getTimeLine().markerSize)
    }
}
