/*
 * Injection entry point that Hilt_SearchResultUserFragment casts its component to, to fill the
 * fragment.
 */
package com.mi.global.bbslib.postdetail.ui.search;

public interface SearchResultUserFragmentComponent {
    void injectSearchResultUserFragment(SearchResultUserFragment searchResultUserFragment);
}
