/*
 * Connects each view field of SimSerialVerificationActivity to its view in the inflated layout,
 * and clears those fields again. The constructor assigns twenty fields from the source view, and
 * unbind nulls the same twenty. ButterKnife.bind in the activity finds this class by its name and
 * calls the constructor, so any field added to the activity must also be assigned and cleared
 * here.
 */
package ps.ooredoo.fawriExpress.features.simSerialVerification.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class SimSerialVerificationActivity_ViewBinding implements Unbinder {

    /**
     * Held from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private SimSerialVerificationActivity target;

    /**
     * findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
     * from the layout or the view has another type. A layout change therefore fails at bind time
     * instead of at first use.
     */
    public SimSerialVerificationActivity_ViewBinding(SimSerialVerificationActivity target, View source) {
        this.target = target;

        target.mMainDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout_main, "field 'mMainDrawerLayout'", DrawerLayout.class);
        target.mNavigationHeaderLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_navigation_header, "field 'mNavigationHeaderLinearLayout'", LinearLayout.class);
        target.mMenuNavigationImageView = Utils.findRequiredViewAsType(source, R.id.imageView_menu_navigation, "field 'mMenuNavigationImageView'", ImageView.class);
        target.mToolbarSubTitleTextView = Utils.findRequiredViewAsType(source, R.id.textView_toolbar_subTitle, "field 'mToolbarSubTitleTextView'", TextView.class);
        target.mMainLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_main, "field 'mMainLinearLayout'", LinearLayout.class);
        target.mRegisterSimLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_register_sim, "field 'mRegisterSimLinearLayout'", LinearLayout.class);
        target.mReadSerialSMSTextView = Utils.findRequiredViewAsType(source, R.id.textView_read_serial_no, "field 'mReadSerialSMSTextView'", TextView.class);
        target.mEnterSerialNoEditText = Utils.findRequiredViewAsType(source, R.id.editText_enter_serial_no, "field 'mEnterSerialNoEditText'", EditText.class);
        target.mNextButton = Utils.findRequiredViewAsType(source, R.id.button_next, "field 'mNextButton'", Button.class);
        target.mSingOutLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_logout, "field 'mSingOutLinearLayout'", LinearLayout.class);
        target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'mUserNameTextView'", TextView.class);
        target.mAboutAppLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_about_app, "field 'mAboutAppLinearLayout'", LinearLayout.class);
        target.mUserPhoneTextView = Utils.findRequiredViewAsType(source, R.id.textView_user_phone, "field 'mUserPhoneTextView'", TextView.class);
        target.mSalesLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_sales, "field 'mSalesLinearLayout'", LinearLayout.class);
        target.mSimBalanceLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_sim_balance, "field 'mSimBalanceLinearLayout'", LinearLayout.class);
        target.mChangeSettingsLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_change_settings, "field 'mChangeSettingsLinearLayout'", LinearLayout.class);
        target.mEtopupLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_etopup, "field 'mEtopupLinearLayout'", LinearLayout.class);
        // The three border views are bound as plain View, so only the id lookup is checked, not
        // the type.
        target.mSalesBoarderView = Utils.findRequiredView(source, R.id.view_sales_boarder, "field 'mSalesBoarderView'");
        target.mRigesterSimBorderView = Utils.findRequiredView(source, R.id.view_activate_border, "field 'mRigesterSimBorderView'");
        target.mETopupBorderView = Utils.findRequiredView(source, R.id.view_topup_border, "field 'mETopupBorderView'");
    }

    /**
     * The target reference is dropped before the fields are nulled, so a second call finds it null
     * and throws. Afterwards the activity's view fields are null, and any later access to them
     * raises NullPointerException.
     */
    @Override
    public void unbind() {
        SimSerialVerificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMainDrawerLayout = null;
        target.mNavigationHeaderLinearLayout = null;
        target.mMenuNavigationImageView = null;
        target.mToolbarSubTitleTextView = null;
        target.mMainLinearLayout = null;
        target.mRegisterSimLinearLayout = null;
        target.mReadSerialSMSTextView = null;
        target.mEnterSerialNoEditText = null;
        target.mNextButton = null;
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
    }
}
