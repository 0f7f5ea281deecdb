/*
 * Checks that Gson maps one page of the conversation list into PrivateMessagesModel. It covers the
 * paging fields, the single row's message, and its author, including the author fields whose
 * Kotlin names differ from their JSON keys.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The messages tab's conversation list as the server sends it: each row carries the last message
 * and its author, with the author's title, level and nick pendant under their JSON names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PrivateMessagesModelTest {

    @Test
    fun mapsTheConversationList() {
        val json = """
            {"code":0,"msg":"ok","data":{"after_id":"77","all_new_replies":3,"count":1,"list":[
              {"msg":{"dateline":"1h","msg":"[img]a.jpg[/img]","new_replies":3,"time_stamp":1700000000,
                      "msg_id":9,"is_send":false,"type":1},
               "author":{"head_url":"https://h/a.png","user_id":"42","user_name":"Ann",
                         "user_title":"Mod","avatar_pendant_url":null,"level":7,
                         "nick_pendant":{"image":"https://h/p.png"}}}]}}
        """.trimIndent()

        val model = Gson().fromJson(json, PrivateMessagesModel::class.java)

        val data = model.data!!
        assertEquals("77", data.after_id)
        assertEquals(3, data.all_new_replies)
        // single() fails unless the list holds exactly one row.
        val row = data.list!!.single()
        // The message body stays as the raw [img] markup; mapping does not parse it.
        assertTrue(row.msg.msg.contains("[img]"))
        // time_stamp is compared with 1700000000L, so it must be held as a Long.
        assertEquals(1700000000L, row.msg.time_stamp)
        assertEquals(3, row.msg.new_replies)
        assertEquals("42", row.author.user_id)
        // The JSON keys user_title and nick_pendant reach userTitle and nickPendant.
        assertEquals("Mod", row.author.userTitle)
        assertEquals(7, row.author.level)
        assertEquals("https://h/p.png", row.author.nickPendant!!.image)
        // An explicit JSON null leaves avatar_pendant_url null.
        assertNull(row.author.avatar_pendant_url)
    }
}
