/*
 * Binds the views of one inner package row to the matching ViewHolder fields, and clears them
 * again. Most lookups cast to the field's widget type. The border is taken as a plain View.
 * unbind() nulls all six fields and can run once.
 */
package ps.ooredoo.fawriExpress.features.threeGPackages.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class ThreeGPackageRenewableItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThreeGPackageRenewableItemAdapter.ViewHolder target;

  /**
   * Every lookup is required: a missing id or a wrong view type throws, naming the quoted field.
   */
  public ThreeGPackageRenewableItemAdapter$ViewHolder_ViewBinding(
      ThreeGPackageRenewableItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mPackageItemLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_package_item, "field 'mPackageItemLinearLayout'", LinearLayout.class);
    target.mPackageDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.textView_package_description, "field 'mPackageDescriptionTextView'", TextView.class);
    target.mPackagePriceTextView = Utils.findRequiredViewAsType(source, R.id.textView_package_price, "field 'mPackagePriceTextView'", TextView.class);
    target.mPackagePriceCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.textView_package_price_currency, "field 'mPackagePriceCurrencyTextView'", TextView.class);
    target.mPackagePeriodTextView = Utils.findRequiredViewAsType(source, R.id.textView_package_period, "field 'mPackagePeriodTextView'", TextView.class);
    // findRequiredView is used without a cast because the field is a plain View.
    target.mBoarderView = Utils.findRequiredView(source, R.id.view_boarder, "field 'mBoarderView'");
  }

  @Override
  public void unbind() {
    ThreeGPackageRenewableItemAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPackageItemLinearLayout = null;
    target.mPackageDescriptionTextView = null;
    target.mPackagePriceTextView = null;
    target.mPackagePriceCurrencyTextView = null;
    target.mPackagePeriodTextView = null;
    target.mBoarderView = null;
  }
}
