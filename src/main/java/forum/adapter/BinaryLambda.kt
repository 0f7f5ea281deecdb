/*
 * Holds several two-argument callbacks in one class, with the kind chosen at construction deciding
 * what invoke does. Branches cast the arguments to the types they expect, so wrong argument types
 * throw ClassCastException. Kinds 0-8, 15 and 16 serve list and accessibility hooks. Kinds 9-14,
 * 17, 18 and the fallback are fold steps over coroutine context elements: each call receives the
 * previous result as the first argument and one element as the second.
 */
package forum.adapter

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement
import app.threading.ThreadState
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.idanatz.oneadapter.internal.holders.Metadata
import com.idanatz.oneadapter.internal.holders.ViewBinder
import com.mi.global.bbslib.commonbiz.extentions.show
import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.InterestedItemNode
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.IdResources
import com.mi.global.bbslib.commonui.StringResourceIds

/**
 * 按 kind 分派的多用途双参数回调
 */
class BinaryLambda(val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as View
                p2 as Int
                Unit
            }
            1 -> {
                p1 as String
                p2 as String
                Unit
            }
            2 -> {
                p1 as View
                val info = p2 as AccessibilityNodeInfoCompat
                // Sets the wrapped framework node to editable and also to focusable, so
                // accessibility services treat the view as an input field.
                info.unwrap().isEditable = true
                info.setFocusable(true)
                Unit
            }
            3 -> {
                p1 as View
                val info = p2 as AccessibilityNodeInfoCompat
                info.unwrap().isEditable = true
                info.setFocusable(true)
                Unit
            }
            4 -> {
                val v = p1 as ViewBinder
                p2 as Metadata
                // Fills an empty-state layout: the empty image gets the no-threads drawable, and
                // the hint is shown with the no-posts text.
                v.findViewById<ImageView>(IdResources.emptyImage).setImageResource(DrawableResources.cu_bg_no_threads)
                v.findViewById<TextView>(IdResources.emptyHint).show()
                v.findViewById<TextView>(IdResources.emptyHint).setText(StringResourceIds.str_no_posts)
            }
            5 -> {
                p1 as DiscoverListModel.Data.Record
                p2 as Int
                Unit
            }
            6 -> {
                p1 as ForumListModel.Data.ForumListItem.Board
                p2 as Int
                Unit
            }
            7 -> {
                p1 as DiscoverListModel.Data.Record
                p2 as Int
                Unit
            }
            8 -> {
                p1 as Boolean
                p2 as ContentReasonData
                Unit
            }
            // Joins element strings with a comma and a space. An empty accumulator yields just the
            // element, so folding A and then B from an empty string gives "A, B".
            9 -> if ((p1 as String).isEmpty()) (p2 as CoroutineContext.Element).toString()
            else ((p1 as String) + ", ").toString() + (p2 as CoroutineContext.Element)
            10 -> {
                // 合并上下文，拦截器元素始终放在最后
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Removes any element with the same key first, so the new element replaces it
                // rather than appearing twice.
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    val interceptor = removed.get(ContinuationInterceptor.Key)
                    if (interceptor == null) {
                        removed + element
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor.Key)
                        if (left === EmptyCoroutineContext) {
                            element + interceptor
                        } else {
                            left + element + interceptor
                        }
                    }
                }
            }
            11 -> {
                val result = p1 as Boolean
                p2 as CoroutineContext.Element
                // Returns the Boolean accumulator unchanged for every element.
                result
            }
            12 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            13 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            14 -> {
                p1 as Int
                p2 as CoroutineContext.Element
                // Counts elements: each call adds one, so a fold from 0 over three elements
                // returns 3.
                p1 + 1
            }
            15 -> {
                p1 as InterestedItemNode
                p2 as Int
                Unit
            }
            16 -> {
                p1 as View
                p2 as Int
                LogUtil.d("onItemPopListener")
                Unit
            }
            17 -> {
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // Counts ThreadContextElements. A fold starting at 0 returns the first such
                    // element itself. The second call gets a non-Int accumulator, treats it as 1
                    // and returns 2; the third returns 3. Other elements pass the accumulator
                    // through.
                    val count = (p1 as? Int) ?: 1
                    if (count == 0) element else count + 1
                } else {
                    p1
                }
            }
            18 -> {
                val found = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element
                // Keeps the first ThreadContextElement found; once the accumulator is non-null,
                // later calls return it unchanged.
                found ?: if (element is ThreadContextElement<*>) element else null
            }
            else -> {
                val threadState = p1 as ThreadState
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // Installs the element's value on the current thread and stores the previous
                    // value and the element at the same index. The values and elements arrays need
                    // one slot for each ThreadContextElement, or the indexed write fails.
                    val oldValue = element.updateThreadContext(threadState.context)
                    val index = threadState.index
                    threadState.values[index] = oldValue
                    threadState.index = index + 1
                    @Suppress("UNCHECKED_CAST")
                    threadState.elements[index] = element as ThreadContextElement<Any?>
                }
                threadState
            }
        }
    }
}
