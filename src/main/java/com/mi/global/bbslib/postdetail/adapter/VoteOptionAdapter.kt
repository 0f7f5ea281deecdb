/*
 * Edits vote options in a list made of option rows (type 0) and an add row (type 1). Each option
 * row's text field writes edits straight into its VoteOptionItem. updateOptionStates shows delete
 * buttons only while more than two option rows exist, then rebinds the list.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.content.Context
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.VoteOptionItem
import com.mi.global.bbslib.commonui.CommonEditText
import app.res3.LayoutIds
import app.res3.ViewIds
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class VoteOptionAdapter(context: Context) : BaseMultiItemQuickAdapter<VoteOptionItem, BaseViewHolder>(
    ArrayList()
) {

    companion object {
        const val defaultType = 0
    }

    /**
     * Holds the list that data referred to at construction.
     */
    val items: MutableList<VoteOptionItem> = data
    var onOptionTextChanged: ((Int?) -> Unit) = {}
    var onAddOption: (() -> Unit) = {}

    init {
        addItemType(defaultType, LayoutIds.pd_vote_edit_item)
        addItemType(1, LayoutIds.pd_vote_item_add)
    }

    override fun convert(holder: BaseViewHolder, item: VoteOptionItem) {
        when (item.itemType) {
            defaultType -> {
                val delBtn = holder.getView<ImageView>(ViewIds.add_del_btn)
                val etContent = holder.getView<CommonEditText>(ViewIds.pd_vote_item_content)
                // Drop the watcher left over from the previous binding of this view
                if (etContent.tag != null) {
                    etContent.removeTextChangedListener(etContent.tag as TextWatcher)
                }
                // The old watcher is removed before setText. Otherwise, setting this row's text
                // would write it into the item that was bound to the view before.
                if (item.option_content.isNullOrEmpty()) {
                    etContent.setText("")
                } else {
                    etContent.setText(item.option_content)
                }
                val textWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: android.text.Editable?) {
                        item.option_content = s.toString()
                    }
                }
                etContent.addTextChangedListener(textWatcher)
                // The tag keeps this watcher so the next bind of the view can remove it.
                etContent.tag = textWatcher
                if (item.is_option_state) {
                    delBtn.visibility = View.VISIBLE
                } else {
                    delBtn.visibility = View.GONE
                }
                AccessibilityUtils.setButtonRole(delBtn)
                // Delete and add clicks go to VoteOptionClickListener with 0 and 1 respectively,
                // along with the holder.
                delBtn.setOnClickListener(VoteOptionClickListener(this, holder, 0))
            }

            1 -> {
                val addVoteLl = holder.getView<ConstraintLayout>(ViewIds.ctlVoteAdd)
                AccessibilityUtils.setButtonRole(addVoteLl)
                addVoteLl.setOnClickListener(VoteOptionClickListener(this, holder, 1))
                AccessibilityUtils.setButtonRole(addVoteLl)
            }
        }
    }


    fun updateOptionStates() {
        if (!data.isNullOrEmpty()) {
            // Every item, the add row included, gets the same flag. Three option rows plus the add
            // row make it true, and two make it false.
            data.forEachIndexed { index, item ->
                item.is_option_state = countOptionItems() > 2
            }
            // setList with the same list rebinds the rows, so the delete buttons follow the new
            // flags.
            setList(data)
        }
    }

    fun countOptionItems(): Int {
        // Only type-0 rows are counted, and an empty list gives 0.
        if (data.isNullOrEmpty()) return 0
        return data.filter { it.itemType == defaultType }.size
    }

}
