/*
 * Binds and unbinds the three views of a charge balance row's ViewHolder. The constructor looks
 * each view up by id in the row's source view and stores it in the holder's fields; unbind sets
 * them back to null and may be called only once.
 */
package ps.ooredoo.fawriExpress.features.chargeBalance.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

/**
 * Binds the @BindView fields of a charge balance row.
 */
public class ChargeBalanceItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private ChargeBalanceItemAdapter.ViewHolder target;

  public ChargeBalanceItemAdapter$ViewHolder_ViewBinding(ChargeBalanceItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view has the
    // wrong type; the quoted field name appears in that error.
    target.mBalanceLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_balance, "field 'mBalanceLinearLayout'", LinearLayout.class);
    target.mBalancePriceTextView = Utils.findRequiredViewAsType(source, R.id.textView_balance_price, "field 'mBalancePriceTextView'", TextView.class);
    target.mBalanceDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.textView_balance_description, "field 'mBalanceDescriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeBalanceItemAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBalanceLinearLayout = null;
    target.mBalancePriceTextView = null;
    target.mBalanceDescriptionTextView = null;
  }
}
