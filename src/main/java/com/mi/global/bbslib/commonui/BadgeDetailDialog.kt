package com.mi.global.bbslib.commonui

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import coil.load

/**
 * The details of one badge (a tapped badge row): its picture, name, description and how long it
 * lasts, in a dialog that a tap outside closes.
 */
object BadgeDetailDialog {

    fun show(context: Context, name: String?, image: String?, description: String?, expiration: String?) {
        val view = LayoutInflater.from(context).inflate(LayoutResources.cu_dialog_badge_detail, null, false)
        view.findViewById<ImageView>(IdResources.badgeIcon).load(image)
        view.findViewById<TextView>(IdResources.badgeName).text = name
        view.findViewById<TextView>(IdResources.badgeDesc).text = description
        view.findViewById<TextView>(IdResources.badgeExpiration).text = expiration
        AlertDialog.Builder(context).setView(view).setCancelable(true).show()
    }
}
