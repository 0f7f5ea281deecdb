/*
 * Injection entry point that Hilt_SearchActivity casts its component to, to fill SearchActivity.
 */
package com.mi.global.bbslib.postdetail.ui.search;

public interface SearchActivityComponent {
    void injectSearchActivity(SearchActivity searchActivity);
}
