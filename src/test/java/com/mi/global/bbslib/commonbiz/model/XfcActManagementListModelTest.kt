package com.mi.global.bbslib.commonbiz.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The club activity management list is read with Gson from the server's JSON: each activity keeps
 * the id it is removed and edited by, its name, picture and status, and the page counts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class XfcActManagementListModelTest {

    @Test
    fun activityPageIsReadFromTheServerJson() {
        val model = Gson().fromJson(
            """{"code":0,"msg":"ok","data":{"page":2,"total":11,"totalPage":2,"list":[
               {"activity_id":9000000001,"activity_name":"Meetup","activity_image":"a.png","mask_status":3},
               {"activity_id":7}]}}""",
            XfcActManagementListModel::class.java
        )
        assertEquals(0, model.code)
        val page = model.actList!!
        assertEquals(2, page.page)
        assertNull(page.pageSize)
        assertEquals(2, page.totalPage)
        val first = page.list[0]
        assertEquals(9000000001L, first.activityId)
        assertEquals("Meetup", first.activityName)
        assertEquals("a.png", first.activityImage)
        assertEquals(XfcActManagementListModel.XfcActivity.XFC_ACT_NOT_START, first.maskStatus)
        assertEquals(7L, page.list[1].activityId)
        assertNull(page.list[1].maskStatus)
    }
}
