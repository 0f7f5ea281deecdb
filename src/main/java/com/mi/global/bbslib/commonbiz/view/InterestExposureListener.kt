/*
 * Sends exposure events for the interest tags the RecyclerView reports as shown. Each in-range
 * position with a positive id becomes one "expose" event carrying the page type, source location,
 * tag name and 1-based sequence. The adapter's type picks the module name and track id: "hobby"
 * tags are sent as hobby, and any other type as interested-product.
 */
package com.mi.global.bbslib.commonbiz.view

import com.chad.library.adapter.base2.util.RvItemExposureListener
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.InterestModel
import com.mi.global.bbslib.commonbiz.utils.addTrackId
import com.mi.global.bbslib.commonbiz.utils.track

class InterestExposureListener(private val adapter: InterestAdapter) : RvItemExposureListener.IOnExposureListenerImpl() {
    override fun onUpload(exposureList: List<Int?>?): Boolean {
        // A null list reports nothing but still returns true, as every path here does.
        if (exposureList == null) {
            return true
        }
        // Null positions are skipped and the rest are handled in the order given, so a repeated
        // position is reported twice.
        for (index in exposureList.filterNotNull()) {
            // Positions at or past the end of the current data are dropped, so a position left
            // over after the data shrank is not read.
            if (index < adapter.data.size) {
                val interest = adapter.data[index] as InterestModel
                // Tags with an id of zero or below are not reported.
                if (interest.id > 0) {
                    val isHobby = adapter.type == "hobby"
                    val sourceLocation = adapter.sourceLocation
                    val currentPage = adapter.currentPage
                    if (isHobby) {
                        val name = interest.name ?: ""
                        // The sequence is 1-based: the tag at index 0 is sent as 1, and the same
                        // number also goes into the track id call.
                        val position = index + 1
                        val eventParams = HomepageHelpers.createEventParams("page_type", currentPage, "source_location", sourceLocation)
                        eventParams.put("", "open_page")
                        eventParams.put("hobby", "module_name")
                        eventParams.put(name, "button_name")
                        eventParams.addTrackId("1222.60.3.0.36365", position.toString())
                        eventParams.put(position, "sequence")
                        track("expose", eventParams.build())
                    } else {
                        val name = interest.name ?: ""
                        val position = index + 1
                        val eventParams = HomepageHelpers.createEventParams("page_type", currentPage, "source_location", sourceLocation)
                        eventParams.put("", "open_page")
                        eventParams.put("interestedproduct", "module_name")
                        eventParams.put(name, "button_name")
                        // The product branch differs from the hobby branch only in its module name
                        // and track id.
                        eventParams.addTrackId("1222.60.4.0.36367", position.toString())
                        eventParams.put(position, "sequence")
                        track("expose", eventParams.build())
                    }
                }
            }
        }
        return true
    }
}
