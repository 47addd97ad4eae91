/*
 * Wires the verification activity's view fields to views from the layout and clears them again.
 * The constructor looks up each view id in the source view and assigns the view to the matching
 * field on the target, checking the class wherever a concrete widget is needed. unbind nulls the
 * same fields. It must follow construction and can run only once per instance.
 */
package ps.ooredoo.fawriExpress.features.simIdVerification.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class SimIdVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private SimIdVerificationActivity target;

  /**
   * source is the root in which each id is searched; a lookup throws if its id is missing, so the
   * layout must contain every one of these views.
   */
  public SimIdVerificationActivity_ViewBinding(SimIdVerificationActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the view is absent or, for typed
    // lookups, is of another class.
    target.mMainDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout_main, "field 'mMainDrawerLayout'", DrawerLayout.class);
    target.mNavigationHeaderLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_navigation_header, "field 'mNavigationHeaderLinearLayout'", LinearLayout.class);
    target.mMenuNavigationImageView = Utils.findRequiredViewAsType(source, R.id.imageView_menu_navigation, "field 'mMenuNavigationImageView'", ImageView.class);
    target.mToolbarSubTitleTextView = Utils.findRequiredViewAsType(source, R.id.textView_toolbar_subTitle, "field 'mToolbarSubTitleTextView'", TextView.class);
    target.mMainLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_main, "field 'mMainLinearLayout'", LinearLayout.class);
    target.mRegisterSimLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_register_sim, "field 'mRegisterSimLinearLayout'", LinearLayout.class);
    target.mIdentificationCardImageView = Utils.findRequiredViewAsType(source, R.id.imageView_identification_card, "field 'mIdentificationCardImageView'", ImageView.class);
    target.mPassportImageView = Utils.findRequiredViewAsType(source, R.id.imageView_passport, "field 'mPassportImageView'", ImageView.class);
    target.mTakeIdTextView = Utils.findRequiredViewAsType(source, R.id.textView_take_id, "field 'mTakeIdTextView'", TextView.class);
    target.mLoadIdTextView = Utils.findRequiredViewAsType(source, R.id.textView_load_id, "field 'mLoadIdTextView'", TextView.class);
    target.mNextButton = Utils.findRequiredViewAsType(source, R.id.button_next, "field 'mNextButton'", Button.class);
    target.mPassportEditText = Utils.findRequiredViewAsType(source, R.id.editText_enter_passport, "field 'mPassportEditText'", EditText.class);
    target.mSingOutLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_logout, "field 'mSingOutLinearLayout'", LinearLayout.class);
    target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'mUserNameTextView'", TextView.class);
    target.mAboutAppLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_about_app, "field 'mAboutAppLinearLayout'", LinearLayout.class);
    target.mUserPhoneTextView = Utils.findRequiredViewAsType(source, R.id.textView_user_phone, "field 'mUserPhoneTextView'", TextView.class);
    target.mSalesLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_sales, "field 'mSalesLinearLayout'", LinearLayout.class);
    target.mSimBalanceLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_sim_balance, "field 'mSimBalanceLinearLayout'", LinearLayout.class);
    target.mChangeSettingsLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_change_settings, "field 'mChangeSettingsLinearLayout'", LinearLayout.class);
    target.mEtopupLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_etopup, "field 'mEtopupLinearLayout'", LinearLayout.class);
    // These three border views are bound as plain View, so no class is checked.
    target.mSalesBoarderView = Utils.findRequiredView(source, R.id.view_sales_boarder, "field 'mSalesBoarderView'");
    target.mRigesterSimBorderView = Utils.findRequiredView(source, R.id.view_activate_border, "field 'mRigesterSimBorderView'");
    target.mETopupBorderView = Utils.findRequiredView(source, R.id.view_topup_border, "field 'mETopupBorderView'");
    // Every field bound here must also be nulled in unbind, or that field keeps its view after
    // unbinding.
    target.mCheckingUpdateProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_checking_update, "field 'mCheckingUpdateProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the fields can still be cleared after the member is set to null.
    SimIdVerificationActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    // Each field bound in the constructor is released here, so the activity no longer holds its
    // views.
    target.mMainDrawerLayout = null;
    target.mNavigationHeaderLinearLayout = null;
    target.mMenuNavigationImageView = null;
    target.mToolbarSubTitleTextView = null;
    target.mMainLinearLayout = null;
    target.mRegisterSimLinearLayout = null;
    target.mIdentificationCardImageView = null;
    target.mPassportImageView = null;
    target.mTakeIdTextView = null;
    target.mLoadIdTextView = null;
    target.mNextButton = null;
    target.mPassportEditText = null;
    target.mSingOutLinearLayout = null;
    target.mUserNameTextView = null;
    target.mAboutAppLinearLayout = null;
    target.mUserPhoneTextView = null;
    target.mSalesLinearLayout = null;
    target.mSimBalanceLinearLayout = null;
    target.mChangeSettingsLinearLayout = null;
    target.mEtopupLinearLayout = null;
    target.mSalesBoarderView = null;
    target.mRigesterSimBorderView = null;
    target.mETopupBorderView = null;
    target.mCheckingUpdateProgressBar = null;
  }
}
