/*
 * Binds AdvanceSearchActivity's view fields to views found in a source layout through ButterKnife,
 * and clears them again. The constructor looks up each field by resource id and casts it to the
 * field's type. A missing view or a view of another type makes ButterKnife throw, and the quoted
 * field text names the field in that error. unbind is meant to be called once after binding: it
 * nulls every bound field and the stored target, and a second call throws. The constructor and
 * unbind list the same fields, so a field added to one must be added to the other.
 */
package ps.ooredoo.fawriExpress.features.advanceSearch.view;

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

import ps.ooredoo.fawriExpress.R;

public class AdvanceSearchActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. The constructor sets it and unbind clears it, and unbind uses null
     * here to detect a repeated call.
     */
    private AdvanceSearchActivity target;

    /**
     * source is the root view searched for each id. Binding writes straight into the activity's
     * fields from this class, so those fields cannot be private.
     */
    public AdvanceSearchActivity_ViewBinding(AdvanceSearchActivity target, View source) {
        this.target = target;
        // Drawer views: the drawer layout itself, its header and menu icon, the menu rows, and the
        // user name and phone text.
        target.mMainDrawerLayout = (DrawerLayout) Utils.findRequiredViewAsType(source, R.id.drawerLayout_main, "field 'mMainDrawerLayout'", DrawerLayout.class);
        target.mNavigationHeaderLinearLayout = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.linearLayout_navigation_header, "field 'mNavigationHeaderLinearLayout'", LinearLayout.class);
        target.mMenuNavigationImageView = (ImageView) Utils.findRequiredViewAsType(source, R.id.imageView_menu_navigation, "field 'mMenuNavigationImageView'", ImageView.class);
        target.mSingOutLinearLayout = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.linearLayout_logout, "field 'mSingOutLinearLayout'", LinearLayout.class);
        target.mAboutAppLinearLayout = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.linearLayout_about_app, "field 'mAboutAppLinearLayout'", LinearLayout.class);
        target.mSalesLinearLayout = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.linearLayout_sales, "field 'mSalesLinearLayout'", LinearLayout.class);
        target.mSimBalanceLinearLayout = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.linearLayout_sim_balance, "field 'mSimBalanceLinearLayout'", LinearLayout.class);
        target.mMainLinearLayout = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.linearLayout_main, "field 'mMainLinearLayout'", LinearLayout.class);
        target.mRegisterSimLinearLayout = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.linearLayout_register_sim, "field 'mRegisterSimLinearLayout'", LinearLayout.class);
        target.mChangeSettingsLinearLayout = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.linearLayout_change_settings, "field 'mChangeSettingsLinearLayout'", LinearLayout.class);
        target.mUserNameTextView = (TextView) Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'mUserNameTextView'", TextView.class);
        target.mUserPhoneTextView = (TextView) Utils.findRequiredViewAsType(source, R.id.textView_user_phone, "field 'mUserPhoneTextView'", TextView.class);
        // Search form views: the form container, the two date fields, the SIM number and serial
        // inputs, and the frames wrapping the date fields.
        target.mMainSearchLinearLayout = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.linearLayout_main_search, "field 'mMainSearchLinearLayout'", LinearLayout.class);
        target.mFromDateEditText = (EditText) Utils.findRequiredViewAsType(source, R.id.editText_from_date, "field 'mFromDateEditText'", EditText.class);
        target.mToDateEditText = (EditText) Utils.findRequiredViewAsType(source, R.id.editText_to_date, "field 'mToDateEditText'", EditText.class);
        target.mSimNumberEditText = (EditText) Utils.findRequiredViewAsType(source, R.id.editText_sim_number, "field 'mSimNumberEditText'", EditText.class);
        target.mSumSerialEditText = (EditText) Utils.findRequiredViewAsType(source, R.id.editText_sim_serial, "field 'mSumSerialEditText'", EditText.class);
        target.mFromDateFrameLayout = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.frameLayout_from_date, "field 'mFromDateFrameLayout'", FrameLayout.class);
        target.mToDateFrameLayout = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.frameLayout_to_date, "field 'mToDateFrameLayout'", FrameLayout.class);
        // Program chooser views: the clickable row, its label, the frame and list holding the
        // options, and the expand arrow. PackageListCallback clicks this row to open the list.
        target.mChooseProgramRelativeLayout = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.relativeLayout_choose_program, "field 'mChooseProgramRelativeLayout'", RelativeLayout.class);
        target.mChooseProgramTextView = (TextView) Utils.findRequiredViewAsType(source, R.id.textView_choose_program, "field 'mChooseProgramTextView'", TextView.class);
        target.mChooseProgramFrameLayout = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.frameLayout_choose_program, "field 'mChooseProgramFrameLayout'", FrameLayout.class);
        target.mChooseProgramRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recyclerView_choose_program, "field 'mChooseProgramRecyclerView'", RecyclerView.class);
        target.mExpandArrowImageView = (ImageView) Utils.findRequiredViewAsType(source, R.id.imageView_expand_arrow, "field 'mExpandArrowImageView'", ImageView.class);
        // Order status chooser, laid out like the program chooser. OrderStatusCallback clicks its
        // row and OrderStatusClickListener updates its label.
        target.mChooseOrderStatusRelativeLayout = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.relativeLayout_choose_order_status, "field 'mChooseOrderStatusRelativeLayout'", RelativeLayout.class);
        target.mChooseOrderStatusTextView = (TextView) Utils.findRequiredViewAsType(source, R.id.textView_choose_order_status, "field 'mChooseOrderStatusTextView'", TextView.class);
        target.mChooseOrderStatusFrameLayout = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.frameLayout_choose_order_status, "field 'mChooseOrderStatusFrameLayout'", FrameLayout.class);
        target.mChooseOrderStatusRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recyclerView_choose_order_status, "field 'mChooseOrderStatusRecyclerView'", RecyclerView.class);
        target.mExpandOrderStatusImageView = (ImageView) Utils.findRequiredViewAsType(source, R.id.imageView_expand_arrow_status, "field 'mExpandOrderStatusImageView'", ImageView.class);
        // The last drawer row and the search button.
        target.mEtopupLinearLayout = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.linearLayout_etopup, "field 'mEtopupLinearLayout'", LinearLayout.class);
        target.mAdvanceSearchButton = (Button) Utils.findRequiredViewAsType(source, R.id.button_advance_search, "field 'mAdvanceSearchButton'", Button.class);
        // The three border views are bound with findRequiredView because their fields are plain
        // View and need no cast.
        target.mSalesBoarderView = Utils.findRequiredView(source, R.id.view_sales_boarder, "field 'mSalesBoarderView'");
        target.mRigesterSimBorderView = Utils.findRequiredView(source, R.id.view_activate_border, "field 'mRigesterSimBorderView'");
        target.mETopupBorderView = Utils.findRequiredView(source, R.id.view_topup_border, "field 'mETopupBorderView'");
    }

    @Override
    public void unbind() {
        AdvanceSearchActivity target = this.target;
        if (target == null) {
            // Thrown on a second unbind, because the first call cleared the target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference first marks this binding as spent, which the null check above
        // relies on.
        this.target = null;
        // Each field bound in the constructor is set back to null, so the activity stops holding
        // its views; any later use of these fields sees null.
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
        target.mUserNameTextView = null;
        target.mUserPhoneTextView = null;
        target.mMainSearchLinearLayout = null;
        target.mFromDateEditText = null;
        target.mToDateEditText = null;
        target.mSimNumberEditText = null;
        target.mSumSerialEditText = null;
        target.mFromDateFrameLayout = null;
        target.mToDateFrameLayout = null;
        target.mChooseProgramRelativeLayout = null;
        target.mChooseProgramTextView = null;
        target.mChooseProgramFrameLayout = null;
        target.mChooseProgramRecyclerView = null;
        target.mExpandArrowImageView = null;
        target.mChooseOrderStatusRelativeLayout = null;
        target.mChooseOrderStatusTextView = null;
        target.mChooseOrderStatusFrameLayout = null;
        target.mChooseOrderStatusRecyclerView = null;
        target.mExpandOrderStatusImageView = null;
        target.mEtopupLinearLayout = null;
        target.mAdvanceSearchButton = null;
        target.mSalesBoarderView = null;
        target.mRigesterSimBorderView = null;
        target.mETopupBorderView = null;
    }
}
