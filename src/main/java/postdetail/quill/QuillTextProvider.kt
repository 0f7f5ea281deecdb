/*
 * One class serves three row types, picked by kind at construction. init fixes the view type and
 * layout for that kind, and convert dispatches on the same value. Block quotes and plain text set
 * the content and map align to gravity. Plain text also adds a bold list marker and a leading
 * margin. Both turn text selection off while binding and post a TextSelectRunnable, which turns
 * selection back on and attaches the link movement method after the current bind. Line breaks bind
 * nothing.
 */
package postdetail.quill

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.widget.TextView
import app.res3.LayoutIds
import app.res3.ViewIds
import app.richtext.BlockquoteItem
import app.richtext.TextItem
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.utils.CommonUtils

// kind 0: block quote, 1: line break, 2: plain text
class QuillTextProvider(
    val kind: Int
) : BaseItemProvider<PostDetailListItemWrapper>() {

    /**
     * Declared without an initialiser, both properties are assigned exactly once in the init block
     * below.
     */
    override val itemViewType: Int
    override val layoutId: Int

    init {
        // Kind 1 gives the break row (1004), kind 2 the text row (1001), and kind 0 the block
        // quote row (1005), matching the branches in convert.
        when (kind) {
            1 -> {
                itemViewType = 1004
                layoutId = LayoutIds.item_quill_break
            }

            2 -> {
                itemViewType = 1001
                layoutId = LayoutIds.item_quill_text
            }

            else -> {
                itemViewType = 1005
                layoutId = LayoutIds.item_quill_block_quote
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: PostDetailListItemWrapper) {
        when (kind) {
            0 -> {
                val textView = holder.getView<TextView>(ViewIds.tvContent)
                val model = item.quillElement as? BlockquoteItem
                // Selection is switched off now and re-enabled by the posted runnable, which runs
                // on the view's message queue after this bind returns.
                textView.setTextIsSelectable(false)
                textView.post(TextSelectRunnable(textView, 0))
                if (model != null) {
                    textView.text = model.content
                    val align = model.align
                    // Any align value other than "center" or "right", including null, gives START.
                    // Gravity is reset on every bind because rows are recycled.
                    val gravity = if (align == "center") Gravity.CENTER else if (align == "right") Gravity.END else Gravity.START
                    textView.gravity = gravity
                }

            }

            1 -> {
            }

            else -> {
                val textView = holder.getView<TextView>(ViewIds.tvContent)
                val model = item.quillElement as? TextItem
                textView.setTextIsSelectable(false)
                textView.post(TextSelectRunnable(textView, 1))
                if (model != null) {
                    // An ordered list wins over a bullet if both flags are set. For example,
                    // listOrder 3 gives the prefix "3. ".
                    val prefix = if (model.isOrderedList) "${model.listOrder}. " else if (model.isBulletList) "• " else ""
                    // Content that is already Spanned is used as it is, so its existing spans
                    // carry into the builder.
                    val body = model.content.let { if (it is Spanned) it else SpannableStringBuilder(it) }
                    // The margin span is set after both appends, so it covers the marker and the
                    // body. A null indent counts as 0, and indent 1 gives 2 * 16dp = 32dp. Rows
                    // without a marker get no margin.
                    val spanned = SpannableStringBuilder().apply {
                        append(prefix)
                        // Bold covers only the marker; for "3. " that is the range 0 to 3.
                        if (prefix.isNotEmpty()) setSpan(StyleSpan(Typeface.BOLD), 0, prefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        append(body)
                        // list items are indented by 16dp per level
                        if (prefix.isNotEmpty()) setSpan(LeadingMarginSpan.Standard(((model.indent ?: 0) + 1) * CommonUtils.dpToPx(context, 16f)), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    textView.text = spanned
                    val align = model.align
                    val gravity = if (align == "center") Gravity.CENTER else if (align == "right") Gravity.END else Gravity.START
                    textView.gravity = gravity
                }

            }
        }
    }
}
