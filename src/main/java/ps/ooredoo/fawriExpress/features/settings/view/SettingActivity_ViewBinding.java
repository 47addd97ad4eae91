/*
 * Fills SettingActivity's view fields from the inflated layout by resource id, and clears them
 * again on unbind. The constructor assigns every field. unbind nulls the same fields and may be
 * called only once.
 */
package ps.ooredoo.fawriExpress.features.settings.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are bound. Set to null by unbind to mark the bindings as cleared.
     */
    private SettingActivity target;

    /**
     * Each lookup is required. ButterKnife's Utils throws when a view with that id is absent or
     * has a different type, naming the field in the message. A layout change that drops any of
     * these ids therefore fails at bind time.
     */
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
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
        target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'mUserNameTextView'", TextView.class);
        target.mUserPhoneTextView = Utils.findRequiredViewAsType(source, R.id.textView_user_phone, "field 'mUserPhoneTextView'", TextView.class);
        target.mManageBiometricAuthTextView = Utils.findRequiredViewAsType(source, R.id.textView_manage_biometric_auth, "field 'mManageBiometricAuthTextView'", TextView.class);
        target.mChangePasswordTextView = Utils.findRequiredViewAsType(source, R.id.textView_change_password, "field 'mChangePasswordTextView'", TextView.class);
        // The border views are only shown or hidden, so they are fetched as plain View without a
        // type check.
        target.mSalesBoarderView = Utils.findRequiredView(source, R.id.view_sales_boarder, "field 'mSalesBoarderView'");
        target.mRigesterSimBorderView = Utils.findRequiredView(source, R.id.view_activate_border, "field 'mRigesterSimBorderView'");
        target.mETopupBorderView = Utils.findRequiredView(source, R.id.view_topup_border, "field 'mETopupBorderView'");

    }


    /**
     * Works only once. A second call finds target null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is cleared before the fields, so even a call that fails partway counts
        // as unbound.
        this.target = null;

        // Nulling each field releases the activity's references to the views.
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
        target.mManageBiometricAuthTextView = null;
        target.mChangePasswordTextView = null;
        target.mSalesBoarderView = null;
        target.mRigesterSimBorderView = null;
        target.mETopupBorderView = null;
    }
}
