/*
 * Lets the user pick up to a caller-given number of device images, or take a new photo, and
 * returns the chosen ImageModel list in the "data" extra with RESULT_OK. onCreate reads the
 * caller's extras, passes preselected items to ImageViewModel and sets up the grid. It then
 * registers ImageSelectorHandler and ImageSelectorItemHandler instances, one per action code, as
 * observers and callbacks, and starts loading folders. getSelectedItems merges the selection on
 * the view model's items with camera photos passed in by the caller. A capture asks for camera
 * permission, lets the camera app write to a cache file, and ends in onActivityResult.
 */
package com.mi.global.bbslib.selector.ui

import android.Manifest
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.fragment.app.commit
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseFragment
import com.mi.global.bbslib.commonbiz.utils.MimeTypeUtils
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import com.mi.global.bbslib.commonui.GridSpacingItemDecoration
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.selector.R
import com.mi.global.bbslib.selector.adapter.ImageGridAdapter
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityImageSelectorBinding
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

@Route(path = "/selector/imageSelector")
@AndroidEntryPoint
class ImageSelectorActivity : Hilt_ImageSelectorActivity(){
    /**
     * When set, the camera opens right after setup, and a cancelled or failed capture closes the
     * screen.
     */
    var takePhotoMode: Boolean = false
    /**
     * When set, the grid has no leading take-photo cell, so in the handlers adapter positions
     * equal item indexes.
     */
    var hideTakePhoto: Boolean = false

    /**
     * Number of preselected items flagged isUploadPictures; it only feeds the first title, and
     * later titles use selectedCount.
     */
    var uploadCount: Int = 0
    val imageViewModel: ImageViewModel by viewModels()
    var paramMaxCount: Int = 9
    var paramSelectedList = arrayListOf<ImageModel>()

    val binding by lazy {
        ActivityImageSelectorBinding.inflate(layoutInflater)
    }
    val spanCount = 3
    /**
     * 4dp converted to pixels and truncated; at density 2.75 this is 11.
     */
    val itemSpacing: Int by lazy {
        (4 * resources.displayMetrics.density).toInt()
    }
    val adapter: ImageGridAdapter by lazy {
        ImageGridAdapter(this, spanCount, itemSpacing)
    }
    /**
     * One fixed cache file, so each capture overwrites the previous photo.
     */
    val photoFile: File by lazy {
        File(cacheDir, "photo.jpg")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ARouter.getInstance().inject(this)
        takePhotoMode = intent.getBooleanExtra("isTakePhoto", false)
        hideTakePhoto = intent.getBooleanExtra("isHideTakePhoto", false)
        paramMaxCount = intent.getIntExtra("paramMaxCount", 9)
        // A missing extra becomes an empty list, which leaves uploadCount at 0.
        paramSelectedList =
            intent.getParcelableArrayListExtra<ImageModel>("paramSelectedList")
                ?: arrayListOf()
        if (paramSelectedList.isNotEmpty()) {
            uploadCount = paramSelectedList.filter { it.isUploadPictures }.size
            imageViewModel.submitPreSelectItems(paramSelectedList)
        }

        binding.topLayout.apply {
            // uploadCount fills both the first and the third format arguments, with paramMaxCount
            // between them.
            setLeftTitle(getString(StringResourceIds.str_choose_images, uploadCount, paramMaxCount,uploadCount))
            setSubmitButton(StringResourceIds.str_submit) { onSubmitClick() }
        }

        val gridLayoutManager = GridLayoutManager(this, spanCount)
        val itemDecoration = GridSpacingItemDecoration(spanCount, itemSpacing, 0)
        binding.rv.apply {
            layoutManager = gridLayoutManager
            adapter = this@ImageSelectorActivity.adapter
            addItemDecoration(itemDecoration)
        }

        binding.laPopupFolders.ivImagePreview.setOnClickListener {
            onTakePhotoClick()
        }

        // announces the current folder name for accessibility
        AccessibilityUtils.setButtonRole(binding.laPopupFolders.ivImagePreview, ImageSelectorItemHandler(this, 1))

        // Action 2 pops the preview fragment if one is on the back stack, otherwise it finishes.
        onBackPressedDispatcher.addCallback(this, onBackPressed = ImageSelectorHandler(this, 2))

        // Action 3 falls to the handler's else branch, which selects the first folder and reveals
        // the grid.
        imageViewModel.folderList.observe(this, ImageSelectorHandler(this, 3))

        // Action 0 refills the grid when a folder is chosen; action 1 below applies a selection
        // change at an item index.
        imageViewModel.viewStateFolderSelect.observe(this, ImageSelectorHandler(this, 0))

        imageViewModel.viewStateSelectChanged.observe(this, ImageSelectorHandler(this, 1))

        // A grid item callback opens the preview at that item through action 0.
        adapter.selectionCallback = ImageSelectorItemHandler(this, 0)
        imageViewModel.loadPicAndFolderJob()
        // The camera is requested only after the observers and the folder load are set up.
        if (takePhotoMode) {
            takePhoto()
        }
    }

    val selectedCount: Int
        get() = getSelectedItems().size

