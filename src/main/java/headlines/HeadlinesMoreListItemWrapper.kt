package headlines

import com.chad.library.adapter.base2.entity.MultiItemEntity
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel

/**
 * A null thread suits item types that show no thread.
 */
data class HeadlinesMoreListItemWrapper(override val itemType: Int, val thread: HeadlinesModel.Data.Thread?) :
    MultiItemEntity {
    /** The row's kind: "thread" for a row that holds a thread, "" for the others (the end view). */
    val type: String
        get() = if (thread != null) "thread" else ""
}
