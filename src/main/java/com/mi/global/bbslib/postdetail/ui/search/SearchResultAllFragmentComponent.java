/*
 * Injection entry point that Hilt_SearchResultAllFragment casts its component to, to fill the
 * fragment.
 */
package com.mi.global.bbslib.postdetail.ui.search;

public interface SearchResultAllFragmentComponent {
    void injectSearchResultAllFragment(SearchResultAllFragment searchResultAllFragment);
}
