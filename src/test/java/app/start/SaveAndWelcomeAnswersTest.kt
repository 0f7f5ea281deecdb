/*
 * Checks how screens react when their view models post answers. Each test builds one screen with
 * Robolectric, sets a LiveData value in place of a server reply, and asserts on the visible
 * outcome: summary text, a toast, an MMKV entry, the activity result, a started activity, or
 * whether the screen finishes. Where a test posts both kinds, the refusal code comes first and
 * code 0 second on the same screen, so the success case also runs after a refusal.
 */
package app.start

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.mi.global.bbs.BBSMainActivity
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.AdListModel
import com.mi.global.bbslib.commonbiz.model.AppResult
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.NickPendantItem
import com.mi.global.bbslib.commonbiz.viewmodel.ForumViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.UserProfileViewModel
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.discover.ui.AdFloatFragment
import com.mi.global.bbslib.me.ui.AppSettingsActivity
import com.mi.global.bbslib.me.ui.EditNickNameActivity
import com.mi.global.bbslib.me.ui.EditNickPendantActivity
import com.mi.global.bbslib.me.ui.InterestedActivity
import com.mi.global.bbslib.me.ui.WelcomeActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Screens' answers and results: a save, a settings answer, the floating ad, the welcome and
 * interests results. Runs under BBSApplication.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SaveAndWelcomeAnswersTest {

    /**
     * Drains the main looper first because an observer's toast may still be queued there. Returns
     * null when no toast has been shown yet in this sandbox.
     */
    private fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()?.toString()
    }

    @Test
    fun theNicknamesSaveAnswerNamesARefusalOrClosesTheScreen() {
        val screen = Robolectric.buildActivity(EditNickNameActivity::class.java).setup().get()
        // The typed name and the submit click run the screen's save path; the values posted next
        // stand in for its reply.
        screen.binding.editText.setText("Annabel")
        screen.binding.titleBar.rightSubmitButton.performClick()

        // setValue on the main thread delivers synchronously to the started activity's active
        // observer, so the assertion can follow without idling the looper.
        screen.viewModel.loadResult.value = BasicModel(100011, "", "")
        assertEquals(screen.getString(StringResourceIds.str_nickname_occupied), screen.binding.summaryText.text.toString())
        screen.viewModel.loadResult.value = BasicModel(0, "", "")
        assertTrue(screen.isFinishing)
    }

    @Test
    fun thePickedPendantIsPreviewedSavedKeptAndHandedBack() {
        val screen = Robolectric.buildActivity(EditNickPendantActivity::class.java).setup().get()
        val pendant = NickPendantItem(pendantId = 12, image = "https://example.org/p.png")
        // Invokes the adapter's item callback directly, as a row tap would, without going through
        // the list's views.
        screen.adapter.onItemClick?.invoke(pendant)
        assertEquals(12, screen.adapter.selectedPendantId)
        assertEquals(View.VISIBLE, screen.binding.backButton.visibility)
        assertTrue(screen.binding.titleBar.rightSubmitButton.isEnabled)

        screen.viewModel.statusView.value = BasicModel(4000004, "", "")
        assertEquals(screen.getString(StringResourceIds.str_nick_pendant_limit_4_level), toast())
        screen.viewModel.statusView.value = BasicModel(0, "", "")
        // On success the picked pendant is expected as a Parcelable under key_user_nick_pendant in
        // the default MMKV store. It is also expected back as RESULT_OK before the screen closes.
        assertEquals(12, MMKV.defaultMMKV().decodeParcelable("key_user_nick_pendant", NickPendantItem::class.java)?.pendantId)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theSignOutAnswerSaysSignedOutOrClosesWhenNoAccountWasLeft() {
        val screen = Robolectric.buildActivity(AppSettingsActivity::class.java).setup().get()
        // A failed Result must leave settings open. A success whose bundle holds booleanResult
        // true gives the sign-out toast, and a success bundle carrying only errorMessage closes
        // the screen.
        screen.viewModel.state.value = Result.failure<Bundle>(IllegalStateException("no account manager"))
        assertFalse(screen.isFinishing)
        screen.viewModel.state.value = Result.success(Bundle().apply { putBoolean("booleanResult", true) })
        assertEquals(screen.getString(StringResourceIds.str_login_out_success), toast())
        screen.viewModel.state.value = Result.success(Bundle().apply { putString("errorMessage", "No account") })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theHomePagesFloatHoldsTheAdFragmentWithTheAds() {
        val main = Robolectric.buildActivity(BBSMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Parsed with the app's own Gson so the JSON field names map as the app maps them. The two
        // ads are posted to the home screen's UserProfileViewModel.followState, whose observer
        // fills the float.
        val ads = CommonBaseApplication.gson.fromJson(
            """{"code":0,"data":{"total":2,"list":[{"id":1,"pic_link":"https://a/1.png","link":"https://a/1","display_order":1},
               {"id":2,"pic_link":"https://a/2.png","link":"https://a/2","display_order":2}]}}""", AdListModel::class.java)
        ViewModelProvider(main)[UserProfileViewModel::class.java].followState.value = ads
        shadowOf(Looper.getMainLooper()).idle()

        // The float is the home page's (its fragment manager holds the float's fragment).
        val float = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<AdFloatFragment>().firstOrNull()
        assertNotNull("the float's layout holds the ad fragment", float)
        // Both ads reach the pager's adapter. Index 1 in list order is id 2, whose display_order 2
        // is the higher of the two.
        assertEquals(2, float!!.adapter.count)
        assertEquals("the pager opens on the ad shown first (highest display order)", 1, float.viewPager?.currentItem)
    }

    @Test
    fun aWelcomedUserIsKeptAndGoesOnToTheMainPage() {
        // ARouter keeps the application of the run that first started it; routes without a context start from it.
        val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        // The static field is private, so it is made accessible and set with a null receiver.
        router.isAccessible = true
        router.set(null, RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        screen.binding.nicknameInput.setText("Newcomer")
        // A success answer on the activity-scoped ForumViewModel is expected to store the typed
        // nickname under key_user_name and start the main screen through the router, which is why
        // the router's context was set first.
        ViewModelProvider(screen)[ForumViewModel::class.java].loadResult.value = AppResult.Success(BasicModel(0, "", ""))
        assertEquals("Newcomer", MMKV.defaultMMKV().decodeString("key_user_name", ""))
        // The started activity is read from the application's shadow, not the screen's, since that
        // is where the router's start is expected to be recorded.
        assertEquals(BBSMainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theInterestsSaveAnswerSaysTooManyChangesOrCloses() {
        val screen = Robolectric.buildActivity(InterestedActivity::class.java).setup().get()
        // Code 600057 is expected to show the modify-limit toast and keep the screen open for
        // another save.
        screen.viewModel.productInterestLiveData.value = BasicModel(600057, "", "")
        assertEquals(screen.getString(StringResourceIds.str_interested_modify_times), toast())
        assertFalse(screen.isFinishing)
        screen.viewModel.productInterestLiveData.value = BasicModel(0, "", "")
        assertEquals(screen.getString(StringResourceIds.str_successfully_saved), toast())
        assertTrue(screen.isFinishing)
    }
}
