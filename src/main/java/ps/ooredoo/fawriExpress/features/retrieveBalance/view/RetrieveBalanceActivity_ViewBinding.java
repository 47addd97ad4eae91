/*
 * Binds the retrieve balance activity's views in the ButterKnife manner. The constructor looks up
 * each view by id under a root view and stores it in a field of the activity, and unbind later
 * clears those fields. The quoted strings only describe each field in the error raised when a view
 * is missing or of the wrong type. The constructor must run before the activity uses these fields,
 * and unbind may run only once per binding.
 */
package ps.ooredoo.fawriExpress.features.retrieveBalance.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import ps.ooredoo.fawriExpress.R;

public class RetrieveBalanceActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private RetrieveBalanceActivity target;

    /**
     * view is the root searched for every id. Each lookup is required, so one missing id or
     * mismatched type throws and stops the binding of every later field.
     */
    public RetrieveBalanceActivity_ViewBinding(RetrieveBalanceActivity target,View view){
        this.target=target;

        // Field names, ids and types must match the activity's declarations. Adding a view means a
        // line here and a matching null assignment in unbind.
        target.mMainDrawerLayout= Utils.findRequiredViewAsType(view, R.id.drawerLayout_main, "field 'mMainDrawerLayout'", DrawerLayout.class);
        target.mNavigationHeaderLinearLayout= Utils.findRequiredViewAsType(view, R.id.linearLayout_navigation_header, "field 'mNavigationHeaderLinearLayout'", LinearLayout.class);
        target.mMenuNavigationImageView= Utils.findRequiredViewAsType(view,R.id.imageView_menu_navigation,"field 'mMenuNavigationImageView'", ImageView.class);
        target.mSingOutLinearLayout= Utils.findRequiredViewAsType(view,R.id.linearLayout_logout,"field 'mSingOutLinearLayout'", LinearLayout.class);
        target.mAboutAppLinearLayout= Utils.findRequiredViewAsType(view,R.id.linearLayout_about_app,"field 'mAboutAppLinearLayout'", LinearLayout.class);
        target.mSalesLinearLayout= Utils.findRequiredViewAsType(view,R.id.linearLayout_sales,"field 'mSalesLinearLayout'", LinearLayout.class);
        target.mSimBalanceLinearLayout= Utils.findRequiredViewAsType(view,R.id.linearLayout_sim_balance,"field 'mSimBalanceLinearLayout'", LinearLayout.class);
        target.mMainLinearLayout= Utils.findRequiredViewAsType(view,R.id.linearLayout_main,"field 'mMainLinearLayout'", LinearLayout.class);
        target.mRegisterSimLinearLayout= Utils.findRequiredViewAsType(view,R.id.linearLayout_register_sim,"field 'mRegisterSimLinearLayout'", LinearLayout.class);
        target.mChangeSettingsLinearLayout= Utils.findRequiredViewAsType(view,R.id.linearLayout_change_settings,"field 'mChangeSettingsLinearLayout'", LinearLayout.class);
        target.mEtopupLinearLayout= Utils.findRequiredViewAsType(view,R.id.linearLayout_etopup,"field 'mEtopupLinearLayout'", LinearLayout.class);
        target.mUserNameTextView= Utils.findRequiredViewAsType(view,R.id.textView_user_name,"field 'mUserNameTextView'", TextView.class);
        target.mUserPhoneTextView= Utils.findRequiredViewAsType(view,R.id.textView_user_phone,"field 'mUserPhoneTextView'", TextView.class);
        target.mAppBarLayout= Utils.findRequiredViewAsType(view,R.id.appBar_layout,"field 'mAppBarLayout'", AppBarLayout.class);
        target.mTabNameTextView= Utils.findRequiredViewAsType(view,R.id.textView_tab_name,"field 'mTabNameTextView'", TextView.class);
        target.mTopIconImageView= Utils.findRequiredViewAsType(view,R.id.imageView_top_icon,"field 'mTopIconImageView'", ImageView.class);
        target.mTopBannerImageView= Utils.findRequiredViewAsType(view,R.id.imageView_top_banner,"field 'mTopBannerImageView'", ImageView.class);
        // These reason chooser views are the ones ReasonsCallback and ReasonClickListener read and
        // update through the activity.
        target.mChooseReasonRelativeLayout= Utils.findRequiredViewAsType(view,R.id.relativeLayout_choose_reason,"field 'mChooseReasonRelativeLayout'", RelativeLayout.class);
        target.mChooseReasonTextView= Utils.findRequiredViewAsType(view,R.id.textView_choose_reason,"field 'mChooseReasonTextView'", TextView.class);
        target.mChooseReasonFrameLayout= Utils.findRequiredViewAsType(view,R.id.frameLayout_choose_reason,"field 'mChooseReasonFrameLayout'", FrameLayout.class);
        target.mChooseReasonRecyclerView= Utils.findRequiredViewAsType(view,R.id.recyclerView_choose_reason,"field 'mChooseReasonRecyclerView'", RecyclerView.class);
        target.mExpandArrowImageView= Utils.findRequiredViewAsType(view,R.id.imageView_expand_arrow,"field 'mExpandArrowImageView'", ImageView.class);
        target.mEnterReasonTextView= Utils.findRequiredViewAsType(view,R.id.textView_enter_reason,"field 'mEnterReasonTextView'", TextView.class);
        target.mEnterReasonEditText= Utils.findRequiredViewAsType(view,R.id.editText_enter_reason,"field 'mEnterReasonEditText'", EditText.class);
        target.mConfirmButton= Utils.findRequiredViewAsType(view,R.id.button_confirm,"field 'mConfirmButton'", Button.class);
        // The three border views are bound as plain View, so findRequiredView does no type check.
        target.mSalesBoarderView= Utils.findRequiredView(view,R.id.view_sales_boarder,"field 'mSalesBoarderView'");
        target.mRigesterSimBorderView= Utils.findRequiredView(view,R.id.view_activate_border,"field 'mRigesterSimBorderView'");
        target.mETopupBorderView= Utils.findRequiredView(view,R.id.view_topup_border,"field 'mETopupBorderView'");

    }

    /**
     * Clears every binding so the activity no longer references its views. After this call the
     * activity's view fields are null and must not be used.
     */
    @Override
    public void unbind() {
        RetrieveBalanceActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference before the fields are cleared, so a repeat call is
        // caught even if clearing is interrupted.
        this.target = null;

        // Each field set in the constructor is reset here, 28 in all, in the same order.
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
        target.mChooseReasonRelativeLayout = null;
        target.mChooseReasonTextView = null;
        target.mChooseReasonFrameLayout = null;
        target.mChooseReasonRecyclerView = null;
        target.mExpandArrowImageView = null;
        target.mEnterReasonTextView = null;
        target.mEnterReasonEditText = null;
        target.mConfirmButton = null;
        target.mSalesBoarderView = null;
        target.mRigesterSimBorderView = null;
        target.mETopupBorderView = null;
    }
}
