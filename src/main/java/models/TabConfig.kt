/*
 * Holds a tab's page type, button name and tip string.
 */
package models

data class TabConfig(val pageType: String, val buttonName: String, val tip:String)
