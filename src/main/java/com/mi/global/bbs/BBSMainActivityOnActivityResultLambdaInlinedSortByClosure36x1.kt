/*
 * Ordering is ascending and relies entirely on compareValues; equal ts values keep their input
 * order only under a stable sort.
 */
package com.mi.global.bbs

import com.mi.global.bbslib.commonbiz.model.ImageModel

/**
 * Orders images by their ts field.
 */
class BBSMainActivityOnActivityResultLambdaInlinedSortByClosure36x1 : Comparator<ImageModel> {
    override fun compare(o1: ImageModel, o2: ImageModel): Int {
        return compareValues(o1.ts, o2.ts)
    }
}
