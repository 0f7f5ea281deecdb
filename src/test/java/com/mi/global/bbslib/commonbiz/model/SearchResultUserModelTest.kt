package com.mi.global.bbslib.commonbiz.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The search screen's users page reads the server's JSON with Gson: a row keeps its follow state
 * (which the follow button flips in place), and a row without an item type is a user row (type 0),
 * not the end-of-list footer (type 1).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SearchResultUserModelTest {

    private val json = """
        {"code":0,"msg":"ok","data":[
          {"follow_status":true,"followed_by":false,"follower_cnt":12000,"format_follower_cnt":"12K",
           "head_url":"h.png","user_id":"77","user_name":"Leo","signature":null}
        ]}
    """.trimIndent()

    @Test
    fun usersPageIsReadFromTheServerJson() {
        val model = Gson().fromJson(json, SearchResultUserModel::class.java)
        assertEquals(0, model.code)
        val user = model.data!!.single()
        assertEquals("77", user.user_id)
        assertEquals("Leo", user.user_name)
        assertTrue(user.follow_status)
        assertFalse(user.followed_by)
        assertEquals(12000, user.follower_cnt)
        assertNull(user.signature)
        assertEquals(0, user.itemType)

        user.follow_status = !user.follow_status
        assertFalse(model.data!!.single().follow_status)
    }
}
