/*
 * Checks that a LiveData answer or a tap is passed on to the code that acts on it, with no server
 * answering. Answers are set straight into view models' LiveData, and taps are made on views,
 * adapters or dialogs. The effect is then read from the screen, MMKV, the started activities, or
 * the ApiStrategy failure log that requested scans. One test starts ARouter again with this test's
 * application before using it.
 */
package app.start

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppSettingsAdapter2
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ChatSettingConfigModel
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.InterestModel
import com.mi.global.bbslib.commonbiz.view.ForumHeaderView
import com.mi.global.bbslib.commonbiz.view.InterestDialog
import com.mi.global.bbslib.commonbiz.view.PublishMenuAction
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import com.mi.global.bbslib.me.ui.ChatSettingsActivity
import com.mi.global.bbslib.me.ui.EditAvatarActivity
import com.mi.global.bbslib.me.ui.PrivacySettingsActivity
import com.mi.global.bbslib.me.ui.XfcManagementDetailActivity
import com.mi.global.bbslib.postdetail.ui.PublishActivity
import com.mi.global.bbslib.postdetail.ui.ThreadPublishActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Jobs whose parts the screens hand on: each answer or tap reaches the code that does its job.
 * No server answers here: a request shows as the address that the app's API interceptor logs when
 * it can't be sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HandedOnJobsTest {

    /** Whether the app asked for the API path (waits for the request's failure to be logged). */
    private fun requested(path: String): Boolean {
        // Up to 200 rounds of idling and 50 ms sleeps, about 10 s, so the request's background
        // failure has time to be logged. Returning false on timeout makes the caller's assertion
        // fail.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The leading slash and trailing colon pin both ends of the path, so user/editHobby
            // can't match a longer path that contains it.
            if (ShadowLog.getLogsForTag("ApiStrategy").any { it.msg.contains("/$path:") }) return true
            Thread.sleep(50)
        }
        return false
    }

    @Test
    fun theChatSettingsShowTheBlockStateThatIsAnswered() {
        val screen = Robolectric.buildActivity(ChatSettingsActivity::class.java, Intent().putExtra("userId", "7")).setup().get()

        // Set on the main thread after setup has resumed the screen, so the observer runs at once
        // and the switch can be read straight after.
        screen.viewModel.ratingData.value = ChatSettingConfigModel(0, ChatSettingConfigModel.Data(is_black = true))

        assertTrue((screen.binding.label2.switchView as Switch).isChecked)
    }

    @Test
    fun thePrivacyRowsAskToWithdrawConsentAndToDeleteTheAccount() {
        val screen = Robolectric.buildActivity(PrivacySettingsActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(app.res.ids.ViewIds.recyclerView)
        val rows = list.adapter as AppSettingsAdapter2

        // Row 2 opens a dialog, and row 3 opens the dialog held by clearDataDialogLazy.
        rows.getOnItemClickListener()!!.onItemClick(rows, list, 2)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        rows.getOnItemClickListener()!!.onItemClick(rows, list, 3)
        assertTrue(screen.clearDataDialogLazy.value.dialog.isShowing)
        // The delete confirm takes a tap once its five-second countdown is over.
        val confirm = screen.clearDataDialogLazy.value.dialog.okButton()
        // Idles so the countdown has started; the button is still disabled before the five seconds
        // pass.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(confirm.isEnabled)
        // Advances the looper clock by five seconds, running the countdown's posted steps.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        assertTrue(confirm.isEnabled)
    }

    @Test
    fun anUploadedPictureIsSavedAsTheAvatar() {
        val screen = Robolectric.buildActivity(EditAvatarActivity::class.java).setup().get()
        val url = "https://img.example/avatar.png"

        // The upload answer must lead to the edit request. Only then is the update answer posted
        // with code 0, and it is what stores the URL.
        ViewModelProvider(screen)[ImageViewModel::class.java].uploadResult.value =
            ImagesUploadModel(0, ImagesUploadModel.Data(listOf(ImagesUploadModel.Data.Image(url = url))))
        assertTrue(requested("user/editHeadUrl"))
        screen.forumViewModel.updateResult.value = BasicModel(0, Any(), "")

        // The URL is read back from MMKV under key_user_avatar.
        assertEquals(url, MMKV.defaultMMKV().decodeString("key_user_avatar"))
    }

    @Test
    fun thePublishMenuAsksForSignInClosesAndOpensEachEntrysEditor() {
        val screen = Robolectric.buildActivity(PrivacySettingsActivity::class.java).setup().get()
        val menu = ForumHeaderView(screen, "home", "")
        // Shown over this screen's window so its entries can be tapped.
        menu.showAtLocation(screen.window.decorView, 0, 0, 0)

        // Nobody is signed in here, so the poll entry must close the menu without opening an
        // editor.
        menu.pollEntranceLayout.performClick()
        assertFalse(menu.isShowing)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains every recorded start until none is left, and none of them may be one of the
        // publish editors.
        generateSequence { app.nextStartedActivity }.forEach {
            assertFalse(it.component?.className in listOf(PublishActivity::class.java.name, ThreadPublishActivity::class.java.name))
        }

        // What the poll entry runs once signed in (ARouter starts the screen after its interceptors). ARouter
        // keeps the application that an earlier test in this JVM started it with: it starts again with this one.
        ARouter.openDebug()
        ARouter.getInstance().destroy()
        ARouter.init(RuntimeEnvironment.getApplication())
        // Invokes the entry's action directly. The screen is started asynchronously, so the loop
        // below keeps idling and polling.
        PublishMenuAction(menu, 5)()
        var poll: Intent? = null
        // All 100 rounds always run. The first start found is kept, and the sleeping stops once it
        // has been found.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            poll = poll ?: app.nextStartedActivity
            if (poll == null) Thread.sleep(50)
        }
        // Fails here with a NullPointerException when nothing was started.
        poll!!
        assertEquals(ThreadPublishActivity::class.java.name, poll!!.component?.className)
        assertTrue(poll!!.getBooleanExtra("isPollThread", false))
    }

    @Test
    fun aClubApplicationIsAuditedAsARightsRecord() {
        val screen = Robolectric.buildActivity(XfcManagementDetailActivity::class.java).setup().get()

        // The audit call alone must send the rights update request.
        screen.getViewModel().auditRecord(12, true)

        assertTrue(requested("xfc/rights/update-isAgree"))
    }

    @Test
    fun theInterestsSaveSavesBothLists() {
        val host = Robolectric.buildActivity(PrivacySettingsActivity::class.java).setup().get()
        val dialog = InterestDialog()
        // Both flags are set so the dialog shows both lists, and saving has both to send.
        dialog.arguments = Bundle().apply { putBoolean("isShowHobby", true); putBoolean("isShowProduct", true) }
        dialog.show(host.supportFragmentManager, "interest")
        // Idles so the dialog is created and its view model and binding exist before they are
        // used.
        shadowOf(Looper.getMainLooper()).idle()
        // Each list gets one selected item.
        dialog.viewModel.rankData.value = listOf(InterestModel(1, "Photos", true))
        dialog.viewModel.tagData.value = listOf(InterestModel(2, "Phone", true))

        // countText is the control that saves.
        dialog.binding!!.countText.performClick()

        assertTrue(requested("user/editHobby"))
        assertTrue(requested("user/editProduct"))
    }

    @Test
    fun picturesPickedForAPostJoinTheGridBeforeItsAddCells() {
        val screen = Robolectric.buildActivity(PublishActivity::class.java, Intent()).setup().get()
        // Two pictures are picked. onActivityResult is protected, which is why it is called
        // through ReflectionHelpers below.
        val picks = arrayListOf(ImageModel("/sdcard/DCIM/a.png", "a.png"), ImageModel("/sdcard/DCIM/b.png", "b.png"))

        // The picture selector's answer (request 9999).
        ReflectionHelpers.callInstanceMethod<Unit>(screen, "onActivityResult", ClassParameter.from(Int::class.java, 9999),
            ClassParameter.from(Int::class.java, Activity.RESULT_OK),
            ClassParameter.from(Intent::class.java, Intent().putParcelableArrayListExtra("data", picks)))

        // The two picks take item type 1 and come first, and the cells of types 2 and 0 follow
        // them.
        assertEquals(listOf(1, 1, 2, 0), screen.imageAdapter.data.map { it.itemType })
    }
}
