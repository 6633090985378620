/*
 * Shows one notification's title and message, taken from the launching intent's extras, with a
 * link button that is enabled only when a non-empty url was passed. Clicks on the button go to
 * LinkClickListener. readIntent must run before bindData, and initViews must run before bindData
 * and setListeners, because both use the views that initViews looks up.
 */
package com.braverex.webapp.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.ShariifDataServiceYooltech.R;

public class NotificationDetailsActivity extends AppCompatActivity {
    String title;
    private String message;
    String url;
    Activity activity;
    private Context context;
    private Toolbar toolbar;
    private TextView titleView;
    private TextView messageView;
    private Button linkButton;

    private void bindData(){
        titleView.setText(title);
        messageView.setText(message);
        // Both a null url and an empty url disable the button.
        linkButton.setEnabled( url != null && !url.isEmpty() );
    }

    private  void setListeners(){
        linkButton.setOnClickListener(new LinkClickListener(this));
    }

    private void readIntent() {
        activity = this;
        context = activity.getApplicationContext();

        // The launching intent must carry extras, because getExtras returns null when there are
        // none. A missing key only yields null, which setText shows as empty text.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        message = bundle.getString("message");
        url = bundle.getString("url");
    }

    private void initViews() {
        setContentView(R.layout.activity_notification_details);
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.notifications));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        linkButton = findViewById(R.id.linkButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();
        initViews();
        bindData();
        setListeners();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:// Respond to the action bar's Up/Home button
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
