package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.ImageInfo
import java.io.File

/** The images whose file is still on the device; the others cannot be uploaded. */
fun FilterImagesByPath(images: List<ImageInfo>): List<ImageInfo> = images.filter { File(it.path).exists() }
