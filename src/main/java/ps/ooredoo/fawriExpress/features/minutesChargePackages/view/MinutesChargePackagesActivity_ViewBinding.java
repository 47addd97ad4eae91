/*
 * Connects the activity's view fields to the inflated layout: the constructor looks up each
 * resource id under the source view and assigns the result to the matching field, and unbind sets
 * them all back to null. Views held as a specific type are cast while being looked up; the three
 * separator lines are kept as plain View. A second unbind throws, because the first one clears the
 * stored target.
 */
package ps.ooredoo.fawriExpress.features.minutesChargePackages.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class MinutesChargePackagesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private MinutesChargePackagesActivity target;

  public MinutesChargePackagesActivity_ViewBinding(MinutesChargePackagesActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, and the quoted field description goes into that exception's message.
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
    target.mEtopupLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_etopup, "field 'mEtopupLinearLayout'", LinearLayout.class);
    target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'mUserNameTextView'", TextView.class);
    target.mUserPhoneTextView = Utils.findRequiredViewAsType(source, R.id.textView_user_phone, "field 'mUserPhoneTextView'", TextView.class);
    target.mTabNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_tab_name, "field 'mTabNameTextView'", TextView.class);
    target.mMainViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_main_view, "field 'mMainViewLinearLayout'", LinearLayout.class);
    target.mPackagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_packages, "field 'mPackagesRecyclerView'", RecyclerView.class);
    target.mTopIconImageView = Utils.findRequiredViewAsType(source, R.id.imageView_top_icon, "field 'mTopIconImageView'", ImageView.class);
    target.mTopBannerImageView = Utils.findRequiredViewAsType(source, R.id.imageView_top_banner, "field 'mTopBannerImageView'", ImageView.class);
    target.mTopIconFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout_top_icon, "field 'mTopIconFrameLayout'", FrameLayout.class);
    // The three separator lines are fetched without a cast because the activity only changes their
    // visibility.
    target.mSalesBoarderView = Utils.findRequiredView(source, R.id.view_sales_boarder, "field 'mSalesBoarderView'");
    target.mRigesterSimBorderView = Utils.findRequiredView(source, R.id.view_activate_border, "field 'mRigesterSimBorderView'");
    target.mETopupBorderView = Utils.findRequiredView(source, R.id.view_topup_border, "field 'mETopupBorderView'");
  }

  @Override
  public void unbind() {
    MinutesChargePackagesActivity target = this.target;
    // A second unbind fails here instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later unbind call sees null and
    // throws.
    this.target = null;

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
    target.mEtopupLinearLayout = null;
    target.mUserNameTextView = null;
    target.mUserPhoneTextView = null;
    target.mTabNameTextView = null;
    target.mMainViewLinearLayout = null;
    target.mPackagesRecyclerView = null;
    target.mTopIconImageView = null;
    target.mTopBannerImageView = null;
    target.mTopIconFrameLayout = null;
    target.mSalesBoarderView = null;
    target.mRigesterSimBorderView = null;
    target.mETopupBorderView = null;
  }
}
