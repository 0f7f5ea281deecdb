package app.start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.mi.global.shop.app.AppInfo
import com.mi.global.shop.app.ShopApp
import com.mi.global.shop.web.WebActivity
import com.mi.global.store.ui.EfficiencyFragment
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

/**
 * The Shop tab's store page against the server stand-in: the rows that the shop's home holders bind
 * (quick links, official service, event banner, recommended title, custom products) show the page's
 * content; a quick link and the event open their pages; signing in redraws the recommended title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StoreJobsTest {

    @After
    fun stopServer() = ServerStandIn.stop()

    @Test
    fun theStoreRowsShowTheirContentAndOpenTheirPages() {
        ServerStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        // The shop starts as the app's start does (AppInitializer), for this test's application.
        ShopApp::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        stopKoin()
        ShopApp.init(app, AppInfo().apply { appName = "uk"; appVersion = "en"; appChannel = "community_sdk" }, null)
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val store = EfficiencyFragment()
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, store).commitNow()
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
