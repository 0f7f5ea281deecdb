/*
 * Calls SettingsViewModel.buildSettings and onSettingSaved directly with answers parsed by Gson,
 * so no request is made. buildSettings fills settings with eight rows in a fixed key order, with
 * empty keys at positions 0 and 6. It also leaves settingsLoading at true. onSettingSaved takes
 * the server answer, a number, the row key and the state the user asked for, and publishes the row
 * in settingResult and the message in settingError.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.google.gson.Gson
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.PushSettingModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.UserRepo
import entity.SkinListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The push notification screen's rows come from the user's push settings: the master switch is on
 * only when every push kind and the check-in reminder are on, and a change the server refuses
 * comes back with the row's old state and the server's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsViewModelTest {

    private val noSmileys = object : vb.SmileyDao {
        override fun getAll(): List<SkinListItem> = emptyList()
        override fun getByKey(key: String): SkinListItem? = null
        override fun insert(vararg items: SkinListItem) {}
    }

    /**
     * reply, followed, msg and opx are all 1 and batch is 0; only the check-in reminder changes
     * between calls.
     */
    private fun settings(checkIn: Int) = Gson().fromJson(
        """{"code":0,"msg":"ok","data":{"check_in_remind_status":$checkIn,"reply_setting":1,"followed_setting":1,
            "msg_setting":1,"opx_setting":1,"batch_msg_setting":0}}""",
        PushSettingModel::class.java
    )

    @Test
    fun rowsFollowThePushSettingsAndARefusedChangeKeepsTheOldState() {
        val viewModel = SettingsViewModel(RuntimeEnvironment.getApplication(), UserRepo(ApiServices, noSmileys))

        viewModel.buildSettings(settings(checkIn = 0))
        assertEquals(listOf("", "All", "reply", "followed", "personMsg", "opx", "", "batchMsg"), viewModel.settings.map { it.key })
        // With check-in 0, All stays off although the four push kinds are on, and batchMsg, the
        // last row, is off from its 0.
        assertFalse(viewModel.settings[1].isOpen)
        assertFalse(viewModel.settings.last().isOpen)
        assertEquals(true, viewModel.settingsLoading.value)

        // With check-in 1, All opens although batch_msg_setting is still 0, so batchMsg does not
        // count toward the master switch.
        viewModel.buildSettings(settings(checkIn = 1))
        assertTrue(viewModel.settings[1].isOpen)

        // Code 1 is a refusal: opx asked to go off (false) comes back open, and the answer's msg
        // busy goes to settingError.
        viewModel.onSettingSaved(Gson().fromJson("""{"code":1,"msg":"busy"}""", BasicModel::class.java), 4, "opx", false)
        assertEquals("opx", viewModel.settingResult.value?.key)
        assertTrue(viewModel.settingResult.value!!.isOpen)
        assertEquals("busy", viewModel.settingError.value)
    }
}
