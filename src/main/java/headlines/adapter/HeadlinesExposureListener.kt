/*
 * Tracks which headline feed items become visible and reports each one once. onItemInScreen queues
 * the positions of list-style rows (view types 1–4, 12, 14, 15) in adapter.pendingItems, and
 * passes other types to their embedded views. onItemUpload turns the queued positions into records
 * and skips aids already in adapter.visibleItems. It then reports the new aids to ExposeTracker
 * and popularForumProvider, and clears the queue.
 */
package headlines.adapter

import app.talvozo.ExposeTracker
import app.res3.ViewIds
import com.chad.library.adapter.base2.util.RvItemExposureListener
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import models.PageConfig

class HeadlinesExposureListener(
  val adapter: HeadlinesFeedAdapter
) : RvItemExposureListener.IOnExposureListener {
  override fun onExposure(exposeCount: Int) {
  }

  override fun onItemInScreen(adapterPosition: Int) {
    when (adapter.getItemViewType(adapterPosition)) {
      1, 2, 3, 4, 12, 14, 15 -> {
        val topLine = adapter.getViewByPosition(adapterPosition, ViewIds.topLine)
        val bottomLine = adapter.getViewByPosition(adapterPosition, ViewIds.bottomLine)
        val pendingItems = adapter.pendingItems
        // A position is queued only when both its top and bottom line views are on screen, so the
        // whole row is visible; a position already queued is not added again.
        if (!pendingItems.contains(adapterPosition) && HeadlinesFeedAdapter.isViewOnScreen(
            adapter,
            topLine
          ) && HeadlinesFeedAdapter.isViewOnScreen(
            adapter,
            bottomLine
          )
        ) {
          pendingItems.add(adapterPosition)
          LogUtil.e("NewHeadlinesListAdapter", "Expose Recommend ,Position is $adapterPosition")
          return
        }
      }
      102 -> adapter.featureView?.reportExposure(adapter.sourceLocation)
      103 -> adapter.moreFeatureView?.reportExposure(adapter.sourceLocation)
      104 -> adapter.topicsView?.trackExposure(adapter.sourceLocation)
      105 -> adapter.specialTopicsView?.exposeVisibleItems(
        adapter.sourceLocation
      )
      109 -> adapter.collectionsView?.reportExposure(adapter.sourceLocation)
      110 -> adapter.xwdView?.refreshExposure()
      else -> return
    }
  }

  override fun onItemUpload() {
    if (!adapter.pendingItems.isEmpty()) {
      val uploadList = ArrayList<Any>()
      for (position in adapter.pendingItems) {
        // A queued position at or past items.size is skipped.
        if (position < adapter.items.size) {
          val item = adapter.items[position]
          var aid = item.itemData?.aid
          // visibleItems persists across passes, so an aid already reported is never reported or
          // uploaded again.
          if (aid != null && !adapter.visibleItems.contains(aid!!)) {
            val pageConfig = PageConfig(adapter.currentPage, adapter.sourceLocation)
            // A null index is reported as 0.
            ExposeTracker.exposeDiscoverRecord(pageConfig, item.itemData?.index ?: 0, item.itemData)
            adapter.visibleItems.add(aid!!)
            uploadList.add(aid!!)
          }
        }
      }
      if (uploadList.isNotEmpty()) {
        LogUtil.e("NewHeadlinesListAdapter", "Expose Recommend ,Upload is $uploadList")
        // Pending positions are dropped after every upload pass
        adapter.popularForumProvider?.invoke(uploadList)
      }
      adapter.pendingItems.clear()
    }
  }

  override fun onUpload(exposeList: List<Int?>?): Boolean {
    LogUtil.d("NewHeadlinesListAdapter", "NewHeadlines exposure List is " + exposeList?.joinToString(" "))
    return true
  }
}
