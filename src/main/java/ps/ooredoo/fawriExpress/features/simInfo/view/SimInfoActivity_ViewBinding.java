/*
 * ButterKnife view binding for SimInfoActivity. The constructor looks up each listed view id under
 * a source view and assigns the view to the matching field of the activity, and unbind clears the
 * same fields. Every lookup is required, so a layout that lacks one of these ids makes
 * construction throw. Typed lookups also check the view's class. The fields written here, such as
 * mEnterMobileNoEditText, mChooseProgramTextView and mChooseMobileNoRecyclerView, are the ones the
 * listeners and callbacks in this package read. A binding is unbound once; a second unbind throws.
 */
package ps.ooredoo.fawriExpress.features.simInfo.view;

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

import com.futuremind.recyclerviewfastscroll.FastScroller;

import ps.ooredoo.fawriExpress.R;

public class SimInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private SimInfoActivity target;

  /**
   * Fields are assigned one by one in this order, so if a lookup throws partway, the fields before
   * it stay assigned.
   */
  public SimInfoActivity_ViewBinding(SimInfoActivity target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when the id is missing or the
    // view has the wrong type.
    target.mMainDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout_main, "field 'mMainDrawerLayout'", DrawerLayout.class);
    target.mNavigationHeaderLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_navigation_header, "field 'mNavigationHeaderLinearLayout'", LinearLayout.class);
    target.mMenuNavigationImageView = Utils.findRequiredViewAsType(source, R.id.imageView_menu_navigation, "field 'mMenuNavigationImageView'", ImageView.class);
    target.mMainLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_main, "field 'mMainLinearLayout'", LinearLayout.class);
    target.mRegisterSimLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_register_sim, "field 'mRegisterSimLinearLayout'", LinearLayout.class);
    target.mChooseProgramRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_choose_program, "field 'mChooseProgramRelativeLayout'", RelativeLayout.class);
    // CaptchaSubmitListener reads this field, and MsisdnClickListener writes the picked number
    // into it.
    target.mEnterMobileNoEditText = Utils.findRequiredViewAsType(source, R.id.editText_enter_mobile_no, "field 'mEnterMobileNoEditText'", EditText.class);
    // PackageClickListener writes the picked package name into this view.
    target.mChooseProgramTextView = Utils.findRequiredViewAsType(source, R.id.textView_choose_program, "field 'mChooseProgramTextView'", TextView.class);
    target.mNextButton = Utils.findRequiredViewAsType(source, R.id.button_next, "field 'mNextButton'", Button.class);
    target.mChooseProgramFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout_choose_program, "field 'mChooseProgramFrameLayout'", FrameLayout.class);
    target.mChooseProgramRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_choose_program, "field 'mChooseProgramRecyclerView'", RecyclerView.class);
    target.mExpandArrowImageView = Utils.findRequiredViewAsType(source, R.id.imageView_expand_arrow, "field 'mExpandArrowImageView'", ImageView.class);
    target.mChooseMobileNoFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout_choose_mobile_no, "field 'mChooseMobileNoFrameLayout'", FrameLayout.class);
    // SearchMsisdnCallback scrolls this list back to position 0 after a search started by Next.
    target.mChooseMobileNoRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_choose_mobile_no, "field 'mChooseMobileNoRecyclerView'", RecyclerView.class);
    target.mSingOutLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_logout, "field 'mSingOutLinearLayout'", LinearLayout.class);
    target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'mUserNameTextView'", TextView.class);
    target.mTakeContractPictureTextView = Utils.findRequiredViewAsType(source, R.id.textView_take_contract_picture, "field 'mTakeContractPictureTextView'", TextView.class);
    target.mLoadContractTextView = Utils.findRequiredViewAsType(source, R.id.textView_load_id, "field 'mLoadContractTextView'", TextView.class);
    target.mAboutAppLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_about_app, "field 'mAboutAppLinearLayout'", LinearLayout.class);
    target.mUserPhoneTextView = Utils.findRequiredViewAsType(source, R.id.textView_user_phone, "field 'mUserPhoneTextView'", TextView.class);
    target.fastScroller = Utils.findRequiredViewAsType(source, R.id.fast_scroller, "field 'fastScroller'", FastScroller.class);
    target.mSalesLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_sales, "field 'mSalesLinearLayout'", LinearLayout.class);
    target.mSimBalanceLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_sim_balance, "field 'mSimBalanceLinearLayout'", LinearLayout.class);
    target.mChangeSettingsLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_change_settings, "field 'mChangeSettingsLinearLayout'", LinearLayout.class);
    target.mEtopupLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_etopup, "field 'mEtopupLinearLayout'", LinearLayout.class);
    // These three views are bound as plain View, so no type check is applied to them.
    target.mSalesBoarderView = Utils.findRequiredView(source, R.id.view_sales_boarder, "field 'mSalesBoarderView'");
    target.mRigesterSimBorderView = Utils.findRequiredView(source, R.id.view_activate_border, "field 'mRigesterSimBorderView'");
    target.mETopupBorderView = Utils.findRequiredView(source, R.id.view_topup_border, "field 'mETopupBorderView'");
  }

  @Override
  public void unbind() {
    SimInfoActivity target = this.target;
    // Copying target into a local and nulling the field first makes a second call fail here
    // instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here so the activity no longer holds the views.
    // A field added to the constructor needs a matching line here.
    target.mMainDrawerLayout = null;
    target.mNavigationHeaderLinearLayout = null;
    target.mMenuNavigationImageView = null;
    target.mMainLinearLayout = null;
    target.mRegisterSimLinearLayout = null;
    target.mChooseProgramRelativeLayout = null;
    target.mEnterMobileNoEditText = null;
    target.mChooseProgramTextView = null;
    target.mNextButton = null;
    target.mChooseProgramFrameLayout = null;
    target.mChooseProgramRecyclerView = null;
    target.mExpandArrowImageView = null;
    target.mChooseMobileNoFrameLayout = null;
    target.mChooseMobileNoRecyclerView = null;
    target.mSingOutLinearLayout = null;
    target.mUserNameTextView = null;
    target.mTakeContractPictureTextView = null;
    target.mLoadContractTextView = null;
    target.mAboutAppLinearLayout = null;
    target.mUserPhoneTextView = null;
    target.fastScroller = null;
    target.mSalesLinearLayout = null;
    target.mSimBalanceLinearLayout = null;
    target.mChangeSettingsLinearLayout = null;
    target.mEtopupLinearLayout = null;
    target.mSalesBoarderView = null;
    target.mRigesterSimBorderView = null;
    target.mETopupBorderView = null;
  }
}
