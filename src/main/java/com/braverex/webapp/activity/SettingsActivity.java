/*
 * Hosts a PreferenceFragment built from settings_preference under a toolbar. Both the system back
 * key and the toolbar Up button open MainActivity through NavigationHelper instead of just
 * finishing this activity.
 */
package com.braverex.webapp.activity;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ShariifDataServiceYooltech.R;

import app.web.core.util.NavigationHelper;

public class SettingsActivity extends AppCompatActivity {



    @Override
    public void onBackPressed() {
        NavigationHelper.getInstance().openActivity(this,MainActivity.class,true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.settings));

        // savedInstanceState is not checked, so every onCreate, including after recreation,
        // replaces the content with a new fragment.
        getFragmentManager().beginTransaction()
                .replace(R.id.content, new SettingsFragment())
                .commit();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:             // Respond to the action bar's Up/Home button
                NavigationHelper.getInstance().openActivity(this,MainActivity.class,true);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }




    /**
     * The fragment is static so the framework can recreate it without an instance of the enclosing
     * activity.
     */
    public static class SettingsFragment extends PreferenceFragment {

        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.settings_preference);
        }
    }
}
