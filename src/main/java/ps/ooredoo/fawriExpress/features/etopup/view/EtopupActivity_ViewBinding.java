/*
 * Binds EtopupActivity's layout views to its fields through ButterKnife's Unbinder contract. The
 * constructor looks up each view by id under the given root and writes it straight into the
 * activity's fields. unbind later writes null back to the same fields so the activity stops
 * holding them. The binding must be created once the layout is in place, and unbind may run only
 * once, since a second call throws.
 */
package ps.ooredoo.fawriExpress.features.etopup.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

/**
 * Holds the activity between construction and unbind; a null target marks the bindings as cleared.
 */
public class EtopupActivity_ViewBinding implements Unbinder {
  private EtopupActivity target;

  /**
   * source is the root view searched. Every lookup is required, so an id missing from it, or a
   * view of another type, throws an IllegalStateException naming the field from the description
   * string, and construction stops at the first such view.
   */
  public EtopupActivity_ViewBinding(EtopupActivity target, View source) {
    this.target = target;

    // Each call casts to the given class, so the layout's widget types must match the field types,
    // for example DrawerLayout here.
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
    target.mChooseDealerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_choose_dealer, "field 'mChooseDealerRelativeLayout'", RelativeLayout.class);
    // This view and mBalanceTextView below are the ones DistributorClickListener updates when a
    // dealer is chosen.
    target.mChooseDealerTextView = Utils.findRequiredViewAsType(source, R.id.textView_choose_dealer, "field 'mChooseDealerTextView'", TextView.class);
    target.mChooseDealerFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout_choose_dealer, "field 'mChooseDealerFrameLayout'", FrameLayout.class);
    target.mChooseDealerRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_choose_dealer, "field 'mChooseDealerRecyclerView'", RecyclerView.class);
    target.mExpandArrowImageView = Utils.findRequiredViewAsType(source, R.id.imageView_expand_arrow, "field 'mExpandArrowImageView'", ImageView.class);
    target.mEtopupBundlesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_etopup_bundles, "field 'mEtopupBundlesRecyclerView'", RecyclerView.class);
    target.mBalanceTextView = Utils.findRequiredViewAsType(source, R.id.textView_balance, "field 'mBalanceTextView'", TextView.class);
    target.mLastActionImageView = Utils.findRequiredViewAsType(source, R.id.imageView_last_10_actions, "field 'mLastActionImageView'", ImageView.class);
    // These three use the untyped lookup and are bound as plain View, so any widget type works for
    // these ids.
    target.mSalesBoarderView = Utils.findRequiredView(source, R.id.view_sales_boarder, "field 'mSalesBoarderView'");
    target.mRigesterSimBorderView = Utils.findRequiredView(source, R.id.view_activate_border, "field 'mRigesterSimBorderView'");
    target.mETopupBorderView = Utils.findRequiredView(source, R.id.view_topup_border, "field 'mETopupBorderView'");
  }

  @Override
  public void unbind() {
    EtopupActivity target = this.target;
    // A repeated unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so the binding no longer references the activity.
    this.target = null;

    // Every field set in the constructor is reset here; a field added there needs a matching line
    // here, or the activity keeps that view after unbind.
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
    target.mChooseDealerRelativeLayout = null;
    target.mChooseDealerTextView = null;
    target.mChooseDealerFrameLayout = null;
    target.mChooseDealerRecyclerView = null;
    target.mExpandArrowImageView = null;
    target.mEtopupBundlesRecyclerView = null;
    target.mBalanceTextView = null;
    target.mLastActionImageView = null;
    target.mSalesBoarderView = null;
    target.mRigesterSimBorderView = null;
    target.mETopupBorderView = null;
  }
}
