package forum.adapter

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import android.view.View
import com.mi.global.bbslib.commonbiz.model.Topic

/**
 * Gives a topic row of a pick list the accessibility text and CheckBox role of a choice, checked
 * while the topic is pinned (is_top).
 */
class TopicInfoAction(val item: Topic, val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(view: Any?, nodeInfo: Any?): Any? {
        view as View
        val info = nodeInfo as AccessibilityNodeInfoCompat
        info.text = item.topic_name
        info.className = "android.widget.CheckBox"
        info.isCheckable = true
        info.isChecked = item.is_top == true
        return Unit
    }
}
