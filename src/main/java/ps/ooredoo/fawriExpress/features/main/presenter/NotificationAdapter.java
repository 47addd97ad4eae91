/*
 * Shows a list of NotificationModel items in a RecyclerView, one item_notification row each: read
 * items get a light grey background and unread items a dark grey one. Each ViewHolder binds its
 * views through ButterKnife and listens for taps on the row container. A tap while online greys
 * the row and passes the item's fields to the OnAdapterNotificationClickInterface listener;
 * offline, it shows a toast instead. The adapter keeps the caller's list by reference, and
 * getNotifications returns that same list.
 */
package ps.ooredoo.fawriExpress.features.main.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.NotificationModel;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.interfaces.OnAdapterNotificationClickInterface;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    private final String tag = NotificationAdapter.class.getSimpleName();
    private Activity activity;
    private ArrayList<NotificationModel> notifications;
    private final String viewType = "1";
    private OnAdapterNotificationClickInterface clickListener;

    public NotificationAdapter(Activity activity, ArrayList<NotificationModel> notifications, OnAdapterNotificationClickInterface clickListener) {
        this.activity = activity;
        this.notifications = notifications;
        this.clickListener = clickListener;
    }

    public ArrayList<NotificationModel> getNotifications() {
        return notifications;
    }

    /**
     * Replaces the list reference and redraws every row through notifyDataSetChanged; a null list
     * shows no rows, because getItemCount then returns 0.
     */
    public void setNotifications(ArrayList<NotificationModel> notifications) {
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so layout params apply, but with attachToRoot false, because
        // the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return notifications != null ? notifications.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout mNotificationItemRelativeLayout;
        TextView mNotificationTimeTextView;
        TextView mNotificationBodyTextView;
        View mDividerView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the listener is set, since the row container field stays
            // null until ButterKnife fills it.
            ButterKnife.bind(this,itemView);
            mNotificationItemRelativeLayout.setOnClickListener(this);
        }

        /**
         * bind item data on it.
         * @param position position of the notification in the list
         */
        private void bind(int position) {
            // Reads from the adapter's current list. The background is recomputed on every bind
            // because a recycled row still carries the colour of its previous item.
            NotificationModel notificationModel = notifications.get(position);
            mNotificationBodyTextView.setText(notificationModel.getTitle());
            mNotificationTimeTextView.setText(notificationModel.getElapsedTime());
            int color;
            if (notificationModel.getRead())
                color = activity.getResources().getColor(R.color.colorLightGray);
            else
                color = activity.getResources().getColor(R.color.colorDarkGray);
            mNotificationItemRelativeLayout.setBackgroundColor(color);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while the item is being removed or the data
            // is being re-laid out; such taps are ignored.
            int position = getAdapterPosition();
            if (v == mNotificationItemRelativeLayout && position != RecyclerView.NO_POSITION){
                NotificationModel notificationModel = notifications.get(position);
                int notificationId = notificationModel.getId();
                // Only an item with id 0 is marked read in its model, which changes the flag the
                // listener receives. For example, an unread item with id 0 tapped online reaches
                // the listener with read true, while one with id 7 arrives with read false.
                if (notificationId==0){
                    mNotificationItemRelativeLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorLightGray));
                    notificationModel.setRead(true);
                }
                if (AppSharedMethods.isNetworkConnected(activity)) {
                    // Forwards eventId, recordId, id, body, image, url, title and the read flag,
                    // in that order.
                    mNotificationItemRelativeLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorLightGray));
                    clickListener.onNotificationClick(notificationModel.getEventId(),notificationModel.getRecordId(),notificationModel.getId(),notificationModel.getBody(),notificationModel.getImage(),notificationModel.getUrl(),notificationModel.getTitle(),notificationModel.getRead());
                }else Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();

            }
        }
    }
}
