/*
 * Builds one value for VideoSelectorActivity, chosen by index. 0 inflates its view binding with no
 * parent, and any other index creates a VideoGridAdapter. Callers cast the Any result.
 */
package com.mi.global.bbslib.selector.ui

import com.mi.global.bbslib.selector.adapter.VideoGridAdapter
import databinding.VideoSelectorBinding

// index selects which value is created for the activity
class VideoSelectorInitializer(val activity: VideoSelectorActivity, val index: Int) : () -> Any
{
	override fun invoke(): Any
	{
		when (index)
		{
			0 ->
			{
				val binding: VideoSelectorBinding = VideoSelectorBinding.inflate(activity.layoutInflater, null, false)
				return binding
			}
			
			else ->
			{
				return VideoGridAdapter(activity)
			}
		}
	}
}
