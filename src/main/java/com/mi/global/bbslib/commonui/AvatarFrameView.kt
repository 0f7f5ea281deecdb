package com.mi.global.bbslib.commonui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import coil.load
import coil.transform.CircleCropTransformation

/**
 * A round user avatar with the pendant (avatar frame) the user wears drawn over it, from
 * cu_avatar_pendant. avatar_width sizes the avatar and pendant_width/pendant_height the pendant;
 * a missing size keeps the layout's. Without a pendant url only the avatar shows.
 */
class AvatarFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val avatarImage: ImageView
    private val pendantImage: ImageView

    init {
        LayoutInflater.from(context).inflate(LayoutResources.cu_avatar_pendant, this, true)
        avatarImage = findViewById<ImageView>(IdResources.avatarImage)!!
        pendantImage = findViewById<ImageView>(IdResources.pendantImage)!!
        val a = context.obtainStyledAttributes(attrs, StyleableResources.AvatarFrameView, defStyleAttr, 0)
        val avatarWidth = a.getDimensionPixelSize(StyleableResources.AvatarFrameView_avatar_width, 0)
        val pendantWidth = a.getDimensionPixelSize(StyleableResources.AvatarFrameView_pendant_width, 0)
        val pendantHeight = a.getDimensionPixelSize(StyleableResources.AvatarFrameView_pendant_height, 0)
        a.recycle()
        if (avatarWidth > 0) {
            avatarImage.layoutParams = avatarImage.layoutParams.apply {
                width = avatarWidth
                height = avatarWidth
            }
        }
        if (pendantWidth > 0 && pendantHeight > 0) {
            pendantImage.layoutParams = pendantImage.layoutParams.apply {
                width = pendantWidth
                height = pendantHeight
            }
        }
    }

    /** Loads the avatar and the pendant; an empty pendant url hides the pendant. */
    fun loadAvatar(headUrl: String?, pendantUrl: String?) {
        setAvatarUrl(headUrl)
        setPendantImage(pendantUrl)
    }

    /** Loads only the avatar; the pendant stays as it is. */
    fun loadAvatar(headUrl: String?) = setAvatarUrl(headUrl)

    fun setAvatar(headUrl: String?, pendantUrl: String?) = loadAvatar(headUrl, pendantUrl)

    fun setAvatarAndPendant(headUrl: String?, pendantUrl: String?) = loadAvatar(headUrl, pendantUrl)

    fun setAvatarImage(headUrl: String?, pendantUrl: String?) = loadAvatar(headUrl, pendantUrl)

    fun setAvatarUrl(headUrl: String?) {
        avatarImage.load(headUrl) {
            placeholder(DrawableResources2.cu_ic_img_placeholder)
            error(DrawableResources2.cu_ic_img_placeholder)
            transformations(CircleCropTransformation())
        }
    }

    /** Shows the placeholder avatar and no pendant, e.g. for a signed-out user. */
    fun setAvatarDefault() {
        avatarImage.setImageResource(DrawableResources2.cu_ic_img_placeholder)
        setPendantImage(null)
    }

    fun setPendantImage(pendantUrl: String?) {
        if (pendantUrl.isNullOrEmpty()) {
            pendantImage.setImageDrawable(null)
            pendantImage.visibility = View.GONE
        } else {
            pendantImage.visibility = View.VISIBLE
            pendantImage.load(pendantUrl)
        }
    }

    fun setHeadDecoration(pendantUrl: String?) = setPendantImage(pendantUrl)
}
