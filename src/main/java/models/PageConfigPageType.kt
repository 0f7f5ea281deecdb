package models

/** The page type sent as page_type: the page the config describes. */
val PageConfig.pageType: String get() = currentPage
