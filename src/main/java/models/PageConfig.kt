/*
 * Holds the current page, its source location and an optional openPage.
 */
package models

data class PageConfig @JvmOverloads constructor(val currentPage: String, val sourceLocation:String?,
                      var openPage:String? = "")
