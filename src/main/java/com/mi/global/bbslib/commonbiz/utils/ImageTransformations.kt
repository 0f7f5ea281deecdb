package com.mi.global.bbslib.commonbiz.utils

import coil.transform.Transformation

/** The transformations the media cells load their pictures with. */
object ImageTransformations {
    /** The rounded corners of the attached media (cornerRadii). */
    val defaultTransformation: Transformation get() = cornerRadii
}
