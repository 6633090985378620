/*
 * Opens MainActivity and finishes the activity it was given, so Back from the main screen does not
 * return to it.
 */
package com.braverex.webapp.activity;

import android.app.Activity;

import app.web.core.util.NavigationHelper;

public class SplashDelayTask implements Runnable {
    private final Activity activity;

    public SplashDelayTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NavigationHelper.getInstance().openActivity(activity, MainActivity.class, true);
    }
}
