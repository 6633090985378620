/*
 * Lists stored notifications in a RecyclerView. onCreate creates an empty list, gives that same
 * list to NotificationAdapter while building the views, then fills it from NotificationStore and
 * notifies the adapter, or shows the empty view if nothing was stored. Item clicks go to
 * NotificationItemClickListener. Because the adapter and this activity share one ArrayList,
 * initItems must run before initViews, and the list must be filled in place rather than replaced.
 */
package com.braverex.webapp.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ShariifDataServiceYooltech.R;

import java.util.ArrayList;

import app.web.core.adapter.NotificationAdapter;
import app.web.core.data.local.NotificationStore;
import app.web.core.model.NotificationItem;

public class NotificationActivity extends AppCompatActivity {
    private Activity activity;
    private Toolbar toolbar;
    Context context;

    private TextView emptyView;
    private RecyclerView recyclerView;

    NotificationStore store;
    ArrayList<NotificationItem> items;
    private NotificationAdapter adapter;

    private void initViews() {
        setContentView(R.layout.activity_notification);
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.notifications));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.emptyView);

        // The adapter holds a reference to items, which is still empty at this point, so the later
        // addAll is what it displays.
        adapter = new NotificationAdapter(activity, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    private void initItems()
    {
        items =  new ArrayList<>();
    }

    private void loadNotifications(){
        store = new NotificationStore(context);
        items.addAll(store.getNotifications());

        // items cannot be null here because initItems created it, so only emptiness decides
        // whether the empty view appears.
        if (items != null && !items.isEmpty())
            adapter.notifyDataSetChanged();
        else
            emptyView.setVisibility(View.VISIBLE);
    }

    private void setListeners(){
        adapter.setOnItemClickListener(new NotificationItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;                                    //Activity
        context = activity.getApplicationContext();         //Context
        initItems();
        initViews();
        loadNotifications();
        setListeners();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:// Respond to the action bar's Up/Home button
                // Finishing returns to whatever activity is below this one in the back stack.
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
