package stubs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.idanatz.oneadapter.OneAdapter
import com.idanatz.oneadapter.external.event_hooks.ClickEventHook
import com.idanatz.oneadapter.external.interfaces.Diffable
import com.idanatz.oneadapter.external.modules.EmptinessModule
import com.idanatz.oneadapter.external.modules.ItemModule
import com.idanatz.oneadapter.external.modules.PagingModule
import com.tencent.mmkv.MMKV
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import com.xiaomi.passport.accountmanager.XiaomiAccountManager
import com.xiaomi.accountsdk.account.data.AccountInfo
import com.xiaomi.verificationsdk.VerificationManager
import com.xiaomi.verificationsdk.internal.VerifyError
import com.xiaomi.verificationsdk.internal.VerifyResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The stand-ins in stubs/ do the work their callers expect: MMKV stores and reads keys, the two
 * adapters bind their items to item views and report clicks, remote config answers with defaults
 * and given values, verification passes the flow on, push hands delivered messages to the
 * receiver, and signing in yields the account the sign-in names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StandInsTest {

    private fun layOut(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 1080, 1920)
    }

    @Test
    fun mmkvStoresAndReadsKeys() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val kv = MMKV.defaultMMKV()
        kv.encode("name", "ann")
        kv.encode("theme", 2)
        kv.encode("time", 5_000_000_000L)
        kv.encode("agreed", true)
        val bundle = Bundle().apply { putString("k", "v") }
        kv.encode("parcel", bundle)

        assertEquals("ann", kv.decodeString("name", ""))
        assertEquals(2, kv.decodeInt("theme", -1))
        assertEquals(-1, kv.decodeInt("missing", -1))
        assertEquals(5_000_000_000L, kv.decodeLong("time", 0L))
        assertTrue(kv.decodeBool("agreed", false))
        assertEquals("v", kv.decodeParcelable("parcel", Bundle::class.java)!!.getString("k"))
        assertEquals("ann", kv.getString("name", null))

        kv.removeValueForKey("name")
        assertNull(kv.decodeString("name"))
        kv.removeValuesForKeys(arrayOf("theme", "time"))
        assertFalse(kv.containsKey("theme") || kv.containsKey("time"))
        assertFalse(MMKV.mmkvWithID("other").containsKey("agreed"))
        kv.clearAll()
        assertFalse(kv.containsKey("agreed"))
    }

    @Test
    fun quickAdapterBindsItemsAndReportsClicks() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(0, mutableListOf("a", "b")) {
            override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
                createBaseViewHolder(TextView(parent.context).apply { id = android.R.id.text1 })

            override fun convert(helper: BaseViewHolder, item: String) {
                helper.getView<TextView>(android.R.id.text1).text = item
            }
        }
        var clicked = -1
        adapter.setOnItemClickListener { _, _, position -> clicked = position }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        list.adapter = adapter
        layOut(list)

        assertEquals(2, list.childCount)
        assertEquals("b", (list.getChildAt(1) as TextView).text.toString())
        list.getChildAt(1).performClick()
        assertEquals(1, clicked)

        adapter.setNewData(mutableListOf("c"))
        layOut(list)
        assertEquals(1, list.childCount)
        assertEquals("c", (list.getChildAt(0) as TextView).text.toString())
    }

    data class Row(val id: Long, val text: String) : Diffable {
        override val uniqueIdentifier: Long get() = id
        override fun areContentTheSame(other: Any): Boolean = other is Row && other.text == text
    }

    inner class RowModule : ItemModule<Row>() {
        var clickedText: String? = null

        init {
            config { layoutResource = android.R.layout.simple_list_item_1 }
            onBind { model, viewBinder, _ ->
                viewBinder.findViewById<TextView>(android.R.id.text1).text = model.text
            }
            eventHooks += ClickEventHook<Row>().apply {
                onClick { model, _, _ -> clickedText = model.text }
            }
        }
    }

    @Test
    fun oneAdapterBindsItemsByModuleAndShowsEmptyRow() {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        FrameLayout(context).addView(list)
        val module = RowModule()
        var emptyBound = false
        val adapter = OneAdapter(list) {
            itemModules += module
            emptinessModule = EmptinessModule().apply {
                config { layoutResource = android.R.layout.simple_list_item_1 }
                onBind { _, _ -> emptyBound = true }
            }
        }
        adapter.setItems(listOf(Row(1, "one"), Row(2, "two")))
        layOut(list)
        assertEquals(2, list.childCount)
        assertEquals("two", list.getChildAt(1).findViewById<TextView>(android.R.id.text1)!!.text.toString())
        list.getChildAt(0).performClick()
        assertEquals("one", module.clickedText)

        adapter.add(listOf(Row(3, "three")))
        layOut(list)
        assertEquals(3, adapter.itemCount)
        adapter.remove(0)
        adapter.remove(0)
        adapter.remove(0)
        layOut(list)
        assertTrue(emptyBound)
    }

    @Test
    fun oneAdapterAsksForTheNextPageAtTheEnd() {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        FrameLayout(context).addView(list)
        val pages = mutableListOf<Int>()
        val adapter = OneAdapter(list) {
            itemModules += RowModule()
            pagingModule = PagingModule().apply {
                config { layoutResource = android.R.layout.simple_list_item_1 }
                onLoadMore { page -> pages += page }
            }
        }
        adapter.setItems((1L..60L).map { Row(it, "row $it") })
        layOut(list)
        list.scrollBy(0, 100_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(2), pages)
        assertEquals(61, list.adapter!!.itemCount)
        adapter.add((61L..70L).map { Row(it, "row $it") })
        assertEquals(70, list.adapter!!.itemCount)
    }

    @Test
    fun remoteConfigAnswersDefaultsThenGivenValues() {
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(mutableMapOf<String, Any>("push_strategy" to "strategy_1"))
        assertEquals("strategy_1", config.getString("push_strategy"))
        assertTrue(config.all.keys.contains("push_strategy"))
        config.putFetchedValues(mapOf("push_strategy" to "strategy_2", "limit" to 7))
        assertEquals("strategy_1", config.getString("push_strategy"))
        assertTrue(config.fetchAndActivate().result)
        assertEquals("strategy_2", config.getString("push_strategy"))
        assertEquals(7L, config.getLong("limit"))
    }

    @Test
    fun verificationPassesTheFlowOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = VerificationManager(activity)
        var token: String? = null
        manager.key = "key"
        manager.action = "global_post_verify"
        manager.uid = "42"
        manager.verifyResultCallback = object : VerificationManager.VerifyResultCallback {
            override fun onVerifyCancel() {}
            override fun onVerifyFail(error: VerifyError?) {}
            override fun onVerifySucess(result: VerifyResult) {
                token = result.token
            }
        }
        manager.startVerify()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(token!!.isNotEmpty())
    }

    @Test
    fun pushHandsDeliveredMessagesToTheReceiver() {
        val got = mutableListOf<String>()
        val receiver = object : PushMessageReceiver() {
            override fun onReceivePassThroughMessage(context: android.content.Context?, message: MiPushMessage?) {
                got += "pass:" + message!!.content
            }

            override fun onCommandResult(context: android.content.Context?, message: MiPushCommandMessage?) {
                got += "command:" + message!!.command + ":" + message.resultCode
            }
        }
        val context = RuntimeEnvironment.getApplication()
        val message = MiPushMessage().apply { content = "{\"a\":1}" }
        receiver.onReceive(context, Intent(PushMessageReceiver.ACTION_RECEIVE)
            .putExtra(PushMessageReceiver.EXTRA_TYPE, PushMessageReceiver.TYPE_PASS_THROUGH)
            .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message))
        val command = MiPushCommandMessage().apply { this.command = "register"; resultCode = 0L }
        receiver.onReceive(context, Intent(PushMessageReceiver.ACTION_RECEIVE)
            .putExtra(PushMessageReceiver.EXTRA_TYPE, PushMessageReceiver.TYPE_COMMAND)
            .putExtra(PushMessageReceiver.EXTRA_MESSAGE, command))
        assertEquals(listOf("pass:{\"a\":1}", "command:register:0"), got)
    }

    @Test
    fun signingInYieldsTheNamedAccount() {
        val context = RuntimeEnvironment.getApplication()
        val manager = XiaomiAccountManager.get(context)
        manager.addOrUpdateAccountManager(AccountInfo("1001", "token"))
        val account = manager.xiaomiAccount!!
        assertEquals("1001", account.name)
        assertEquals("com.xiaomi", account.type)
    }
}
