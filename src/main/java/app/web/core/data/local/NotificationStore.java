/*
 * Reads the stored notifications back as NotificationItem objects and returns them in stored
 * order.
 */
package app.web.core.data.local;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.web.core.model.NotificationItem;

/** The notifications kept on the device: a JSON list of {title, message, url} under "items" in the "notifications" preferences. */
public class NotificationStore {
    private final Context context;

    public NotificationStore(Context context) {
        this.context = context;
    }

    public List<NotificationItem> getNotifications() {
        List<NotificationItem> items = new ArrayList<>();
        try {
            // A missing key falls back to "[]", so an empty store gives an empty list.
            JSONArray array = new JSONArray(context.getSharedPreferences("notifications", Context.MODE_PRIVATE).getString("items", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // optString gives "" for an absent field, so an entry without a url gets url "".
                items.add(new NotificationItem(item.optString("title"), item.optString("message"), item.optString("url")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }
}
