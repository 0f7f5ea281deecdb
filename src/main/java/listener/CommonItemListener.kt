package listener

import com.mi.global.bbslib.commonbiz.model.HeadlinesModel

/**
 * A click on a thread row of a headlines list, with the row's adapter position.
 */
typealias CommonItemListener = (HeadlinesModel.Data.Thread, Int) -> Unit

/**
 * A click on a view of a headlines list row, with the row's adapter position: the listener reads
 * the row's thread from the adapter and tells the views apart by id.
 */
typealias CommonItemViewListener = (android.view.View, Int) -> Unit
