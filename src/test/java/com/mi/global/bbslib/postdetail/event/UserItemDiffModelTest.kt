package com.mi.global.bbslib.postdetail.event

import com.google.gson.Gson
import com.mi.global.bbslib.commonbiz.model.EventUsersListModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The event applicants list: the server's page maps to applicant rows, and a row counts as the
 * same content when its user is the same, even if the status changed.
 */
class UserItemDiffModelTest {

    @Test
    fun applicantsPageMapsToRowsComparedByUser() {
        val json = """{"code":0,"msg":"","tc":"","data":{"page":1,"total":3,"total_page":1,"records":[
            {"apply_time":1700000000,"avatar":"a.png","status":1,"user_id":"u1","username":"Ann"},
            {"apply_time":1700000500,"avatar":"b.png","status":2,"user_id":"u2","username":"Bo"}]}}"""
        val model = Gson().fromJson(json, EventUsersListModel::class.java)
        val rows = model.data.records!!.map { UserItemDiffModel(it) }

        assertEquals(2, rows.size)
        assertEquals("Ann", rows[0].record.username)
        assertEquals(3, model.data.total)
        assertFalse(rows[0].areContentTheSame(rows[1]))
        val changed = UserItemDiffModel(rows[0].record.copy(status = 2))
        assertTrue(rows[0].areContentTheSame(changed))
    }
}