    /**
     * Collects the selected view-model items, then appends the camera photos the caller passed in,
     * unless the view model holds an unselected item with the same path. Example: the caller
     * passed camera photos A and B, and items hold A unselected and C selected, so the result is C
     * then B.
     */
    fun getSelectedItems(): ArrayList<ImageModel> {
        val items = arrayListOf<ImageModel>()
        val tempListWithTakePhotoData =
            paramSelectedList.filter { it.isFromTakePhoto }.toMutableSet()
        imageViewModel.items.forEach {
            if (it.selected) {
                items.add(it)
            } else {
                val find = tempListWithTakePhotoData.find { img -> img.path == it.path }
                find?.let { img -> tempListWithTakePhotoData.remove(img) }
            }
        }
        tempListWithTakePhotoData.let { items.addAll(it) }
        return items
    }

    /**
     * 是否可以选择更多照片
     */
    fun canSelect() = selectedCount < paramMaxCount

    /**
     * selectedCount rebuilds the list through getSelectedItems on every read, so it is read once
     * here.
     */
    fun refreshTitle() {
        val selectedCount = selectedCount
        binding.topLayout.apply {
            setLeftTitle(
                getString(
                    StringResourceIds.str_choose_images,
                    selectedCount,
                    paramMaxCount,
                    selectedCount
                )
            )
        }
    }

    /**
     * With nothing selected, the click does nothing and the screen stays open.
     */
    private fun onSubmitClick() {
        val selectedImageModels = getSelectedItems()
        if (selectedImageModels.isEmpty().not()) {
            val intent = Intent().apply {
                putParcelableArrayListExtra("data",ArrayList(selectedImageModels))
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Hides the submit button and the grid; the back handler (action 2) shows them again.
     */
    fun showPreviewPreviewFragment() {
        val fragment = ImagePreviewNewFragment()
        binding.topLayout.rightSubmitButton.visibility=View.GONE
        binding.rv.visibility = View.GONE
        showFragment(fragment)
    }

    /**
     * Because the fragment is on the back stack, a back press pops it through ImageSelectorHandler
     * action 2.
     */
    fun showFragment(fragment: CommonBaseFragment) {
        binding.fragmentPreviewContainer.visibility = View.VISIBLE
        supportFragmentManager.commit {
            add(R.id.container, fragment)
            addToBackStack(null)
        }
    }

    /**
     * At the limit, the user gets a toast naming paramMaxCount instead of the camera.
     */
    private fun onTakePhotoClick() {
        if (!canSelect()) {
            toast(getString(StringResourceIds.str_able_post_vip_super, paramMaxCount))
        } else {
            takePhoto()
        }
    }

    /**
     * takePhotoPure runs only after the CAMERA permission is granted.
     */
    fun takePhoto() {
        MimeTypeUtils.requestPermissionsWithDialog(
            context = this,
            rationaleTip = getString(StringResourceIds.str_permission_use_camera),
            onGranted = { takePhotoPure() },
            permissions = *arrayOf(Manifest.permission.CAMERA)
        )
    }

    /**
     * Builds a content URI for photoFile under the "<package>.fileprovider" authority, and the
     * camera app writes through it.
     */
    private fun takePhotoPure() {
        val takePhotoUri = FileProvider.getUriForFile(
            this,
            "$packageName.fileprovider",
            File(photoFile.path)
        )

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no activity can handle the capture intent, nothing happens.
        if (intent.resolveActivity(packageManager) != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri)
            startActivityForResult(intent, REQ_CODE_TAKE_PHOTO)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, including a cancellation, closes the screen only in takePhotoMode.
        if (resultCode == RESULT_OK && requestCode == REQ_CODE_TAKE_PHOTO) {
            onTakePhotoResult()
        } else if (takePhotoMode) {
            finish()
        }
    }

    /**
     * Adds the new photo to the current selection and returns the list to the caller at once,
     * without going back to the grid.
     */
    private fun onTakePhotoResult() {
        if (photoFile.exists()) {
            val fileAbsolutePath = photoFile.path
            if (!TextUtils.isEmpty(fileAbsolutePath)) {
                // Registers the file with the media scanner as JPEG so media queries can find it.
                MediaScannerConnection.scanFile(
                    this,
                    arrayOf(
                        photoFile.absolutePath
                    ),
                    arrayOf(
                        "image/jpeg"
                    ),
                    null
                )
                val resultList = getSelectedItems()
                resultList.add(
                    ImageModel(
                        path = fileAbsolutePath,
                        name = photoFile.name,
                        ts = System.currentTimeMillis(),
                        selected = true,
                        isFromTakePhoto = true
                    )
                )
                val intent = Intent()
                intent.putParcelableArrayListExtra("data", resultList)
                setResult(RESULT_OK, intent)
                finish()
            }
        } else {
            // A missing file after a successful result also ends takePhotoMode.
            if (takePhotoMode) {
                finish()
            }
        }
    }

    companion object {
        const val TAG = "ImageSelectorActivity"
        /**
         * Request code that onActivityResult matches to recognise the capture.
         */
        const val REQ_CODE_TAKE_PHOTO = 1001
    }
}
