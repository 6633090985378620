/*
 * Shows a full-screen splash layout with no title bar, then runs SplashDelayTask with this
 * activity two seconds later, posted on the layout's root view.
 */
package com.braverex.webapp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.ShariifDataServiceYooltech.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        RelativeLayout relativeLayout = findViewById(R.id.splashBody);
        relativeLayout.postDelayed(new SplashDelayTask(this), 2000);
    }
}
