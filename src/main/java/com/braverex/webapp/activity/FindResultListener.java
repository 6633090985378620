/*
 * Turns WebView find results into the "current/total" text of the search screen's countView.
 */
package com.braverex.webapp.activity;

import android.webkit.WebView;

public class FindResultListener implements WebView.FindListener {
    private final SearchActivity activity;

    public FindResultListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
        // The ordinal is zero-based, so (1, 5) shows "2/5". With no matches it shows "0/0" instead
        // of "1/0".
        int current = numberOfMatches == 0 ? 0 : activeMatchOrdinal + 1;
        activity.countView.setText(current + "/" + numberOfMatches);
    }
}
