package ps.ooredoo.fawriExpress.features.threeGPackages.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

/**
 * The ids must exist in item_minutes_package, and the field names must match
 * ThreeGPackageRenewableItemAdapter.ViewHolder. mBoarderView is bound as a plain View because the
 * holder only changes its visibility.
 */
public class ThreeGPackageRenewableItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThreeGPackageRenewableItemAdapter.ViewHolder target;

  public ThreeGPackageRenewableItemAdapter$ViewHolder_ViewBinding(
      ThreeGPackageRenewableItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mPackageItemLinearLayout = Utils.b(source, R.id.linearLayout_package_item, "field 'mPackageItemLinearLayout'", LinearLayout.class);
    target.mPackageDescriptionTextView = Utils.b(source, R.id.textView_package_description, "field 'mPackageDescriptionTextView'", TextView.class);
    target.mPackagePriceTextView = Utils.b(source, R.id.textView_package_price, "field 'mPackagePriceTextView'", TextView.class);
    target.mPackagePriceCurrencyTextView = Utils.b(source, R.id.textView_package_price_currency, "field 'mPackagePriceCurrencyTextView'", TextView.class);
    target.mPackagePeriodTextView = Utils.b(source, R.id.textView_package_period, "field 'mPackagePeriodTextView'", TextView.class);
    target.mBoarderView = Utils.findRequiredView(source, R.id.view_boarder, "field 'mBoarderView'");
  }
}
