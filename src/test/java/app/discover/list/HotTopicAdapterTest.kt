package app.discover.list

import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.mi.global.bbslib.commonbiz.model.DsvHotTopicListModel
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The discover list's hot topics: a row shows its topic's name, and a tap hands the row's position
 * to the block's callback (which opens that topic). The row's layout was an empty frame, so
 * binding a row failed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HotTopicAdapterTest {

    @Test
    fun aRowShowsItsTopicAndATapGivesItsPosition() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        val adapter = object : HotTopicAdapter() {}
        adapter.notifyData(listOf(DsvHotTopicListModel.Data(1, "#redmi"), DsvHotTopicListModel.Data(2, "#hyperos")))
        var tapped: Any? = null
        adapter.callback = { tapped = it; Unit }

        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 1)
        assertEquals("#hyperos", holder.text.text.toString())

        holder.itemView.performClick()
        assertEquals(1, tapped)
    }
}
