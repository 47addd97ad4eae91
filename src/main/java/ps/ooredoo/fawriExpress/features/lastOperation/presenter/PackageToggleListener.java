package ps.ooredoo.fawriExpress.features.lastOperation.presenter;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

/**
 * Row header click. It collapses the row if it is open, or makes it the single expanded row
 * otherwise. When offline it only shows a toast.
 */
class PackageToggleListener implements View.OnClickListener {
    final LastOperationItemAdapter.ViewHolder holder;

    PackageToggleListener(LastOperationItemAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    /**
     * The collapse branch does not clear selectedPosition, so a later rebind reopens the row.
     */
    @Override
    public void onClick(View v) {
        /**
         * Check if there is internet connection
         */
        if (AppSharedMethods.isNetworkConnected(holder.adapter.activity)) {
            /**
             * There is an internet connection
             * Check if the view has no position
             */
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                /**
                 * The view has no position so do nothing
                 */
                return;
            }

            /**
             * Check if the view is visible
             */
            if (holder.mRenewablePackagesFrameLayout.getVisibility() == View.VISIBLE) {
                /**
                 * The view is visible so collapse it
                 */
                holder.collapse();
            } else {
                /**
                 * The view is gone
                 * Expand the view and set its position as selected
                 */

                // notify the change of the selected position
                holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);
                // Both rows are rebound on the next layout pass. By then selectedPosition points
                // here, so the old row collapses and this one expands with its details.
                holder.adapter.selectedPosition = holder.getAdapterPosition();

                // notify the new selected item
                holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);
            }
        } else {
            /**
             * Show a toast that there is no internet connection
             */
            Toast.makeText(holder.adapter.activity.getApplicationContext(),
                    holder.adapter.activity.getString(R.string.msg_check_network_connection),
                    Toast.LENGTH_LONG).show();
        }
    }
}
