package com.mi.global.shopcomponents.widget.refreshlayout

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * The header of the shop home and store lists: it holds the second-floor views and the refresh
 * header (NewMiRefreshHeader) among its children, which shows the pull and refresh. Opening the
 * second floor is switched by setEnableTwoLevel; both screens switch it off, and the second-floor
 * opening itself is not in the tree.
 */
class NewTwoLevelHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    var enableTwoLevel = true
        private set

    fun setEnableTwoLevel(enabled: Boolean): NewTwoLevelHeader {
        enableTwoLevel = enabled
        return this
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is RefreshHeader) {
                mWrappedInternal = child
                break
            }
        }
    }
}
