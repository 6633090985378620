package app.web.core.util;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * Stand-in for the analytics service, which is not rebuilt here: a page view is only written to the log,
 * and only while the "track_pages" setting (res/xml/settings_preference.xml) is on.
 */
public class AnalyticsHelper {
    private final Context context;

    private AnalyticsHelper(Context context) {
        this.context = context;
    }

    public static AnalyticsHelper getInstance(Context context) {
        return new AnalyticsHelper(context);
    }

    public void trackPage(String page) {
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("track_pages", true))
            Log.i("AnalyticsHelper", "page view: " + page);
    }
}
