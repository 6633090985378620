/*
 * Shows a list of NotificationItem objects as RecyclerView rows inflated from item_notification,
 * writing each item's title and message into the row. The adapter reads the list it was given
 * directly, so its row count and contents follow that list. A row click reports the row's position
 * to the listener passed to setOnItemClickListener.
 */
package app.web.core.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ShariifDataServiceYooltech.R;

import java.util.ArrayList;

import app.web.core.model.NotificationItem;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    private final Activity activity;
    private final ArrayList<NotificationItem> items;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public NotificationAdapter(Activity activity, ArrayList<NotificationItem> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // shapes the row's layout params.
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(items.get(position).title);
        ((TextView) holder.itemView.findViewById(R.id.message)).setText(items.get(position).message);
        // The listener field is read when the click happens, so it may be set after binding.
        // getAdapterPosition gives the row's current index rather than the one it was bound at.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
        }
    }
}
