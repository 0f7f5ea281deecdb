/*
 * Turns a click into a back press sent through the fragment's activity dispatcher, whatever the
 * index; requireActivity throws if the fragment is not attached.
 */
package com.mi.global.bbslib.selector.ui

import android.view.View

class BackClickListener(val fragment: ImageFolderListFragment, val index: Int) : View.OnClickListener
{
	override fun onClick(view: View)
	{
		when (index)
		{
			0 ->
			{
				this.fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
			}
			
			else ->
			{
				this.fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
			}
		}
	}
}
