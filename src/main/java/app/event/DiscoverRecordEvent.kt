/*
 * Carries one discover record; not a data class, so equality is identity.
 */
package app.event

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel

class DiscoverRecordEvent(val record: DiscoverListModel.Data.Record)
