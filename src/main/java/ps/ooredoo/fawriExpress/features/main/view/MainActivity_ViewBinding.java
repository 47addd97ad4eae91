/*
 * Fills MainActivity's view fields from its layout by resource id and clears them again on unbind.
 * The constructor takes the activity and a root view to search. Every lookup is required, so a
 * missing id or a view of another type throws at once, naming the field. After unbind, all the
 * fields are null, and a second unbind throws IllegalStateException.
 */
package ps.ooredoo.fawriExpress.features.main.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks bindings that are already cleared.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The drawer, its header and the main layout. Each typed lookup checks the found view against
    // the given class before assigning it.
    target.mMainDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout_main, "field 'mMainDrawerLayout'", DrawerLayout.class);
    target.mNavigationHeaderLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_navigation_header, "field 'mNavigationHeaderLinearLayout'", LinearLayout.class);
    target.mMainLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_main, "field 'mMainLinearLayout'", LinearLayout.class);
    // Drawer rows for logging out and SIM registration, both LinearLayouts.
    target.mSingOutLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_logout, "field 'mSingOutLinearLayout'", LinearLayout.class);
    target.mRegisterSimLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_register_sim, "field 'mRegisterSimLinearLayout'", LinearLayout.class);
    // Toolbar parts: the toolbar, frameLayout_container (the container MainPresenter.openFragment
    // adds fragments to), the title text and the menu icon.
    target.mMainToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'mMainToolbar'", Toolbar.class);
    target.mContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout_container, "field 'mContainerFrameLayout'", FrameLayout.class);
    target.mToolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.textView_toolbar_title, "field 'mToolbarTitleTextView'", TextView.class);
    target.mMenuNavigationImageView = Utils.findRequiredViewAsType(source, R.id.imageView_menu_navigation, "field 'mMenuNavigationImageView'", ImageView.class);
    // User name and phone text views.
    target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'mUserNameTextView'", TextView.class);
    target.mUserPhoneTextView = Utils.findRequiredViewAsType(source, R.id.textView_user_phone, "field 'mUserPhoneTextView'", TextView.class);
    // Further drawer rows: about, settings, sales, SIM balance and e-top-up.
    target.mAboutAppLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_about_app, "field 'mAboutAppLinearLayout'", LinearLayout.class);
    target.mChangeSettingsLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_change_settings, "field 'mChangeSettingsLinearLayout'", LinearLayout.class);
    target.mSalesLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_sales, "field 'mSalesLinearLayout'", LinearLayout.class);
    target.mSimBalanceLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_sim_balance, "field 'mSimBalanceLinearLayout'", LinearLayout.class);
    target.mEtopupLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_etopup, "field 'mEtopupLinearLayout'", LinearLayout.class);
    // Notification panel parts: the action frame, the counter text that NotificationCallback and
    // NotificationReceiver write to, the content layout, the list, the swipe-refresh wrapper that
    // SwipeRefreshListener stops, the update progress bar and the empty-list text.
    target.mNotificationActionFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout_action_notification, "field 'mNotificationActionFrameLayout'", FrameLayout.class);
    target.mNotificationCounterTextView = Utils.findRequiredViewAsType(source, R.id.textView_notification_counter, "field 'mNotificationCounterTextView'", TextView.class);
    target.mNotificationViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_notification_content_layout, "field 'mNotificationViewLinearLayout'", LinearLayout.class);
    target.mNotificationRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_notification, "field 'mNotificationRecyclerView'", RecyclerView.class);
    target.mCheckingUpdateProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_checking_update, "field 'mCheckingUpdateProgressBar'", ProgressBar.class);
    target.mNotificationSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_notifications, "field 'mNotificationSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyNotificationTextView = Utils.findRequiredViewAsType(source, R.id.textView_empty_notification, "field 'mEmptyNotificationTextView'", TextView.class);
    // The three border views are bound as plain View through findRequiredView, so no type check is
    // made for them.
    target.mSalesBoarderView = Utils.findRequiredView(source, R.id.view_sales_boarder, "field 'mSalesBoarderView'");
    target.mRigesterSimBorderView = Utils.findRequiredView(source, R.id.view_activate_border, "field 'mRigesterSimBorderView'");
    target.mETopupBorderView = Utils.findRequiredView(source, R.id.view_topup_border, "field 'mETopupBorderView'");
  }

  @Override
  public void unbind() {
    // Copies the target into a local and nulls the field before clearing, so the check above fails
    // on any later call.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets each field the constructor set, so the activity no longer holds its views through
    // them.
    target.mMainDrawerLayout = null;
    target.mNavigationHeaderLinearLayout = null;
    target.mMainLinearLayout = null;
    target.mSingOutLinearLayout = null;
    target.mRegisterSimLinearLayout = null;
    target.mMainToolbar = null;
    target.mContainerFrameLayout = null;
    target.mToolbarTitleTextView = null;
    target.mMenuNavigationImageView = null;
    target.mUserNameTextView = null;
    target.mUserPhoneTextView = null;
    target.mAboutAppLinearLayout = null;
    target.mChangeSettingsLinearLayout = null;
    target.mSalesLinearLayout = null;
    target.mSimBalanceLinearLayout = null;
    target.mEtopupLinearLayout = null;
    target.mNotificationActionFrameLayout = null;
    target.mNotificationCounterTextView = null;
    target.mNotificationViewLinearLayout = null;
    target.mNotificationRecyclerView = null;
    target.mCheckingUpdateProgressBar = null;
    target.mNotificationSwipeRefreshLayout = null;
    target.mEmptyNotificationTextView = null;
    target.mSalesBoarderView = null;
    target.mRigesterSimBorderView = null;
    target.mETopupBorderView = null;
  }
}
