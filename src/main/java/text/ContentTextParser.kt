package text

import com.mi.global.bbslib.commonbiz.utils.CommonUtils

/**
 * Turns a proposal's or post's text content as the server sends it (text with HTML marks and
 * entities) into the styled text a list row shows.
 */
object ContentTextParser {
    @JvmStatic
    fun parse(content: String?): CharSequence = CommonUtils.fromHtmlCompat(content ?: "")
}
