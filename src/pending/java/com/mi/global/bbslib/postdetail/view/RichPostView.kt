/*
 * Builds a post body as a vertical stack of child views from a title and a JSON list of rich-text
 * elements. setData clears the layout, adds the title, parses text_content with Gson into
 * RichElementModel items and walks them in order, turning images and videos into their own views
 * straight away. Inline text runs without a line break are styled into spans and held in
 * pendingSpans. A blank-line element, or an insert that contains a newline, flushes those spans
 * into one text view, laid out as a bullet, a numbered item, a quote line or a plain paragraph.
 * Quote lines gather in quoteBuffer and are emitted as one QuoteTextView by addBlock just before
 * the next block is added.
 */
package com.mi.global.bbslib.postdetail.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat

import coil.load

import com.google.gson.reflect.TypeToken
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.RichElementModel
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.tencent.mmkv.MMKV

import com.mi.global.bbslib.commonbiz.utils.CommonUtils

import com.mi.global.bbslib.commonbiz.utils.LogUtil

import res.R

import com.mi.global.bbslib.commonui.utils.FontWeight

class RichPostView : LinearLayout {

    /**
     * isBlankLine also returns true for an empty string, but "\n \n" gives false because the space
     * survives the newline removal.
     */
    companion object {
        /**
         * Starting value for linkCount and videoCount, restored at the start of each parse in
         * setData.
         */
        private const val INITIAL_COUNT = 0

        /** True when the text consists only of line breaks. */
        @JvmStatic
        fun isBlankLine(text: String): Boolean =
            text.trim() == "" && text.replace("\n", "") == ""
    }

    var shortContent: ShortContentDetailModel? = null
    /**
     * Counts link elements with a non-blank linkText in the current parse; each such element gets
     * the running value as its linkIndex, so the first is 0.
     */
    var linkCount = 0
    /**
     * Zero-based index handed to each DiscoverVideoView in the order the videos appear.
     */
    var videoCount = 0
    /**
     * Next number for an ordered list item; it is set back to 1 only when an insert mixing text
     * and newlines is split.
     */
    var orderedIndex = 1
    /**
     * Stored by setData, with a null referrer kept as an empty string.
     */
    var referrer = ""
    /**
     * Stored by setData and passed to each DiscoverVideoView along with shortContent.
     */
    var currentPage = ""

    /**
     * Quote lines waiting to be joined into one QuoteTextView; they stay here until the next
     * addBlock call.
     */
    private val quoteBuffer = ArrayList<CharSequence>()
    /**
     * Styled inline runs of the line being built, concatenated in insertion order and cleared
     * whenever a line is flushed.
     */
    private val pendingSpans = ArrayList<SpannableString>()
    /**
     * Left indent for list items, 14dp converted to pixels lazily because context is needed for
     * the conversion.
     */
    private val margin14 by lazy { CommonUtils.dpToPx(context, 14f) }

    private val gson = CommonBaseApplication.gson
    /**
     * Maps a link's text to its element so bindLinkTag can tag text views; a repeated link text
     * overwrites the earlier entry.
     */
    private val linkModels: HashMap<String, RichElementModel>

    /**
     * Each constructor sets vertical orientation, match_parent width and wrap_content height (-1,
     * -2) and creates linkModels, because there is no shared init block.
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(-1, -2)
        linkModels = HashMap()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(-1, -2)
        linkModels = HashMap()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(-1, -2)
        linkModels = HashMap()
    }

    /**
     * 添加一个新的 block View。
     * 如果缓存中还有引用的内容，会先渲染引用，然后再添加新的 View。
     */
    private fun addBlock(view: View) {
        // Buffered quote lines are joined with a newline between them but none after the last, so
        // lines a, b and c become "a\nb\nc" in a single view.
        if (quoteBuffer.isNotEmpty()) {
            val quoteText = SpannableStringBuilder()
            quoteBuffer.forEachIndexed { index, line ->
                quoteText.append(line)
                if (index != quoteBuffer.size - 1) {
                    quoteText.append("\n")
                }
            }
            val quoteTextView = QuoteTextView(context)
            quoteTextView.text = SpannableString.valueOf(quoteText)
            addView(quoteTextView)
            // Clearing here makes sure each run of quote lines is emitted exactly once.
            quoteBuffer.clear()
        }

        addView(view)
    }

