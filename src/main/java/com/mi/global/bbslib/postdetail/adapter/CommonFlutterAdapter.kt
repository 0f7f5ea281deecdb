package com.mi.global.bbslib.postdetail.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens an in-app page given as a "forum://start_flutter_page?..." link: the parameters that
 * [params] puts are added to the link's query, and the link is started as a view intent.
 */
object CommonFlutterAdapter {
    fun startCommonFlutter(context: Context, url: String, params: HashMap<String, String>.() -> Unit) {
        val builder = Uri.parse(url).buildUpon()
        HashMap<String, String>().apply(params).forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        val intent = Intent(Intent.ACTION_VIEW, builder.build()).setPackage(context.packageName)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
