/*
 * Click handler on an outer package row that opens or closes that row. With a network connection,
 * an expanded row is collapsed in place. A collapsed row becomes the adapter's selectedPosition,
 * and both the old and new rows are rebound so bindPackage collapses one and expands the other.
 * Without a connection it only shows a toast.
 */
package ps.ooredoo.fawriExpress.features.threeGPackages.presenter;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class ThreeGPackageToggleListener implements View.OnClickListener {
    final ThreeGMainPackageItemAdapter.ViewHolder viewHolder;

    ThreeGPackageToggleListener(ThreeGMainPackageItemAdapter.ViewHolder vh) {
        viewHolder = vh;
    }

    @Override
    public void onClick(View v) {

        // The network check covers both directions, so without a connection even collapsing an
        // open row is blocked.
        if (AppSharedMethods.isNetworkConnected(viewHolder.adapter.activity)) {
            // A holder that is not currently laid out at a position is ignored, so
            // selectedPosition is never set to NO_POSITION.
            if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            // toggle the view
            if (viewHolder.mRenewablePackagesFrameLayout.getVisibility() == View.VISIBLE) {
                // Only the views are collapsed. selectedPosition still points at this row, so a
                // later rebind of it expands it again.
                viewHolder.collapsePackages();
            } else {
                // The old selection goes to notifyItemChanged before selectedPosition changes and the new one
                // after. On the first selection the old value is -1.
                viewHolder.adapter.notifyItemChanged(viewHolder.adapter.selectedPosition);
                viewHolder.adapter.selectedPosition = viewHolder.getAdapterPosition();
                // Rebinding the new position runs bindPackage, which either shows the cached list
                // or starts a fetch for this row.
                viewHolder.adapter.notifyItemChanged(viewHolder.adapter.selectedPosition);

            }

        } else {

            Toast.makeText(viewHolder.adapter.activity.getApplicationContext(), this.viewHolder.adapter.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();

        }

    }
}
