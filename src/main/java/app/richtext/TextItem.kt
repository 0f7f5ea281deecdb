/*
 * Text content item of type 1 with list, order, indent and alignment settings; indent may be null.
 */
package app.richtext

import android.text.SpannableStringBuilder

data class TextItem(
    val content: SpannableStringBuilder,
    var isOrderedList: Boolean = false,
    var isBulletList: Boolean = false,
    var listOrder: Int = 0,
    var indent: Int? = 0,
    var align: String? = null
) : ContentItem(1)
