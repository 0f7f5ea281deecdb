/*
 * Injection entry point that Hilt_SearchResultTopicsFragment casts its component to, to fill the
 * fragment.
 */
package com.mi.global.bbslib.postdetail.ui.search;

public interface SearchResultTopicsFragmentComponent {
    void injectSearchResultTopicsFragment(SearchResultTopicsFragment searchResultTopicsFragment);
}
