package exposure

import models.PageConfig

/** Whether a page's module events are sent: only pages that have a page type are tracked. */
object ExposureRecorder {

    @JvmStatic
    fun shouldExpose(config: PageConfig): Boolean = config.currentPage.isNotBlank()
}
