/*
 * Connects ChargeBalanceActivity's view fields to the views of its inflated layout, and later
 * releases them. The constructor looks up each view by resource id under the source view and
 * assigns it straight into the activity's fields, so those fields must be reachable from this
 * package. unbind clears the same fields so the activity no longer holds the views. A binding can
 * be released only once, after construction.
 */
package ps.ooredoo.fawriExpress.features.chargeBalance.view;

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

public class ChargeBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private ChargeBalanceActivity target;

  /**
   * Each findRequiredViewAsType call throws if the id is not found under source or the view has
   * another type, and the quoted field description goes into that error. Lookups run in order, so
   * one failure stops construction with the earlier fields already assigned.
   */
  public ChargeBalanceActivity_ViewBinding(ChargeBalanceActivity target, View source) {
    this.target = target;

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
    // Header text views sit inside the navigation header layout bound above, but they are still
    // found from the same source root.
    target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'mUserNameTextView'", TextView.class);
    target.mUserPhoneTextView = Utils.findRequiredViewAsType(source, R.id.textView_user_phone, "field 'mUserPhoneTextView'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTabNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_tab_name, "field 'mTabNameTextView'", TextView.class);
    target.mTopIconImageView = Utils.findRequiredViewAsType(source, R.id.imageView_top_icon, "field 'mTopIconImageView'", ImageView.class);
    target.mTopBannerImageView = Utils.findRequiredViewAsType(source, R.id.imageView_top_banner, "field 'mTopBannerImageView'", ImageView.class);
    target.mChargeBalancePackageRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_packages, "field 'mChargeBalancePackageRecyclerView'", RecyclerView.class);
    // The three border views are looked up without a type check, so they remain plain View fields.
    target.mSalesBoarderView = Utils.findRequiredView(source, R.id.view_sales_boarder, "field 'mSalesBoarderView'");
    target.mRigesterSimBorderView = Utils.findRequiredView(source, R.id.view_activate_border, "field 'mRigesterSimBorderView'");
    target.mETopupBorderView = Utils.findRequiredView(source, R.id.view_topup_border, "field 'mETopupBorderView'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be nulled first. A second call then sees
    // null and throws IllegalStateException.
    ChargeBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor assigned, in the same order. A field added to one list
    // must be added to the other, or the activity keeps a view reference after unbind.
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
    target.mChargeBalancePackageRecyclerView = null;
    target.mSalesBoarderView = null;
    target.mRigesterSimBorderView = null;
    target.mETopupBorderView = null;
  }
}