    /**
     * Builds a full-width text view for one element; align "center" or "right" sets the gravity,
     * and any other value keeps the default.
     */
    private fun createTextView(model: RichElementModel): CommonTextView {
        val tv = CommonTextView(context)
        tv.setTextIsSelectable(true)
        tv.layoutParams = LinearLayout.LayoutParams(-1, -2)
        if (model.attributes?.align == "center") {
            tv.gravity = Gravity.CENTER
        } else if (model.attributes?.align == "right") {
            tv.gravity = Gravity.END
        }
        tv.setTextColor(ContextCompat.getColor(tv.context, R.color.cuMainTextColor))
        // setPadding takes raw pixels, so this is 4 px above and below, not dp.
        tv.setPadding(0, 4, 0, 4)
        // A movement method is needed for clickable spans in the text to receive taps.
        tv.movementMethod = LinkMovementMethod.getInstance()
        if (model.isLink()) {
            tv.tag = model
        }
        val insert = model.insert
        // Views made for pure line-break elements are hidden from accessibility services.
        if (insert is String && isBlankLine(insert)) {
            tv.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        return tv
    }

    /**
     * Builds the text color span; a null or empty color gives the main text color.
     */
    private fun createColorSpan(color: String?): ForegroundColorSpan {
        try {
            val colorStr = when {
                color.isNullOrEmpty() -> ""
                // Under the night theme stored in MMKV, the color string is swapped for its entry
                // in DarkModeColors.colorMap, falling back to the original string.
                MMKV.defaultMMKV().decodeInt("config_app_theme", -1) == AppCompatDelegate.MODE_NIGHT_YES -> DarkModeColors.colorMap[color] ?: color
                else -> color
            }
            return if (!TextUtils.isEmpty(colorStr)) {
                // Color.parseColor throws on strings it cannot read, and that is caught below.
                ForegroundColorSpan(Color.parseColor(colorStr))
            } else {
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.cuMainTextColor))
            }
        } catch (e: Exception) {
            // On any failure the main text color is used, so one bad color never stops the text
            // from rendering.
            LogUtil.e("RichPostView", "err:${e.message}")
            return ForegroundColorSpan(ContextCompat.getColor(context, R.color.cuMainTextColor))
        }
    }

    private fun bindLinkTag(tv: CommonTextView) {
        // The first entry whose trimmed key appears in the trimmed text wins; HashMap order is not
        // defined, so with several matches any one of them may be chosen.
        for ((textKey, model) in linkModels) {
            if (tv.text.trim().contains(textKey.trim())) {
                tv.tag = model
                break
            }
        }
    }

    /**
     * Rebuilds the whole view from data; the child views and all parse state are owned by this
     * call.
     */
    fun setData(data: ShortContentDetailModel, currentPage: String, referrer: String?) {
        this.currentPage = currentPage
        this.referrer = referrer ?: ""
        shortContent = data
        // Old child views are removed first, so calling setData again replaces the content instead
        // of appending to it.
        this.removeAllViews()

        val title = data.data?.title ?: ""
        if (!TextUtils.isEmpty(title)) {
            val cleanedTitle = title.trim()
            val titleTv = CommonTextView(context).apply {
                setFontWeight(FontWeight.BOLD)
                textSize = 18f
                setTextColor(ContextCompat.getColor(context, R.color.cuMainTextColor))
                // The trimmed title is HTML-parsed with a trailing <br/>, which leaves a line
                // break under the title.
                text = CommonUtils.fromHtmlCompat("$cleanedTitle<br/>")
            }

            addBlock(titleTv)
        }

        val textContent = data.data?.text_content
        if (TextUtils.isEmpty(textContent)) {
            return
        }

        // The TypeToken subclass keeps the List<RichElementModel> element type at runtime so Gson
        // can build typed items.
        val type = RichElementListType().type
        val list: List<RichElementModel>? = gson.fromJson(textContent, type)
        // Link and video state is reset before each parse, so indices start at 0 for every post.
        linkModels.clear()
        linkCount = INITIAL_COUNT
        videoCount = INITIAL_COUNT
        if (list.isNullOrEmpty()) {
            return
        }

        for (rich in list) {
            if (rich.isImage()) {
                val imageUrl = rich.imageUrl.orEmpty().let {
                    if (!TextUtils.isEmpty(it)) {
                        if (!it.startsWith("http")) "http:$it" else it
                    } else it
                }
                if (!TextUtils.isEmpty(imageUrl)) {
                    val iView = ImageView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(-1, -2)
                        load(imageUrl)
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                        this.layoutParams = layoutParams
                        contentDescription = context.getString(R.string.str_des_image)
                        // A tap opens the image viewer with only this image, selected at index 0,
                        // and passes this view along.
                        setOnClickListener {
                            ImageViewerFragment.show(
                                context, PostzImageSource(
                                    checked = 0,
                                    medias = arrayListOf(imageUrl)
                                ), arrayOf(this)
                            )
                        }
                    }
                    addBlock(iView)
                }
            } else if (rich.isVideo()) {
                if (!TextUtils.isEmpty(rich.videoUrl)) {
                    val holder = DiscoverVideoView(context)
                    rich.videoUrl?.let { videoUrl ->
                        holder.setData(videoUrl, this.shortContent, this.currentPage)
                        // The holder is added before its index and click listener are set;
                        // videoCount then advances, so the second video gets index 1.
                        addBlock(holder)
                        holder.setVideoIndex(videoCount)
                        holder.setOnVideoClickListener(RichVideoClickListener(this, holder, rich))
                        videoCount++
                    }
                }
            } else {
                val insert = rich.insert
                // Inserts that are not strings are skipped.
                if (insert is String) {
                    val text = insert
                    if (!TextUtils.isEmpty(text)) {
                        // A line-break element ends the current line: the buffered spans become
                        // one view, and this element's attributes decide how that line is laid
                        // out.
                        if (isBlankLine(text)) {
                            val s = SpannableStringBuilder()
                            for (span in pendingSpans) {
                                s.append(span)
                            }
                            pendingSpans.clear()

                            // A single "\n" only ends the line; a longer run such as "\n\n" is
                            // appended, adding blank lines inside the same view.
                            if (text != "\n") {
                                s.append(text)
                            }

                            if (rich.isUnorderedListItem()) {
                                val tv = createTextView(rich)
                                tv.append("• ")
                                tv.append(SpannableString.valueOf(s))
                                val lp =
                                    tv.layoutParams as LinearLayout.LayoutParams
                                // The margin is set on the params object already attached to the
                                // view, so the change applies without reassigning it.
                                lp.leftMargin = margin14
                                addBlock(tv)
                            } else if (rich.isOrderedListItem()) {
                                val tv = createTextView(rich)
                                // Consecutive ordered items are numbered 1., 2., 3. from this
                                // counter.
                                tv.append("${orderedIndex}. ")
                                orderedIndex++
                                tv.append(SpannableString.valueOf(s))
                                val lp =
                                    tv.layoutParams as LinearLayout.LayoutParams
                                lp.leftMargin = margin14
                                addBlock(tv)
                            } else if (rich.isQuote()) {
                                // A quote line makes no view yet; it waits in quoteBuffer until
                                // addBlock joins it with its neighbors.
                                quoteBuffer.add(SpannableString.valueOf(s))
                            } else {
                                val tv = createTextView(rich)
                                tv.text = SpannableString.valueOf(s)
                                // A plain paragraph takes the first link model whose text it
                                // contains as its tag.
                                bindLinkTag(tv)
                                addBlock(tv)
                            }
                        } else {
                            if (text.contains("\n")) {
                                // 👇 有换行的 insert，需要拆分
                                orderedIndex = 1 // 每次遇到换行都重置
                                // The split is at the last newline, so "abc\ndef\nghi" sends
                                // "abc\ndef" out with the pending spans now and keeps "ghi" as the
                                // start of the next line.
                                val splitIndex = text.lastIndexOf("\n")
                                val beforeNl = text.substring(0, splitIndex)
                                // substring keeps the newline at the front, and trimStart removes
                                // it together with any leading spaces.
                                val afterNl = text.substring(splitIndex).trimStart()

                                // The part before the break is added as a plain SpannableString,
                                // with no HTML parsing and no styling spans.
                                pendingSpans.add(SpannableString(beforeNl))

                                val builder = SpannableStringBuilder()
                                for (span in pendingSpans) {
                                    builder.append(span)
                                }
                                pendingSpans.clear()

                                val tv = createTextView(rich)
                                tv.text = SpannableString.valueOf(builder)
                                bindLinkTag(tv)
                                addBlock(tv)

                                // The text after the last newline waits in the buffer until the
                                // next line break flushes it.
                                pendingSpans.add(SpannableString(afterNl))
                            } else {
                                // 👇 没有换行的 insert，直接缓存
                                try {
                                    // If the text begins with a space, every space becomes &nbsp;
                                    // so HTML parsing keeps them, e.g. " a b" becomes
                                    // "&nbsp;a&nbsp;b"; other text is passed unchanged.
                                    val content = if (text.isNotEmpty() && text.startsWith(" ")) {
                                        text.replace(" ", "&nbsp;")
                                    } else {
                                        text
                                    }
                                    val spanned = CommonUtils.fromHtmlCompat(content)
                                    val spannableString = SpannableString(spanned)
                                    var colorSpan: ForegroundColorSpan =
                                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.cuMainTextColor))
                                    rich.attributes?.let { attrs ->
                                        val isBold = attrs.bold == true
                                        val isItalic = attrs.italic == true
                                        val isLink = rich.isLink()
                                        // Default size in sp, used when no size attribute is given
                                        // or it cannot be read.
                                        var sizeValue = 14F
                                        // Map the editor's font size to an sp value
                                        try {
                                            if (attrs.size != null) {
                                                val size = attrs.size!!
                                                sizeValue = if (size.endsWith("px")) {
                                                    // Pixel sizes map 14px to 10, 16px to 12, 24px to 17
                                                    // and 28px to 20 sp, and any other value to 14.
                                                    when (size.subSequence(0, size.indexOf("px")).toString().toInt()) {
                                                        14 -> 10F
                                                        16 -> 12F
                                                        24 -> 17F
                                                        28 -> 20F
                                                        else -> 14F
                                                    }
                                                } else {
                                                    // Numeric sizes are centered on 3: size 1 gives 10,
                                                    // size 2 gives 12, size 3 gives 14, size 4 gives 17
                                                    // and size 5 gives 20 sp.
                                                    val i = size.toInt() - 3
                                                    when {
                                                        i < 0 -> i * 2F + 14F
                                                        i != 0 -> i * 3F + 14F
                                                        else -> 14F
                                                    }
                                                }
                                            }
                                        } catch (_: Exception) {
                                        }
                                        // The sp value is converted to pixels because
                                        // AbsoluteSizeSpan(int) takes pixels; 14 sp at a scale of
                                        // 2.0 gives 28 px, and toInt then truncates.
                                        sizeValue = TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_SP,
                                            sizeValue,
                                            context.resources.displayMetrics
                                        )
                                        val spSize = sizeValue.toInt()
                                        spannableString.setSpan(
                                            AbsoluteSizeSpan(spSize),
                                            0,
                                            spannableString.length,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        // Bold and italic cover the whole run, and both apply
                                        // together when both are set.
                                        if (isBold) {
                                            spannableString.setSpan(
                                                StyleSpan(Typeface.BOLD),
                                                0,
                                                spannableString.length,
                                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                        }
                                        if (isItalic) {
                                            spannableString.setSpan(
                                                StyleSpan(Typeface.ITALIC),
                                                0,
                                                spannableString.length,
                                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                        }
                                        // The attribute color is used unless the run is a link,
                                        // which always takes the primary color.
                                        colorSpan = createColorSpan(attrs.color)
                                        if (isLink) {
                                            colorSpan = ForegroundColorSpan(
                                                ContextCompat.getColor(
                                                    context,
                                                    R.color.cuColorPrimary
                                                )
                                            )
                                            // The click span covers the whole run and reports taps
                                            // to a listener holding this view and the element.
                                            spannableString.setSpan(
                                                LinkClickSpan(
                                                    context,
                                                    true,
                                                    RichLinkClickListener(this@RichPostView, rich)
                                                ),
                                                0,
                                                spannableString.length,
                                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                            val linkText = rich.linkText
                                            // Only links with non-blank text are registered and
                                            // counted; others are still drawn and clickable but
                                            // cannot be matched by bindLinkTag.
                                            if (!linkText.isNullOrBlank()) {
                                                rich.linkIndex =
                                                    linkCount
                                                linkModels[linkText] = rich
                                                linkCount++
                                            }
                                        }
                                    }
                                    // The color span is applied even when attributes is null,
                                    // giving the main text color.
                                    spannableString.setSpan(
                                        colorSpan,
                                        0,
                                        spannableString.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    pendingSpans.add(spannableString)
                                } catch (e: Exception) {
                                    // Any exception drops only this run; the loop carries on with
                                    // the next element.
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Anonymous subclass that lets Gson read the List<RichElementModel> type argument at runtime.
     */
    private class RichElementListType : TypeToken<List<RichElementModel>>()

}
