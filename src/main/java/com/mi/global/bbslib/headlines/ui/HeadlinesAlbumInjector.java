/*
 * Declares the one call through which a component supplies dependencies to a
 * HeadlinesAlbumActivity.
 */
package com.mi.global.bbslib.headlines.ui;

public interface HeadlinesAlbumInjector {

    void injectHeadlinesAlbumActivity(HeadlinesAlbumActivity headlinesAlbumActivity);
}
