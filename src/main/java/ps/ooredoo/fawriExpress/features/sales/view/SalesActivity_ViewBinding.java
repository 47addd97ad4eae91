/*
 * Binds the sales screen's views to SalesActivity fields by looking each one up by resource id in
 * a given view hierarchy, and clears those same fields in unbind. Construction must come before
 * any use of the fields, and unbind may run only once. The binding keeps the activity reference
 * between the two calls.
 */
package ps.ooredoo.fawriExpress.features.sales.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class SalesActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are bound; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private SalesActivity target;

  /**
   * Every id is searched under source, so source must contain the whole sales layout, including
   * the drawer and navigation header views.
   */
  public SalesActivity_ViewBinding(SalesActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has a different class, and
    // the quoted field text names the failing field in that error.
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
    // The three border views are bound as plain View, so no type check is made for them.
    target.mSalesBoarderView = Utils.findRequiredView(source, R.id.view_sales_boarder, "field 'mSalesBoarderView'");
    target.mRigesterSimBorderView = Utils.findRequiredView(source, R.id.view_activate_border, "field 'mRigesterSimBorderView'");
    target.mETopupBorderView = Utils.findRequiredView(source, R.id.view_topup_border, "field 'mETopupBorderView'");
    target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'mUserNameTextView'", TextView.class);
    target.mUserPhoneTextView = Utils.findRequiredViewAsType(source, R.id.textView_user_phone, "field 'mUserPhoneTextView'", TextView.class);
    target.mEtopupLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_etopup, "field 'mEtopupLinearLayout'", LinearLayout.class);
    target.mMainViewRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_main_sales, "field 'mMainViewRelativeLayout'", RelativeLayout.class);
    // ActivationListCallback sets this view's visibility when a page arrives, so those callbacks
    // depend on this binding still being in place.
    target.mSalesTransactionRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_sales_transaction, "field 'mSalesTransactionRecyclerView'", RecyclerView.class);
    target.mSalesTransactionSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_sales_transaction, "field 'mSalesTransactionSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mSearchViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_search_view, "field 'mSearchViewLinearLayout'", LinearLayout.class);
    target.mSearchSaleTransactionEditText = Utils.findRequiredViewAsType(source, R.id.editText_sale_transaction_search, "field 'mSearchSaleTransactionEditText'", EditText.class);
    target.mSearchSalesTransactionButton = Utils.findRequiredViewAsType(source, R.id.button_search, "field 'mSearchSalesTransactionButton'", Button.class);
    target.mAdvanceSearchButton = Utils.findRequiredViewAsType(source, R.id.button_advance_search, "field 'mAdvanceSearchButton'", Button.class);
    // This is the last of the 24 bound fields; unbind clears the same 24 in the same order.
    target.mCheckingUpdateProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_checking_update, "field 'mCheckingUpdateProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared, so a second unbind
    // call throws instead of running again.
    SalesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these assignments run every bound view field is null, so all view access through the
    // activity must end before unbind.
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
    target.mEtopupLinearLayout = null;
    target.mMainViewRelativeLayout = null;
    target.mSalesTransactionRecyclerView = null;
    target.mSalesTransactionSwipeRefreshLayout = null;
    target.mSearchViewLinearLayout = null;
    target.mSearchSaleTransactionEditText = null;
    target.mSearchSalesTransactionButton = null;
    target.mAdvanceSearchButton = null;
    target.mCheckingUpdateProgressBar = null;
  }
}
