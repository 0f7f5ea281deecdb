package com.mi.global.bbslib.selector.adapter

import com.mi.global.bbslib.commonbiz.model.ImageModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The gallery grid diffs picked images by file path: ticking an image keeps its cell (no rebind
 * through the diff), another file is another cell.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ImageDiffCallbackTest {

    @Test
    fun sameFileIsSameCellWhateverItsSelection() {
        val diff = ImageDiffCallback<ImageModel>(0)
        val before = ImageModel(path = "/sdcard/DCIM/a.jpg", selected = false)
        val ticked = ImageModel(path = "/sdcard/DCIM/a.jpg", selected = true)
        val other = ImageModel(path = "/sdcard/DCIM/b.jpg")

        assertTrue(diff.areItemsTheSame(before, ticked))
        assertTrue(diff.areContentsTheSame(before, ticked))
        assertFalse(diff.areItemsTheSame(before, other))
        assertFalse(diff.areContentsTheSame(before, other))
    }
}
