/*
 * Injection entry point that Hilt_SearchResultForumsFragment casts its component to, to fill the
 * fragment.
 */
package com.mi.global.bbslib.postdetail.ui.search;

public interface SearchResultForumsFragmentComponent {
    void injectSearchResultForumsFragment(SearchResultForumsFragment searchResultForumsFragment);
}
