/*
 * Holds search word and type, plus mutable gainResult and buttonName.
 */
package models

data class SearchModel(
    val searchWord: String?,
    val searchType: String?,
    var gainResult: String? = "",
    var buttonName: String? = ""
)
