/*
 * Holds a quote block of styled text with an optional alignment; two instances are equal when
 * their content and alignment match, regardless of the type they were created with.
 */
package app.richtext

import android.text.SpannableStringBuilder

class BlockquoteItem(type: Int) : ContentItem(type) {
    var content: SpannableStringBuilder? = null
    var align: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlockquoteItem) return false
        if (content != other.content) return false
        if (align != other.align) return false
        return true
    }

    override fun hashCode(): Int {
        // A null align adds 0 to the hash.
        return content!!.hashCode() * 31 + (align?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "BlockquoteItem(content=$content, align=$align)"
    }
}
