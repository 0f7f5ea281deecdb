/*
 * Pages through full-screen, zoomable previews of images given as plain strings. Submitted lists
 * are diffed by string equality through ImageDiffCallback type 1. On bind, a string that starts
 * with http is handed to Coil as is, and any other string is wrapped as a local File. Both use one
 * shared lazy grey rectangle as placeholder and error image. A tap on the photo passes the bound
 * string to provider, whose result is ignored.
 */
package com.mi.global.bbslib.selector.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import coil.Coil
import coil.request.ImageRequest
import com.github.chrisbanes.photoview.PhotoView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import java.io.File
import androidx.core.content.ContextCompat

/**
 * Unlike ImagePreviewAdapter, no animated decoder factory is set, so Coil's default decoders
 * apply.
 */
class PathPreviewAdapter(
    val context: Context,
    val provider: (Any?) -> Any?
) :
    ListAdapter<String, PhotoPagerViewHolder>(ImageDiffCallback<String>(1)) {
    /**
     * Created once on first bind; setShape(0) makes it a rectangle.
     */
    val placeholderLazy = lazy {
        GradientDrawable().apply {
            setShape(0)
            setColor(ContextCompat.getColor(context, CommonUiColors.placeholderImageBg))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PhotoPagerViewHolder {
        val photoView = PhotoView(parent.context)
        photoView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        photoView.contentDescription = parent.context.getString(StringResourceIds.str_des_picture_preview)
        photoView.scaleType = ImageView.ScaleType.FIT_CENTER
        return PhotoPagerViewHolder(photoView)
    }

    override fun onBindViewHolder(holder: PhotoPagerViewHolder, position: Int) {
        // Items are non-null strings, so this block runs on every bind.
        getItem(position)?.let { item ->
            holder.photoView.setOnPhotoTapListener { view, x, y -> provider(item) }
            // Local paths are loaded as files, remote addresses as they are
            val extension = if (!item.startsWith("http")) {
                // A path such as /storage/a.jpg becomes a File.
                File(item)
            } else {
                // Anything beginning with http, https included, is loaded as a string address.
                item
            }
            val imageLoader = Coil.imageLoader(holder.photoView.context)
            val request = ImageRequest.Builder(holder.photoView.context)
                .data(extension)
                .target(holder.photoView)
                .allowHardware(false)
                .placeholder(placeholderLazy.value)
                .error(placeholderLazy.value)
                .build()
            // Each bind enqueues a new request on the recycled PhotoView's target.
            imageLoader.enqueue(request)
        }
    }
}
