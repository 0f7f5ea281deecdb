/*
 * Builds one value for VideoPreviewActivity, chosen by index. 0 inflates its view binding with no
 * parent, and any other index builds a new ExoPlayer on the activity. Callers cast the Any result.
 */
package com.mi.global.bbslib.selector.ui

import androidx.media3.exoplayer.ExoPlayer
import databinding.VideoPreviewBinding

// index selects which value is created for the activity
class VideoPreviewInitializer(val activity: VideoPreviewActivity, val index: Int) : () -> Any
{
	override fun invoke(): Any
	{
		when (index)
		{
			0 ->
			{
				val binding: VideoPreviewBinding = VideoPreviewBinding.inflate(activity.layoutInflater, null, false)
				return binding
			}
			
			else ->
			{
				val exoPlayer: ExoPlayer = ExoPlayer.Builder(activity).build()
				return exoPlayer
			}
		}
	}
}
