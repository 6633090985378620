/*
 * Handles the price server's answer to the version check.
 */
package com.braverex.webapp.activity;

import com.android.volley.Response;

import org.json.JSONObject;

public class PriceResponseListener implements Response.Listener<JSONObject> {
    private final MainActivity activity;

    public PriceResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        String id = response.optString("id");
        // An id equal to the current version means nothing new arrived, so no file, version or
        // page changes.
        if (id.equals(MainActivity.version))
            return;
        // A missing field becomes "" through optString and is written as such.
        activity.saveToFile(response.optString("bod"), "data_auto_v_bod_" + MainActivity.packageName + ".txt");
        activity.saveToFile(response.optString("ads"), "data_auto_v_ads_" + MainActivity.packageName + ".txt");
        // The files are written before version is updated and the home page is reloaded.
        activity.saveToFile(id, "data_auto_v_id_" + MainActivity.packageName + ".txt");
        MainActivity.version = id;
        activity.loadHomePage();
    }
}
