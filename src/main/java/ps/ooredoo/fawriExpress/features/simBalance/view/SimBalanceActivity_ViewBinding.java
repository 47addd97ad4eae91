/*
 * Binds the views of the SIM balance layout into SimBalanceActivity. The constructor finds each
 * view by resource id under source and writes it straight into the activity's fields, which is why
 * those fields are package-private and this class shares their package. ButterKnife.bind(this) in
 * the activity reaches this constructor, so the fields stay null until initViews runs. Every
 * lookup is required, so a missing or wrongly typed view fails at bind time rather than at first
 * use.
 */
package ps.ooredoo.fawriExpress.features.simBalance.view;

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

public class SimBalanceActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only so unbind can release it; the bound views themselves live in the
     * activity's fields.
     */
    private SimBalanceActivity target;

    /**
     * source is the root view searched; the ids must exist in the layout already set, so
     * setContentView has to run before binding. Each quoted string names the field in the error
     * that findRequiredViewAsType raises when a view is absent or has the wrong class.
     */
    public SimBalanceActivity_ViewBinding(SimBalanceActivity target, View source) {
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
        target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'mUserNameTextView'", TextView.class);
        target.mUserPhoneTextView = Utils.findRequiredViewAsType(source, R.id.textView_user_phone, "field 'mUserPhoneTextView'", TextView.class);
        target.mMainViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_main_sim_balance, "field 'mMainViewLinearLayout'", LinearLayout.class);
        target.mChooseSimBalanceRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_choose_sim_balance, "field 'mChooseSimBalanceRelativeLayout'", RelativeLayout.class);
        target.mChooseSimBalanceTextView = Utils.findRequiredViewAsType(source, R.id.textView_choose_sim_balance, "field 'mChooseSimBalanceTextView'", TextView.class);
        target.mChooseSimBalanceFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout_choose_sim_balance, "field 'mChooseSimBalanceFrameLayout'", FrameLayout.class);
        target.mChooseSimBalanceRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_choose_sim_balance, "field 'mChooseSimBalanceRecyclerView'", RecyclerView.class);
        target.mExpandArrowImageView = Utils.findRequiredViewAsType(source, R.id.imageView_expand_arrow, "field 'mExpandArrowImageView'", ImageView.class);
        target.mEtopupLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_etopup, "field 'mEtopupLinearLayout'", LinearLayout.class);
        target.mSimBalanceTextView = Utils.findRequiredViewAsType(source, R.id.textView_sim_balance, "field 'mSimBalanceTextView'", TextView.class);
        // The three border views are plain View fields, so they are fetched with findRequiredView,
        // which checks that the view exists but performs no type cast.
        target.mSalesBoarderView = Utils.findRequiredView(source, R.id.view_sales_boarder, "field 'mSalesBoarderView'");
        target.mRigesterSimBorderView = Utils.findRequiredView(source, R.id.view_activate_border, "field 'mRigesterSimBorderView'");
        target.mETopupBorderView = Utils.findRequiredView(source, R.id.view_topup_border, "field 'mETopupBorderView'");
    }

    @Override
    public void unbind() {
        // Only drops the activity reference; the fields already set on the activity keep their
        // views, and a second call just sets null again.
        target = null;
    }
}
