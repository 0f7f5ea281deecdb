/*
 * Pairs a path with a name, and as a data class compares by both.
 */
package com.mi.global.bbslib.commonbiz.model

data class ImageInfo(val path: String, val name: String)
