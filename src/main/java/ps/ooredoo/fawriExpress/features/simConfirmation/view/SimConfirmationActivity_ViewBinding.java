/*
 * Binds the SIM confirmation screen's views to fields of the activity by resource id when
 * constructed, and releases them in unbind. The constructor searches the source view for each id
 * and assigns the result straight into the activity's fields. Later code such as the
 * editor-action, text-watcher and result-click listeners reads those fields, so they are only
 * usable between construction and unbind. Unbind may run once: it clears the stored activity and
 * every field it bound, and a second call throws.
 */
package ps.ooredoo.fawriExpress.features.simConfirmation.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class SimConfirmationActivity_ViewBinding implements Unbinder {

  /**
   * Holds the bound activity until unbind. Null afterwards marks the bindings as cleared, which is
   * what makes a second unbind throw.
   */
  private SimConfirmationActivity target;

  /**
   * source is the root view searched for every id, so it must come from the layout the activity
   * shows. A required lookup that finds no view throws IllegalStateException naming the field from
   * its quoted description.
   */
  public SimConfirmationActivity_ViewBinding(
		  SimConfirmationActivity target, View source) {
    this.target = target;

    // Each lookup also casts to the given class. A view that has the id but is of another type,
    // for example a TextView where EditText is expected, fails instead of binding.
    target.mMainDrawerLayout = Utils.findRequiredViewAsType(source,
    		R.id.drawerLayout_main, "field 'mMainDrawerLayout'", DrawerLayout.class);
    target.mNavigationHeaderLinearLayout = Utils.findRequiredViewAsType(source,
    		R.id.linearLayout_navigation_header, "field 'mNavigationHeaderLinearLayout'", LinearLayout.class);
    target.mMenuNavigationImageView = Utils.findRequiredViewAsType(source,
    		R.id.imageView_menu_navigation, "field 'mMenuNavigationImageView'", ImageView.class);
    
    target.mToolbarSubTitleTextView = Utils.findRequiredViewAsType(source,
    		R.id.textView_toolbar_subTitle, "field 'mToolbarSubTitleTextView'", TextView.class);
    
    target.mMainLinearLayout = Utils.findRequiredViewAsType(source,
    		R.id.linearLayout_main, "field 'mMainLinearLayout'", LinearLayout.class);
    
    target.mRegisterSimLinearLayout = Utils.findRequiredViewAsType(source,
    		R.id.linearLayout_register_sim, "field 'mRegisterSimLinearLayout'", LinearLayout.class);
    
    target.mEditIdNoImageView = Utils.findRequiredViewAsType(source,
    		R.id.imageView_edit_id_no, "field 'mEditIdNoImageView'", ImageView.class);
    
    target.mEditMobileNoImageView = Utils.findRequiredViewAsType(source,
    		R.id.imageView_edit_mobile_no, "field 'mEditMobileNoImageView'", ImageView.class);
    
    target.mUserIDEditText = Utils.findRequiredViewAsType(source,
    		R.id.editText_user_id_no, "field 'mUserIDEditText'", EditText.class);
    
    // This is the field the editor-action listener validates and the search-result click listener
    // writes into. Those listeners therefore rely on this binding having run.
    target.mUserMobileEditText = Utils.findRequiredViewAsType(source,
    		R.id.editText_user_mobile, "field 'mUserMobileEditText'", EditText.class);
    
    target.mIdPreviewLinearLayout = Utils.findRequiredViewAsType(source,
    		R.id.linearLayout_id_preview, "field 'mIdPreviewLinearLayout'", LinearLayout.class);
    
    target.mContractPreviewLinearLayout = Utils.findRequiredViewAsType(source,
    		R.id.linearLayout_contract_preview, "field 'mContractPreviewLinearLayout'", LinearLayout.class);
    
    target.mContractTakeLinearLayout = Utils.findRequiredViewAsType(source,
    		R.id.linearLayout_contract_take, "field 'mContractTakeLinearLayout'", LinearLayout.class);
    
    target.mSimSerialNoEditText = Utils.findRequiredViewAsType(source,
    		R.id.editText_sim_serial_no, "field 'mSimSerialNoEditText'", EditText.class);
    
    target.mIdTakeLinearLayout = Utils.findRequiredViewAsType(source,
    		R.id.linearLayout_id_take, "field 'mIdTakeLinearLayout'", LinearLayout.class);
    
    target.mConfirmSimButton = Utils.findRequiredViewAsType(source,
    		R.id.button_confirm_sim, "field 'mConfirmSimButton'", Button.class);
    
    target.mChooseMobileNoFrameLayout = Utils.findRequiredViewAsType(source,
    		R.id.frameLayout_choose_mobile_no, "field 'mChooseMobileNoFrameLayout'", FrameLayout.class);
    
    target.mChooseNumberRelativeLayout = Utils.findRequiredViewAsType(source,
    		R.id.relativeLayout_choose_mobile_no, "field 'mChooseNumberRelativeLayout'", RelativeLayout.class);
    
    // SearchMsisdnCallback scrolls this recycler view to position 0 when isReservingMsisdn is set,
    // so it must be bound before a search reply arrives.
    target.mChooseMobileNoRecyclerView = Utils.findRequiredViewAsType(source,
    		R.id.recyclerView_choose_mobile_no, "field 'mChooseMobileNoRecyclerView'", RecyclerView.class);
    
    target.mSingOutLinearLayout = Utils.findRequiredViewAsType(source,
    		R.id.linearLayout_logout, "field 'mSingOutLinearLayout'", LinearLayout.class);
    
    target.mUserNameTextView = Utils.findRequiredViewAsType(source,
    		R.id.textView_user_name, "field 'mUserNameTextView'", TextView.class);
    
    target.mChooseProgramTextView = Utils.findRequiredViewAsType(source,
    		R.id.textView_choose_program, "field 'mChooseProgramTextView'", TextView.class);
    
    target.mAboutAppLinearLayout = Utils.findRequiredViewAsType(source,
    		R.id.linearLayout_about_app, "field 'mAboutAppLinearLayout'", LinearLayout.class);
    
    target.mUserPhoneTextView = Utils.findRequiredViewAsType(source,
    		R.id.textView_user_phone, "field 'mUserPhoneTextView'", TextView.class);
    
    target.mSalesLinearLayout = Utils.findRequiredViewAsType(source,
    		R.id.linearLayout_sales, "field 'mSalesLinearLayout'", LinearLayout.class);
    
    target.mSimBalanceLinearLayout = Utils.findRequiredViewAsType(source,
    		R.id.linearLayout_sim_balance, "field 'mSimBalanceLinearLayout'", LinearLayout.class);
    
    target.mChangeSettingsLinearLayout = Utils.findRequiredViewAsType(source,
    		R.id.linearLayout_change_settings, "field 'mChangeSettingsLinearLayout'", LinearLayout.class);
    
    target.mEtopupLinearLayout = Utils.findRequiredViewAsType(source,
    		R.id.linearLayout_etopup, "field 'mEtopupLinearLayout'", LinearLayout.class);
    
    // The three border views use findRequiredView, which returns a plain View with no cast. Any
    // view type under these ids therefore binds.
    target.mSalesBoarderView = Utils.findRequiredView(source,
    		R.id.view_sales_boarder, "field 'mSalesBoarderView'");
    
    target.mRigesterSimBorderView = Utils.findRequiredView(source,
    		R.id.view_activate_border, "field 'mRigesterSimBorderView'");
    
    target.mETopupBorderView = Utils.findRequiredView(source,
    		R.id.view_topup_border, "field 'mETopupBorderView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local first, so the fields can still be cleared after this.target is set
    // to null below.
    SimConfirmationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before clearing the fields means a repeat call hits the check above and throws
    // rather than clearing twice.
    this.target = null;

    // Dropping each view reference lets the view tree be released with the activity. Listeners
    // that reach these fields, such as the search-result click listener calling setText on
    // mUserMobileEditText, must not run after this point.
    target.mMainDrawerLayout = null;
    target.mNavigationHeaderLinearLayout = null;
    target.mMenuNavigationImageView = null;
    target.mToolbarSubTitleTextView = null;
    target.mMainLinearLayout = null;
    target.mRegisterSimLinearLayout = null;
    target.mEditIdNoImageView = null;
    target.mEditMobileNoImageView = null;
    target.mUserIDEditText = null;
    target.mUserMobileEditText = null;
    target.mIdPreviewLinearLayout = null;
    target.mContractPreviewLinearLayout = null;
    target.mContractTakeLinearLayout = null;
    target.mSimSerialNoEditText = null;
    target.mIdTakeLinearLayout = null;
    target.mConfirmSimButton = null;
    target.mChooseMobileNoFrameLayout = null;
    target.mChooseNumberRelativeLayout = null;
    target.mChooseMobileNoRecyclerView = null;
    target.mSingOutLinearLayout = null;
    target.mUserNameTextView = null;
    target.mChooseProgramTextView = null;
    target.mAboutAppLinearLayout = null;
    target.mUserPhoneTextView = null;
    target.mSalesLinearLayout = null;
    target.mSimBalanceLinearLayout = null;
    target.mChangeSettingsLinearLayout = null;
    target.mEtopupLinearLayout = null;
    target.mSalesBoarderView = null;
    target.mRigesterSimBorderView = null;
    // The cleared fields mirror the constructor's bindings one for one and in the same order. A
    // field added to the constructor has to be nulled here as well.
    target.mETopupBorderView = null;
  }
}
