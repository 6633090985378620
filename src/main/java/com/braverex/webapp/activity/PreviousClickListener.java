/*
 * Moves the search screen's WebView to the previous match. false makes findNext step backwards.
 */
package com.braverex.webapp.activity;

import android.view.View;

public class PreviousClickListener implements View.OnClickListener {
    private final SearchActivity activity;

    public PreviousClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.webView.findNext(false);
    }
}
