package com.mi.global.bbslib.postdetail.view

import android.content.Context
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import com.xiaomi.bbs.recruit.R as RecruitR

/**
 * Text that is cut to a number of lines with a "full text" suffix; the suffix expands it (with a
 * height animation) and a closing suffix collapses it again. Links (URL spans) in the text are
 * collected in clickLinkList and reported to the link listener when clicked.
 * initWidth must be called before setOriginalText, since the cut is measured against that width.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Called with the view and the URL of a clicked link. */
    fun interface OnLinkSpanClickListener {
        fun onClick(view: View, link: String)
    }

    /** Click on the text itself (outside the suffix and links). */
    fun interface OnOpenTextClickListener : View.OnClickListener

    /** Click on the expand suffix, with the view and the full text. */
    fun interface OnOpenSuffixClickListener {
        fun onClick(view: View, fullText: CharSequence)
    }

    /** True while an expand or collapse animation runs; a toggle is ignored meanwhile. */
    @JvmField
    var animating = false

    private var availableWidth = 0
    private var collapsedMaxLines = Int.MAX_VALUE
    private var expanded = false
    private var originalText: CharSequence = ""
    private var fullText: CharSequence = ""
    private var collapsedText: CharSequence = ""
    private var expandedHeight = 0
    private var collapsedHeight = 0
    private var expandTextColor = ContextCompat.getColor(context, CommonUiColors.cuColorPrimary)
    private var collapseTextColor = ContextCompat.getColor(context, CommonUiColors.cuColorPrimary)
    private var openTextClickListener: View.OnClickListener? = null
    private var openSuffixClickListener: View.OnClickListener? = null
    private var linkSpanClickListener: OnLinkSpanClickListener? = null
    private val links = ArrayList<String>()
    private var idValue: String? = null

    /** URLs of the links found in the current text, in text order. */
    val clickLinkList: ArrayList<String>
        @JvmName("clickLinks") get() = links

    /** Id of the comment or reply whose text this view shows (for link exposure tracking). */
    var identificationId: String?
        @JvmName("identificationIdValue") get() = idValue
        @JvmName("identificationIdValue") set(value) {
            idValue = value
        }

    fun getClickLinkList(): List<String> = links

    fun setIdentificationId(id: String?) {
        idValue = id
    }

    /** Width (in px, padding included) the text is laid out in. */
    fun initWidth(width: Int) {
        availableWidth = width
    }

    override fun setMaxLines(maxLines: Int) {
        collapsedMaxLines = maxLines
        super.setMaxLines(maxLines)
    }

    fun setOnOpenTextClickListener(listener: View.OnClickListener?) {
        openTextClickListener = listener
    }

    fun setOnOpenSuffixClickListener(listener: View.OnClickListener?) {
        openSuffixClickListener = listener
    }

    fun setOnOpenSuffixClickListener(listener: OnOpenSuffixClickListener?) {
        openSuffixClickListener = listener?.let { l -> View.OnClickListener { v -> l.onClick(v, fullText) } }
    }

    fun setLinkSpanClickListener(listener: OnLinkSpanClickListener?) {
        linkSpanClickListener = listener
    }

    private var searchWord: String? = null

    /**
     * The words of a search (split at spaces, case ignored) are shown in the primary colour in the
     * text set afterwards with setOriginalText.
     */
    fun setSearchWord(word: String?) {
        searchWord = word
    }

    /**
     * Shows text cut to the max lines with the expand suffix when it is longer; a click on the
     * text (not on a link or suffix) goes to listener.
     */
    @JvmOverloads
    fun setOriginalText(text: CharSequence?, listener: View.OnClickListener? = null) {
        originalText = text ?: ""
        expanded = false
        animating = false
        clearAnimation()
        if (listener != null) {
            openTextClickListener = listener
            setOnClickListener { v -> setSpan(this, v) }
        }
        layoutParams?.let {
            if (it.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                requestLayout()
            }
        }
        val full = SpannableStringBuilder(originalText)
        searchWord?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }?.forEach { word ->
            val lower = full.toString().lowercase()
            var from = lower.indexOf(word.lowercase())
            while (from >= 0) {
                full.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, CommonUiColors.cuColorPrimary)), from, from + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                from = lower.indexOf(word.lowercase(), from + word.length)
            }
        }
        collectLinks(full)
        val layout = makeLayout(full)
        if (collapsedMaxLines > 0 && collapsedMaxLines != Int.MAX_VALUE && layout != null && layout.lineCount > collapsedMaxLines) {
            val openSuffix = SpannableStringBuilder(context.getString(StringResourceIds.str_full_text))
            openSuffix.setSpan(ExpandableTextSpan(this, 0), 0, openSuffix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            var end = layout.getLineEnd(collapsedMaxLines - 1)
            var cut: SpannableStringBuilder
            do {
                cut = SpannableStringBuilder(full, 0, end)
                while (cut.isNotEmpty() && (cut[cut.length - 1] == '\n' || cut[cut.length - 1] == ' ')) {
                    cut.delete(cut.length - 1, cut.length)
                }
                cut.append(ELLIPSIS).append(openSuffix)
                end--
            } while (end > 0 && (makeLayout(cut)?.lineCount ?: 0) > collapsedMaxLines)
            collapsedText = cut
            val closeSuffix = SpannableStringBuilder(context.getString(RecruitR.string.str_retract))
            closeSuffix.setSpan(ExpandableTextSpan(this, 1), 0, closeSuffix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            fullText = SpannableStringBuilder(full).append(" ").append(closeSuffix)
        } else {
            collapsedText = full
            fullText = full
        }
        movementMethod = LinkMovementMethod.getInstance()
        setText(collapsedText)
    }

    /** Makes the links of the text set with setText clickable and fills clickLinkList. */
    fun showLinks() {
        val sb = SpannableStringBuilder(text ?: "")
        collectLinks(sb)
        if (links.isNotEmpty()) {
            movementMethod = LinkMovementMethod.getInstance()
        }
        text = sb
    }

    /** A click on the link span at index (of clickLinkList): reports it, then opens it. */
    fun doClick(span: URLSpan, index: Int) {
        val url = span.url ?: links.getOrNull(index) ?: return
        linkSpanClickListener?.onClick(this, url)
        span.onClick(this)
    }

    private fun collectLinks(sb: SpannableStringBuilder) {
        links.clear()
        val spans = sb.getSpans(0, sb.length, URLSpan::class.java).sortedBy { sb.getSpanStart(it) }
        spans.forEachIndexed { index, span ->
            val start = sb.getSpanStart(span)
            val end = sb.getSpanEnd(span)
            links.add(span.url ?: "")
            sb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    doClick(span, index)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.removeSpan(span)
        }
    }

    private fun makeLayout(text: CharSequence): Layout? {
        val width = (if (availableWidth > 0) availableWidth else getWidth()) - paddingLeft - paddingRight
        if (width <= 0) return null
        return StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()
    }

    private inner class HeightAnimation(private val from: Int, private val to: Int) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            layoutParams.height = (from + (to - from) * interpolatedTime).toInt()
            requestLayout()
        }
    }

    companion object {
        private const val ELLIPSIS = "... "
        private const val DURATION = 300L

        @JvmStatic
        fun expandClickListenerOf(view: ExpandableTextView): View.OnClickListener? = view.openSuffixClickListener

        @JvmStatic
        fun expandTextColorOf(view: ExpandableTextView): Int = view.expandTextColor

        @JvmStatic
        fun collapseTextColorOf(view: ExpandableTextView): Int = view.collapseTextColor

        @JvmStatic
        fun getExpandedHeight(view: ExpandableTextView): Int = view.expandedHeight

        @JvmStatic
        fun getCollapsedHeight(view: ExpandableTextView): Int = view.collapsedHeight

        @JvmStatic
        fun getCollapsedMaxLines(view: ExpandableTextView): Int = view.collapsedMaxLines

        @JvmStatic
        fun getCollapsedText(view: ExpandableTextView): CharSequence = view.collapsedText

        @JvmStatic
        fun getFullText(view: ExpandableTextView): CharSequence = view.fullText

        /** TextView's own setMaxLines, leaving the collapsed line count as it is. */
        @JvmStatic
        fun setTextMaxLines(view: ExpandableTextView, maxLines: Int) {
            view.superSetMaxLines(maxLines)
        }

        /** Expands when collapsed and collapses when expanded; ignored during an animation. */
        @JvmStatic
        fun toggleExpand(view: ExpandableTextView) {
            if (view.animating) return
            view.post(ExpandTextRunnable(view, if (view.expanded) 1 else 0))
        }

        @JvmStatic
        fun startExpand(view: ExpandableTextView) {
            view.expanded = true
            view.collapsedHeight = view.height
            val layout = view.makeLayout(view.fullText)
            view.expandedHeight = (layout?.height ?: view.height) + view.paddingTop + view.paddingBottom
            view.animating = true
            val animation = view.HeightAnimation(view.collapsedHeight, view.expandedHeight)
            animation.duration = DURATION
            animation.setAnimationListener(ExpandAnimationListener(view, 0))
            view.clearAnimation()
            view.startAnimation(animation)
        }

        @JvmStatic
        fun startCollapse(view: ExpandableTextView) {
            view.expanded = false
            view.animating = true
            val animation = view.HeightAnimation(view.height, view.collapsedHeight)
            animation.duration = DURATION
            animation.setAnimationListener(ExpandAnimationListener(view, 1))
            view.clearAnimation()
            view.startAnimation(animation)
        }

        /** A click on the text: passed to the open-text listener unless it was a span click. */
        @JvmStatic
        fun setSpan(view: ExpandableTextView, v: View?) {
            if (view.selectionStart == -1 && view.selectionEnd == -1) {
                view.openTextClickListener?.onClick(v ?: view)
            }
        }
    }

    private fun superSetMaxLines(maxLines: Int) {
        super.setMaxLines(maxLines)
    }
}
