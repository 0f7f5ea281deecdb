package com.mi.global.bbslib.commonui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A dialog that asks for one reason from a list (why a post is deleted, which category a report
 * falls in): a title, the reasons as single-choice rows, and cancel and confirm buttons. Picking a
 * row tells onItemSelected its index; the buttons run onCancel and onConfirm.
 */
class DeletePostReasonDialog : DialogFragment() {

    var title: String? = null
    var cancelText: String? = null
    var confirmText: String? = null

    var onItemSelected: ((Int) -> Unit)? = null
    var onCancel: ((View) -> Any?)? = null
    var onConfirm: ((View) -> Any?)? = null

    private val listAdapter = ReasonAdapter()
    private var confirmEnabled = true
    private var confirmButton: View? = null

    fun getListAdapter(): ReasonAdapter = listAdapter

    fun setItems(items: List<String>) {
        listAdapter.items = items
        listAdapter.notifyDataSetChanged()
    }

    fun setSelectedIndex(index: Int) {
        listAdapter.selectedPosition = index
        listAdapter.notifyDataSetChanged()
    }

    fun setConfirmEnabled(enabled: Boolean) {
        confirmEnabled = enabled
        confirmButton?.isEnabled = enabled
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val titleView = CommonTextView(context).apply {
            text = title
            setPadding(padding, padding, padding, padding)
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        val cancel = CommonTextView(context).apply {
            text = cancelText
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setOnClickListener { onCancel?.invoke(it) }
        }
        val confirm = CommonTextView(context).apply {
            text = confirmText
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            isEnabled = confirmEnabled
            setOnClickListener { onConfirm?.invoke(it) }
        }
        confirmButton = confirm
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(cancel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(confirm, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(list)
            addView(buttons)
        }
    }

    override fun onDestroyView() {
        confirmButton = null
        super.onDestroyView()
    }

    /** The reasons as single-choice rows; selectedPosition is the picked one (-1 for none). */
    inner class ReasonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<String> = emptyList()
        var selectedPosition = -1

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(RadioButton(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as RadioButton
            row.text = items[position]
            row.isChecked = position == selectedPosition
            row.setOnClickListener {
                val index = holder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) {
                    selectedPosition = index
                    notifyDataSetChanged()
                    onItemSelected?.invoke(index)
                }
            }
        }
    }
}
