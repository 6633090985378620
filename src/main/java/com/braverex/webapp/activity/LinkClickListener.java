/*
 * Handles the details screen's link button. It opens SinglePageActivity with that screen's title
 * and url as extras. Both fields are read at click time.
 */
package com.braverex.webapp.activity;

import android.content.Intent;
import android.view.View;

public class LinkClickListener implements View.OnClickListener {
    private final NotificationDetailsActivity activity;

    public LinkClickListener(NotificationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SinglePageActivity.class);
        intent.putExtra("title", activity.title);
        intent.putExtra("url", activity.url);
        activity.startActivity(intent);
    }
}
