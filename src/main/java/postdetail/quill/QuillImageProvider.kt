/*
 * Binds one image element of a post into a list row. It reads the element's URL, caps the view's
 * width, and asks Coil to load the image into the view, using a solid colour placeholder. The
 * three lazy fields all call into QuillSizeSupplier, which reads maxWidth and height back from
 * this provider. As a result the width, height and placeholder drawable are worked out once, on
 * first use, and then reused for every row. A row with a non-blank URL opens the image list click
 * listener with that single URL.
 */
package postdetail.quill

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import app.res3.LayoutIds
import app.res3.ViewIds
import app.richtext.ImageItem
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.postdetail.adapter.ImageListClickListener

class QuillImageProvider : BaseItemProvider<PostDetailListItemWrapper>() {

    /**
     * Computed on first read from the provider's context and then kept; it also drives height and
     * placeholder.
     */
    val maxWidth: Lazy<*> = lazy(QuillSizeSupplier(this, 0))

    /**
     * The key the adapter uses to send image elements here; the other providers in this package
     * use 1001, 1003, 1004 and 1005.
     */
    override val itemViewType: Int = 1002

    override val layoutId: Int = LayoutIds.item_quill_image

    /**
     * Integer 9/16 of maxWidth: 984 gives 984 * 9 / 16 = 553.
     */
    val height: Lazy<*> = lazy(QuillSizeSupplier(this, 1))

    /**
     * A single GradientDrawable instance serves as both placeholder and error image for every row.
     */
    val placeholder: Lazy<*> = lazy(QuillSizeSupplier(this, 2))

    override fun convert(holder: BaseViewHolder, item: PostDetailListItemWrapper) {
        val imageView = holder.getView<ImageView>(ViewIds.ivImage)
        // A non-image element or a null URL gives an empty string, so the load still runs and the
        // listener is cleared below.
        val url = item.quillElement.let { if (it is ImageItem) it else null }?.imageUrl.orEmpty()
        imageView.setMaxWidth((maxWidth.value as Number).toInt())
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
        // With adjustViewBounds on and a max width set, the view keeps the image's aspect ratio
        // while never growing wider than maxWidth.
        imageView.setAdjustViewBounds(true)
        Coil.imageLoader(imageView.context).enqueue(ImageRequest.Builder(imageView.context).apply {
            data(url)
            target(imageView)
            placeholder(this@QuillImageProvider.placeholder.value as GradientDrawable)
            error(this@QuillImageProvider.placeholder.value as GradientDrawable)
            crossfade(false)
        }.build())
        // Row views are recycled, so the else branch must clear any listener left over from an
        // earlier image.
        if (!url.isBlank()) {
            holder.itemView.setOnClickListener(ImageListClickListener(2, arrayListOf(url)))
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }
}
