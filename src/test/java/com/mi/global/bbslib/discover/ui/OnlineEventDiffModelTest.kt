package com.mi.global.bbslib.discover.ui

import com.mi.global.bbslib.commonbiz.model.ActivityListModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The online activities list redraws a row only when what the row shows changed: id, title, app
 * image, tag (in progress or ended), link and the start and end times; its identity is the id.
 */
class OnlineEventDiffModelTest {

    private fun row(subtitle: String = "a", tag: Int = 0, endTime: Long = 2000L) =
        OnlineActivityFragment.EventDiffModel(
            ActivityListModel.Data.ActivityItem(
                subtitle = subtitle,
                id = 31,
                title = "Meetup",
                image_app = "https://img/1.png",
                link = "https://c/event/31",
                start_time = 1000L,
                end_time = endTime,
                tag = tag
            )
        )

    @Test
    fun fieldsTheRowDoesNotShowLeaveItUnchanged() {
        val before = row(subtitle = "a")
        val after = row(subtitle = "b")
        assertTrue(before.areContentTheSame(after))
        assertFalse(before == after)
        assertEquals(31L, before.uniqueIdentifier)
    }

    @Test
    fun anEndedEventOrAMovedEndTimeRedrawsTheRow() {
        assertFalse(row(tag = 0).areContentTheSame(row(tag = 1)))
        assertFalse(row(endTime = 2000L).areContentTheSame(row(endTime = 3000L)))
    }
}
