/*
 * Shows full-screen, zoomable previews of ImageModel entries, one PhotoView per page. ListAdapter
 * diffs submitted lists by path through ImageDiffCallback type 0. Each bind loads the model's path
 * as a local file through Coil with an animated-capable decoder. It uses one lazily built grey
 * rectangle both as the placeholder and as the error image. Tapping a photo hands the bound model
 * to eventListener, whose result is ignored.
 */
package com.mi.global.bbslib.selector.adapter

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import coil.Coil
import coil.request.ImageRequest
import com.github.chrisbanes.photoview.PhotoView
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import app.image.AnimatedImageDecoderFactory
import java.io.File
import androidx.core.content.ContextCompat

class ImagePreviewAdapter(
    val activity: FragmentActivity,
    val eventListener: (Any?) -> Any?
) :
    ListAdapter<ImageModel, PhotoViewHolder>(ImageDiffCallback<ImageModel>(0)) {

    /**
     * Built on first bind and then shared by every page for both the placeholder and the error
     * state.
     */
    val placeholderLazy = lazy {
        GradientDrawable().apply {
            // Shape 0 is GradientDrawable.RECTANGLE.
            setShape(0)
            setColor(ContextCompat.getColor(activity, CommonUiColors.placeholderImageBg))
        }
    }

    /** The image on page [position]. */
    public override fun getItem(position: Int): ImageModel = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        // Every page view is created in code, so viewType is ignored.
        val photoView = PhotoView(parent.context)
        photoView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        photoView.contentDescription = parent.context.getString(StringResourceIds.str_des_picture_preview)
        photoView.scaleType = ImageView.ScaleType.FIT_CENTER
        return PhotoViewHolder(photoView)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // getItem returns a non-null ImageModel, so this block runs on every bind.
        getItem(position)?.let { item ->
            holder.photoView.setOnPhotoTapListener { view, x, y -> eventListener(item) }
            // The path is always treated as a local file; remote addresses are not handled here.
            val extension = File(item.path)
            val imageLoader = Coil.imageLoader(holder.photoView.context)
            // Hardware bitmaps are turned off, so the decoded image is kept as a software bitmap.
            val request = ImageRequest.Builder(holder.photoView.context)
                .data(extension)
                .target(holder.photoView)
                .allowHardware(false)
                .placeholder(placeholderLazy.value)
                .error(placeholderLazy.value)
                .decoderFactory(AnimatedImageDecoderFactory())
                .build()
            imageLoader.enqueue(request)
        }
    }

}
