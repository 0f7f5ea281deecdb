/*
 * Lets the user replace their avatar: a picked photo goes to a crop screen, and the cropped file
 * is compressed when it is 1 MiB or larger and then uploaded through ImageViewModel. The results
 * of the upload, the profile update and the user-info load are each handed to EditAvatarCallback
 * with its own index. onResume redraws the avatar from MMKV, finish publishes the profile fields
 * when hasChanged is set, and onDestroy clears the image caches.
 */
package com.mi.global.bbslib.me.ui

import com.mi.global.bbslib.commonbiz.ui.EdgeToEdgeHelper
import feed.FeedSignal
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.uploadImages
import com.mi.global.bbslib.commonbiz.viewmodel.ForumViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import com.mi.global.bbslib.commonui.R
import com.tencent.mmkv.MMKV
import app.databinding.AvatarEditBinding
import compress.ImageCompressor
import compress.OnCompressListener
import router.RouteNavigator
import statusbar.StatusBarHelper
import java.io.File

/**
 * 编辑头像界面
 */
@Route(path = "/me/editAvatar")
class EditAvatarActivity : Hilt_EditAvatarActivity() {
    /**
     * The binding is inflated on first access, which is setContentView in onCreate.
     */
    val binding by lazy {
        AvatarEditBinding.inflate(layoutInflater)
    }
    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    /**
     * finish posts the profile only when this is true; nothing in this class sets it or the three
     * fields below.
     */
    var hasChanged = false
    var nickName: String? = null
    var signature: String? = null
    var lastTitle: String? = null
    private val imageViewModel: ImageViewModel by viewModels()

    val forumViewModel : ForumViewModel by viewModels()

    override fun applyEdgeToEdge() {
        StatusBarHelper.with(this).apply {
            params.fitsSystemWindows = false
            params.statusBarAlpha = 0.0f
            statusBarDarkFont(false)
            init()
        }
        EdgeToEdgeHelper.applyWithBackground(this, R.color.videoBackground)
    }

    /**
     * Null fields are sent as empty strings, and lastTitle is sent under headUrl; the signal is
     * posted before the activity finishes.
     */
    override fun finish() {
        if (hasChanged) {
            val params = LinkedHashMap<String, Any>()
            params["nickName"] = nickName ?: ""
            params["signature"] = signature ?: ""
            params["headUrl"] = lastTitle ?: ""
            FeedSignal.profile.postFilters(params)
        }

        super.finish()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            9999 -> {
                photoSelector(data)
            }
            101010 -> {
                handleTailorPhoto(data)
            }
        }
    }


    /**
     * 选择照片后的处理
     */
    private fun photoSelector(data: Intent?) {
        // Only the first selected image is used; a missing or empty list does nothing.
        val imageList = data?.getParcelableArrayListExtra<ImageModel>("data")
        if (imageList.isNullOrEmpty()) return

        val selected = imageList[0].path
        val sourceLocation = getCurrentPage()
        // The crop screen is opened with request code 101010, so its result comes back to
        // onActivityResult and then to handleTailorPhoto.
        RouteNavigator.getInstance()
            .build("/selector/cropAvatar")
            .withBoolean("isFirstPage", false)
            .withString("sourceLocation", sourceLocation)
            .withString("sourcePath", selected)
            .navigation(this, 101010)
    }

    /**
     * 裁剪后的照片处理
     */
    private fun handleTailorPhoto(data: Intent?) {
        val resultPath = data?.getStringExtra("resultPath") ?: return

        val originalFile = File(resultPath)
        val photoSize = originalFile.length()
        val photoPath: String = originalFile.path
        // A file of 1048576 bytes or more is compressed into the image cache directory and
        // uploaded from the listener, and only if a file is returned; the return stops the
        // uncompressed file from also being uploaded.
        if (photoSize >= 1048576) {
            val builder = ImageCompressor.with(this)
            builder.paths.add(photoPath)
            builder.setTargetDir(CommonUtils.getImageCacheDir(this)?.path)
            builder.compressListener = OnCompressListener {
                it?.let {
                    uploadPhoto(listOf(ImageModel(it.path, it.name)))
                }
            }
            builder.build().launch()
            return
        }

        val fileName = originalFile.name
        // A smaller file is uploaded as it is, under its own name.
        val chooseList = listOf(ImageModel(photoPath, fileName, 0L, false))
        uploadPhoto(chooseList)
    }


    /**
     * 上传图片
     */
    private fun uploadPhoto(chooseList: List<ImageModel>) {
        uploadImages(this, chooseList, imageViewModel)
    }

    /**
     * The three observers are registered before loadUserData, so its result reaches the callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        RouteNavigator.getInstance()
            .inject(this)

        forumViewModel.updateResult.observe(this) {
            EditAvatarCallback(this, 2)(it)
        }
        imageViewModel.uploadResult.observe(this) {
            EditAvatarCallback(this, 1)(it)
        }
        forumViewModel.userInfo.observe(this) {
            EditAvatarCallback(this, 0)(it)
        }
        forumViewModel.loadUserData()
    }

    /**
     * Deletes the compressor's cache and the files in the common image cache directory when the
     * activity goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        CommonUtils.clearImageCompressCache(this)
        CommonUtils.deleteFilesIn(CommonUtils.getCacheDirectory(this, "Mi_Comm_image_cache/") + File.separator)
    }

    /**
     * Reading the avatar and pendant on each resume shows a change made elsewhere; a missing key
     * gives an empty string.
     */
    override fun onResume() {
        super.onResume()
        val avatar = MMKV.defaultMMKV().getString("key_user_avatar", "")
        val pendant = MMKV.defaultMMKV().getString("key_user_avatar_pendant", "")
        binding.editAvatar.loadAvatar(avatar, pendant)
    }
}
