/*
 * Fills the view fields of a LastOperationItemAdapter row holder with views found by id in the row
 * layout, and nulls them again on unbind. ButterKnife.bind in the holder's constructor creates
 * this binding, so every field is set before bind, expand or bindDetails reads it.
 */
package ps.ooredoo.fawriExpress.features.lastOperation.presenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class LastOperationItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LastOperationItemAdapter.ViewHolder target;

  public LastOperationItemAdapter$ViewHolder_ViewBinding(LastOperationItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the row layout
    // or the view has another type, so any layout change must keep these ids and types.
    target.mPackageNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_package_name, "field 'mPackageNameTextView'", TextView.class);
    target.mRenewablePackagesRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_package, "field 'mRenewablePackagesRelativeLayout'", RelativeLayout.class);
    target.mRenewablePackagesFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout_packages, "field 'mRenewablePackagesFrameLayout'", FrameLayout.class);
    target.mExpandRenewableArrowImageView = Utils.findRequiredViewAsType(source, R.id.imageView_expand_arrow, "field 'mExpandRenewableArrowImageView'", ImageView.class);
    target.mOperationDetailTextView = Utils.findRequiredViewAsType(source, R.id.textView_operation_detail, "field 'mOperationDetailTextView'", TextView.class);
    target.mOperationDateTextView = Utils.findRequiredViewAsType(source, R.id.textView_operation_date, "field 'mOperationDateTextView'", TextView.class);
    target.mOperationCoastTextView = Utils.findRequiredViewAsType(source, R.id.textView_operation_coast, "field 'mOperationCoastTextView'", TextView.class);
    target.mOperationStatusTextView = Utils.findRequiredViewAsType(source, R.id.textView_operation_status, "field 'mOperationStatusTextView'", TextView.class);
    target.mRetrieveCoastTextView = Utils.findRequiredViewAsType(source, R.id.textView_retrieve_cost, "field 'mRetrieveCoastTextView'", TextView.class);
    // This field is a plain View, so only the presence of the id is checked, not its type.
    target.mRetrieveBalanceBoarderView = Utils.findRequiredView(source, R.id.view_retrieve_balance_boarder, "field 'mRetrieveBalanceBoarderView'");
    target.mCancellationStatusTextView = Utils.findRequiredViewAsType(source, R.id.textView_cancellation_status, "field 'mCancellationStatusTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LastOperationItemAdapter.ViewHolder target = this.target;
    // Unbind is allowed once. Target is nulled before the fields are cleared, so a second call
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views.
    target.mPackageNameTextView = null;
    target.mRenewablePackagesRelativeLayout = null;
    target.mRenewablePackagesFrameLayout = null;
    target.mExpandRenewableArrowImageView = null;
    target.mOperationDetailTextView = null;
    target.mOperationDateTextView = null;
    target.mOperationCoastTextView = null;
    target.mOperationStatusTextView = null;
    target.mRetrieveCoastTextView = null;
    target.mRetrieveBalanceBoarderView = null;
    target.mCancellationStatusTextView = null;
  }
}
