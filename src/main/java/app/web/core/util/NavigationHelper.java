/*
 * Starts an activity of the given class with a plain intent from the current activity, optionally
 * finishing the current one. A single shared instance serves every caller.
 */
package app.web.core.util;

import android.app.Activity;
import android.content.Intent;

public class NavigationHelper {
    private static final NavigationHelper instance = new NavigationHelper();

    public static NavigationHelper getInstance() {
        return instance;
    }

    public void openActivity(Activity activity, Class<?> target, boolean finishCurrent) {
        activity.startActivity(new Intent(activity, target));
        // Finishing takes the current screen off the back stack, so Back will not return to it.
        if (finishCurrent)
            activity.finish();
    }
}
