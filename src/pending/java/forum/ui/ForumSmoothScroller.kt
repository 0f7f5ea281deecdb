package forum.ui

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.a1_2
import androidx.recyclerview.widget.h1_2
import androidx.recyclerview.widget.h2_2
import androidx.recyclerview.widget.k2_2
import androidx.recyclerview.widget.w1
import com.mi.global.bbslib.forum.ui.ForumDetailActivity
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max

class ForumSmoothScroller(
    val snapHelper: h1_2,
    val layoutManager: w1,
    activity: ForumDetailActivity
) : a1_2(activity) {

    // 找到目标后，按吸附距离和减速时长更新滚动动作
    override fun d(targetView: View, state: k2_2, action: h2_2) {
        val distances = snapHelper.b(layoutManager, targetView)
        val dx = distances[0]
        val dy = distances[1]
        val verticalDomainSize = max(abs(dx), abs(dy))
        val time = ceil(i(verticalDomainSize) / 0.3356)
            .toInt()
        if (time > 0) {
            action.a = dx
            action.b = dy
            action.c = time
            action.e = j
            action.f = true
        }
    }

    /**
     * 返回正常滚动需要的 MS/PIXEL 值
     */
    override fun h(displayMetrics: DisplayMetrics): Float = 40f / displayMetrics.densityDpi

    // 滚动时长最多 80
    override fun i(dx: Int): Int {
        val time = super.i(dx)
        return if (time >= 80) 80 else time
    }
}
