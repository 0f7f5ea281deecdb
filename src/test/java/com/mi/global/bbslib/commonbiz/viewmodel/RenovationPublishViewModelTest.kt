package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.PublishParam
import com.mi.global.bbslib.commonbiz.model.RenovationParam
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.PostRepository
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A post sent into an event carries the event's mail settings only once the user joined an event
 * with an id: then the flags go as 1 (on) / 2 (off), and only the edit of an event post (type 4)
 * names the existing mail record.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RenovationPublishViewModelTest {

    @Test
    fun mailInfoGoesOnlyWithAJoinedEvent() {
        val viewModel = RenovationPublishViewModel(RuntimeEnvironment.getApplication(), PostRepository(ApiServices))
        val body = """{"text_content":"hi"}"""
        val event = RenovationParam(type = 2, eventId = 7, edmEmail = "a@b.c", tcEnable = true, emailId = 3)

        viewModel.publishParam.value = PublishParam(PostContentType.PIC, "hi", renovationParam = event)
        assertEquals(body, viewModel.addEmailInfo(body))

        viewModel.setClickJoin(true)
        val joined = JSONObject(viewModel.addEmailInfo(body)).getJSONObject("email_info")
        assertEquals(7, joined.getInt("event_id"))
        assertEquals("a@b.c", joined.getString("user_email"))
        assertEquals(1, joined.getInt("tc_enable"))
        assertEquals(2, joined.getInt("edm_enable"))
        assertFalse(joined.has("id"))

        viewModel.publishParam.value = viewModel.publishParam.value?.copy(renovationParam = event.copy(type = 4, clickJoin = true))
        assertEquals(3, JSONObject(viewModel.addEmailInfo(body)).getJSONObject("email_info").getInt("id"))
    }
}
