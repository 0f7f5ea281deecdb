/*
 * Starts WebActivity from the given context, passing the URL to open as the intent extra named
 * "url".
 */
package com.mi.global.bbs.utils;

import android.content.Context;
import android.content.Intent;

import com.mi.global.shop.web.WebActivity;

public class MiWebJumpUtil {
	
	public static void goIntoWebActivity(Context context, String url) { 
		Intent i = new Intent();
		i.putExtra("url", url);
		i.setClass(context, WebActivity.class);
		context.startActivity(i);
	}
}
