/*
 * Moves the search screen's WebView to the next match of the current find. The webView field is
 * read at each click.
 */
package com.braverex.webapp.activity;

import android.view.View;

public class NextClickListener implements View.OnClickListener {
    private final SearchActivity activity;

    public NextClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.webView.findNext(true);
    }
}
