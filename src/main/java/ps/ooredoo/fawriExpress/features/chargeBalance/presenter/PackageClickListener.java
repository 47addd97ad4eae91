/*
 * Handles a tap on a balance tile. With a network connection it gives the tapped ProductModel to
 * the adapter's listener; without one it shows a connection toast. The item is looked up by its
 * current adapter position, so a tap is matched to the row as it is now, not as it was when bound.
 */
package ps.ooredoo.fawriExpress.features.chargeBalance.presenter;

import android.view.View;
import android.widget.Toast;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class PackageClickListener implements View.OnClickListener {
    final ChargeBalanceItemAdapter.ViewHolder holder;

    PackageClickListener(ChargeBalanceItemAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (AppSharedMethods.isNetworkConnected(holder.adapter.activity)) {
            // getAdapterPosition returns -1 while the holder is being removed or is not yet laid
            // out. The check ignores such taps instead of indexing the list.
            int position = holder.getAdapterPosition();
            if (position >= 0)
                holder.adapter.listener.onSelectPackageClick(holder.adapter.items.get(position));
        } else
            Toast.makeText(holder.adapter.activity.getApplicationContext(), holder.adapter.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
    }
}
