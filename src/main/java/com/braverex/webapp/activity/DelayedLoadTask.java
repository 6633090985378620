/*
 * When run, tells the given MainActivity to load its cached version, so that load can be posted or
 * scheduled like any Runnable.
 */
package com.braverex.webapp.activity;

public class DelayedLoadTask implements Runnable {
    private final MainActivity activity;

    public DelayedLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadVersionCache();
    }
}
