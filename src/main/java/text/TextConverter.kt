package text

import androidx.core.text.HtmlCompat

/**
 * Turns the server's rich text (HTML markup and entities) into the plain text that a chat row
 * shows and a copy puts on the clipboard; line breaks are kept.
 */
object TextConverter {

    val instance: TextConverter
        get() = this

    @JvmStatic
    fun convert(text: String?): String =
        HtmlCompat.fromHtml((text ?: "").replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

    fun toPlainText(text: String?): String = convert(text)
}
