/*
 * One provider class serves four simple post detail rows, picked by the constructor argument: 0 is
 * a big image, 1 a big title, 2 the post end marker, and any other value a vertical spacer.
 * itemViewType, layoutId and convert all switch on that same stored value. Each instance therefore
 * always pairs one view type with its matching layout and binding. The binding code reads only the
 * wrapper field that belongs to its own row kind.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonui.IdResources
import com.mi.global.bbslib.commonui.LayoutResources
import com.mi.global.bbslib.commonui.StringResourceIds
import app.res3.LayoutIds
import com.mi.global.bbslib.commonbiz.utils.fromHtmlCompat
import com.mi.global.bbslib.commonui.utils.CornerUtils
import androidx.core.view.ViewCompat

class ContentItemProvider(viewType: Int) : BaseItemProvider<PostDetailListItemWrapper>() {
    /**
     * This is fixed at construction. Values outside 0..2 all fall through to the spacer case in
     * every member.
     */
    private  val viewType: Int

    init {
        this.viewType = viewType
    }
    /**
     * For example, ContentItemProvider(1) reports TYPE_BIG_TITLE, while ContentItemProvider(7)
     * reports TYPE_SPACE.
     */
    override val itemViewType: Int get() {
        when (viewType) {
            0 -> {
                return PostDetailListItemWrapper.TYPE_BIG_IMAGE
            }
            1 -> {
                return PostDetailListItemWrapper.TYPE_BIG_TITLE
            }
            2 -> {
                return PostDetailListItemWrapper.TYPE_POST_END
            }
        }
        return PostDetailListItemWrapper.TYPE_SPACE
    }

    override val layoutId: Int get() {
        when (viewType) {
            0 -> {
                return LayoutResources.pd_big_image_layout
            }
            1 -> {
                return LayoutResources.pd_big_title_layout
            }
            2 -> {
                return LayoutIds.pd_list_item_post_end
            }
        }
        return LayoutResources.pd_space_layout
    }

    override  fun convert(helper: BaseViewHolder, item: PostDetailListItemWrapper) {
        when (viewType) {
            // The post end row binds no data. It only hides itself from accessibility services.
            2->{
                helper.itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
              LogUtil.d("convert")
            }
            1->{
                with(helper.itemView) {
                    // isRichText is still false when the click flags are set, so the title row is
                    // never clickable or long clickable. The later assignment affects only the
                    // text handling below.
                    var isRichText = false
                    helper.itemView.isClickable = isRichText
                    helper.itemView.isLongClickable = isRichText
                    val bigTitle = helper.getView<TextView>(IdResources.bigTitle)

                    val title = item.bigTitle?.text
                            ?: ""
                    isRichText = item.bigTitle?.isRich?:false
                    // Rich titles are parsed from HTML and made selectable, while plain titles
                    // show the raw string. A missing title becomes an empty string.
                    val text = if (isRichText) title.fromHtmlCompat() else title
                    bigTitle.text = text
                    bigTitle.setTextIsSelectable(isRichText)
                    // The single-argument setTextSize treats the value as sp. It defaults to 16
                    // when the size is absent.
                    val bigTitleSize: Int = item.bigTitle?.size ?: 16
                    bigTitle.setTextSize(bigTitleSize.toFloat())
                    // When the title equals the localized "other articles" string, screen readers
                    // get the recommended-post description instead of the title text.
                    if (title == this@ContentItemProvider.context.getString(StringResourceIds.str_other_articles)) {
                        bigTitle.contentDescription =
                            this@ContentItemProvider.context.getString(StringResourceIds.str_des_recommend_post)
                    } else {
                        bigTitle.contentDescription = title

                    }
                    // This marks the title as a heading, so accessibility navigation can jump
                    // between sections.
                    ViewCompat.setAccessibilityHeading(bigTitle, true)

                }
            }
            0->{
                with(helper.itemView) {
                    val view = helper.getView<ImageView>(IdResources.bigImage)

                    val imageUrl = item.singleImage?.url?: ""
                    // The corner radius is the lazily computed dp11 value, converted to Int.
                    CornerUtils.setRadius(view, (DpLazyHolder.dp11.value as Number).toInt())
                    // The request is enqueued even when the URL is empty. Only the click handler
                    // below depends on the URL being non-blank.
                    view.context.imageLoader.enqueue(
                            ImageRequest.Builder(view.context).data(imageUrl)
                                    .target(view)
                                    .build()
                    )
                    // Tapping opens ImageListClickListener at index 0 with a one-element list
                    // holding this image.
                    if (imageUrl.isNotBlank()) {
                        val imageUrlList = arrayListOf(imageUrl)
                       this.setOnClickListener( ImageListClickListener(0,imageUrlList))
                    }
                }
            }
            else->{
                with(helper.itemView) {
                    val space = helper.getView<TextView>(IdResources.space)

                    // The height is given in dp by spaceInfo and converted to pixels, defaulting
                    // to 10dp. For example, a height of 24 on a density-3 screen becomes 72px.
                    space.layoutParams.height =
                        CommonUtils.dpToPx(
                            space.context,
                            (item.spaceInfo?.height ?: 10).toFloat()
                        )
                }

            }
        }
    }

}
