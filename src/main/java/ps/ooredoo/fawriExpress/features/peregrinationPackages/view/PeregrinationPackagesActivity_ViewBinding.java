/*
 * Binds the activity's view fields to views found by resource id inside a source view, and clears
 * them again. The constructor looks up each id with Butter Knife's Utils, which throws if a
 * required view is missing or has the wrong type. The quoted description names the field in that
 * error. unbind() may run only once per binding. It clears target first, so a second call throws
 * IllegalStateException, and then sets every bound field back to null so the activity no longer
 * holds the views.
 */
package ps.ooredoo.fawriExpress.features.peregrinationPackages.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

/**
 * Butter Knife view bindings for the peregrination packages activity.
 */

public class PeregrinationPackagesActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); null marks the bindings as already cleared.
     */
    private PeregrinationPackagesActivity target;

    /**
     * Every lookup searches source, so each id below must exist in the view hierarchy it holds.
     */
    public PeregrinationPackagesActivity_ViewBinding(PeregrinationPackagesActivity target, View
            source) {
        this.target = target;

        // Each typed lookup casts the found view to the given class, so the layout's view types
        // must match the fields; for example, drawerLayout_main must be a DrawerLayout.
        target.mMainDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout_main, "field " +
                "'mMainDrawerLayout'", DrawerLayout.class);

        target.mNavigationHeaderLinearLayout = Utils.findRequiredViewAsType(source, R.id
                .linearLayout_navigation_header, "field 'mNavigationHeaderLinearLayout'", LinearLayout
                .class);

        target.mMenuNavigationImageView = Utils.findRequiredViewAsType(source, R.id
                .imageView_menu_navigation, "field 'mMenuNavigationImageView'", ImageView.class);

        target.mSingOutLinearLayout = Utils.findRequiredViewAsType(source, R.id
                .linearLayout_logout, "field 'mSingOutLinearLayout'", LinearLayout.class);

        target.mAboutAppLinearLayout = Utils.findRequiredViewAsType(source, R.id
                .linearLayout_about_app, "field 'mAboutAppLinearLayout'", LinearLayout
                .class);

        target.mSalesLinearLayout = Utils.findRequiredViewAsType(source, R.id
                .linearLayout_sales, "field 'mSalesLinearLayout'", LinearLayout
                .class);

        target.mSimBalanceLinearLayout = Utils.findRequiredViewAsType(source, R.id
                .linearLayout_sim_balance, "field 'mSimBalanceLinearLayout'", LinearLayout
                .class);

        target.mMainLinearLayout = Utils.findRequiredViewAsType(source, R.id
                .linearLayout_main, "field 'mMainLinearLayout'", LinearLayout
                .class);

        target.mRegisterSimLinearLayout = Utils.findRequiredViewAsType(source, R.id
                .linearLayout_register_sim, "field 'mRegisterSimLinearLayout'", LinearLayout
                .class);

        target.mChangeSettingsLinearLayout = Utils.findRequiredViewAsType(source, R.id
                .linearLayout_change_settings, "field 'mChangeSettingsLinearLayout'", LinearLayout
                .class);

        target.mEtopupLinearLayout = Utils.findRequiredViewAsType(source, R.id
                .linearLayout_etopup, "field 'mEtopupLinearLayout'", LinearLayout
                .class);

        target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id
                .textView_user_name, "field 'mUserNameTextView'", TextView
                .class);

        target.mUserPhoneTextView = Utils.findRequiredViewAsType(source, R.id
                .textView_user_phone, "field 'mUserPhoneTextView'", TextView
                .class);

        // The app bar and recycler view types are written fully qualified because they are not
        // imported.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id
                .appBar_layout, "field 'mAppBarLayout'", com.google.android.material.appbar
                .AppBarLayout
                .class);

        target.mTabNameTextView = Utils.findRequiredViewAsType(source, R.id
                .textView_tab_name, "field 'mTabNameTextView'", TextView
                .class);

        target.mTopIconImageView = Utils.findRequiredViewAsType(source, R.id
                .imageView_top_icon, "field 'mTopIconImageView'", ImageView
                .class);

        target.mTopBannerImageView = Utils.findRequiredViewAsType(source, R.id
                .imageView_top_banner, "field 'mTopBannerImageView'", ImageView
                .class);

        target.mPackagesRecyclerView = Utils.findRequiredViewAsType(source, R.id
                .recyclerView_packages, "field 'mPackagesRecyclerView'", androidx.recyclerview
                .widget.RecyclerView
                .class);

        target.mMainScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_main, "field 'mMainScrollView'", ScrollView.class);
        // The three border views are bound as plain View, so only their presence is checked, not
        // their type.
        target.mSalesBoarderView = Utils.findRequiredView(source, R.id.view_sales_boarder, "field 'mSalesBoarderView'");
        target.mRigesterSimBorderView = Utils.findRequiredView(source, R.id.view_activate_border, "field 'mRigesterSimBorderView'");
        target.mETopupBorderView = Utils.findRequiredView(source, R.id.view_topup_border, "field 'mETopupBorderView'");
    }

    @Override
    public void unbind() {
        // The activity is copied to a local before the field is cleared, so the nulling below can
        // still reach it.
        PeregrinationPackagesActivity target = this.target;
        // Guards against a second unbind on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is nulled here; a field added there needs a
        // matching line here, or the activity keeps a reference to that view.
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
        target.mPackagesRecyclerView = null;
        target.mMainScrollView = null;
        target.mSalesBoarderView = null;
        target.mRigesterSimBorderView = null;
        target.mETopupBorderView = null;
    }
}
