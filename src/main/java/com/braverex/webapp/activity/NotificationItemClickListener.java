/*
 * Turns a notification row click into a NotificationDetailsActivity start carrying that item's
 * title, message and url extras.
 */
package com.braverex.webapp.activity;

import android.content.Intent;

import app.web.core.adapter.NotificationAdapter;
import app.web.core.model.NotificationItem;

public class NotificationItemClickListener implements NotificationAdapter.OnItemClickListener {
    private final NotificationActivity activity;

    public NotificationItemClickListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // The adapter's position indexes the activity's items list, so that list must match the
        // rows on screen.
        NotificationItem item = activity.items.get(position);
        Intent intent = new Intent(activity, NotificationDetailsActivity.class);
        intent.putExtra("title", item.title);
        intent.putExtra("message", item.message);
        intent.putExtra("url", item.url);
        activity.startActivity(intent);
    }
}
