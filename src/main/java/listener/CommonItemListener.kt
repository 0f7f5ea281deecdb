package listener

import com.mi.global.bbslib.commonbiz.model.HeadlinesModel

/**
 * A click on a thread row of a headlines list, with the row's adapter position.
 */
typealias CommonItemListener = (HeadlinesModel.Data.Thread, Int) -> Unit
