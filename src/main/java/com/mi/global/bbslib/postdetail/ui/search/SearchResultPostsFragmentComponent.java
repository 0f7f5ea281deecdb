/*
 * Injection entry point that Hilt_SearchResultPostsFragment casts its component to, to fill the
 * fragment.
 */
package com.mi.global.bbslib.postdetail.ui.search;

public interface SearchResultPostsFragmentComponent {
    void injectSearchResultPostsFragment(SearchResultPostsFragment searchResultPostsFragment);
}
