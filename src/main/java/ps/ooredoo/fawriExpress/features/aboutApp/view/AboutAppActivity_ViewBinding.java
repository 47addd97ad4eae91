/*
 * Finds each view of the about screen by id, assigns it to the matching package-private field of
 * AboutAppActivity, and releases those references on unbind. ButterKnife builds this binder when
 * initViews calls ButterKnife.bind on the activity, looking the views up in the activity's window,
 * so setContentView must already have run. Every lookup is required: a missing id, or a view of
 * the wrong type, throws at bind time and names the field in its message instead of leaving it
 * null. The three border views are kept as plain View fields, so they need no cast.
 */
package ps.ooredoo.fawriExpress.features.aboutApp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class AboutAppActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the binding as cleared.
   */
  private AboutAppActivity target;

  public AboutAppActivity_ViewBinding(AboutAppActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the view is missing or has
    // another type.
    target.mMainDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout_main, "field 'mMainDrawerLayout'", DrawerLayout.class);
    target.mNavigationHeaderLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_navigation_header, "field 'mNavigationHeaderLinearLayout'", LinearLayout.class);
    target.mMenuNavigationImageView = Utils.findRequiredViewAsType(source, R.id.imageView_menu_navigation, "field 'mMenuNavigationImageView'", ImageView.class);
    target.mMainLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_main, "field 'mMainLinearLayout'", LinearLayout.class);
    target.mRegisterSimLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_register_sim, "field 'mRegisterSimLinearLayout'", LinearLayout.class);
    target.mSingOutLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_logout, "field 'mSingOutLinearLayout'", LinearLayout.class);
    target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'mUserNameTextView'", TextView.class);
    target.mUserPhoneTextView = Utils.findRequiredViewAsType(source, R.id.textView_user_phone, "field 'mUserPhoneTextView'", TextView.class);
    target.mAppVersionTextView = Utils.findRequiredViewAsType(source, R.id.textView_app_version, "field 'mAppVersionTextView'", TextView.class);
    target.mSalesLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_sales, "field 'mSalesLinearLayout'", LinearLayout.class);
    target.mSimBalanceLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_sim_balance, "field 'mSimBalanceLinearLayout'", LinearLayout.class);
    target.mChangeSettingsLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_change_settings, "field 'mChangeSettingsLinearLayout'", LinearLayout.class);
    target.mEtopupLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_etopup, "field 'mEtopupLinearLayout'", LinearLayout.class);
    target.mSalesBoarderView = Utils.findRequiredView(source, R.id.view_sales_boarder, "field 'mSalesBoarderView'");
    target.mRigesterSimBorderView = Utils.findRequiredView(source, R.id.view_activate_border, "field 'mRigesterSimBorderView'");
    target.mETopupBorderView = Utils.findRequiredView(source, R.id.view_topup_border, "field 'mETopupBorderView'");
  }

  @Override
  public void unbind() {
    AboutAppActivity target = this.target;
    // A second unbind throws instead of doing nothing, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object still exists; using
    // one of them afterwards throws NullPointerException.
    target.mMainDrawerLayout = null;
    target.mNavigationHeaderLinearLayout = null;
    target.mMenuNavigationImageView = null;
    target.mMainLinearLayout = null;
    target.mRegisterSimLinearLayout = null;
    target.mSingOutLinearLayout = null;
    target.mUserNameTextView = null;
    target.mUserPhoneTextView = null;
    target.mAppVersionTextView = null;
    target.mSalesLinearLayout = null;
    target.mSimBalanceLinearLayout = null;
    target.mChangeSettingsLinearLayout = null;
    target.mEtopupLinearLayout = null;
    target.mSalesBoarderView = null;
    target.mRigesterSimBorderView = null;
    target.mETopupBorderView = null;
  }
}
