/*
 * Holds tip, page type and page tip strings; page defaults empty.
 */
package models

data class PageViewData(val tipValue: String, val pageType: String,val pageTip: String, val page: String = "")
