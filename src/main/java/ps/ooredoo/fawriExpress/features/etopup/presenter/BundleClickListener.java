/*
 * Click handler for one etopup bundle card. Through the holder's adapter it checks connectivity,
 * looks up the tapped bundle and notifies the adapter's listener.
 */
package ps.ooredoo.fawriExpress.features.etopup.presenter;

import android.view.View;
import android.widget.Toast;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class BundleClickListener implements View.OnClickListener {

  /**
   * Holder whose adapter supplies the activity, the bundle list and the listener.
   */
  final EtopupPackageBundleItemAdapter.ViewHolder holder;

  BundleClickListener(EtopupPackageBundleItemAdapter.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    // Connectivity is checked before the position, so an offline tap shows the toast even on an
    // inactive bundle.
    if (AppSharedMethods.isNetworkConnected(holder.adapter.activity)) {
      // Inactive bundles ignore the tap and give no feedback. The index comes from holder.getAdapterPosition() at
      // click time.
      int position = holder.getAdapterPosition();
      // The position >= 0 test filters RecyclerView.NO_POSITION (-1), which is returned while the
      // row is detached or awaiting a layout pass.
      if (position >= 0 && holder.adapter.bundles.get(position).getActive()) {
        holder.adapter.listener.onSelectPackage(holder.adapter.bundles.get(position));
      }
    } else {
      Toast.makeText(holder.adapter.activity.getApplicationContext(),
                     holder.adapter.activity.getString(R.string.msg_check_network_connection),
                     Toast.LENGTH_LONG)
           .show();

    }
  }
}
