/*
 * Opens the media selector and the full-screen image preview through ARouter routes. An instance
 * keeps the selection limit in maxCount and the chosen items in listeners; setMaxCount and
 * setItems fill them, and takePhoto sends them to the selector. showMediaPermissionDialog gives
 * MimeTypeUtils.requestPermissions one lambda that runs the callback and one that opens the
 * selector through a MediaSelectorAction. The companion's showImagePreview records where each
 * source view sits on screen, and the Default functions use a bit mask to reset chosen arguments.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.view.View
import android.widget.ImageView
import coil.memory.MemoryCache
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.model.ImagePreviewParams
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.view.GifImageView
import com.mi.global.bbslib.commonui.R
import coil.util.CoilUtils
import coil.request.SuccessResult

class ImagePreviewHelper {

    /**
     * Selection limit sent to the selector as paramMaxCount, and also the counter that acquire and
     * release step up and down.
     */
    @JvmField
    var maxCount: Int

    /**
     * Items sent to the selector as its preselected list; setItems replaces them, and acquire and
     * release inspect them.
     */
    @JvmField
    var listeners: ArrayList<Any?>?

    constructor() {
        maxCount = 9
        listeners = ArrayList()
    }

    // Starts with a zero count and no listener list.
    constructor(unused: Int) {
        maxCount = 0
        listeners = null
    }

    companion object {

        @JvmStatic
        fun showMediaPermissionDialogDefault(
            helper: ImagePreviewHelper,
            activity: CommonBaseActivity,
            pickerVideo: Boolean,
            single: Boolean,
            listener: View.OnClickListener?,
            i: Int
        ) {
            // Bit 2 of i resets pickerVideo to false, bit 4 resets single to false and bit 8 drops
            // the listener; for example, i = 6 keeps only the caller's listener. The callback
            // passed on is always null.
            helper.showMediaPermissionDialog(
                activity,
                if ((i and 2) != 0) false else pickerVideo,
                if ((i and 4) != 0) false else single,
                if ((i and 8) != 0) null else listener,
                null
            )
        }

        @JvmStatic
        fun showImagePreviewDefault(
            imgList: ArrayList<String>,
            imageViewList: ArrayList<*>,
            showIndex: Int,
            i: Int
        ) {
            // Bit 4 of i starts the preview at index 0; the animation flag passed on is always
            // true.
            showImagePreview(imgList, imageViewList, if ((i and 4) != 0) 0 else showIndex, true)
        }

        /** Previews the pictures from the first one, animated from the views that show them. */
        @JvmStatic
        fun preview(imgList: List<String>, imageViewList: List<View>) =
            showImagePreview(ArrayList(imgList), ArrayList(imageViewList), 0, true)

        @JvmStatic
        fun showImagePreview(
            imgList: ArrayList<String>,
            imageViewList: ArrayList<*>,
            showIndex: Int,
            isShowAnim: Boolean
        ) {
            val list: ArrayList<ImagePreviewParams> = ArrayList()
            // Each entry of imageViewList must be a View, or the cast throws, and the params list
            // follows the same order as imageViewList.
            imageViewList.forEach {
                val view = it as View
                //获取imageView的宽、高等信息
                val location = IntArray(2)
                // Screen position and size are read at call time, so a view that has not been laid
                // out yet reports zero width and height.
                view.getLocationOnScreen(location)
                val x = location[0]
                val y = location[1]

                val imgV = view.width
                val imgH = view.height

                // Only an ImageView supplies a scale type. The cache key comes from Coil's last
                // successful result for an ImageView, or from GifImageView, and is null otherwise,
                // including after a failed load.
                val type: ImageView.ScaleType? = (view as? ImageView)?.scaleType

                // 获取memoryCacheKey
                val memoryCacheKey: MemoryCache.Key? = when (view) {
                    is ImageView -> (CoilUtils.result(view) as? SuccessResult)?.memoryCacheKey
                    is GifImageView -> view.getMemoryKey()
                    else -> null
                }

                val imgBean = ImagePreviewParams(x, y, imgV, imgH, type, memoryCacheKey)
                list.add(imgBean)
            }

            // The route carries the start index, the image URLs, the animation flag and the
            // per-view params as a serializable list.
            ARouter.getInstance().build("/selector/imagePreview")
                .withInt("showIndex", showIndex)
                .withStringArrayList("imageList", imgList)
                .withBoolean("isShowAnim", isShowAnim)
                .withSerializable("imageParamsList", list).navigation()
        }
    }

    /** The permission dialog, then the picker, for images (pickerVideo, single false; no listener or callback). */
    fun showMediaPermissionDialog(activity: CommonBaseActivity) = showMediaPermissionDialog(activity, false, false, null, null)

    fun showMediaPermissionDialog(
        activity: CommonBaseActivity,
        pickerVideo: Boolean,
        single: Boolean,
        listener: View.OnClickListener?,
        callback: (() -> Unit)?
    ) {
        val permission = activity.getString(R.string.str_permission_access_file)
        val positive = if (LocaleHelper.isSpanishLanguage()) {
            R.string.str_dialog_ok_show
        } else {
            R.string.str_dialog_ok
        }
        // Video mode requests the permissions that MimeTypeUtils lists for video, and image mode
        // requests those for images.
        val permissions: Array<String> =
            if (pickerVideo) {
                MimeTypeUtils.getMediaPermissions("video")
            } else {
                MimeTypeUtils.getMediaPermissions("image")
            }

        // The action is built up front but only invoked from inside the last lambda given to
        // requestPermissions.
        val openSelector = MediaSelectorAction(pickerVideo, activity, this, single)
        activity.getString(R.string.str_permission_request)
        val positiveStringRes: Int? = positive
        MimeTypeUtils.requestPermissions(
            activity,
            permissions,
            permission,
            R.string.str_dialog_cancel,
            positiveStringRes,
            listener,
            { callback?.invoke() },
            { openSelector() }
        )
    }

    /**
     * Synchronized with release so that changing the count and checking the list happen together;
     * the list is checked only when the count moves from 0 to 1.
     */
    @Synchronized
    fun acquire() {
        if (++maxCount == 1) {
            val iterator = listeners!!.iterator()
            if (iterator.hasNext()) {
                // Any registered listener makes this fail.
                if (iterator.next() == null) {
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
        }
    }

    @Synchronized
    fun release() {
        // Calling release at zero or below throws IllegalStateException before the count changes,
        // and the list is checked only when the count reaches 0.
        check(maxCount > 0)

        if (--maxCount == 0) {
            val iterator = listeners!!.iterator()
            if (iterator.hasNext()) {
                // Any registered listener makes this fail.
                if (iterator.next() == null) {
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
        }
    }

    fun setMaxCount(maxCount: Int) {
        // Values outside 1..9 are ignored; for example, setMaxCount(12) keeps the previous limit.
        if (maxCount in 1..9) {
            this.maxCount = maxCount;
        }
    }

    fun setItems(items: List<Any?>?) {
        // A null or empty list leaves the current items unchanged, so an empty list cannot clear
        // an earlier selection.
        if (items == null) {
            return;
        }

        if (items.isEmpty()) {
            return
        }

        // The existing list object is cleared and refilled rather than replaced.
        val localItems = listeners!!
        localItems.clear()
        localItems.addAll(items)
    }


    /** The media already chosen, handed to the selector so that it shows them preselected. */
    fun setSelectedList(items: List<Any?>?) = setItems(items)

    /** Opens the video selector (result 9998) or the image selector (result 9999) once media access is granted. */
    fun start(activity: CommonBaseActivity, isVideo: Boolean = false, isMultiSelect: Boolean = false) =
        showMediaPermissionDialog(activity, isVideo, !isMultiSelect, null, null)

    /** Opens the image selector straight on the camera (result 9999, like a pick). */
    fun takePhoto(activity: CommonBaseActivity) {
        // Only the Parcelable items go into the preselected extras; any other item is left out of
        // the route but stays in listeners.
        ARouter.getInstance().build("/selector/imageSelector")
            .withInt("paramMaxCount", maxCount)
            .withParcelableArrayList("paramSelectedList", ArrayList(listeners.orEmpty().filterIsInstance<android.os.Parcelable>()))
            .withBoolean("isTakePhoto", true)
            .navigation(activity, 9999)
    }
}
