/*
 * Builds the album drop-down of the image selector: the album title bar and a RecyclerView of
 * folders, whose adapter and folder-list observer both get FolderListCallback instances. The view
 * binding is assembled by hand in onCreateView and cleared in onDestroyView, so binding!! is valid
 * only between those two calls. Tapping the title shows or hides this fragment through the
 * activity's fragment manager, and tapping outside the list finishes the activity. The folder list
 * comes from the activity-scoped ImageViewModel, so it is shared with the other screens of the
 * same activity.
 */
package com.mi.global.bbslib.selector.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import com.mi.global.bbslib.selector.adapter.ImageFolderAdapter
import databinding.SelectorBinding
import imageselector.res.DrawableRes
import imageselector.res.IdRes
import imageselector.res.LayoutRes
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class ImageFolderListFragment : Hilt_ImageFolderListFragment() {
    /**
     * Null before onCreateView and after onDestroyView, so the fragment does not keep its views
     * alive once they are gone.
     */
    var binding: SelectorBinding? = null
    val imageViewModel: ImageViewModel by activityViewModels()

    /**
     * Lazy, so folderSelectListener, which is declared below, has already been initialised when
     * the adapter is first built in onViewCreated.
     */
    val adapter: ImageFolderAdapter by lazy { ImageFolderAdapter(folderSelectListener) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            LayoutRes.sel_fragment_image_selector_album_list, container, false
        )
        val albumView = ViewBindings.findChildViewById<View>(view, IdRes.imageSelectorAlbum)
        // A missing view stops creation with an exception that names the missing resource, instead
        // of failing later on a null.
        val albumBinding = albumView?.let { SelectorBinding.bind(it) }
            ?: kotlin.run {
                val name = view.resources.getResourceName(IdRes.imageSelectorAlbum)
                throw NullPointerException("Missing required view with ID: $name")
            }
        val recyclerView = ViewBindings.findChildViewById<View>(view, IdRes.imageSelectorCategoryList) as RecyclerView?
            ?: kotlin.run {
                val name = view.resources.getResourceName(IdRes.imageSelectorCategoryList)
                throw NullPointerException("Missing required view with ID: $name")
            }
        val layout = view as ConstraintLayout
        binding = SelectorBinding(layout, albumBinding, recyclerView, 0)
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val albumTitle = (binding!!.content as SelectorBinding).content as View
        albumTitle.setBackgroundResource(DrawableRes.sel_image_selector_album_open_bg)
        (binding!!.root as ConstraintLayout).setOnClickListener {
            requireActivity().finish()
        }
        albumTitle.setOnClickListener {
            // requireActivity throws once the fragment is detached, so taps arriving after that
            // are ignored.
            if (isAdded) {
                requireActivity().supportFragmentManager.commit {
                    // The list's visibility is taken as the open or closed state, and the title
                    // background is switched to match.
                    if ((binding!!.list as RecyclerView).visibility == View.GONE) {
                        show(this@ImageFolderListFragment)
                        albumTitle.setBackgroundResource(DrawableRes.sel_image_selector_album_open_bg)
                    } else {
                        hide(this@ImageFolderListFragment)
                        albumTitle.setBackgroundResource(DrawableRes.sel_image_selector_album_closed_bg)
                    }
                }
            }
        }
        val linearLayoutManager = LinearLayoutManager(requireContext())
        val recyclerView = binding!!.list as RecyclerView
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
        // Gives the title a button role for accessibility services; activating it there acts as
        // Back instead of toggling.
        AccessibilityUtils.setButtonRole(albumTitle) {
            requireActivity().onBackPressed()
        }
        // Moves accessibility focus to the title when the list opens.
        albumTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
        // callback never sees a cleared binding.
        imageViewModel.folderList.observe(viewLifecycleOwner, FolderListCallback(this, 1))
    }

    private val folderSelectListener = FolderListCallback(this, 0)
}
