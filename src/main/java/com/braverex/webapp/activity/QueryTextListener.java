/*
 * Runs the WebView's find for the search field's text.
 */
package com.braverex.webapp.activity;

import android.support.v7.widget.SearchView;

public class QueryTextListener implements SearchView.OnQueryTextListener {
    private final SearchActivity activity;

    public QueryTextListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.webView.findAllAsync(query);
        // Returning true marks the submit as handled here.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every keystroke reruns the same find as a submit, so matches follow the text as it is
        // typed.
        return onQueryTextSubmit(newText);
    }
}
