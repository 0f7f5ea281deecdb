/*
 * Builds one value for ImageSelectorActivity, chosen by index: its binding, 5 dp in pixels, the
 * grid adapter, or a temp JPEG for a photo. Any other index launches the camera into
 * activity.photoFile and returns Unit. Callers must cast the Any result.
 */
package com.mi.global.bbslib.selector.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.selector.adapter.ImageGridAdapter
import databinding.ImageSelectorBinding
import java.io.File
import com.mi.global.bbslib.commonbiz.utils.LogUtil

// index selects which value is created for the activity
class ImageSelectorInitializer(val activity: ImageSelectorActivity, val index: Int) : () -> Any
{
	override fun invoke(): Any
	{
		when (index)
		{
			0 ->
			{
				return ImageSelectorBinding.inflate(activity.layoutInflater, null, false)
			}
			
			1 ->
			{
				return CommonUtils.dpToPx(activity, 5.0f)
			}
			
			2 ->
			{
				// Needs spanCount and itemSpacing already set on the activity.
				return ImageGridAdapter(activity, activity.spanCount, activity.itemSpacing)
			}
			
			3 ->
			{
				// Android 10 and later use the app's external Pictures dir and older versions use
				// public DCIM. Unmounted storage or a missing dir falls back to the image cache
				// dir.
				var path: File?
				if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED))
				{
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
					{
						path = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
					}
					else
					{
						path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
					}
					if (!path!!.exists())
					{
						path = CommonUtils.getImageCacheDir(activity)
					}
				}
				else
				{
					path = CommonUtils.getImageCacheDir(activity)
				}
				return File.createTempFile("IMG_", ".jpg", path)
			}
			
			else ->
			{
				try
				{
					val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
					val uri: Uri
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
					{
						uri = FileProvider.getUriForFile(activity, "com.mi.global.bbs.fileprovider", activity.photoFile)
					}
					else
					{
						uri = Uri.fromFile(activity.photoFile)
					}
					intent.putExtra("output", uri)
					activity.startActivityForResult(intent, 1001)
				}
				catch (e: Exception)
				{
					LogUtil.e("ImageSelectorActivity", "err:" + e.message)
				}
				
				return Unit
			}
		}
	}
}
