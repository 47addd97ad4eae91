/*
 * Applies a dealer choice to EtopupActivity: it shows the dealer's name, sets or clears the dealer
 * state that BundleSelectListener checks, updates the balance text, and closes the dealer list.
 */
package ps.ooredoo.fawriExpress.features.etopup.view;

import android.text.TextUtils;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.DistributorStock;
import ps.ooredoo.fawriExpress.utils.interfaces.OnAdapterChooseDistributorClickInterface;

class DistributorClickListener implements OnAdapterChooseDistributorClickInterface {
  final EtopupActivity activity;

  DistributorClickListener(EtopupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void OnChooseDistributorClick(DistributorStock distributorStock) {
    activity.mChooseDealerTextView.setText(distributorStock.getDistName());

    // "-1" marks the placeholder entry, i.e. no dealer chosen
    if (distributorStock.getDistWithInventoryId().equals("-1")) {
      activity.mChooseDealerTextView.setTextSize(13);
      activity.mBalanceTextView.setText("");
      activity.isPermissionChecked = false;
      activity.mChooseDealerTextView.setTextColor(activity.getResources().getColor(R.color.colorEditTextHint));
    } else {
      // dealerName holds the inventory id, not the display name; the id is what the bundle fetch
      // sends.
      activity.dealerName = distributorStock.getDistWithInventoryId();
      activity.mChooseDealerTextView.setTextSize(18);
      activity.isPermissionChecked = true;
      // Example: a stock of 250 shows as 250, a space, then the shekel string; the + "" turns the
      // stock into text.
      activity.mBalanceTextView.setText(TextUtils.concat(distributorStock.getStock() + "", " ", activity.getString(R.string.text_shekel)));
      activity.mChooseDealerTextView.setTextColor(activity.getResources().getColor(R.color.colorSelectedSIMProgramColor));
    }
    activity.hideDealerList();
  }
}
