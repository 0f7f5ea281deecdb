/*
 * Drives the me-area screens under Robolectric by writing server-shaped answers straight into
 * their view models' LiveData, then checking what each screen draws, toasts, starts or hands back.
 * Each test builds its activity with setup(), so the observers are attached before a value is
 * posted. Answers are parsed from JSON text by json, using the app's own Gson. toast idles the
 * main looper before it reads the latest toast, so work the handlers posted has run. The hobby
 * tests fill the adapter by hand, click its first row, and idle the looper again before reading
 * the result.
 */
package app.start

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.event.UserRefreshEvent
import com.google.firebase.FirebaseApp
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.DraftListModel
import com.mi.global.bbslib.commonbiz.model.InterestedISampleItem
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.PushSettingModel
import com.mi.global.bbslib.commonbiz.model.UserDataModel
import com.mi.global.bbslib.commonbiz.model.XfcActEditInfoModel
import com.mi.global.bbslib.commonbiz.model.XfcListWithActInfoModel
import com.mi.global.bbslib.commonbiz.model.XfcManagementListModel
import com.mi.global.bbslib.commonbiz.model.XfcUserInfo
import com.mi.global.bbslib.commonbiz.viewmodel.DraftEditViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.XfcManagementViewModel
import com.mi.global.bbslib.commonui.CommonEditText
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.me.ui.ActManagementAdapter
import com.mi.global.bbslib.me.ui.EditProfileActivity
import com.mi.global.bbslib.me.ui.FeedbackActivity
import com.mi.global.bbslib.me.ui.HobbyActivity
import com.mi.global.bbslib.me.ui.MyDraftActivity
import com.mi.global.bbslib.me.ui.Node
import com.mi.global.bbslib.me.ui.PushNotificationActivity
import com.mi.global.bbslib.me.ui.XfcActEditActivity
import com.mi.global.bbslib.me.ui.XfcActManagementListActivity
import com.mi.global.bbslib.me.ui.XfcManagementListActivity
import com.mi.global.bbslib.selector.ui.CropAvatarActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The me screens' handlers, driven by the answers the screens' view models post. Runs under BBSApplication.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MeHandlersTest {

    /**
     * Parses with the same Gson instance the app uses, so field names and adapters match what the
     * screens get from the network. The reified type lets a call read json<DraftListModel>(...)
     * with no class argument.
     */
    private inline fun <reified T> json(text: String): T = CommonBaseApplication.gson.fromJson(text, T::class.java)

    /**
     * Toasts raised inside LiveData observers may be queued on the main looper, so it is idled
     * before reading. Returns null when this test's application has shown no toast yet.
     */
    private fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()?.toString()
    }

    @Test
    fun draftPagesBecomeRowsAndPageOnTheirCursor() {
        // setup() runs create, start and resume, so the screen's observers are active and a value
        // set on the main thread is delivered to them at once.
        val screen = Robolectric.buildActivity(MyDraftActivity::class.java).setup().get()
        // Three records come with announce types 1, 6 and 9 and the cursor c1. Only two become
        // rows, c1 becomes the view model's cursor, and since that cursor is new, hasMore stays
        // true.
        screen.viewModel.draftList.value = json<DraftListModel>(
            """{"code":0,"data":{"after":"c1","records":[{"aid":1,"announce_type":1},{"aid":2,"announce_type":6},{"aid":3,"announce_type":9}]}}""")
        assertEquals("the kinds the list shows", 2, screen.adapter.data.size)
        assertEquals("c1", screen.viewModel.cursor)
        assertTrue(screen.viewModel.hasMore)

        // The second page brings a record, but its after cursor repeats c1, and that alone must
        // end the paging.
        screen.viewModel.draftList.value = json<DraftListModel>("""{"code":0,"data":{"after":"c1","records":[{"aid":4,"announce_type":4}]}}""")
        assertFalse("a repeated cursor ends the paging", screen.viewModel.hasMore)
    }

    @Test
    fun theProfileShowsItsSectionsAndTellsTheAvatarLimit() {
        val screen = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        // The name comes as colorful_nick, one entry per character with its colour and its
        // character range. The answer also sets is_hobby_hide false and is_product_hide true,
        // gives two hobbies, and sets the subscribe flag.
        screen.userViewModel.detailResult.value = json<UserDataModel>(
            """{"code":0,"data":{"user_name":"Al","is_hobby_hide":false,"is_product_hide":true,"xfc_subscribe_status":true,
               "colorful_nick":[{"index":0,"char":"A","baseColor":"#CC0000","charEnd":1},{"index":1,"char":"l","baseColor":"#CC0000","charStart":1,"charEnd":2}],
               "hobby_list":[{"id":1,"title":"Photography"},{"id":2,"title":"Travel"}]}}""")
        // Each of the two colorful_nick entries should become its own ForegroundColorSpan within
        // characters 0 to 2 of the bio text.
        assertEquals("the name in its colours", 2, (screen.binding.bioText.text as Spanned).getSpans(0, 2, ForegroundColorSpan::class.java).size)
        assertEquals(View.VISIBLE, screen.binding.infoLayout.visibility)
        // Two hobbies arrive but the grid adapter counts one, so one tag is laid out outside the
        // grid.
        assertEquals("the tags past the first line are listed in the section", 1, screen.binding.gridView.adapter?.itemCount)
        // The grid must still hang in the layout, not be detached when it has few items.
        assertTrue(screen.binding.gridView.parent != null)
        assertEquals(View.GONE, screen.binding.footerLayout.visibility)
        // xfc_subscribe_status true must be copied onto the screen's isXfcSubscribe flag.
        assertTrue(screen.isXfcSubscribe)

        // The load answer has code 600013 and an empty message, yet it must toast the avatar-limit
        // string. The code is matched, and the server text is not shown.
        screen.userViewModel.loadResult.value = BasicModel(600013, "", "")
        assertEquals(screen.getString(StringResourceIds.str_change_avatar_limit), toast())
    }

    @Test
    fun theCropScreensConfirmHandsBackTheCroppedPicture() {
        val source = File(RuntimeEnvironment.getApplication().cacheDir, "source.png")
        // A real 400 by 200 PNG is written to the cache, so the crop screen finds a decodable file
        // at SOURCE_PATH.
        source.outputStream().use { Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), CropAvatarActivity::class.java)
            .putExtra(CropAvatarActivity.SOURCE_PATH, source.path)
        val screen = Robolectric.buildActivity(CropAvatarActivity::class.java, intent).setup().visible().get()
        // The image view also gets a bitmap directly, and the looper is idled so the crop view has
        // a laid-out picture before it is clicked.
        screen.binding.imageView.setImageBitmap(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888))
        shadowOf(Looper.getMainLooper()).idle()

        // The click starts the crop, and the screen finishes once the result is ready. The loop
        // below polls up to 100 times, idling and sleeping 20 ms each round, which is about two
        // seconds, since that work may leave the main thread.
        screen.binding.cropView.performClick()
        for (i in 0 until 100) {
            if (screen.isFinishing) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // RESULT_PATH in the result intent must name a file other than the source, and that file
        // must exist on disk.
        val result = shadowOf(screen).resultIntent.getStringExtra(CropAvatarActivity.RESULT_PATH)
        assertNotEquals(source.path, result)
        assertTrue(File(result!!).exists())
    }

    @Test
    fun theAllSwitchsAnswerRedrawsEveryPushRow() {
        // Firebase, whose push topics the answer updates, is started by the app after the privacy consent.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        // buildSettings turns the six setting flags, each 1, into the adapter's rows; the row
        // whose key is All is the switch for every other row.
        val screen = Robolectric.buildActivity(PushNotificationActivity::class.java).setup().get()
        screen.viewModel.buildSettings(json<PushSettingModel>(
            """{"code":0,"data":{"check_in_remind_status":1,"reply_setting":1,"followed_setting":1,"msg_setting":1,"opx_setting":1,"batch_msg_setting":1}}"""))
        val all = screen.notifyAdapter.data.indexOfFirst { it.key == "All" }
        // A fresh View carrying the processBar id is passed as the clicked child, because the
        // adapter's child-click handler picks its action by the view's id. The position all points
        // at the All row.
        screen.notifyAdapter.onItemChildClick?.invoke(View(screen).apply { id = app.res.ids.ViewIds.processBar }, all)

        // After a code 0 answer to that change, no type-1 row may stay open or keep status 1,
        // although all six started at 1.
        screen.viewModel.notificationSettingLiveData.value = BasicModel(0, "", "")
        assertTrue(screen.notifyAdapter.data.filter { it.itemType == 1 }.none { it.isOpen || it.status == 1 })
    }

    @Test
    fun aManagersClubListStartsWithTheActivityManagementRow() {
        // isCanManagement true is what makes the list lead with a management row.
        val intent = Intent(RuntimeEnvironment.getApplication(), XfcManagementListActivity::class.java).putExtra("isCanManagement", true)
        val screen = Robolectric.buildActivity(XfcManagementListActivity::class.java, intent).setup().get()
        // The view model comes through the screen's own ViewModelProvider, so it is the instance
        // the activity observes; the answer lists two clubs.
        ViewModelProvider(screen)[XfcManagementViewModel::class.java].listResult.value = json<XfcManagementListModel>("""{"code":0,"data":{"list":[{"id":1},{"id":2}]},"ts":0}""")
        // The two clubs plus the leading row give three rows, and that first row has item type 0.
        assertEquals(3, screen.adapter.data.size)
        assertEquals(0, screen.adapter.data[0].itemType)
    }

    @Test
    fun anEventRowOpensTheEventInTheEditor() {
        val screen = Robolectric.buildActivity(XfcActManagementListActivity::class.java).setup().get()
        (screen.binding.recyclerView.adapter as ActManagementAdapter).adapterCallback!!(802L)
        shadowOf(Looper.getMainLooper()).idle()
        // The editor is started for a result, so the intent is read from
        // nextStartedActivityForResult. The activityId extra must hold 802, and -1 is only the
        // default when it is absent.
        val editor = shadowOf(screen).nextStartedActivityForResult
        assertEquals(XfcActEditActivity::class.java.name, editor.intent.component?.className)
        assertEquals(802L, editor.intent.getLongExtra("activityId", -1L))
    }

    @Test
    fun anEditedActivityFillsTheFormAndTheWriteOffSwitchShowsItsVerifiers() {
        val screen = Robolectric.buildActivity(XfcActEditActivity::class.java).setup().get()
        // The verifier container starts hidden.
        assertEquals(View.GONE, screen.binding.container.visibility)
        // Ticking the write-off box must both show the container and set isOpenWriteOff on the
        // form's model.
        screen.binding.writeOffCheckBox.isChecked = true
        assertEquals(View.VISIBLE, screen.binding.container.visibility)
        assertTrue(screen.activityModel.isOpenWriteOff)

        // An actInfoData answer for user 5 adds that user to the verifier list, and writeOffList
        // keeps the chosen ids as a string, here just 5.
        screen.activityViewModel.actInfoData.value = json<XfcUserInfo>("""{"code":0,"data":{"user_id":5,"nick_name":"Vera"},"msg":""}""")
        assertEquals(listOf(5L), screen.contentAdapter.users.map { it.userId })
        assertEquals("5", screen.activityModel.writeOffList)

        // The wrapper gets an actInfo answer before it is posted on listData, so the screen treats
        // it as an existing activity, and its name fills item3's edit text.
        val edited = XfcListWithActInfoModel(1) {}
        edited.actInfo = json<XfcActEditInfoModel>("""{"code":0,"data":{"activity_name":"Harbour walk","activity_location":"Pier"},"msg":""}""")
        screen.activityViewModel.listData.value = edited
        assertEquals("Harbour walk", (screen.binding.item3.editText as CommonEditText).text.toString())
    }

    @Test
    fun savedHobbiesRefreshTheProfileAndARefusalSaysWhy() {
        val refreshed = ArrayList<UserRefreshEvent>()
        // An anonymous subscriber collects every UserRefreshEvent posted on the default bus.
        val listener = object {
            @Subscribe
            fun on(event: UserRefreshEvent) {
                refreshed.add(event)
            }
        }
        // It is registered before the screen is built and unregistered in finally, so it never
        // stays on the shared default bus after this test.
        EventBus.getDefault().register(listener)
        try {
            val screen = Robolectric.buildActivity(HobbyActivity::class.java).setup().get()
            // Code 600054 is a refusal: the screen toasts the modify-times string and posts no
            // refresh.
            screen.viewModel.statusData.value = BasicModel(600054, "", "")
            assertEquals(screen.getString(StringResourceIds.str_hobby_modify_times), toast())
            assertTrue(refreshed.isEmpty())
            // Code 0 must post exactly one refresh event and toast the saved string.
            screen.viewModel.statusData.value = BasicModel(0, "", "")
            assertEquals(1, refreshed.size)
            assertEquals(screen.getString(StringResourceIds.str_successfully_saved), toast())
        } finally {
            EventBus.getDefault().unregister(listener)
        }
    }

    @Test
    fun aTickedHobbysOwnHobbiesAreTickedWithIt() {
        val screen = Robolectric.buildActivity(HobbyActivity::class.java).setup().get()
        val child = InterestedISampleItem(2, "Hiking")
        // A parent node with one child node is put into the adapter's data directly.
        // notifyDataSetChanged and an idle then lay out the row.
        screen.hobbyAdapter.data.add(Node(InterestedISampleItem(1, "Outdoors"), listOf(Node(child))))
        screen.hobbyAdapter.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        // Clicking the first row, the parent, must set isCheck on the very child item object
        // created above.
        screen.findViewById<RecyclerView>(app.res.ids.ViewIds.recyclerView).getChildAt(0).performClick()
        assertEquals(true, child.isCheck)
    }

    @Test
    fun aTickedHobbysShownHobbyIsRedrawnTicked() {
        val screen = Robolectric.buildActivity(HobbyActivity::class.java).setup().get()
        val child = Node(InterestedISampleItem(2, "Hiking"))
        // The same child Node sits both inside the parent and as the top-level row at position 1.
        // Ticking the parent must therefore redraw that visible row, not only change its data.
        screen.hobbyAdapter.data.addAll(listOf(Node(InterestedISampleItem(1, "Outdoors"), listOf(child)), child))
        screen.hobbyAdapter.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.findViewById<RecyclerView>(app.res.ids.ViewIds.recyclerView)
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView as TextView
        // Each getDrawable call returns a new Drawable, so the row's end compound drawable is
        // compared with the selected icon by its shared constantState.
        assertSame(screen.getDrawable(DrawableResources2.icon_confirm_selected)!!.constantState,
            row.compoundDrawablesRelative[2].constantState)
    }

    @Test
    fun aGroupClickedAgainTakesItsHobbiesAway() {
        val screen = Robolectric.buildActivity(HobbyActivity::class.java).setup().get()
        // This group node holds a plain string title rather than an item, with one hobby under it.
        screen.hobbyAdapter.data.add(Node("Outdoors", listOf(Node(InterestedISampleItem(2, "Hiking")))))
        screen.hobbyAdapter.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        // After two clicks on the group row, the data must be back to its single group entry, so
        // the second click removes what the first one added.
        repeat(2) {
            screen.findViewById<RecyclerView>(app.res.ids.ViewIds.recyclerView).getChildAt(0).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, screen.hobbyAdapter.data.size)
    }

    @Test
    fun aFeedbackWhosePicturesFailToUploadIsNotSent() {
        val form = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // An upload answer with code 600019 must toast the size-limit string and stop the send.
        form.uploadViewModel.shareImageLiveData.value = json<ImagesUploadModel>("""{"code":600019,"msg":""}""")
        assertEquals(form.getString(StringResourceIds.str_error_image_upload_limit_size), toast())
        // loadingLive is read with !!, because the handler must have set it to false rather than
        // leave it empty.
        assertFalse(ViewModelProvider(form)[DraftEditViewModel::class.java].loadingLive.value!!)
    }

    @Test
    fun aFeedbackTheServerRefusesKeepsItsForm() {
        val form = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // A refusal with code 100004 toasts the server's own msg text, and the form stays open,
        // keeping what was typed.
        ViewModelProvider(form)[DraftEditViewModel::class.java].draftListLive.value = BasicModel(100004, "", "Please sign in first")
        assertEquals("Please sign in first", toast())
        assertFalse(form.isFinishing)
    }
}
