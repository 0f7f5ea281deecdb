package headlines

import com.chad.library.adapter.base2.entity.MultiItemEntity
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel

/**
 * A null thread suits item types that show no thread.
 */
data class HeadlinesMoreListItemWrapper(override val itemType: Int, val thread: HeadlinesModel.Data.Thread?) :
    MultiItemEntity
