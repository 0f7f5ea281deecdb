package com.mi.global.bbslib.commonbiz.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The hobby screen's list is read with Gson from the server's JSON: each hobby keeps its id and
 * name, the tick state is not sent (the screen sets it from the user's hobbies) and a missing list
 * stays null.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HobbyListModelTest {

    @Test
    fun hobbyListIsReadFromTheServerJson() {
        val model = Gson().fromJson(
            """{"code":0,"msg":"ok","tc":"t","data":{"after":"a2","limit":20,"total":2,
               "list":[{"id":3,"favourite_hobby":"Photography"},{"id":8,"favourite_hobby":null}]}}""",
            HobbyListModel::class.java
        )
        assertEquals(0, model.code)
        assertEquals("a2", model.hobbyData.after)
        val hobbies = model.hobbyData.list!!
        assertEquals(listOf(3, 8), hobbies.map { it.id })
        assertEquals("Photography", hobbies[0].favourite_hobby)
        assertNull(hobbies[1].favourite_hobby)
        assertEquals(0, hobbies[0].itemType)

        val empty = Gson().fromJson("""{"code":0,"msg":"","tc":"","data":{"after":"","limit":20,"total":0}}""", HobbyListModel::class.java)
        assertNull(empty.hobbyData.list)
    }
}
