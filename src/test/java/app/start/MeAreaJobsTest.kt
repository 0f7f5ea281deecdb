/*
 * Drives the me area's screens under Robolectric against ServerStandIn, started and stopped around
 * each test, and checks what each screen shows, saves or starts. Most tests first call signIn,
 * which opens LoginMiddleActivity, types an id into the SSOAccountLoginActivity it starts, and
 * feeds that page's result back until the prompt finishes. Tests then build screens, click their
 * views and poll with await, which idles the main looper so queued requests and callbacks run. The
 * default MMKV store, the account manager and static singletons outlive each test's application,
 * so @Before resets the parts a test depends on before any screen is built.
 */
package app.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.ViewIds
import app.res.ids.BindingIds
import androidx.lifecycle.ViewModelProvider
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import okhttp3.RequestBody.Companion.toRequestBody
import com.mi.global.bbslib.commonbiz.viewmodel.DraftEditViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.FollowerAndFollowingViewModel
import com.mi.global.bbslib.me.ui.AppSettingsActivityHandler
import com.mi.global.bbslib.me.ui.BadgeActivity
import com.mi.global.bbslib.me.ui.BootloaderActivity
import com.mi.global.bbslib.me.ui.ChangeBackgroundActivity
import com.mi.global.bbslib.me.ui.ChangeRegionActivity
import com.mi.global.bbslib.me.ui.ChatSettingsActivity
import com.mi.global.bbslib.me.ui.EditAvatarActivity
import com.mi.global.bbslib.me.ui.EditNickPendantActivity
import com.mi.global.bbslib.me.ui.EditProfileActivity
import com.mi.global.bbslib.me.ui.EditSignatureActivity
import com.mi.global.bbslib.me.ui.FeedbackActivity
import com.mi.global.bbslib.me.ui.FollowerAndFollowingActivity
import com.mi.global.bbslib.me.ui.HobbyActivity
import com.mi.global.bbslib.me.ui.InterestedActivity
import com.mi.global.bbslib.me.ui.MessagesActivity
import com.mi.global.bbslib.me.ui.MyBlockListActivity
import com.mi.global.bbslib.me.ui.MyDraftActivity
import com.mi.global.bbslib.me.ui.MyFavoritesActivity
import com.mi.global.bbslib.me.ui.MyPostListActivity
import com.mi.global.bbslib.me.ui.NotificationListActivity
import com.mi.global.bbslib.me.ui.PrivateMessagesFragment
import com.mi.global.bbslib.me.ui.ChangeLanguageActivity
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonui.utils.SpUtils
import com.mi.global.bbslib.headlines.ui.SplashActivity
import com.mi.global.bbslib.me.ui.PointsFunctionActivity
import com.mi.global.bbslib.me.ui.UserCenterPostsFragment
import com.mi.global.bbslib.me.ui.WelcomeActivity
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import com.google.firebase.FirebaseApp
import com.mi.global.bbs.BBSMainActivity
import com.mi.global.bbslib.account.ui.SSOAccountLoginActivity
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonui.ArrayRes
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.me.ui.AppSettingsActivity
import com.mi.global.bbslib.me.ui.AvatarFrameActivity
import com.mi.global.bbslib.me.ui.ChattingActivity
import com.mi.global.bbslib.me.ui.ColorStyleDialogFragment
import com.mi.global.bbslib.me.ui.EditEmailActivity
import com.mi.global.bbslib.me.ui.EditNickNameActivity
import com.mi.global.bbslib.me.ui.IntroductionActivity
import com.mi.global.bbslib.me.ui.MyRepliesListActivity
import com.mi.global.bbslib.me.ui.PushNotificationActivity
import com.mi.global.bbslib.me.ui.PrivacySettingsActivity
import com.mi.global.bbslib.me.ui.PrivacySettingsClickListener
import com.mi.global.bbslib.me.ui.UserCenterActivity
import com.mi.global.bbslib.me.ui.UserWaitActivity
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.xiaomi.passport.accountmanager.XiaomiAccountManager
import com.mi.global.bbslib.postdetail.ui.LoginMiddleActivity
import com.mi.global.bbslib.postdetail.ui.ReportPostActivity
import com.tencent.mmkv.MMKV
import com.mi.global.shop.app.AppInfo
import com.mi.global.shop.app.ShopApp
import org.koin.core.context.stopKoin
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.mi.global.bbslib.commonui.CommonDialog
import org.robolectric.annotation.Config

