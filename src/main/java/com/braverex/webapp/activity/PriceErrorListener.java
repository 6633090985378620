/*
 * Logs a failed price check with the server URL and the error. Nothing else changes, so the page
 * and version stay as they were.
 */
package com.braverex.webapp.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class PriceErrorListener implements Response.ErrorListener {

    public PriceErrorListener(MainActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("URL requestQueue ", "Check failed: URL " + MainActivity.serverUrl, error);
    }
}
