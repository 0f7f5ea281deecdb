package dao

/*
 * The DAOs of the app database (package vb) under the names their callers import from here.
 */

typealias SmileyDatabase = vb.SmileyDao

typealias SmileyDao = vb.SmileyDao

typealias CacheStore = vb.HtmlDocDao

typealias HtmlDocDao = vb.HtmlDocDao

typealias LinkDocDao = vb.LinkDocDao

typealias CacheDao = vb.CountryDao

typealias OpenCountryDao = vb.CountryDao
