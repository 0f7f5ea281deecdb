/*
 * Shows a horizontal row of avatar images built from a list of URL strings. The list setup is
 * posted so it runs after construction, and setUserImageData refills the lazily created adapter
 * whenever it is called.
 */
package com.mi.global.bbslib.headlines.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.me.ui.SpacingItemDecoration
import app.headlines.ui.AvatarAdapter
import java.util.Collections

class HeadlinesUserImageListView : FrameLayout {
    /**
     * The RecyclerView is built in code and added as the only child, so no layout resource is
     * inflated.
     */
    private val recyclerView: RecyclerView = RecyclerView(context)
    private val adapter by lazy {
        AvatarAdapter()
    }

    constructor(context: Context) : super(context) {
        recyclerView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(recyclerView)
        // The layout manager, spacing and adapter are attached on a later pass of the message loop
        // rather than inside the constructor.
        post {
            setupList()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        recyclerView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(recyclerView)
        post {
            setupList()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        recyclerView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(recyclerView)
        post {
            setupList()
        }
    }

    internal fun setupList() {
        // The third argument, true, reverses the layout order.
        val layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            true
        )
        // 关键：设置 stackFromEnd = true 实现从右往左排布
        layoutManager.stackFromEnd = true

        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(SpacingItemDecoration(3))
        recyclerView.adapter = adapter
    }

    /**
     * Null or empty input clears the row.
     */
    fun setUserImageData(data: List<String>?) {
        adapter.items.clear()
        if (!data.isNullOrEmpty()) {
            // No copy is made here, so the reverse below reorders the caller's own list object
            // before its items are copied into the adapter.
            val giveCoinsUrlList: List<String> = data
            //反转
            Collections.reverse(giveCoinsUrlList)
            adapter.items.addAll(giveCoinsUrlList)
        }
        adapter.notifyDataSetChanged()
    }
}
