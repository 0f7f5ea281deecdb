/*
 * Holds one rich-text element: inserted content plus optional formatting attributes. The is*
 * methods classify the element, and the media and link checks also fill imageUrl, videoUrl,
 * linkText or linkUrl as a side effect. Those fields keep their old value until the matching check
 * has been called.
 */
package com.mi.global.bbslib.commonbiz.model

import android.text.TextUtils

data class RichElementModel(
    var insert: Any?,
    val attributes: Attrs?
){

    /**
     * These stay null when the map key exists but holds null, even though the check still returns
     * true.
     */
    var imageUrl: String? = null
    var videoUrl: String? = null

    var linkIndex = 0
    var linkText: String? = null
    var linkUrl: String? = null

    fun isImage(): Boolean {
        try {
            // A local copy is needed because insert is a var, and Kotlin will not smart-cast a
            // mutable property.
            val insert: Any? = insert
            if(insert is String) {
                return false
            } else if(insert is Map<*, *>) {
                if (insert.containsKey("image")) {
                    val imgTmp = insert["image"]
                    if(imgTmp != null){
                        // For example, insert {"image": "a.png"} sets imageUrl to "a.png" and
                        // returns true.
                        imageUrl = imgTmp.toString()
                    }

                    return true
                }
            }
        }catch (e: Exception){
        }

        return false
    }

    fun isVideo(): Boolean {
        try {
            val insert: Any? = insert
            if(insert is String) {
                return false
            } else if(insert is Map<*, *>) {
                if (insert.containsKey("video")) {
                    val videoTmp = insert["video"]
                    if(videoTmp != null){
                        videoUrl = videoTmp.toString()
                    }

                    return true
                }
            }
        }catch (e: Exception){
        }

        return false
    }

    fun isOrderedListItem(): Boolean{
        return attributes != null && "ordered" == attributes.list
    }

    fun isUnorderedListItem(): Boolean{
        return attributes != null && "bullet" == attributes.list
    }

    fun isQuote(): Boolean{
        // Comparing with true treats a null blockquote as false.
        return attributes != null && true == attributes.blockquote
    }

    fun isLink(): Boolean {
        if(attributes != null && !TextUtils.isEmpty(attributes.link)) {
            // A null insert gives the text "null".
            linkText = insert.toString()
            linkUrl = attributes.link.toString()

            return true
        }

        return false
    }

    data class Attrs(
        val size: String?,
        val color: String?,
        val italic: Boolean?,
        var list: String?,
        val link: String?,
        val blockquote: Boolean?,
        var align: String?,
        val bold: Boolean?,
    )
}
