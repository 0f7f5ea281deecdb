/*
 * Extension that turns a PhotoInfo into an UploadPhotoInfo for submission.
 */
package com.mi.global.bbslib.commonbiz.model

/**
 * Arguments are positional, so their order must follow UploadPhotoInfo's constructor; the caller
 * supplies title, description and model, and typeId fills type_id.
 */
fun PhotoInfo.toUploadPhotoInfo(title: String?, description: String?, model: String?) = UploadPhotoInfo(
                this.photoUrl,
                this.orientation,
                this.theme,
                model,
                this.shotTime,
            this.height,
                this.width,
                this.typeId,
                this.category,
                title,
                description,
                this.categorys
        )
