/*
 * Fills the sales detail activity's view fields with views looked up by id in a source view, using
 * Butter Knife's Utils lookups, and clears them again in unbind. The constructor must run after
 * the layout that holds every listed id has been set. Each lookup is required, so a missing id or
 * a view of the wrong type throws while binding. unbind may run once; a second call throws because
 * the target has already been cleared.
 */
package ps.ooredoo.fawriExpress.features.salesDetail.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class SalesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null marks the binding as already cleared.
   */
  private SalesDetailActivity target;

  public SalesDetailActivity_ViewBinding(SalesDetailActivity target, View source) {
    this.target = target;

    // Each quoted string names the field in the error that Utils throws when the id is missing or
    // the view is not of the given class.
    target.mMainDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout_main, "field 'mMainDrawerLayout'", DrawerLayout.class);
    target.mNavigationHeaderLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_navigation_header, "field 'mNavigationHeaderLinearLayout'", LinearLayout.class);
    target.mMenuNavigationImageView = Utils.findRequiredViewAsType(source, R.id.imageView_menu_navigation, "field 'mMenuNavigationImageView'", ImageView.class);
    target.mSingOutLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_logout, "field 'mSingOutLinearLayout'", LinearLayout.class);
    target.mAboutAppLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_about_app, "field 'mAboutAppLinearLayout'", LinearLayout.class);
    target.mSalesLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_sales, "field 'mSalesLinearLayout'", LinearLayout.class);
    target.mSimBalanceLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_sim_balance, "field 'mSimBalanceLinearLayout'", LinearLayout.class);
    target.mMainLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_main, "field 'mMainLinearLayout'", LinearLayout.class);
    target.mRegisterSimLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_register_sim, "field 'mRegisterSimLinearLayout'", LinearLayout.class);
    target.mChangeSettingsLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_change_settings, "field 'mChangeSettingsLinearLayout'", LinearLayout.class);
    // These three border views are looked up without a type, so any View at those ids is accepted.
    target.mSalesBoarderView = Utils.findRequiredView(source, R.id.view_sales_boarder, "field 'mSalesBoarderView'");
    target.mRigesterSimBorderView = Utils.findRequiredView(source, R.id.view_activate_border, "field 'mRigesterSimBorderView'");
    target.mETopupBorderView = Utils.findRequiredView(source, R.id.view_topup_border, "field 'mETopupBorderView'");
    target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'mUserNameTextView'", TextView.class);
    target.mUserPhoneTextView = Utils.findRequiredViewAsType(source, R.id.textView_user_phone, "field 'mUserPhoneTextView'", TextView.class);
    target.mClientNoEditText = Utils.findRequiredViewAsType(source, R.id.editText_client_no, "field 'mClientNoEditText'", EditText.class);
    target.mSimSerialNoEditText = Utils.findRequiredViewAsType(source, R.id.editText_sim_serial_no, "field 'mSimSerialNoEditText'", EditText.class);
    target.mSaleDateEditText = Utils.findRequiredViewAsType(source, R.id.editText_sale_date, "field 'mSaleDateEditText'", EditText.class);
    target.mTransactionStatusTextView = Utils.findRequiredViewAsType(source, R.id.textView_transaction_status, "field 'mTransactionStatusTextView'", TextView.class);
    target.mTransactionStatusImageView = Utils.findRequiredViewAsType(source, R.id.imageView_transaction_status_image, "field 'mTransactionStatusImageView'", ImageView.class);
    target.mEditTransactionButton = Utils.findRequiredViewAsType(source, R.id.button_edit_transaction, "field 'mEditTransactionButton'", Button.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'mBackButton'", Button.class);
    target.mSalesDetailLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_main_sales_detail, "field 'mSalesDetailLinearLayout'", LinearLayout.class);
    target.mTransactionStatusIssueLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_transaction_status_issue, "field 'mTransactionStatusIssueLinearLayout'", LinearLayout.class);
    target.mTransactionStatusIssueTextView = Utils.findRequiredViewAsType(source, R.id.textView_transaction_status_issue, "field 'mTransactionStatusIssueTextView'", TextView.class);
    target.mEtopupLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_etopup, "field 'mEtopupLinearLayout'", LinearLayout.class);
    // Every field bound here is also cleared in unbind; a field added to one list has to be added
    // to the other.
    target.mShowRejectReasonButton = Utils.findRequiredViewAsType(source, R.id.button_show_reject_reason, "field 'mShowRejectReasonButton'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // repeated unbind hits the null check and throws.
    SalesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they can be collected
    // even while the activity object is still reachable.
    target.mMainDrawerLayout = null;
    target.mNavigationHeaderLinearLayout = null;
    target.mMenuNavigationImageView = null;
    target.mSingOutLinearLayout = null;
    target.mAboutAppLinearLayout = null;
    target.mSalesLinearLayout = null;
    target.mSimBalanceLinearLayout = null;
    target.mMainLinearLayout = null;
    target.mRegisterSimLinearLayout = null;
    target.mChangeSettingsLinearLayout = null;
    target.mSalesBoarderView = null;
    target.mRigesterSimBorderView = null;
    target.mETopupBorderView = null;
    target.mUserNameTextView = null;
    target.mUserPhoneTextView = null;
    target.mClientNoEditText = null;
    target.mSimSerialNoEditText = null;
    target.mSaleDateEditText = null;
    target.mTransactionStatusTextView = null;
    target.mTransactionStatusImageView = null;
    target.mEditTransactionButton = null;
    target.mBackButton = null;
    target.mSalesDetailLinearLayout = null;
    target.mTransactionStatusIssueLinearLayout = null;
    target.mTransactionStatusIssueTextView = null;
    target.mEtopupLinearLayout = null;
    target.mShowRejectReasonButton = null;
  }
}
