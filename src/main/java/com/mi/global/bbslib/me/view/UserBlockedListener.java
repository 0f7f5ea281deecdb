/*
 * Interface with no methods, the type taken by LoadingImageView.setOnUserBlockedListener.
 */
package com.mi.global.bbslib.me.view;

public  interface UserBlockedListener {
}