/**
 * The me area's jobs through the app's own screens against the community server's stand-in (stubs/server),
 * signed in through the app's sign-in pages as a user is. Runs under BBSApplication.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MeAreaJobsTest {

    /**
     * The sandbox's application for the running test: each test gets a new one, while statics such
     * as ARouter's context, the login listeners and ShopApp's instance survive from earlier tests
     * and are reset below.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The order matters: the server runs before any setup call can reach it, and every static is
     * reset before ShopApp.init binds the shop to this test's application.
     */
    @Before
    fun startServer() {
        // Started here and stopped in stopServer, so each test gets a fresh server.
        ServerStandIn.start()
        // ARouter opens screens through the application that first set it up in this sandbox.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        // Granted on this test's application before any screen is built, so screens that check
        // this permission find it already granted.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE")
        // Robolectric destroys no screen, so those of earlier tests (and their applications) would stay login
        // listeners, each called at this test's sign-in: only this test's application stays.
        AccountSessionManager.listeners.removeIf { it !== app }
        // The account store outlives a test's application: an earlier test's account, with a late token answer of its
        // screens, would make this test's sign-in page sign out instead of opening the account page.
        XiaomiAccountManager.get(app).removeXiaomiAccount()
        // The shop starts as after the privacy consent (AppInitializer): the application's sign-out signs out of it too.
        ShopApp::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Clears any global Koin context left by an earlier test before ShopApp.init runs again
        // for this application.
        stopKoin()
        // Runs after instance was nulled above, so the shop is set up anew for this application;
        // the trailing lambda does nothing.
        ShopApp.init(app, AppInfo().apply { appName = "uk"; appVersion = "en"; appChannel = "community_sdk" }) { }
    }

    /**
     * Pairs with startServer, so no test inherits the server or its port from another.
     */
    @After
    fun stopServer() = ServerStandIn.stop()

    /**
     * Signs in the way a user does from the Me tab: the tab's login button starts the sign-in
     * page, and that page's intent is handed to signIn.
     */
    @Test
    fun signingInFromTheMeTabShowsTheUsersNameAndCounts() {
        // The consent flag goes into the default MMKV store before the main screen is built; tests
        // that never build BBSMainActivity leave it unset.
        MMKV.defaultMMKV().encode("privacy_policy_agree", true)
        val main = Robolectric.buildActivity(BBSMainActivity::class.java).setup().get()
        view(main, "navBarMe").performClick()
        // The Me tab's content appears only after its fragment is added and laid out, so the test
        // polls instead of clicking at once.
        await { view(main, "meLogin").isShown }
        view(main, "meLogin").performClick()
        // Runs the click's posted work, so the started sign-in page is on record before
        // nextStartedActivity reads it.
        shadowOf(Looper.getMainLooper()).idle()
        // The intent the Me tab actually started is used, not a new one, so the sign-in goes
        // through the same extras the tab sets.
        signIn(shadowOf(app).nextStartedActivity, "1001")
        // Polls until the nickname text equals the name the server holds for account 1001, which
        // arrives only after the sign-in's profile request.
        await { (view(main, "meNicknameText") as TextView).text.toString() == "Ann Lee" }
    }

    @Test
    fun aSavedEmailClosesItsEditorAndIsHandedBack() {
        // Signs in as 1001 directly, without the Me tab, before the editor is built.
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val editor = Robolectric.buildActivity(EditEmailActivity::class.java).setup().get()
        editor.getBinding().editText.setText("ann@example.org")
        editor.getBinding().titleBar.rightSubmitButton.performClick()
        await { editor.isFinishing }
        // The editor reports success to its caller with RESULT_OK and the saved address under the
        // "email" extra.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertEquals("ann@example.org", shadowOf(editor).resultIntent.getStringExtra("email"))
    }

    @Test
    fun theFrameCentreListsTheFramesOnOffer() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val frames = Robolectric.buildActivity(AvatarFrameActivity::class.java).setup().visible().get()
        // visible() attaches the screen to a window, so the RecyclerView lays out one child per
        // frame; without it childCount stays 0 and the poll times out.
        await { (view(frames, "recyclerView") as RecyclerView).childCount == 3 }
    }

    @Test
    fun theRepliesRowListsTheSignedInUsersReplies() {
        MMKV.defaultMMKV().encode("privacy_policy_agree", true)
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val main = Robolectric.buildActivity(BBSMainActivity::class.java).setup().get()
        view(main, "navBarMe").performClick()
        // Both conditions must hold, so the click happens only after the signed-in id has been
        // stored in MMKV.
        await { view(main, "meFragmentRepliesItem").isShown && MMKV.defaultMMKV().decodeString("key_user_id", "") == "1001" }
        // The click goes to the row's lineaMeItem child, which the test treats as the view that
        // starts the replies list.
        view(main, "meFragmentRepliesItem").findViewById<View>(mine.MineViewIds.lineaMeItem).performClick()
        // Built from the intent the row started, so the screen gets that intent's extras.
        val replies = Robolectric.buildActivity(MyRepliesListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The list's page id must be the signed-in user's id, which the screen takes from the
        // intent or the stored account.
        assertEquals("1001", replies.pageIdLazy)
        await { replies.adapter.data.isNotEmpty() }
    }

    @Test
    fun thePostsRowOpensTheUsersPostsAtTheNewest() {
        MMKV.defaultMMKV().encode("privacy_policy_agree", true)
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        // Six posts published now beside the data file's five: a second page (the screen asks for ten at a time).
        repeat(6) {
            // Each call runs synchronously through the posts service, so all six posts exist
            // before the main screen asks for them; the JSON body carries the post text and
            // announce_type 1.
            ApiServices.getDiscoverApiService2().createText("{\"text_content\":\"Note $it\",\"announce_type\":1}".toRequestBody(MediaTypes.jsonMediaType), "").execute()
        }
        val main = Robolectric.buildActivity(BBSMainActivity::class.java).setup().get()
        view(main, "navBarMe").performClick()
        await { view(main, "meFragmentPostsItem").isShown && MMKV.defaultMMKV().decodeString("key_user_id", "") == "1001" }
        view(main, "meFragmentPostsItem").findViewById<View>(mine.MineViewIds.lineaMeItem).performClick()
        val posts = Robolectric.buildActivity(MyPostListActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        await { posts.adapter.data.isNotEmpty() }
        // The data is in the adapter, but the list lays out its rows only after the queued work
        // runs, so positions are read after this idle.
        shadowOf(Looper.getMainLooper()).idle()
        // The stand-in sends the newest first: the list shows its top, not its end, where a post of just now says so.
        assertEquals(0, (posts.binding.recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition())
        // The top row must be one of the posts just created, so its relative time reads as the
        // a-moment-ago string.
        assertEquals(app.getString(StringResourceIds.str_a_moment_ago), (view(posts, "tvTimeAgo") as TextView).text.toString())
        // The list's end asks for the page after the first; a refresh starts again from the first.
        posts.binding.recyclerView.scrollToPosition(posts.adapter.itemCount - 1)
        // Five posts from the data file plus six new ones make eleven: ten on the first page and
        // one on the second.
        await { posts.adapter.data.size == 11 }
        posts.onRefresh()
        // After the refresh only the first page of ten is kept, so the second page's one post is
        // gone.
        await { posts.adapter.data.size == 10 }
    }

    @Test
    fun theMeTabShowsTheBootloaderEntryWhileItsSwitchIsOn() {
        MMKV.defaultMMKV().encode("privacy_policy_agree", true)
        // No sign-in: the entry must show without an account once the Me tab's switch value
        // arrives.
        val main = Robolectric.buildActivity(BBSMainActivity::class.java).setup().get()
        view(main, "navBarMe").performClick()
        await { view(main, "meFragmentListBL").isShown }
    }

    @Test
    fun theColourPanelShowsTheNicknamesCharactersAndThePalette() {
        // Stored before the editor is built, so it reads a level of 5 and a three-letter name.
        MMKV.defaultMMKV().encode("key_user_level", 5)
        MMKV.defaultMMKV().encode("key_user_name", "Ann")
        val screen = Robolectric.buildActivity(EditNickNameActivity::class.java).setup().visible().get()
        screen.binding.levelEntry.layout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = screen.supportFragmentManager.findFragmentByTag("ColorStyleDialog") as ColorStyleDialogFragment
        // One colour dot per entry of the colorPalettes array resource.
        assertEquals(panel.resources.getIntArray(ArrayRes.colorPalettes).size, panel.colorDotAdapter.value.itemCount)
        // One item per character of the three-letter name stored above.
        assertEquals(3, panel.characterAdapter.value.itemCount)
        // Closing it leaves the nickname screen as it was (its reset reached the save answer's observer, which threw).
        panel.dismiss()
        // Runs the dismissal's posted work before checking that the editor stayed open.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aColourPickedInThePanelIsSavedAndTheNicknameShowsIt() {
        // Signed in here, unlike the panel-only test above, because saving sends the style to the
        // server.
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        MMKV.defaultMMKV().encode("key_user_level", 5)
        MMKV.defaultMMKV().encode("key_user_name", "Ann Lee")
        val screen = Robolectric.buildActivity(EditNickNameActivity::class.java).setup().visible().get()
        screen.binding.levelEntry.layout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = screen.supportFragmentManager.findFragmentByTag("ColorStyleDialog") as ColorStyleDialogFragment
        // Index 1 is the dot's position in the palette, handed to the adapter's listener as a tap
        // would.
        panel.colorDotAdapter.value.listener!!(1) // the selected first character takes the palette's second colour, red
        panel.binding!!.tertiaryText.performClick()
        // The panel's tertiary button saves; the poll waits until the dialog fragment has been
        // removed.
        await { screen.supportFragmentManager.findFragmentByTag("ColorStyleDialog") == null }
        // True when the last ForegroundColorSpan over the first character has red above 200 and
        // green below 100; plain text without spans, or no span, gives false.
        val red = { text: CharSequence -> (text as? Spanned)?.getSpans(0, 1, ForegroundColorSpan::class.java)?.lastOrNull()?.foregroundColor?.let { Color.red(it) > 200 && Color.green(it) < 100 } == true }
        assertTrue(red(screen.binding.editText.text!!))
        // The stand-in keeps it: the profile editor draws the name in the style the server answers.
        val profile = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        // A new profile editor loads the name from the server, so a red first character shows the
        // style was kept there, not only on the nickname screen.
        await { red(profile.binding.bioText.text) }
    }

    @Test
    fun theSettingsFeedbackRowOpensTheFeedbackTopicsWhenSignedIn() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val settings = Robolectric.buildActivity(AppSettingsActivity::class.java).setup().get()
        // Calls the screen's title handler with the feedback row's own title string, as a tap on
        // that row does.
        settings.initTitleClickEvent(settings.getString(StringResourceIds.str_setting_feedback))
        var topics: Intent? = null
        // The screens started before it (the sign-in's) are passed over.
        await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == ReportPostActivity::class.java.name }?.also { topics = it } != null }
        // The topics page is told it was opened from the user settings.
        assertEquals("user_setup", topics!!.getStringExtra("isFrom"))
    }

    @Test
    fun thePushAllSwitchSavesItsStateForEveryPushKind() {
        // Firebase, whose push topics the answer updates, is started by the app after the privacy consent.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val screen = Robolectric.buildActivity(PushNotificationActivity::class.java).setup().get()
        await { screen.notifyAdapter.data.isNotEmpty() }
        // The position of the master switch row; indexOfFirst gives -1 when no row has the key
        // "All".
        val all = screen.notifyAdapter.data.indexOfFirst { it.key == "All" }
        // On, then off: each answer comes before the next tap.
        repeat(2) {
            // The value before the tap, compared by identity: only a new object from the server's
            // answer ends the wait.
            val before = screen.viewModel.notificationSettingLiveData.value
            // A new View with the processBar id is passed as the tapped child along with the All
            // row's position, to the adapter's child-click handler.
            screen.notifyAdapter.onItemChildClick?.invoke(View(screen).apply { id = ViewIds.processBar }, all)
            await { screen.viewModel.notificationSettingLiveData.value !== before }
        }
        // A second screen reads the settings back from the server, not from the first screen's
        // memory.
        val reloaded = Robolectric.buildActivity(PushNotificationActivity::class.java).setup().get()
        await { reloaded.notifyAdapter.data.isNotEmpty() }
        // Only rows with a positive id other than All are compared, in the adapter's order,
        // against the statuses the server now holds.
        assertEquals(listOf(0, 0, 0, 0, 1), reloaded.notifyAdapter.data.filter { it.id > 0 && it.key != "All" }.map { it.status })
    }

    @Test
    fun aPickedPictureIsUploadedAndSentInTheChat() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        // The chat partner's id is passed in the chattingUID extra; visible() lets the message
        // list lay out.
        val screen = Robolectric.buildActivity(ChattingActivity::class.java,
            Intent(app, ChattingActivity::class.java).putExtra("chattingUID", "1002")).setup().visible()
        val chat = screen.get()
        view(chat, "btn_select_img").performClick()
        // The picture picker's start-for-result, whose intent is needed to address the answer.
        val picker = shadowOf(chat).nextStartedActivityForResult
        val picture = File(app.cacheDir, "picked.jpg")
        // A 40 by 30 bitmap is written as a JPEG at quality 90, so the upload sends a real image
        // file.
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Answers the picker as a picked picture does: a list of ImageModel under "data" with the
        // file's path.
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("data", arrayListOf(ImageModel(path = picture.path))))
        // Uploaded (status 3), then sent (status 6) with the address the server kept it under.
        await { chat.chattingListAdapter.messages.last().status == 6 }
        // The message keeps the address the server answered for the upload.
        assertTrue(chat.chattingListAdapter.messages.last().uploadUrl!!.startsWith("http"))
        screen.pause().stop().destroy() // its polling and session listener end with it
    }

    @Test
    fun anotherUsersCentreShowsItsMoreButtonAndMenu() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        // The centre of user 1002, not the signed-in 1001, so the title bar shows the button meant
        // for other users.
        val screen = Robolectric.buildActivity(UserCenterActivity::class.java,
            Intent(app, UserCenterActivity::class.java).putExtra("userId", "1002")).setup().visible()
        val centre = screen.get()
        // Shown over the page, and the user's profile (which the menu is about) loaded.
        await { centre.getBinding().titleBar.rightBtn4.run { isShown && hasOnClickListeners() } }
        centre.getBinding().titleBar.rightBtn4.performClick()
        // The more button opens the menu as a fragment tagged moreDialog.
        await { centre.supportFragmentManager.findFragmentByTag("moreDialog") != null }
        screen.pause().stop().destroy() // its session listener ends with it
    }

    @Test
    fun theIntroductionPageSavesTheTypedNameAndCloses() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val intro = Robolectric.buildActivity(IntroductionActivity::class.java).setup().get()
        var told: Any? = null // the Me tab hears of the new name as of the profile editor's (FeedSignal.profile)
        // Registered before the save, so the observer sees the argument the intro page sends once
        // its request succeeds.
        feed.FeedSignal.profile.addObserver { _, arg -> told = arg }
        intro.binding.etNickName.setText("Annie Lee")
        intro.binding.next.performClick()
        await { intro.isFinishing }
        // The signal's argument is a map whose nickName entry holds the typed name; if nothing was
        // sent, the cast of null fails the test.
        assertEquals("Annie Lee", (told as Map<*, *>)["nickName"])
    }

    @Test
    fun theDeletionGateClosesWithoutARequestAndClearsTheAccountAfterOne() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        // With no deletion request on the server, the gate finishes by itself.
        val refused = Robolectric.buildActivity(UserWaitActivity::class.java).setup().get()
        await { refused.isFinishing }
        // Consent withdrawn (the privacy page's Withdraw): the server has the account's deletion asked.
        val privacy = Robolectric.buildActivity(PrivacySettingsActivity::class.java).setup().get()
        // Position 1 is passed to the listener, and onClick with a null view runs it as the
        // withdraw dialog's confirm does.
        PrivacySettingsClickListener(privacy, 1).onClick(null)
        await { !AccountSessionManager.isLoggedIn() } // the withdrawal signs out
        // Signing in again after the withdrawal, so the gate below meets an account with a
        // deletion request.
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val gate = Robolectric.buildActivity(UserWaitActivity::class.java).setup().get()
        // This time the gate signs the user out and hides its progress dialog instead of
        // finishing.
        await { !AccountSessionManager.isLoggedIn() && !gate.processAlertDialog.isShowing }
        assertFalse(gate.isFinishing)
    }

    @Test
    fun withdrawingConsentSignsOutAndItsDoneDialogClosesThePage() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val privacy = Robolectric.buildActivity(PrivacySettingsActivity::class.java).setup().get()
        PrivacySettingsClickListener(privacy, 1).onClick(null) // the withdraw dialog's Withdraw
        // The safe cast is null until the latest dialog is a CommonDialog, so the poll waits for
        // both the sign-out and the done dialog.
        await { !AccountSessionManager.isLoggedIn() && (ShadowDialog.getLatestDialog() as? CommonDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as CommonDialog).okButton().performClick()
        // Its OK button finishes the privacy page at once, so no polling is needed.
        assertTrue(privacy.isFinishing)
    }

    @Test
    fun aFollowFromAUsersCentreShowsAndAnUnfollowUndoesIt() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val screen = Robolectric.buildActivity(UserCenterActivity::class.java,
            Intent(app, UserCenterActivity::class.java).putExtra("userId", "1005")).setup().visible()
        // The header's subtitle text serves as the follow button on another user's centre.
        val follow = screen.get().getBinding().includedHeader.subtitleText
        // The listener is set only once the user's profile has loaded.
        await { follow.hasOnClickListeners() }
        // Two taps in turn: the first must turn the label to the following string, the second back
        // to the follow string.
        for (label in listOf(StringResourceIds.str_following, StringResourceIds.str_profile_follow)) {
            follow.performClick()
            await { follow.text.toString() == app.getString(label) }
        }
        screen.pause().stop().destroy() // its session listener ends with it
    }

    @Test
    fun theFollowersPageListsTheUsersFollowers() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val page = Robolectric.buildActivity(FollowerAndFollowingActivity::class.java,
            Intent().putExtra("userId", "1001").putExtra("fromType", 1)).setup().get()
        // Compared as a set, so order and duplicates don't matter; the page must list the two
        // followers the server holds for 1001.
        await { page.followViewModel.feedItems.value?.map { it.user_name }?.toSet() == setOf("Bo Chen", "Cara Diaz") }
    }

    @Test
    fun aFollowListAskedForWithoutTheCursorLoadsItsFirstPage() {
        val page = Robolectric.buildActivity(FollowerAndFollowingActivity::class.java,
            Intent().putExtra("userId", "1001").putExtra("fromType", 1)).setup().get()
        // A separate view model built on the screen's own repository, so only the static loader's
        // request is tested.
        val viewModel = FollowerAndFollowingViewModel(app, page.followViewModel.repo)
        // 0x14 is 16 plus 4, so the 8 bit is clear and the loader must ask for the first page
        // without a cursor.
        FollowerAndFollowingViewModel.loadFollowList(viewModel, "1001", 1, 0x14) // no bit 8: no cursor given
        await { viewModel.listResult.value?.data?.list?.isNotEmpty() == true }
    }

    @Test
    fun theBlockedAccountsListShowsABlockedUserUntilUnblocked() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val list = Robolectric.buildActivity(MyBlockListActivity::class.java).setup().get()
        // Account 1005 must be listed before it can be unblocked.
        await { list.adapter.blockedUsers.any { it.user_id == "1005" } }
        // The adapter's unblock callback is called with that user's entry, as its unblock button
        // would.
        list.adapter.unblockCallback!!(list.adapter.blockedUsers.first { it.user_id == "1005" })
        await { list.adapter.blockedUsers.none { it.user_id == "1005" } }
        val again = Robolectric.buildActivity(MyBlockListActivity::class.java).setup().get()
        await { again.viewModel.blockedUserList.value != null }
        // A newly built list reads the server again; waiting for the live data first keeps an
        // empty adapter before loading from passing the check.
        assertTrue(again.adapter.blockedUsers.none { it.user_id == "1005" })
    }

    @Test
    fun theProfileEditorShowsTheUsersNameAndSignature() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val editor = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        // Both fields come from the profile answer for 1001: the name and the signature.
        await { editor.binding.bioText.text.toString() == "Ann Lee" && editor.binding.followText.text.toString() == "Photos and phones" }
    }

    @Test
    fun aCroppedAvatarIsUploadedAndSaved() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        // The stored avatar address before the upload; the wait below needs a different value.
        val before = MMKV.defaultMMKV().decodeString("key_user_avatar", "")
        val screen = Robolectric.buildActivity(EditAvatarActivity::class.java).setup().get()
        cropped(screen, "avatar.jpg")
        // Passes only when the stored avatar changed and is an https address.
        await { MMKV.defaultMMKV().decodeString("key_user_avatar", "").let { it != before && it!!.startsWith("https://") } }
    }

    @Test
    fun aSavedNicknameClosesItsEditor() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val editor = Robolectric.buildActivity(EditNickNameActivity::class.java).setup().get()
        editor.binding.editText.setText("Annie Lee")
        editor.binding.titleBar.rightSubmitButton.performClick()
        await { editor.isFinishing }
    }

    @Test
    fun aPickedNickPendantIsSaved() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val screen = Robolectric.buildActivity(EditNickPendantActivity::class.java).setup().get()
        // The profile's answer (the name shown) sets the user's own pendant, so the pick waits for it.
        await { screen.adapter.data.isNotEmpty() && screen.binding.summaryText.text.isNotEmpty() }
        // Picks the first pendant through the adapter's click callback.
        screen.adapter.onItemClick!!(screen.adapter.data[0])
        // The submit button is enabled only once a pick differs from the current pendant.
        await { screen.binding.titleBar.rightSubmitButton.isEnabled }
        screen.binding.titleBar.rightSubmitButton.performClick()
        await { screen.isFinishing }
    }

    @Test
    fun aSavedSignatureIsHandedBack() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val editor = Robolectric.buildActivity(EditSignatureActivity::class.java).setup().get()
        editor.binding.inputField.setText("Photos, phones and trains")
        editor.binding.titleBar.rightSubmitButton.performClick()
        await { editor.isFinishing }
        // The editor hands the text back under the "signature" extra.
        assertEquals("Photos, phones and trains", shadowOf(editor).resultIntent.getStringExtra("signature"))
    }

    @Test
    fun aCroppedBackgroundIsUploadedAndTheEditorCloses() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val screen = Robolectric.buildActivity(ChangeBackgroundActivity::class.java).setup().get()
        cropped(screen, "background.jpg")
        await { screen.isFinishing }
        // The background editor returns RESULT_OK to its caller after the upload.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun theFavouritesListTheUsersFavouritePost() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val list = Robolectric.buildActivity(MyFavoritesActivity::class.java).setup().get()
        // The list's end asks for the next page, which is empty.
        await { list.adapter.data.mapNotNull { it.itemData?.aid } == listOf(5002L) && !list.viewModel.hasMore }
        // A pull to refresh (the gesture's spinner, then its listener) shows the page once, not twice.
        var pages = 0
        // observeForever delivers the value already held at once, so pages is 1 here and 2 after
        // one refreshed page.
        list.viewModel.postList.observeForever { pages++ }
        // Set before onRefresh, as the pull gesture leaves the spinner running when the listener
        // is called.
        list.binding.refreshLayout.isRefreshing = true
        list.onRefresh()
        await { pages == 2 }
        // Still one post: the refreshed page replaced the list instead of adding to it.
        assertEquals(listOf(5002L), list.adapter.data.mapNotNull { it.itemData?.aid })
    }

    @Test
    fun theDraftsListTheUsersDraft() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val list = Robolectric.buildActivity(MyDraftActivity::class.java).setup().get()
        // Exactly one draft for 1001 on the server.
        await { list.adapter.data.size == 1 }
    }

    @Test
    fun theBadgePageShowsTheUsersBadges() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val page = Robolectric.buildActivity(BadgeActivity::class.java).setup().get()
        // The badge list is the status view's second view; it must get at least one item.
        await { (page.binding.statusView2.secondView as RecyclerView).adapter!!.itemCount > 0 }
    }

    @Test
    fun theHobbiesListedAreSaved() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val screen = Robolectric.buildActivity(HobbyActivity::class.java).setup().get()
        await { screen.hobbyAdapter.data.isNotEmpty() }
        // Saves the hobbies already listed, without changing any.
        view(screen, "rightSubmitButton").performClick()
        await { screen.isFinishing }
    }

    @Test
    fun theProductsListedAreSaved() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val screen = Robolectric.buildActivity(InterestedActivity::class.java).setup().get()
        await { screen.adapter.data.isNotEmpty() }
        // Saves the products already listed, without changing any.
        view(screen, "rightSubmitButton").performClick()
        await { screen.isFinishing }
    }

    @Test
    fun aNewUsersWelcomeKeepsTheNameAndCloses() {
        // Account 2001 signs in, not 1001, so the welcome page meets a new user.
        signIn(Intent(app, LoginMiddleActivity::class.java), "2001")
        // the sign-in's user sync (OnLoginCoroutine, on a worker) stores the account's name first, as before a user types
        await { MMKV.defaultMMKV().decodeString("key_user_name", "")!!.isNotEmpty() }
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.binding.nicknameInput.setText("Newcomer Nia")
        welcome.binding.submitButton.performClick()
        await { welcome.isFinishing }
        // The typed name replaced the one the sign-in stored.
        assertEquals("Newcomer Nia", MMKV.defaultMMKV().decodeString("key_user_name", ""))
    }

    @Test
    fun theMessagesPageListsThePrivateChats() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val messages = Robolectric.buildActivity(MessagesActivity::class.java).setup().visible().get()
        // The chat list fragment and its adapter may not exist yet, so each step is null-safe and
        // the poll waits for data.
        await { messages.supportFragmentManager.fragments.filterIsInstance<PrivateMessagesFragment>().firstOrNull()?.adapter?.data?.isNotEmpty() == true }
    }

    @Test
    fun theFollowersNoticesListTheNewFollowers() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        // The Followed notice type; the server holds two new followers.
        val notices = Robolectric.buildActivity(NotificationListActivity::class.java, Intent().putExtra("type", "Followed")).setup().get()
        await { notices.adapter.data.size == 2 }
    }

    @Test
    fun aChatsSettingsBlockItsUser() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val settings = Robolectric.buildActivity(ChatSettingsActivity::class.java, Intent().putExtra("userId", "1002")).setup().get()
        // The chat settings' answer must arrive before the block row is tapped.
        await { settings.viewModel.ratingData.value != null }
        settings.binding.label2.rootView.performClick()
        // The switch turns on only after the block request succeeds.
        await { (settings.binding.label2.switchView as android.widget.Switch).isChecked }
    }

    @Test
    fun theRegionPageListsTheOpenCountries() {
        // No sign-in: the country list is open to anyone.
        val regions = Robolectric.buildActivity(ChangeRegionActivity::class.java).setup().get()
        await { regions.regionAdapter.data.isNotEmpty() }
    }

    @Test
    fun aSitePickedOnTheRegionPageTakesTheRequestsAndIsTicked() {
        val regions = Robolectric.buildActivity(ChangeRegionActivity::class.java).setup().visible().get()
        await { regions.regionAdapter.data.isNotEmpty() }
        // The app must start on another site, or the switch below would prove nothing.
        assertTrue(LocaleHelper.getLocale() != "id")
        // The services in use before the switch, built for the site the app was on.
        assertFalse(ApiServices.getStartApiService().getOpenCountry().request().url.encodedPath.startsWith("/bbs/api/id/"))
        val list = view(regions, "recyclerView") as RecyclerView
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { (it.findViewById<View>(ViewIds.title) as TextView).text == "Indonesia" }.performClick()
        (ShadowDialog.getLatestDialog() as CommonDialog).okButton().performClick()
        assertTrue(regions.isFinishing)
        // The app restarts from the splash in the same process: its requests go to the picked site.
        assertEquals("/bbs/api/id/app/open-country", ApiServices.getStartApiService().getOpenCountry().request().url.encodedPath)
        // The region page opened again ticks the picked site's row.
        val again = Robolectric.buildActivity(ChangeRegionActivity::class.java).setup().visible().get()
        await { again.regionAdapter.data.isNotEmpty() }
        // Runs the rows' binding work, so the tick icons are set before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val rows = view(again, "recyclerView") as RecyclerView
        val ticked = (0 until rows.childCount).map { rows.getChildAt(it) }
            .filter { it.findViewById<View>(ViewIds.selectionIcon).visibility == View.VISIBLE }
            .map { (it.findViewById<View>(ViewIds.title) as TextView).text.toString() }
        // Exactly one row is ticked, and it is the picked site.
        assertEquals(listOf("Indonesia"), ticked)
    }

    @Test
    fun aLinksSiteConfirmedOnTheMainPageRestartsTheAppThereWithoutAskingForTheSiteAgain() {
        MMKV.defaultMMKV().encode("privacy_policy_agree", true)
        // The app must start elsewhere than France, or the switch below would prove nothing.
        assertTrue(LocaleHelper.getLocale() != "fr")
        // The site of a c.mi.com link, as the splash saves it for the main page.
        MMKV.defaultMMKV().encode("region", "fr")
        val main = Robolectric.buildActivity(BBSMainActivity::class.java).setup().get()
        // The main screen's dialog asking to switch to the link's site; its OK view is found by
        // id.
        val ok = ShadowDialog.getLatestDialog().findViewById<TextView>(ViewIds.alertOk)
        assertEquals("Switch to France", ok.text.toString())
        ok.performClick()
        assertTrue(main.isFinishing)
        // Confirming switches the app's locale at once.
        assertEquals("fr", LocaleHelper.getLocale())
        // The app restarts from the splash in France; the region page isn't opened to ask for the site again.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        // The list is the failure message, so a failing run shows what was started.
        assertTrue(opened.toString(), SplashActivity::class.java.name in opened)
        assertFalse(opened.toString(), ChangeRegionActivity::class.java.name in opened)
    }

    @Test
    fun aFeedbackIsSentAndClosesItsForm() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        // The reason extra picks the feedback topic.
        val form = Robolectric.buildActivity(FeedbackActivity::class.java, Intent().putExtra("reason", "App crashes")).setup().get()
        // The fields are named nameEdit and phoneEdit; the test puts the name and the description
        // in them.
        form.binding.nameEdit.setText("Ann")
        form.binding.phoneEdit.setText("The app closes when I open a video.")
        form.binding.titleBar.rightSubmitButton.performClick()
        await { form.isFinishing }
        // ViewModelProvider(form) returns the form's own view model, whose answer code 0 shows the
        // server accepted the feedback.
        assertEquals(0, (ViewModelProvider(form)[DraftEditViewModel::class.java].draftListLive.value as BasicModel).code)
    }

    @Test
    fun theFeedbacksPictureGridStartsWithItsAddCell() {
        val form = Robolectric.buildActivity(FeedbackActivity::class.java, Intent().putExtra("reason", "App crashes")).setup().visible().get()
        // Runs the grid's layout work before its first cell is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The add button (not a blank picture with a delete mark), and no picture counted as picked.
        assertTrue(view(form, "gridCellAddImgBtn").isShown)
        // The adapter's picked images are empty: the add cell isn't counted.
        assertTrue(form.imageAdapter.getImageItems().isEmpty())
    }

    @Test
    fun signingOutFromTheSettingsEndsTheSession() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val settings = Robolectric.buildActivity(AppSettingsActivity::class.java).setup().get()
        // The user's data, kept at sign-in: every screen still open asks for it, so their answers are waited for too.
        await { MMKV.defaultMMKV().decodeString("key_user_id", "") == "1001" && com.mi.global.bbslib.commonbiz.network.util.OkHttpClientHolder.getClient().dispatcher.runningCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
        // Position 1 on the settings handler, invoked as the sign-out dialog's confirm does.
        AppSettingsActivityHandler(settings, 1)() // the sign-out dialog's confirm
        await { !AccountSessionManager.isLoggedIn() }
        // The stored id becomes the empty string only after the sign-out's clean-up runs.
        await { MMKV.defaultMMKV().decodeString("key_user_id", "") == "" } // and cleared at sign-out
    }

    @Test
    fun theBootloaderPageShowsTheUnlockState() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val page = Robolectric.buildActivity(BootloaderActivity::class.java).setup().get()
        // Any answer to the bootloader request ends the wait.
        await { page.viewModel.draftsLive.value != null }
    }

    @Test
    fun onesOwnCentreListsOnesPosts() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val screen = Robolectric.buildActivity(UserCenterActivity::class.java,
            Intent(app, UserCenterActivity::class.java).putExtra("userId", "1001")).setup().visible()
        // The posts tab's fragment and adapter may not exist yet, so the chain is null-safe until
        // the posts arrive.
        await { screen.get().supportFragmentManager.fragments.filterIsInstance<UserCenterPostsFragment>().firstOrNull()?.postAdapter?.data?.isNotEmpty() == true }
        screen.pause().stop().destroy() // its session listener ends with it
    }

    @Test
    fun aUsersCentreProfileTabShowsTheAccountAndSignature() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val screen = Robolectric.buildActivity(UserCenterActivity::class.java,
            Intent(app, UserCenterActivity::class.java).putExtra("userId", "1002")).setup().visible()
        val centre = screen.get()
        await { centre.getUserCenterViewModel().userInfoData.value != null }
        // Switched only after the user's data arrived, so the tab builds with it.
        centre.getBinding().pager.currentItem = 2 // the Profile tab, opened after the user's data came in
        shadowOf(Looper.getMainLooper()).idle()
        val page = centre.profileFragment.requireView()
        // The ids named searchEditText and statusBarView in BindingIds are used as they stand: one
        // holds another user's masked account, the other its signature.
        assertEquals("*********", page.findViewById<TextView>(BindingIds.searchEditText).text.toString()) // another's account is masked
        assertEquals("Night shots", page.findViewById<TextView>(BindingIds.statusBarView).text.toString())
        screen.pause().stop().destroy() // its session listener ends with it
    }

    @Test
    fun theCentresCountRowsOpenTheirOwnLists() {
        signIn(Intent(app, LoginMiddleActivity::class.java), "1001")
        val screen = Robolectric.buildActivity(UserCenterActivity::class.java,
            Intent(app, UserCenterActivity::class.java).putExtra("userId", "1001")).setup().visible()
        // The header on the user's own centre, whose count rows open the follow lists.
        val header = screen.get().getBinding().includedHeader
        // The following count's row says Following and opens that list (fromType 0); the followers' Follower (1).
        for ((count, word, type) in listOf(Triple(header.nameText, StringResourceIds.str_following, 0), Triple(header.bioText, StringResourceIds.str_follower, 1))) {
            val row = count.parent as android.view.ViewGroup
            // The row's second child is its label.
            assertEquals(app.getString(word), (row.getChildAt(1) as TextView).text.toString())
            row.performClick()
            // Passes when some started intent is FollowerAndFollowingActivity with this row's
            // fromType; -1 is the default when the extra is missing.
            await { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == FollowerAndFollowingActivity::class.java.name && it.getIntExtra("fromType", -1) == type } }
        }
        screen.pause().stop().destroy() // its session listener ends with it
    }

    @Test
    fun thePointsFeaturesButtonOpensTheBackgroundsFeature() {
        val page = Robolectric.buildActivity(PointsFunctionActivity::class.java).setup().get()
        (view(page, "tabLayout") as com.google.android.material.tabs.TabLayout).getTabAt(1)!!.select() // the backgrounds tab
        view(page, "textViewFeature").performClick()
        // The feature button starts the background editor.
        await { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == ChangeBackgroundActivity::class.java.name } }
    }

    @Test
    fun aChosenLanguageIsKeptAndTheAppStartsAgain() {
        val page = Robolectric.buildActivity(ChangeLanguageActivity::class.java).setup().get()
        // The third entry of each language row, taken from the first row that differs from the
        // current region; first throws when every row matches.
        val other = CommonUtils.countryLanguageNames.map { it[2] }.first { it != CommonUtils.region }
        page.languageItemClick(other)
        // The pick is stored at once under pref_lang_bbs, before the restart.
        assertEquals(other, SpUtils.getStringPref(app, "pref_lang_bbs", ""))
        // The app starts again from the splash screen.
        await { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == SplashActivity::class.java.name } }
    }

    /** Hands SCREEN a cropped picture, as the crop screen's answer (request 101010) does. */
    private fun cropped(screen: Activity, name: String) {
        // A 40 by 30 JPEG at quality 90 in the cache directory, so the screen uploads a real file.
        val picture = File(app.cacheDir, name)
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Called through reflection because onActivityResult is protected; the screen gets request
        // 101010, RESULT_OK and the file path under "resultPath".
        ReflectionHelpers.callInstanceMethod<Unit>(screen, "onActivityResult", ClassParameter.from(Int::class.java, 101010),
            ClassParameter.from(Int::class.java, Activity.RESULT_OK), ClassParameter.from(Intent::class.java, Intent().putExtra("resultPath", picture.path)))
    }

    /** The sign-in page as a prompt opens it (SignOutOnLoginLostTest signs in the same way). */
    internal fun signInAs(id: String) = signIn(Intent(app, LoginMiddleActivity::class.java), id)

    /** The sign-in page as a prompt opens it: the account pages it starts take the id typed, and it closes signed in. */
    private fun signIn(prompt: Intent, id: String) {
        // The prompt intent is handed to the sign-in page as if another screen had started it.
        val page = Robolectric.buildActivity(LoginMiddleActivity::class.java, prompt).setup().get()
        var accountPage: Intent? = null
        // The sign-in page starts the account page for a result, maybe after a delay, so the poll
        // waits and keeps its intent.
        await { shadowOf(page).nextStartedActivityForResult?.also { accountPage = it.intent } != null }
        val account = Robolectric.buildActivity(SSOAccountLoginActivity::class.java, accountPage).setup().get()
        (view(account, "inputView") as EditText).setText(id)
        // The first Button found in the account page's view tree is the submit button.
        findButton(account.window.decorView)!!.performClick()
        // The account page's result code and intent are handed back to the sign-in page under the
        // account page's intent.
        shadowOf(page).receiveResult(accountPage, shadowOf(account).resultCode, shadowOf(account).resultIntent)
        // The sign-in page closes once the sign-in completes.
        await { page.isFinishing }
    }

    /**
     * Depth-first, in child order: the view itself if it is a Button, otherwise the first match in
     * its children, or null if there is none.
     */
    private fun findButton(view: View): Button? = view as? Button
        ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findButton(group.getChildAt(it)) } }

    /**
     * Looks the id up by name in the activity's package at run time, so tests need no reference to
     * the R class.
     */
    internal fun view(activity: Activity, name: String): View =
        activity.findViewById(activity.resources.getIdentifier(name, "id", activity.packageName))

    /** Runs the main looper (the screens' requests) until DONE holds, for up to twenty seconds (a loaded machine signs in slowly). */
    internal fun await(done: () -> Boolean) {
        // 400 rounds with a 50 ms sleep each give about twenty seconds, not counting the time
        // spent idling.
        for (i in 0 until 400) {
            // Each round runs the main looper's queued work first, so requests answered on worker
            // threads reach their observers before done is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        // Reached only when done never held: the test fails with "timed out".
        assertTrue("timed out", false)
    }
}
