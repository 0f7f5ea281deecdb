package headlines.adapter

import app.talvozo.ExposeTracker
import com.chad.library.adapter.base2.util.RvItemExposureListener
import com.mi.global.bbslib.commonbiz.RecordConverter
import models.PageConfig

/**
 * Exposure of the headlines list rows: each batch of exposed positions is reported as the threads'
 * records, with their list index, on the adapter's page.
 */
class HeadlineListExposureListener(private val adapter: HeadlineListAdapter) : RvItemExposureListener.IOnExposureListenerImpl() {

    override fun onUpload(list: List<Int?>?): Boolean {
        list?.forEach { position ->
            val thread = position?.let { adapter.items.getOrNull(it)?.thread } ?: return@forEach
            if (thread.aid > 0) {
                ExposeTracker.exposeDiscoverRecord(
                    PageConfig(adapter.currentPage, adapter.sourceLocation),
                    thread.index ?: 0,
                    RecordConverter.threadToRecord(thread)
                )
            }
        }
        return true
    }
}
