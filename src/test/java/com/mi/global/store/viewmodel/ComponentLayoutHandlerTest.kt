package com.mi.global.store.viewmodel

import android.os.Looper
import com.google.gson.Gson
import com.mi.global.shop.model.home.ComponentBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The store page's layout list, read from the server's JSON: a login guide is handed on by itself
 * and shifts the later rows, and a titled "recommended" module gets a title row before it, with both
 * rows waiting for goods.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ComponentLayoutHandlerTest {

    private val json = """
        {"errno":0,"data":{"layouts":[
          {"children":[{"name":"login-guide","title":"Sign in"}]},
          {"children":[{"name":"recommended","title":"For you","slides":[{"title":"Phones","type":"phone"}]}]}
        ]}}
    """.trimIndent()

    @Test
    fun loginGuideAndRecommendedTitle() {
        val viewModel = StoreViewModel("store")
        ComponentLayoutHandler(viewModel).invoke(Gson().fromJson(json, ComponentBean::class.java))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("login-guide", viewModel.componentLiveData.value!!.name)
        val rows = viewModel.userInfoLiveData.value!!
        assertEquals(listOf("recommended-title", "recommended"), rows.map { it.children[0].name })
        assertEquals("For you", rows[0].children[0].title)
        assertEquals(listOf<Any>(0, 1), viewModel.pendingGoods)
        assertEquals("phone", viewModel.categoryMap["Phones"])
        assertEquals(0, viewModel.followLiveData.value!!.first)
        assertEquals(0, viewModel.pageIndex)
    }
}
