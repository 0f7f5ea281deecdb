/*
 * Link preview card made of a cover image and one or two text lines. Each constructor inflates the
 * same layout into this view, and the child views are found lazily through LinkViewFinder, so they
 * are only looked up after inflation. setData binds a LinkInfo: it installs the click handler,
 * picks the cover's placeholder and sets which text views are visible.
 */
package com.mi.global.bbslib.postdetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.res3.LayoutIds
import coil.load
import com.mi.global.bbslib.commonbiz.model.LinkInfo
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.DrawableResources2

class LinkView : ConstraintLayout {

    companion object {
        const val defaultFlag = 0
    }

    /**
     * Indexes 0 to 3 select the child views; each getter below casts the lazy value, so a type
     * mismatch in the layout throws ClassCastException on first access.
     */
    val linkSingleTitleLazy = lazy(LinkViewFinder(this, 0))
    val coverLazy = lazy(LinkViewFinder(this, 1))
    val linkTitleWithContentLazy = lazy(LinkViewFinder(this, 2))
    val linkContentLazy = lazy(LinkViewFinder(this, 3))
    private val linkSingleTitle: TextView
        get() = linkSingleTitleLazy.value as TextView
    private val cover: ImageView
        get() = coverLazy.value as ImageView
    private val linkTitleWithContent: TextView
        get() = linkTitleWithContentLazy.value as TextView
    private val linkContent: TextView
        get() = linkContentLazy.value as TextView

    constructor(context: Context) : super(context) {
        inflate(context, LayoutIds.pd_item_link_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, LayoutIds.pd_item_link_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, LayoutIds.pd_item_link_view, this)
    }

    /**
     * 显示链贴样式
     */
    fun setData(
        linkInfo: LinkInfo,
        currentPage: String = "",
        sourceLocation: String = "",
        model: ShortContentDetailModel? = null
    ) {
        // Replaced on every call, so a reused view never keeps the previous link's handler; the
        // tracking strings default to empty.
        setOnClickListener(
            LinkClickHandler(
                this,
                linkInfo,
                currentPage,
                sourceLocation,
                model,
                0
            )
        )
        val url = linkInfo.url

        // A non-blank URL that is either an activity link or yields a post ID gets the launcher
        // icon; any other URL gets the generic link-box icon. Placeholder and error use the same
        // drawable, so a failed load looks the same as one still loading.
        if (!url.isNullOrBlank() && (LinkManager.isActivityLink(url) ||
                    !LinkManager.getPostId(url).isNullOrBlank())
        ) {
            cover.load(linkInfo.image) {
                placeholder(DrawableResources2.ic_launcher)
                error(DrawableResources2.ic_launcher)
            }
        } else {
            cover.load(linkInfo.image) {
                placeholder(DrawableResources.icon_link_box)
                error(DrawableResources.icon_link_box)
            }
        }


        val title = linkInfo.title
        val link = linkInfo.description
        // Both title and description use the two-line layout. A title alone, or a description
        // alone, goes into the single-line view. If both are blank, all text is hidden and only
        // the cover shows. Every branch sets all three visibilities, so a reused view carries no
        // state from its last binding.
        when {
            !title.isNullOrBlank() && !link.isNullOrBlank() -> {
                linkTitleWithContent.visibility = View.VISIBLE
                linkContent.visibility = View.VISIBLE
                linkTitleWithContent.text = title
                linkContent.text = link
                linkSingleTitle.visibility = View.GONE
            }

            !title.isNullOrBlank() && link.isNullOrBlank() -> {
                linkTitleWithContent.visibility = View.GONE
                linkContent.visibility = View.GONE
                linkSingleTitle.visibility = View.VISIBLE
                linkSingleTitle.text = title
            }

            title.isNullOrBlank() && !link.isNullOrBlank() -> {
                linkTitleWithContent.visibility = View.GONE
                linkContent.visibility = View.GONE
                linkSingleTitle.visibility = View.VISIBLE
                linkSingleTitle.text = link
            }

            else -> {
                linkTitleWithContent.visibility = View.GONE
                linkContent.visibility = View.GONE
                linkSingleTitle.visibility = View.GONE
            }
        }
    }
}
