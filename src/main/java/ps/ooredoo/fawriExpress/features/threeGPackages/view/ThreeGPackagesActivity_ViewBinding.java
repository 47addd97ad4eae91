/*
 * Connects ThreeGPackagesActivity's view fields to views found by resource id under a source view,
 * and later releases them. The constructor looks up each view with Butterknife's Utils and writes
 * it straight into the activity's package-visible fields. unbind clears the same fields and the
 * binder's own target. The order is construct to bind, then one unbind to clear; a second unbind
 * throws.
 */
package ps.ooredoo.fawriExpress.features.threeGPackages.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import ps.ooredoo.fawriExpress.R;

public class ThreeGPackagesActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and unbind uses null here to detect a repeat
   * call.
   */
  private ThreeGPackagesActivity target;

  /**
   * Every lookup is required, so the constructor throws if the layout lacks any of these ids or
   * holds a view of another class under one. Fields assigned before the failing lookup stay set.
   */
  public ThreeGPackagesActivity_ViewBinding(ThreeGPackagesActivity target, View source) {
    this.target = target;

    // The quoted description only feeds the exception message, naming the field whose view could
    // not be found or cast.
    target.mMainDrawerLayout =
        Utils.findRequiredViewAsType(source, R.id.drawerLayout_main, "field 'mMainDrawerLayout'", DrawerLayout.class);
    target.mNavigationHeaderLinearLayout =
        Utils.findRequiredViewAsType(
            source,
            R.id.linearLayout_navigation_header,
            "field 'mNavigationHeaderLinearLayout'",
            LinearLayout.class);
    target.mMenuNavigationImageView =
        Utils.findRequiredViewAsType(source, R.id.imageView_menu_navigation, "field 'mMenuNavigationImageView'", ImageView.class);
    target.mSingOutLinearLayout =
        Utils.findRequiredViewAsType(
            source,
            R.id.linearLayout_logout,
            "field 'mSingOutLinearLayout'",
            LinearLayout.class);
    target.mAboutAppLinearLayout =
        Utils.findRequiredViewAsType(
            source,
            R.id.linearLayout_about_app,
            "field 'mAboutAppLinearLayout'",
            LinearLayout.class);
    target.mSalesLinearLayout =
        Utils.findRequiredViewAsType(source, R.id.linearLayout_sales, "field 'mSalesLinearLayout'", LinearLayout.class);
    target.mSimBalanceLinearLayout =
        Utils.findRequiredViewAsType(
            source,
            R.id.linearLayout_sim_balance,
            "field 'mSimBalanceLinearLayout'",
            LinearLayout.class);
    target.mMainLinearLayout =
        Utils.findRequiredViewAsType(source, R.id.linearLayout_main, "field 'mMainLinearLayout'", LinearLayout.class);
    target.mRegisterSimLinearLayout =
        Utils.findRequiredViewAsType(
            source,
            R.id.linearLayout_register_sim,
            "field 'mRegisterSimLinearLayout'",
            LinearLayout.class);
    target.mChangeSettingsLinearLayout =
        Utils.findRequiredViewAsType(
            source,
            R.id.linearLayout_change_settings,
            "field 'mChangeSettingsLinearLayout'",
            LinearLayout.class);
    target.mEtopupLinearLayout =
        Utils.findRequiredViewAsType(
            source,
            R.id.linearLayout_etopup,
            "field 'mEtopupLinearLayout'",
            LinearLayout.class);
    target.mUserNameTextView =
        Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'mUserNameTextView'", TextView.class);
    target.mUserPhoneTextView =
        Utils.findRequiredViewAsType(source, R.id.textView_user_phone, "field 'mUserPhoneTextView'", TextView.class);

    target.mAppBarLayout =
        Utils.findRequiredViewAsType(source, R.id.appBar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTabNameTextView =
        Utils.findRequiredViewAsType(source, R.id.textView_tab_name, "field 'mTabNameTextView'", TextView.class);
    target.mTopIconImageView =
        Utils.findRequiredViewAsType(source, R.id.imageView_top_icon, "field 'mTopIconImageView'", ImageView.class);
    target.mTopBannerImageView =
        Utils.findRequiredViewAsType(source, R.id.imageView_top_banner, "field 'mTopBannerImageView'", ImageView.class);
    target.mThreeGPackagesRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.recyclerView_packages, "field 'mThreeGPackagesRecyclerView'", RecyclerView.class);

    // These three use findRequiredView, which returns a plain View with no cast. Field names do
    // not always match ids: for example, mRigesterSimBorderView is bound to view_activate_border.
    target.mSalesBoarderView =
        Utils.findRequiredView(source, R.id.view_sales_boarder, "field 'mSalesBoarderView'");
    target.mRigesterSimBorderView =
        Utils.findRequiredView(source, R.id.view_activate_border, "field 'mRigesterSimBorderView'");
    target.mETopupBorderView =
        Utils.findRequiredView(source, R.id.view_topup_border, "field 'mETopupBorderView'");
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled before the views are cleared. A second unbind then
    // finds null and throws IllegalStateException instead of running again.
    ThreeGPackagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 21 fields bound in the constructor are nulled here. A field added there needs a matching
    // line here, or the activity keeps holding that view after unbind.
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

    target.mAppBarLayout = null;
    target.mTabNameTextView = null;
    target.mTopIconImageView = null;
    target.mTopBannerImageView = null;
    // This drops only the activity's reference; nothing here touches the RecyclerView's adapter or
    // layout manager.
    target.mThreeGPackagesRecyclerView = null;
    target.mSalesBoarderView = null;
    target.mRigesterSimBorderView = null;
    target.mETopupBorderView = null;

  }
}
