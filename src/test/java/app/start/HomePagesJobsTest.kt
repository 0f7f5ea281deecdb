/*
 * Robolectric tests that drive home, MIUI, check-in, forum, event and search screens by building
 * activities or hosting fragments, pushing Gson-parsed JSON into their LiveData or adapters, and
 * then asserting on rows, view-model fields or started intents. Fragments go through host, so
 * their views exist before a test touches them, and list finds the RecyclerView to read rows from.
 * Tests that need answers from background work start ServerStandIn and poll in rounds: each round
 * idles the main looper for 50 ms and sleeps 50 ms, capped at 100 or 200 rounds. Tests that open
 * screens through ARouter call routeFrom first, and stopServer runs after every test.
 */
package app.start

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.google.gson.Gson
import com.mi.global.bbslib.commonbiz.model.ActivityListModel
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.Board
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.model.MIUIBannerModel
import com.mi.global.bbslib.commonbiz.model.MIUIForumListModel
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper
import com.mi.global.bbslib.commonbiz.model.TaskFinishModel
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.repos.ForumRepository
import com.mi.global.bbslib.commonbiz.viewmodel.HeadlinesViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.PostActionViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.RenovationEventViewModel
import com.mi.global.bbslib.discover.ui.ActivityListListener
import com.mi.global.bbslib.discover.ui.ActivityMainFragment
import com.mi.global.bbslib.discover.ui.AdFloatFragment
import com.mi.global.bbslib.discover.ui.MIUIActivity
import com.mi.global.bbslib.discover.ui.MiuiFragment
import com.mi.global.bbslib.discover.ui.NewDiscoverFragment
import com.mi.global.bbslib.commonbiz.model.LastThreadsModel
import com.mi.global.bbslib.forum.ui.MyForumFragment
import forum.adapter.ForumPagerAdapter
import com.mi.global.bbslib.headlines.ui.CalendarFragment
import com.mi.global.bbslib.headlines.ui.HeadlinesFragment
import com.mi.global.bbslib.headlines.ui.ProposalListFragment
import com.mi.global.bbslib.headlines.view.HeadlinesBannerView
import com.mi.global.bbslib.headlines.view.HeadlinesFeatureView
import com.mi.global.bbslib.headlines.ui.HeadLineMoreActivity
import headlines.HeadlinesMoreListItemWrapper
import java.util.Locale
import com.mi.global.bbslib.postdetail.ui.ProposalEditActivity
import com.mi.global.bbslib.postdetail.ui.ReportActivity
import com.mi.global.bbslib.postdetail.ui.WebActivity
import com.mi.global.bbslib.postdetail.ui.search.SearchActivity
import com.mi.global.bbslib.postdetail.ui.search.SearchResultPostsFragment
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoWallChildFragment
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoWallFragment
import com.mi.global.bbslib.postdetail.ui.search.SearchResultForumsFragment
import com.mi.global.bbslib.postdetail.ui.search.SearchResultTopicsFragment
import com.mi.global.bbslib.postdetail.ui.search.SearchResultUserFragment
import com.mi.global.bbslib.commonui.CommonSearchEditText
import android.view.inputmethod.EditorInfo
import app.binding.EmptyViewBinding
import com.mi.global.bbslib.account.ui.SSOAccountLoginActivity
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.postdetail.ui.LoginMiddleActivity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.mi.global.bbslib.commonui.R as CommonUiR
import org.junit.Assert.fail
import org.robolectric.shadows.ShadowActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * The home, MIUI, check-in and forum pages' jobs: the home list comes in when its requests fail, the MIUI page lists its posts and names their authors, the
 * MIUI tab's posts show their board, a finished task
 * keeps its level data, the proposal list shows its empty row, a board opened by its id lists its own
 * proposals, the photo wall section's more opens the photo wall tab, the headline banner's dots follow
 * the page, an untitled event shows in the headline lists in a right-to-left locale, a signed-in user's more hides a My Forum post, an event's more opens its report, and an event's row
 * says whether it is ongoing and opens its page; a search whose posts match nothing shows the Posts tab's empty view, and a
 * new search that finds no forums, topics or users shows their tabs' empty views in place of the last search's rows.
 * Runs under BBSApplication (the screens are Hilt's); fragments sit in a plain Hilt screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomePagesJobsTest {

    /**
     * One parser shared by all tests; each test turns short JSON literals into the model types the
     * screens take.
     */
    private val gson = Gson()

    /**
     * JUnit runs this after each test, so a server started by one test does not carry over into
     * the next.
     */
    @After
    fun stopServer() = ServerStandIn.stop()

    /**
     * Returns the same fragment it was given, so a test can host a fragment and keep working with
     * it in one expression.
     */
    private fun <F : Fragment> host(fragment: F): F {
        // setup() drives the activity through create, start and resume. commitNow then adds the
        // fragment synchronously, so its onCreateView has run and requireView() works as soon as
        // host returns.
        val activity: FragmentActivity = Robolectric.buildActivity(ProposalEditActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** ARouter opens screens from this test's application (its context stays from the first init). */
    private fun routeFrom(app: Application) {
        // init is called on every use, but the stored context would still be the first test's
        // application, so the next line replaces it.
        ARouter.init(app)
        // set(null, app) writes a static field, so every later ARouter navigation in this JVM
        // starts from this application until another call replaces it.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
    }

    /**
     * Depth-first search that checks the view itself before its children, in child order, and
     * returns the first match or null. With content > LinearLayout[Toolbar, RecyclerView], it
     * returns that RecyclerView; a RecyclerView nested inside another is never reached, because
     * the outer one matches first.
     */
    private fun list(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { list(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theMiuiPageListsItsPostsUnderItsBannerForumsAndUsers() {
        val screen = Robolectric.buildActivity(MIUIActivity::class.java).setup().get()
        // The cursor is cleared before any data arrives, so the check below proves it was taken
        // from followData's "after" value and not left over.
        screen.viewModel.afterCursor = ""
        screen.viewModel.discoverData.value = gson.fromJson("""{"code":0,"data":{"banner_img":"b.png"}}""", MIUIBannerModel::class.java)
        // Parsing "{}" gives a forum-list model with no fields set, which is enough to fire the
        // loadState observer.
        screen.viewModel.loadState.value = gson.fromJson("{}", MIUIForumListModel::class.java)
        // Two records (aid 1 and aid 2) arrive with the cursor "c1".
        screen.viewModel.followData.value =
            gson.fromJson("""{"code":0,"data":{"after":"c1","records":[{"aid":1},{"aid":2}]}}""", DiscoverListModel::class.java)

        // Three leading rows with types 7, 8 and 9, then one row of type 1 for each of the two
        // records.
        assertEquals(listOf(7, 8, 9, 1, 1), screen.adapter.data.map { it.itemType })
        assertEquals("c1", screen.viewModel.afterCursor)
    }

    @Test
    fun theHomeListComesInAndStopsRefreshingWhenItsRequestsFail() {
        // Nothing answers at this proxy port: each section's request fails as with no network.
        val closed = java.net.ServerSocket(0).use { it.localPort }
        // These proxy properties are JVM-wide, which is why the finally block clears them;
        // otherwise later tests would also be sent through the dead port.
        listOf("http", "https").forEach { System.setProperty("$it.proxyHost", "127.0.0.1"); System.setProperty("$it.proxyPort", "$closed") }
        try {
            // Built by hand over ApiServices rather than through Hilt, so the test controls
            // exactly which repository it uses.
            val viewModel = HeadlinesViewModel(RuntimeEnvironment.getApplication(), ForumRepository(ApiServices))
            viewModel.loadRecommendList(false)
            // At most 100 rounds, which is about 5 s of real sleep plus 5 s of looper time, before
            // the assertions run on whatever has arrived.
            for (i in 0 until 100) {
                if (viewModel.headlinesData.value != null) break
                // idleFor moves the paused main looper's clock forward and runs the tasks that are
                // due, so LiveData values posted from background threads get delivered; the sleep
                // gives those threads real time to finish.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
            assertNotNull(viewModel.headlinesData.value)
            // Refreshing must be back to false even though every request failed, or the
            // pull-to-refresh spinner would never stop.
            assertEquals(false, viewModel.refreshing.value)
        } finally {
            listOf("http", "https").forEach { System.clearProperty("$it.proxyHost"); System.clearProperty("$it.proxyPort") }
        }
    }

    @Test
    fun theMiuiTabsPostsShowTheirBoard() {
        val fragment = host(MiuiFragment())
        // The forum list maps board_id 6 to its name; the post below carries only the id, so the
        // title can only come from this list.
        fragment.homeViewModel.loadState.value =
            gson.fromJson("""{"data":{"list":[{"board_list":[{"board_id":6,"board_name":"System Updates"}]}]}}""", MIUIForumListModel::class.java)
        val post = gson.fromJson("""{"aid":1,"audit_status":0,"board":[{"board_id":6}]}""", DiscoverListModel.Data.Record::class.java)
        // Item type 1 wraps the post record as a post row.
        fragment.adapter.setList(listOf(PostListItemWrapper(1, post)))
        // Idling lets the RecyclerView lay out and bind the new row, so a view holder exists at
        // position 0.
        shadowOf(Looper.getMainLooper()).idle()
        val row = list(fragment.requireView())!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("System Updates", row.findViewById<TextView>(CommonUiR.id.discoverListItemHeaderTitle).text.toString())
    }

    @Test
    fun theDiscoverListsSortBarOpensTheSortChoices() {
        val fragment = host(NewDiscoverFragment())
        // An empty record list still gives the sort bar, labelled "Recommended", to show.
        fragment.adapter.setDiscoverData(gson.fromJson("""{"data":{"records":[]}}""", LastThreadsModel::class.java), "Recommended")
        // Forces a rebind so the sort bar row is created before the looper is idled.
        fragment.adapter.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        // findViewById searches every descendant of the list, so the sort text is found in
        // whichever row holds it.
        fragment.binding!!.discoverRecyclerView.findViewById<View>(com.mi.global.bbslib.commonbiz.ViewIds.tv_sort_text).performClick()
        assertTrue(fragment.sortPopup.isShowing)
    }

    @Test
    fun theMiuiPagesPostsNameTheirAuthor() {
        val screen = Robolectric.buildActivity(MIUIActivity::class.java).setup().get()
        // The record sets only the author name, so the header title can only come from the author.
        val post = gson.fromJson("""{"aid":1,"author":{"author_name":"Dev Rao"}}""", DiscoverListModel.Data.Record::class.java)
        screen.adapter.setList(listOf(PostListItemWrapper(1, post)))
        shadowOf(Looper.getMainLooper()).idle()
        // decorView covers the whole screen, and list returns the first RecyclerView it meets
        // under it.
        val row = list(screen.window.decorView)!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Dev Rao", row.findViewById<TextView>(CommonUiR.id.discoverListItemHeaderTitle).text.toString())
    }

    @Test
    fun aFinishedTaskKeepsItsLevelData() {
        val fragment = host(CalendarFragment())
        // The fragment is resumed, and setValue on the main thread delivers to active observers at
        // once, so the assertion can run straight away.
        fragment.calendarViewModel.taskLiveData.value =
            gson.fromJson("""{"code":0,"data":{"score":5,"upgrade_tag":true,"level":3}}""", TaskFinishModel::class.java)
        assertEquals(3, fragment.taskFinishData?.level)
    }

    @Test
    fun anEmptyProposalListShowsItsEmptyRow() {
        val fragment = host(ProposalListFragment())
        // Zero proposals.
        fragment.proposalViewModel.listData.value = emptyList()
        // One row for an empty list: the empty row takes the place of proposal rows.
        assertEquals(1, list(fragment.requireView())!!.adapter!!.itemCount)
    }

    @Test
    fun aBoardOpenedByItsIdListsItsOwnProposals() {
        val activity = Robolectric.buildActivity(ProposalEditActivity::class.java).setup().get()
        // The 4 given to the adapter comes back as the board_id of the Board parcel in the fourth
        // page's arguments.
        val proposals = ForumPagerAdapter(activity, null, 4, 0, false).fragments[3]
        assertEquals(4, proposals.requireArguments().getParcelable<Board>("board")!!.board_id)
    }

    @Test
    fun thePhotoWallSectionsMoreOpensThePhotoWallTab() {
        val fragment = host(HeadlinesFragment())
        // Calls the adapter's pending action directly instead of clicking a row.
        fragment.adapter.pendingProvider!!(0)
        // The key is read from the view model scoped to the activity, so the fragment must publish
        // the tab key there and not in a model of its own.
        assertEquals("PhotoWall", ViewModelProvider(fragment.requireActivity())[RenovationEventViewModel::class.java].selectTabKeyData.value)
    }

    @Test
    fun theHeadlineBannerDotsFollowThePage() {
        val banner = HeadlinesBannerView(RuntimeEnvironment.getApplication())
        banner.layoutParams = RecyclerView.LayoutParams(1080, 580)
        // Three banners, so the indicator has three dots.
        val banners = gson.fromJson("""[{"link":"a","pic_url":"a"},{"link":"b","pic_url":"b"},{"link":"c","pic_url":"c"}]""",
            Array<HeadlinesModel.Data.Banner>::class.java).toList()
        banner.setBannerData(banners)
        // getViewPager and getIndicator are static accessors on the view, which give the test the
        // pager and its dots.
        val pager: ViewPager = HeadlinesBannerView.getViewPager(banner)
        val dots = HeadlinesBannerView.getIndicator(banner).dots

        // The selected dot is the widened one.
        pager.setCurrentItem(3, false)
        // false switches page without smooth scrolling, so the selection applies at once. Both
        // checks fit dot = (item − 1) mod 3: item 3 gives dot 2 and item 4 gives dot 0.
        assertTrue(dots[2].layoutParams.width > dots[0].layoutParams.width)
        pager.setCurrentItem(4, false)
        assertTrue(dots[0].layoutParams.width > dots[2].layoutParams.width)
    }

    @Test
    fun anUntitledEventShowsInTheHeadlineListsInARightToLeftLocale() {
        val screen = Robolectric.buildActivity(HeadLineMoreActivity::class.java).setup().get()
        // The event JSON carries no title at all.
        val event = gson.fromJson("""{"aid":3,"announce_type":23}""", HeadlinesModel.Data.Thread::class.java)
        val feature = HeadlinesFeatureView(screen)
        // The default locale is saved so the finally block can put it back; otherwise later tests
        // in the same JVM would run under Arabic.
        val locale = Locale.getDefault()
        // Arabic is a right-to-left locale.
        Locale.setDefault(Locale("ar"))
        try {
            // The more-headlines list and the feature section each show the event's row.
            screen.adapter.setList(listOf(HeadlinesMoreListItemWrapper(0, event)))
            shadowOf(Looper.getMainLooper()).idle()
            // A holder at position 0 shows the row was created and bound without failing.
            assertNotNull(list(screen.window.decorView)!!.findViewHolderForAdapterPosition(0))
            feature.setFeatureData(listOf(event))
            // Width is exactly 1080, and a spec of 0 is UNSPECIFIED mode, so the view takes
            // whatever height its content needs; the layout that follows uses that height, so the
            // inner list creates its rows.
            feature.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            feature.layout(0, 0, 1080, feature.measuredHeight)
            assertNotNull(list(feature)!!.findViewHolderForAdapterPosition(0))
        } finally {
            Locale.setDefault(locale)
        }
    }

    /**
     * Signs in as a run does: the sign-in route with the phone-state permission held ("allow"), the
     * sign-in page it opens for its result (the account id typed, OK), the result handed back; then the
     * stand-in's user comes in.
     */
    private fun signIn(id: String) {
        val app = RuntimeEnvironment.getApplication()
        // With the permission already held, the sign-in route goes on without stopping to ask for
        // it.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE")
        val middle = Robolectric.buildActivity(LoginMiddleActivity::class.java).setup().get()
        var asked: ShadowActivity.IntentForResult? = null
        // nextStartedActivityForResult takes the request off the queue, so it is read only while
        // still null and kept once found. The loop gives up after 200 rounds, about 10 s of real
        // sleep.
        for (i in 0 until 200) {
            if (asked == null) asked = shadowOf(middle).nextStartedActivityForResult
            if (asked != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50) // the account page is asked for after a step on an IO thread
        }
        // The sign-in page is built from the very intent that was asked for, so it gets the same
        // extras.
        val page = Robolectric.buildActivity(SSOAccountLoginActivity::class.java, asked!!.intent).setup().get()
        page.findViewById<EditText>(CommonUiR.id.inputView).setText(id)
        ((page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as Button).performClick()
        // The page's result code and intent go back to the sign-in route, paired with the request
        // it made.
        shadowOf(middle).receiveResult(asked.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        for (i in 0 until 200) {
            // Returns as soon as the session reports a signed-in user.
            if (AccountSessionManager.isLoggedIn()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        // Reached only when 200 rounds pass without a signed-in session.
        fail("the sign-in did not end")
    }

    @Test
    fun aSignedInUsersMoreHidesAMyForumPost() {
        val app = RuntimeEnvironment.getApplication()
        ServerStandIn.start()
        signIn("1001")
        // Hosted after sign-in, so the fragment starts with the user already signed in.
        val fragment = host(MyForumFragment())
        val post = gson.fromJson("""{"aid":31,"audit_status":0}""", DiscoverListModel.Data.Record::class.java)
        fragment.adapter.setList(listOf(PostListItemWrapper(1, post)))

        // A bare View stands in as the anchor for the more menu; post and position 0 name the
        // listed row.
        fragment.adapter.onMoreClick!!(post, 0, View(app))
        // ViewModelProvider(fragment) returns the fragment-scoped model the fragment observes, so
        // this answer reaches the fragment's hide handler.
        ViewModelProvider(fragment)[PostActionViewModel::class.java].hideResult.value = BasicModel(0, true, "")

        // aid is compared as a Long, so 31L is used.
        assertTrue(fragment.adapter.data.none { it.itemData?.aid == 31L })
    }

    @Test
    fun anEventsMoreOpensItsReport() {
        val app = RuntimeEnvironment.getApplication()
        // Must run before the click, because the event's report page is opened through ARouter.
        routeFrom(app)
        val fragment = host(ActivityMainFragment())
        @Suppress("UNCHECKED_CAST")
        val adapter = list(fragment.requireView())!!.adapter as BaseQuickAdapter<ActivityListModel.Data.ActivityItem, *>
        // A single event with id 12 at position 0.
        adapter.setList(listOf(gson.fromJson("""{"id":12}""", ActivityListModel.Data.ActivityItem::class.java)))

        // Calls the listener directly with a bare View and position 0, in place of a tap on the
        // row's child view.
        ActivityListListener(fragment).onItemChildClick(adapter, View(app), 0)
        shadowOf(Looper.getMainLooper()).idle()

        // Read from the application's shadow because ARouter starts the screen from the
        // application context that routeFrom set.
        val opened = shadowOf(app).nextStartedActivity
        assertNotNull(opened)
        assertEquals(ReportActivity::class.java.name, opened.component!!.className)
        // The default of 0 means a missing extra would fail this check rather than pass.
        assertEquals(12L, opened.getLongExtra("activityId", 0L))
    }

    @Test
    fun anEventsRowSaysWhetherItIsOngoingAndOpensItsPage() {
        val app = RuntimeEnvironment.getApplication()
        ServerStandIn.start()
        routeFrom(app)
        // The fragment loads its rows itself once hosted; the loop waits until a holder exists at
        // position 1, that is, until at least two rows are laid out.
        val rows = list(host(ActivityMainFragment()).requireView())!!
        for (i in 0 until 200) {
            if (rows.findViewHolderForAdapterPosition(1) != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        // Throws if the row at that position has not been laid out.
        fun row(position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals("Ongoing", row(0).findViewById<TextView>(CommonUiR.id.event_label).text.toString())
        assertEquals("Ended", row(1).findViewById<TextView>(CommonUiR.id.event_label).text.toString())

        // Tapping the ongoing row opens its page in WebActivity, with the address in the loadUrl
        // extra.
        row(0).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, opened.component!!.className)
        assertEquals("https://new.c.mi.com/global/activity/ev1", opened.getStringExtra("loadUrl"))
    }

    @Test
    fun aSearchWhosePostsMatchNothingShowsThePostsTabsEmptyView() {
        ServerStandIn.start()
        val screen = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // The search box wraps a plain text input, which is what gets typed into.
        val input = (screen.inputView as CommonSearchEditText).input
        input.setText("photography")
        // Sends the search action the same way the keyboard's search key does.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Looked up again on each call, because the posts tab may only be added once the search
        // has run.
        fun posts() = screen.supportFragmentManager.fragments.filterIsInstance<SearchResultPostsFragment>().firstOrNull()
        for (i in 0 until 200) {
            if (posts()?.viewModel?.postTabResult?.value != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        // A final idle delivers the result to the fragment's observers before the view is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // thirdView is the empty-view slot of the tab's layout.
        assertEquals(View.VISIBLE, (posts()!!.binding!!.thirdView as EmptyViewBinding).rootLayout.visibility)
    }

    @Test
    fun aNewSearchThatFindsNoForumsTopicsOrUsersShowsTheirEmptyViews() {
        ServerStandIn.start()
        val screen = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        screen.binding.viewPager.currentItem = 3 // the Forums, Topics and Users tabs are made
        val input = (screen.inputView as CommonSearchEditText).input
        var searches = 0
        // observeForever counts every firstPageData update whatever the lifecycle state, and each
        // search gives one update.
        screen.viewModel.firstPageData.observeForever { searches++ }
        // The search for word n waits until more than n answers have arrived: one after "a", then
        // two after "harbour", so the second answer is the one that replaces the first search's
        // rows.
        for ((n, word) in listOf("a", "harbour").withIndex()) {
            input.setText(word)
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            for (i in 0 until 200) {
                if (searches > n) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // mapNotNull keeps only the Forums, Topics and Users tabs' bindings and drops every other
        // fragment.
        val tabs = screen.supportFragmentManager.fragments.mapNotNull {
            (it as? SearchResultForumsFragment)?.binding ?: (it as? SearchResultTopicsFragment)?.binding ?: (it as? SearchResultUserFragment)?.binding
        }
        // List(3) checks the count too: there must be exactly three tab bindings, and each empty
        // view must be visible.
        assertEquals(List(3) { View.VISIBLE }, tabs.map { (it.thirdView as EmptyViewBinding).rootLayout.visibility })
    }

    @Test
    fun theFloatingAdsTurnAgainWhenTheirViewIsMadeAgain() {
        val ads = host(AdFloatFragment())
        // Detaching and then attaching destroys the fragment's view and creates it again.
        ads.parentFragmentManager.beginTransaction().detach(ads).commitNow()
        ads.parentFragmentManager.beginTransaction().attach(ads).commitNow()
        // The private handler is read by reflection; a null handler or no queued message with what
        // 1000 both fail the check.
        assertTrue(ReflectionHelpers.getField<Handler?>(ads, "handler")?.hasMessages(1000) == true)
    }

    @Test
    fun aStampSetOnAPhotoWallPostGoesOutForThatPost() {
        val wall = host(PhotoWallFragment())
        val page = PhotoWallChildFragment()
        // Added with a tag and no container, so the page runs its lifecycle without needing a view
        // slot in the wall.
        wall.childFragmentManager.beginTransaction().add(page, "page").commitNow()
        // The first value of the triple is the post's aid.
        page.getFilterViewModel().pinLiveData.value = Triple(5001L, 0, 3)
        assertEquals(5001L, page.stampData.aid)
    }
}
