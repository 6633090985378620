/*
 * Expands the search view when run, so its query field opens without a tap.
 */
package com.braverex.webapp.activity;

import android.support.v7.widget.SearchView;

public class QueryHintRunnable implements Runnable {
    private final SearchView searchView;

    public QueryHintRunnable(SearchActivity activity, SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void run() {
        searchView.setIconified(false);
    }
}
