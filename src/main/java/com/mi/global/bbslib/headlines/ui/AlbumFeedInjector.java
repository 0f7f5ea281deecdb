/*
 * Declares the one call through which a component supplies dependencies to an AlbumFeedActivity.
 */
package com.mi.global.bbslib.headlines.ui;

public interface AlbumFeedInjector {

    void injectAlbumFeedActivity(AlbumFeedActivity albumFeedActivity);
}
