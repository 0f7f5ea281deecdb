package com.mi.global.bbslib.me.ui

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import app.databinding.ActivityChangeBackgroundBinding
import app.databinding.ActivityWelcomeBinding
import app.databinding.DetailPageBinding
import app.databinding.EditSignatureBinding
import app.databinding.FormEditBinding
import app.databinding.PushSwitchBinding
import app.databinding.SettingsPageBinding
import app.databinding.SimpleRootBinding
import app.databinding.SliderPageBinding
import app.databinding.TabPageBinding
import app.databinding.XfcManagementDetailBinding
import app.databinding.XfcManagementListBinding
import app.databinding.XfcQrCodeBinding
import app.databinding.XfcVerifyBinding
import bindings.XfcCardBindBinding
import com.tencent.mmkv.MMKV
import databinding.ActivityIntroductionBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The profile side screens (fan-club pages, background/email/signature/introduction/welcome pages, push
 * switches, the frame tabs and the nickname colour panel) inflate their layouts through the first commit's
 * binding code. A layout without a view its binding requires, or with a view of another type, fails here as
 * it would crash the screen on opening. The bootloader page is left out: its ProgressBarWebView does not
 * build under Robolectric (its web view setup), whatever the layout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProfileSidePagesInflateTest {

    @Test
    fun sidePagesInflateAndBind() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        val inflater = LayoutInflater.from(context)
        val pages = listOf<Pair<String, () -> Any>>(
            "XfcCardBind" to { XfcCardBindBinding.inflate(inflater) },
            "XfcVerify" to { XfcVerifyBinding.inflate(inflater) },
            "XfcQrCode" to { XfcQrCodeBinding.inflate(inflater) },
            "XfcManagementList" to { XfcManagementListBinding.inflate(inflater) },
            "XfcManagementDetail" to { XfcManagementDetailBinding.inflate(inflater) },
            "DetailPage" to { DetailPageBinding.inflate(inflater) },
            "SettingsPage" to { SettingsPageBinding.inflate(inflater) },
            "ActivityChangeBackground" to { ActivityChangeBackgroundBinding.inflate(inflater) },
            "FormEdit" to { FormEditBinding.inflate(inflater) },
            "EditSignature" to { EditSignatureBinding.inflate(inflater) },
            "ActivityIntroduction" to { ActivityIntroductionBinding.inflate(inflater) },
            "PushSwitch" to { PushSwitchBinding.inflate(inflater) },
            "SimpleRoot" to { SimpleRootBinding.inflate(inflater) },
            "ActivityWelcome" to { ActivityWelcomeBinding.inflate(inflater) },
            "TabPage" to { TabPageBinding.inflate(inflater) },
            "SliderPage" to { SliderPageBinding.inflate(inflater, null, false) },
        )
        val failures = pages.mapNotNull { (name, inflate) ->
            try {
                inflate()
                null
            } catch (e: Exception) {
                "$name: $e"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
