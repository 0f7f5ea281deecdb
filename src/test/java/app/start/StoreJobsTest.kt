package app.start

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.mi.global.shop.app.AppInfo
import com.mi.global.shop.app.ShopApp
import com.mi.global.shop.base.CommonActivity
import com.mi.global.category.v4.CategoryFragmentV41
import com.mi.global.bbslib.postdetail.ui.LoginMiddleActivity
import com.mi.global.shop.web.WebActivity
import com.mi.global.shop.web.WebFragment
import com.mi.global.store.ui.EfficiencyFragment
import app.shop.login.ShopLoginManager
import com.mi.global.product.adapter.EfficiencyGoodsFlowAdapter
import com.mi.global.bbslib.commonbiz.utils.FetchTokenAndLogin
import com.mi.global.bbslib.commonbiz.model.ShopSwitchModel
import com.tencent.mmkv.MMKV
import com.google.android.material.tabs.TabLayout
import app.evranor.EvraNorAdapter
import app.ids.ViewIds
import kotlinx.coroutines.runBlocking
import widget.ImageUrls
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The Shop tab's store page against the server stand-in: the rows that the shop's home holders bind
 * (quick links, official service, event banner, recommended title, custom products) show the page's
 * content; a quick link and the event open their pages; signing in redraws the recommended title. The
 * goods flow's cards; the signed-in shopper's cart count and entrances; a daily pick's reminder bell.
 * The shop's web page loads again when it shows again.
 * A daily pick's card opens its item in the shop's web page.
 * The shop's web page: signed out, its sign-in link asks to sync the sign-in and opens the app's
 * sign-in page; signed in, agreeing there signs the shop in. The category screen lists the store's
 * categories and their products; a sub-category opens its list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StoreJobsTest {

    @After
    fun stopServer() = ServerStandIn.stop()

    @Test
    fun theStoreRowsShowTheirContentAndOpenTheirPages() {
        startShop()
        val store = openStore()
        val screen = store.requireActivity()
        await { store.adapter!!.data.any { it.itemType == 50 } }
        val adapter = store.adapter!!
        val rows = adapter.data.map { it.itemType }
        val changed = mutableListOf<Pair<Int, Any?>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                changed.add(positionStart to payload)
            }
        })
        fun row(type: Int): BaseViewHolder =
            adapter.createViewHolder(store.bindingView!!.rv, type).also { adapter.bindViewHolder(it, rows.indexOf(type)) }

        val links = texts(row(42).itemView)
        assertEquals(listOf("Phones", "Wearables", "Home", "Deals"), links.map { it.text.toString() })
        links[1].performClick()
        assertEquals("https://www.store.example/uk/wearables", opened(screen))
        assertEquals(listOf("Free delivery", "15-day returns", "Official warranty"), texts(row(45).itemView).map { it.text.toString() })
        val event = row(47).itemView
        assertEquals(listOf("Smart home week", "Up to 25% off cleaning and air", "Shop now"), texts(event).map { it.text.toString() })
        event.performClick()
        assertEquals("https://www.store.example/uk/event/smart-home-week", opened(screen))
        assertEquals("Made for you", texts(row(50).itemView)[0].text.toString())
        assertEquals("Recommended", texts(row(49).itemView)[0].text.toString())

        PostAreaJobsTest.signIn("1001")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(store.isLoggedIn)
        assertTrue(changed.contains(rows.indexOf(49) to true))
    }

    @Test
    fun theGoodsFlowShowsATabsGoodsWithTheirPicturesAndOpensOne() {
        startShop()
        val store = openStore()
        await { (store.bottomTabView?.recyclerViewsByTitle?.get("Phones") as RecyclerView?)?.adapter != null }
        val phones = store.bottomTabView!!.recyclerViewsByTitle["Phones"] as RecyclerView
        val flow = phones.adapter as EfficiencyGoodsFlowAdapter
        assertEquals(listOf("Phone 14", "Phone 13 Lite", "Phone 14 Pro", "Phone 12 Smart", "Pad 6", "Phone 13"), flow.data.map { it.title })
        assertTrue(flow.data.all { ImageUrls.imageUrlOf(it).startsWith("https://") })
        flow.onItemClickListener.onItemClick(flow, phones, 0)
        assertEquals("https://www.store.example/uk/product/phone-14", opened(store.requireActivity()))
    }

    @Test
    fun theSignedInShopperSeesTheCartCountAndTheEntrances() {
        startShop()
        signInShop("1001")
        val store = openStore()
        await { texts(store.bindingView!!.titleBar).any { it.text.toString() == "2" } }
        assertEquals(3, store.popup!!.adapter.itemCount)
    }

    @Test
    fun aDailyPicksBellRemindsTheShopperOfItsStart() {
        startShop()
        signInShop("1001")
        val store = openStore()
        val page = store.bindingView!!.rv
        await { page.findViewById<TabLayout>(ViewIds.rv_efficiency_evraNor_timestamp_navigation)?.tabCount == 2 }
        // The second pick starts later: its goods carry the bell (the first, Robot Vacuum S, in view).
        page.findViewById<TabLayout>(ViewIds.rv_efficiency_evraNor_timestamp_navigation).getTabAt(1)!!.select()
        val picks = page.findViewById<RecyclerView>(ViewIds.rv_efficiency_evraNor_detail)
        await { picks.findViewById<View>(ViewIds.iv_bell)?.visibility == View.VISIBLE }
        picks.findViewById<View>(ViewIds.iv_bell).performClick()
        await { (picks.adapter as EvraNorAdapter).items!!.single { it!!.name == "Robot Vacuum S" }!!.is_follow }
    }

    @Test
    fun aDailyPicksCardOpensItsItemInTheShopsWebPage() {
        startShop()
        val store = openStore()
        val page = store.bindingView!!.rv
        await { page.findViewById<RecyclerView>(ViewIds.rv_efficiency_evraNor_detail)?.findViewById<View>(ViewIds.efficiency_card_phone_layout) != null }
        // The pick of two cards: the first, Buds 4.
        page.findViewById<RecyclerView>(ViewIds.rv_efficiency_evraNor_detail).findViewById<View>(ViewIds.efficiency_card_phone_layout).performClick()
        assertEquals("https://www.store.example/uk/event/daily-pick/50101", opened(store.requireActivity()))
    }

    @Test
    fun theShopWebPageLoadsAgainWhenItShowsAgain() {
        val app = startShop()
        val opening = Intent(app, WebActivity::class.java).putExtra(WebActivity.ARG_PARAM_URL, "https://www.store.example/uk/cart")
        val controller = Robolectric.buildActivity(WebActivity::class.java, opening).setup()
        val view = controller.get().supportFragmentManager.fragments.filterIsInstance<WebFragment>().single().webView!!
        // The page's show changes count 300 ms apart.
        Thread.sleep(350)
        controller.pause()
        Thread.sleep(350)
        controller.resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(1, shadowOf(view).reloadInvocations)
    }

    @Test
    fun theShopWebPageAsksASignedOutUserToSignIn() {
        val app = startShop()
        // The app's sign-in page is opened by route, through the application that set the router up.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        val looper = shadowOf(Looper.getMainLooper())
        val opening = Intent(app, WebActivity::class.java).putExtra(WebActivity.ARG_PARAM_URL, "https://www.store.example/uk/cart")
        val controller = Robolectric.buildActivity(WebActivity::class.java, opening).setup()
        val web = controller.get().supportFragmentManager.fragments.filterIsInstance<WebFragment>().single()
        val view: WebView = web.webView!!

        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "https://account.store.example/pass/serviceLogin?sid=eshop"))
        val consent = ShadowDialog.getLatestDialog()
        texts(consent.window!!.decorView).single { it.text.toString() == app.getString(com.mi.global.shop.R.string.dialog_login_right) }.performClick()
        looper.idle()
        val signIn = shadowOf(app).nextStartedActivity
        assertEquals(LoginMiddleActivity::class.java.name, signIn.component!!.className)
        assertEquals("shop_page", signIn.getStringExtra("isFrom"))
    }

    @Test
    fun agreeingOnTheShopWebPageSignsTheShopIn() {
        val app = startShop()
        PostAreaJobsTest.signIn("1001")
        // The site shows its shop, as the main screen keeps the site's answer (CommonViewModel.fetchForumOfSiteInfo).
        MMKV.defaultMMKV().encode("shop_switch_info", ShopSwitchModel.ShopSwitchInfo("global", true, true))
        val opening = Intent(app, WebActivity::class.java).putExtra(WebActivity.ARG_PARAM_URL, "https://www.store.example/uk/user/orders")
        val web = Robolectric.buildActivity(WebActivity::class.java, opening).setup().get()
        val view: WebView = web.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single().webView!!

        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "https://account.store.example/pass/serviceLogin?sid=eshop"))
        texts(ShadowDialog.getLatestDialog().window!!.decorView).single { it.text.toString() == app.getString(com.mi.global.shop.R.string.dialog_login_right) }.performClick()
        await { ShopLoginManager.userId == "1001" && ShopLoginManager.sessionToken != null }
    }

    @Test
    fun anExpiredShopTokenSignsTheShopInAgain() {
        startShop()
        signInShop("1001")
        MMKV.defaultMMKV().encode("shop_switch_info", ShopSwitchModel.ShopSwitchInfo("global", true, true))
        ShopLoginManager.onTokenExpired()
        await { ShopLoginManager.userId == "1001" && ShopLoginManager.sessionToken != null }
    }

    @Test
    fun theCategoryScreenListsTheStoresCategoriesAndTheirProducts() {
        startShop()
        val screen = Robolectric.buildActivity(CommonActivity::class.java).setup().get()
        val categories = screen.supportFragmentManager.fragments.filterIsInstance<CategoryFragmentV41>().single()
        await { categories.childAdapter.data.isNotEmpty() }

        // A category of several kinds shows each kind as a section, its tab after the category's.
        assertEquals(listOf("Phones", "Flagship", "Lite", "Wearables", "Smart home", "Accessories"), categories.tabAdapter.data.map { it.title })
        assertEquals(listOf("Flagship", "Lite", "Wearables", "Smart home", "Accessories"), categories.childAdapter.data.map { it.title })
        assertEquals(listOf("Phone 14", "Phone 14 Pro"), categories.childAdapter.data[0].products.map { it.name })
        // The tabs show in their column beside the products.
        assertEquals(6, categories.getBindingView()!!.tabRv!!.childCount)
        // A tapped sub-category opens its own product list.
        categories.getBindingView()!!.contentRv!!.scrollToPosition(4)
        await { texts(categories.getBindingView()!!.contentRv!!).any { it.text.toString() == "Cases" } }
        var cell: View = texts(categories.getBindingView()!!.contentRv!!).single { it.text.toString() == "Cases" }
        while (cell.parent !is RecyclerView) cell = cell.parent as View
        cell.performClick()
        assertEquals("https://www.store.example/uk/product-list/cases", opened(screen))
    }

    /** The shop starts as the app's start does (AppInitializer), for this test's application, with the stand-in. */
    private fun startShop(): android.app.Application {
        ServerStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        ShopApp::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        stopKoin()
        ShopApp.init(app, AppInfo().apply { appName = "uk"; appVersion = "en"; appChannel = "community_sdk" }) { }
        // The shop's session outlives a test: each begins signed out of the shop.
        ShopLoginManager.logout(null)
        return app
    }

    /** The Shop tab's store page on a screen of its own. */
    private fun openStore(): EfficiencyFragment {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val store = EfficiencyFragment()
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, store).commitNow()
        return store
    }

    /** Signs the account ID in, and the shop with it, as the shop's sync sign-in does once agreed to (ShopLoginManager.onNeedLogin). */
    private fun signInShop(id: String) {
        PostAreaJobsTest.signIn(id)
        ShopApp.getInstance().getSharedPreferences("pref_authorize_sync_login", 0).edit().putBoolean("pref_authorize_sync_login", true).commit()
        runBlocking { FetchTokenAndLogin.fetchTokenAndLogin(false, ShopApp.getSid(), id) }
    }

    private fun opened(screen: FragmentActivity): String? =
        shadowOf(screen).nextStartedActivity?.takeIf { it.component?.className == WebActivity::class.java.name }
            ?.getStringExtra(WebActivity.ARG_PARAM_URL)

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE && view.text.isNotEmpty()) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper (the page's requests) until DONE holds, for up to ten seconds. */
    private fun await(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        assertTrue("timed out", false)
    }
}
