/*
 * Pairs a verifyLang string with a tip string, both immutable.
 */
package models

data class RegionConfig(val verifyLang: String, val tip:String)
