package vb

/*
 * The DAOs under the other names their callers use.
 */

typealias SmileyDatabase = SmileyDao

typealias CacheStore = HtmlDocDao

typealias CacheDao = CountryDao
