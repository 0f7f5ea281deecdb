/*
 * Shows a bottom sheet listing strings passed in the arguments under "List", with an optional
 * heading under "title". onCreateView inflates the layout and builds the binding only after four
 * required child views are found; onViewCreated then hooks the RecyclerView to the lazily made
 * adapter and fills it. The adapter's itemProvider forwards its argument to countrySelectListener,
 * and tapping the title dismisses the sheet.
 */
package com.mi.global.bbslib.forum.view


import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ChatItemBinding

import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.StyleResources
import com.mi.global.bbslib.forum.ui.ForumFragmentCallback

import forum.ui.CommonListAdapter

import app.resources4.IdRes
import app.resources4.LayoutRes

class BottomListDialog: BottomSheetDialogFragment() {
    /**
     * Non-null only while the view exists: set in onCreateView and cleared in onDestroyView.
     */
    var binding: ChatItemBinding? = null
    var viewModel: ForumFragmentCallback?=null
    /**
     * Receives whatever value the adapter passes to its itemProvider; while null, those callbacks
     * are dropped.
     */
    var countrySelectListener : ((Any?) -> Any?)? = null
    /** Told when the list is closed without a pick (the cancel button). */
    var onCancel: (() -> Unit)? = null
    /**
     * Created on first access, so one adapter instance serves every view this fragment instance
     * creates.
     */
    val adapterLazy = lazy { CommonListAdapter() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is the normal dialog style; the look comes from the given theme.
        setStyle(0, StyleResources.CustomBottomSheetDelStyle)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(LayoutRes.frm_dialog_forum_select_country, container, false)
        // Holds the id currently looked up, so the error names the missing view
        var id = IdRes.line
        val lineView = ViewBindings.findChildViewById<View>(root, id)
        if (lineView != null) {
            id = IdRes.listContent
            val listView = ViewBindings.findChildViewById<View>(root, id)
            if (listView != null) {
                id = IdRes.shareDialogBg
                val shareDialogBg = ViewBindings.findChildViewById<View>(root, id)
                if (shareDialogBg != null) {
                    id = IdRes.tvTitle
                    val titleView = ViewBindings.findChildViewById<View>(root, id)
                    if (titleView != null) {
                        // The casts assume the list is a RecyclerView and the title a
                        // CommonTextView; other view types fail with ClassCastException.
                        this.binding = ChatItemBinding(
                          root as ConstraintLayout,
                          lineView,
                          listView as RecyclerView,
                          shareDialogBg,
                          titleView as CommonTextView
                       )
                        return root as ConstraintLayout?
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; for example, a layout lacking
        // tvTitle reports that id's resource name.
        throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView assigns binding before returning the root, so it is set whenever this runs.
        val binding = this.binding!!
        val linearLayoutManager = LinearLayoutManager(requireContext())
        (binding.thirdView as RecyclerView).run {
            layoutManager = linearLayoutManager
            adapter = (adapterLazy.value as CommonListAdapter)
        }
        val tagList = arguments?.getStringArrayList("List")
        val title: String? = arguments?.getString("title")
        val tvTitle = binding.fourthView as CommonTextView
        title?.let {tvTitle.text = it }
        val listAdapter = adapterLazy.value as CommonListAdapter
        // A null or empty list leaves the adapter's current items untouched rather than clearing
        // them.
        if (!tagList.isNullOrEmpty()) {
            listAdapter.items.clear()
            listAdapter.items.addAll(tagList)
            listAdapter.notifyDataSetChanged()
        }
        (adapterLazy.value as CommonListAdapter).itemProvider = {
            countrySelectListener?.invoke(it)
        }
        tvTitle.setOnClickListener {
            dismiss()
        }
    }
}
