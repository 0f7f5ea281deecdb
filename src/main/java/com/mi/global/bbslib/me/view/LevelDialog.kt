package com.mi.global.bbslib.me.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity

/**
 * The level-limit dialog of the me screens (layout me_dialog_level): a title (the level needed, in
 * the level colours), a content line and two buttons; ok opens the growth plan, cancel only closes.
 * Labels too long for one row (showAlternateLayout) stack the buttons.
 */
class LevelDialog : DialogFragment() {
    var titleText: CharSequence? = null
    var contentText: CharSequence? = null
    var okText: CharSequence? = null
    var cancelText: CharSequence? = null
    var showAlternateLayout = false

    /** The host screen's page, the growth plan's source. */
    val currentPage: String
        get() = (activity as? CommonBaseActivity)?.getCurrentPage() ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return inflater.inflate(LayoutResIds.me_dialog_level, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(ViewIds.tvTitle).text = titleText
        view.findViewById<TextView>(ViewIds.tvContent).text = contentText
        val ok = view.findViewById<TextView>(if (showAlternateLayout) ViewIds.alertOkVer else ViewIds.alertOk)
        val cancel = view.findViewById<TextView>(if (showAlternateLayout) ViewIds.alertCancelVer else ViewIds.alertCancel)
        // Only the row of the chosen form shows.
        (view.findViewById<View>(if (showAlternateLayout) ViewIds.alertOk else ViewIds.alertOkVer).parent as View).visibility = View.GONE
        ok.text = okText
        cancel.text = cancelText
        ok.setOnClickListener(LevelDialogInvoker(this, 1)() as View.OnClickListener)
        cancel.setOnClickListener(LevelDialogInvoker(this, 0)() as View.OnClickListener)
    }
}
