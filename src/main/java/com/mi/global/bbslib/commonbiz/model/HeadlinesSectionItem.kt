package com.mi.global.bbslib.commonbiz.model

/**
 * A section row of the headlines list (types 101-110) carrying that section's data: the banners,
 * feature threads, topics, popular forums, album or xwd data as HeadlinesHeaderModel holds them.
 */
class HeadlinesSectionItem(itemType: Int, val section: Any?) : PostListItemWrapper(itemType)
