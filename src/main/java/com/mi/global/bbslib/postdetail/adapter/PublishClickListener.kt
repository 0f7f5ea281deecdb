/*
 * Handles clicks in the publish screen's media grid, with type picking the action. Type 0 takes a
 * photo. Type 1 clears the chosen media down to the single add slot and refreshes the post model.
 * Any other type opens the video picker or the image picker, depending on the owner's video mode.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import com.mi.global.bbslib.commonbiz.model.ImageModel

class PublishClickListener(owner: PublishMediaAdapter, val type: Int) : View.OnClickListener {
    val owner: PublishMediaAdapter
    override fun onClick(v: View) {
        when (type) {
            0 -> owner.activity.takePhoto()
            1 -> {
                // Drops the chosen media and leaves only the "add" placeholder
                val data = owner.imageList
                data.clear()
                // The empty ImageModel with itemType 2 acts as the "add" slot.
                data.add(
                    ImageModel(
                        "",
                        "",
                        itemType = 2
                    )
                )
                // A full refresh is used because every item in the list has changed.
                owner.notifyDataSetChanged()
                // Lets the activity rebuild its post model now that no video is attached.
                owner.activity.updatePostModelByVideo.invoke()
            }

            else -> if (owner.videoMode) {
                owner.activity.chooseVideo()
            } else {
                owner.activity.startSelectImages()
            }
        }
    }

    init {
        this.owner = owner
    }
}
