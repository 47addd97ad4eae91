package ps.ooredoo.fawriExpress.features.simInfo.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.session.SessionStarter;
import storage.secure.prefs.PermissionManager;
import app.session.dialog.SessionDialogHelper;
import id.zelory.compressor.Compressor;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.Captcha;
import ps.ooredoo.fawriExpress.data.gson.CaptchaResponse;
import ps.ooredoo.fawriExpress.data.gson.ErrorInformation;
import ps.ooredoo.fawriExpress.data.gson.IdModel;
import ps.ooredoo.fawriExpress.data.gson.MsisdnRequest;
import ps.ooredoo.fawriExpress.data.gson.OperationTypeRequest;
import ps.ooredoo.fawriExpress.data.gson.PackageList;
import ps.ooredoo.fawriExpress.data.gson.SearchInputMessage;
import ps.ooredoo.fawriExpress.data.gson.SearchResult;
import ps.ooredoo.fawriExpress.features.aboutApp.view.AboutAppActivity;
import ps.ooredoo.fawriExpress.features.etopup.view.EtopupActivity;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.sales.view.SalesActivity;
import ps.ooredoo.fawriExpress.features.settings.view.SettingActivity;
import ps.ooredoo.fawriExpress.features.simBalance.view.SimBalanceActivity;
import ps.ooredoo.fawriExpress.features.simConfirmation.view.SimConfirmationActivity;
import ps.ooredoo.fawriExpress.features.simInfo.presenter.SimChooseProgramAdapter;
import ps.ooredoo.fawriExpress.features.simInfo.presenter.SimSearchResultAdapter;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.GlideApp;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;
import ps.ooredoo.fawriExpress.utils.WaitingDialog;

/**
 * Implements View.OnClickListener so a single onClick handles every view registered in
 * setClickListeners; keyboard actions and text edits on the number field go to separate listener
 * objects instead.
 */
public class SimInfoActivity extends AppCompatActivity implements View.OnClickListener {
    // Logging tag.
    private final String TAG = SimInfoActivity.class.getSimpleName();

    // Bind views using Butter knife library.
    @BindView(R.id.frame_layout_choose_program)
    FrameLayout mChooseProgramFrameLayout;

    /**
     * Holds the search-result list; showChooseMobileNo and hideMobileNoList toggle it together
     * with the number field's border.
     */
    @BindView(R.id.frame_layout_choose_number)
    FrameLayout mChooseMobileNoFrameLayout;

    @BindView(R.id.recycler_view_choose_program)
    RecyclerView mChooseProgramRecyclerView;

    @BindView(R.id.recycler_view_mobile_no)
    RecyclerView mChooseMobileNoRecyclerView;

    @BindView(R.id.linear_layout_main_main)
    LinearLayout mMainLinearLayout;

    @BindView(R.id.linear_layout_navigation_main_container)
    LinearLayout mNavigationHeaderLinearLayout;

    @BindView(R.id.linear_layout_navigation_change_settings)
    LinearLayout mChangeSettingsLinearLayout;

    @BindView(R.id.linear_layout_main_about_app)
    LinearLayout mAboutAppLinearLayout;

    @BindView(R.id.linear_layout_navigation_register_sim)
    LinearLayout mRegisterSimLinearLayout;

    @BindView(R.id.button_next)
    Button mNextButton;

    @BindView(R.id.relative_layout_choose_program)
    RelativeLayout mChooseProgramRelativeLayout;

    @BindView(R.id.main_drawer)
    DrawerLayout mMainDrawerLayout;

    @BindView(R.id.image_view_nav_menu)
    ImageView mMenuNavigationImageView;

    @BindView(R.id.image_view_choose_program)
    ImageView mExpandArrowImageView;

    @BindView(R.id.linear_layout_sign_out)
    LinearLayout mSingOutLinearLayout;

    @BindView(R.id.text_view_choose_program)
    TextView mChooseProgramTextView;

    @BindView(R.id.text_view_take_image)
    TextView mTakeContractPictureTextView;

    @BindView(R.id.text_view_load_photo)
    TextView mLoadContractTextView;

    @BindView(R.id.text_view_nav_user_name)
    TextView mUserNameTextView;

    @BindView(R.id.text_view_nav_user_phone)
    TextView mUserPhoneTextView;

    @BindView(R.id.editText_enter_mobile_no)
    EditText mEnterMobileNoEditText;

    /**
     * Attached to the mobile-number list only once, when showSearchResults first builds its
     * adapter.
     */
    @BindView(R.id.fast_scroller)
    FastScroller fastScroller;

    @BindView(R.id.linear_layout_sales)
    LinearLayout mSalesLinearLayout;

    @BindView(R.id.view_sales)
    View mSalesBoarderView;

    /**
     * Shown and hidden together with mRegisterSimLinearLayout by validateAccessPermissions; the
     * sales and top-up borders follow their rows the same way.
     */
    @BindView(R.id.view_register_sim)
    View mRigesterSimBorderView;

    @BindView(R.id.linear_layout_main_etopup)
    LinearLayout mEtopupLinearLayout;

    @BindView(R.id.view_etopup)
    View mETopupBorderView;

    @BindView(R.id.linear_layout_main_sim_balance)
    LinearLayout mSimBalanceLinearLayout;

    // Member variables
    private String photoPath;
    /**
     * Rebuilt on each showPackageList call, whether the list came from the server or is the single
     * package passed in the intent.
     */
    private SimChooseProgramAdapter chooseProgramAdapter;
    /**
     * Tracks whether the program list is open, so a tap on the program row alternates between
     * showChooseProgram and hideChooseProgram.
     */
    private boolean isChooseProgramExpanded = false;
    /**
     * Stays false until showPackageList runs; while false, tapping the program row loads the list
     * instead of toggling it.
     */
    private boolean isProgramListLoaded = false;
    private boolean isOperationLocked = false;
    private boolean isImageChanged = false;
    /**
     * Remembers which picture button asked for permissions, so onRequestPermissionsResult opens
     * the camera when true and the gallery when false.
     */
    private boolean isCameraRequested = false;
    /**
     * Set by showCaptchaDialog; searchMsisdn reads its GUID as the captcha transaction id, so a
     * captcha must have been shown before a search runs with isCaptchaRequired.
     */
    private CaptchaResponse captchaResponse;
    /**
     * Gates the Next button: set when a picture comes back from the camera or gallery, or when
     * loadSavedData finds a stored picture URI.
     */
    private boolean isContractPicSelected = false;
    /**
     * Created on first use by showWaitingDialog and reused afterwards, so every request on this
     * screen shows the same dialog instance.
     */
    private WaitingDialog waitingDialog;
    /**
     * Stored with the picture when it is saved, so loadSavedData can mark the matching
     * button.
     */
    private boolean isFromGallery = false;

    /**
     * Created on the first showSearchResults call and then fed new results through setResults, so
     * the list keeps a single adapter.
     */
    SimSearchResultAdapter searchResultAdapter;
    /**
     * Cast from the application context in onCreate; onResume registers this activity on it and
     * clearCurrentActivity unregisters it.
     */
    protected OoredooSimApp app;
    SessionDialogHelper uiHelper;
    /**
     * Points to the contract picture: the camera file path, the gallery content URI, or the URI
     * restored from preferences. isImageTooLarge resolves it to a file when Next is tapped.
     */
    private Uri imageUri;

    /**
     * True once the number is fixed, either locked by operation type 1 or 2 or restored from a
     * stored MSISDN; while false, a 10-digit entry starts a search instead of moving on.
     */
    boolean isMsisdnEntered = false;
    /**
     * Set when the failure dialog is confirmed; from then on searchMsisdn attaches a Captcha built
     * from captchaValue and captchaResponse.
     */
    boolean isCaptchaRequired = false;

    /**
     * Answer text sent by searchMsisdn; it is package-private, so the captcha submit listener in
     * this package can fill it.
     */
    String captchaValue = "";
    /**
     * Cleared on every Next tap and set only when that tap starts a search request.
     */
    boolean isSearchStarted = false;

    /**
     * Hide keyboard whenever called.
     */
    final void hideKeyboard() {
        // The window token comes from the focused view; with nothing focused there is no token,
        // and the keyboard is left as it is.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Hide choose mobile no frame layout whenever called.
     */
    final void hideMobileNoList() {
        mChooseMobileNoFrameLayout.setVisibility(View.GONE);
        // Restores the plain field border that showChooseMobileNo swapped for the open-list
        // border.
        mEnterMobileNoEditText.setBackground(getResources().getDrawable(R.drawable.custom_activate_sms_rectangle));
    }

    /**
     * Dismisses waiting dialog.
     */
    final void dismissWaitingDialog() {
        // Does nothing if no request has created the dialog yet, as when onDestroy runs before any
        // server call.
        if (waitingDialog != null) {
            waitingDialog.dismissDialog();
        }
    }

    /**
     * Sets listeners to view components.
     */
    private void setClickListeners() {
        // Every view registered here shares the onClick handler, which tells them apart by
        // identity.
        mChangeSettingsLinearLayout.setOnClickListener(this);
        mNavigationHeaderLinearLayout.setOnClickListener(this);
        mMenuNavigationImageView.setOnClickListener(this);
        mNextButton.setOnClickListener(this);
        mMainLinearLayout.setOnClickListener(this);
        mRegisterSimLinearLayout.setOnClickListener(this);
        mChooseProgramRelativeLayout.setOnClickListener(this);
        mSingOutLinearLayout.setOnClickListener(this);
        mTakeContractPictureTextView.setOnClickListener(this);
        mLoadContractTextView.setOnClickListener(this);
        mAboutAppLinearLayout.setOnClickListener(this);
        mSalesLinearLayout.setOnClickListener(this);
        mSimBalanceLinearLayout.setOnClickListener(this);
        mEtopupLinearLayout.setOnClickListener(this);
        // These are the only listeners on this screen not routed through onClick; each is given
        // this activity.
        mEnterMobileNoEditText.setOnEditorActionListener(new MobileNumberEditorActionListener(this));
        mEnterMobileNoEditText.addTextChangedListener(new MobileNumberTextWatcher(this));
    }


    /**
     * Initializes presenter helper.
     */
    private void initPresenter() {
        // The helper also opens the camera and gallery, toggles the drawer and shows the
        // inactive-session dialog for the rest of this class.
        uiHelper = new SessionDialogHelper(this);
    }

    /**
     * Initializes activity UI components.
     */
    private void initViews() {
        // Binding fills every @BindView field, and everything after this in initViews and in
        // setClickListeners depends on it.
        ButterKnife.bind(this);

        /*
         * Validate activity permissions.
         */
        validateAccessPermissions();

        // The navigation header's user name and phone are read from plain preferences keys.
        String userName = AppSharedMethods.getStringFromSharedPreferences("USER_NAME", this);
        mUserNameTextView.setText(userName);
        String mobileNo = AppSharedMethods.getStringFromSharedPreferences("Mobile", this);
        mUserPhoneTextView.setText(mobileNo);

        // Get latest operation type that saved to shared preferences.
        prefillFromOperation();

        // Check that the operation type is 1.
        String operationTypeString = AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_OPERATION_TYPE", this); // Get operation type
        // Operation type 1 brings exactly one package in the intent extra, so the row shows it
        // fixed and no server list is fetched. Saving the name first matters because
        // loadSavedData, run at the end, sets the row text from that stored name.
        if (operationTypeString.equals("1")) {
            //noinspection ConstantConditions
            PackageList packageList = Parcels.unwrap(getIntent().getParcelableExtra("ps.ooredoo.fawriExpress.EXTRA_PACKAGE_LIST")); // Get package data
            AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_PACKAGE_NAME", packageList.getPackageName(), this); // Save package name to shared preferences.
            mExpandArrowImageView.setVisibility(View.GONE); // No need for expansion arrow.
            mChooseProgramTextView.setText(packageList.getPackageName()); // Set the text of package name text view.
            mChooseProgramRelativeLayout.setEnabled(false); // Disable the package list.
        } else { // For any other operation type.

            mExpandArrowImageView.setVisibility(View.VISIBLE); // Make expansion arrow visible.
            mChooseProgramRelativeLayout.setEnabled(true); // Enable it.

            // Other types fetch their package list right away when online and the session is
            // valid; offline only a toast is shown, and a later tap on the program row retries the
            // fetch.
            if (AppSharedMethods.isNetworkConnected(this)) { // Check network connectivity.

                if (!AppSharedMethods.isExpiryTimeEnd(this)) { // Check that the session has not expired.
                    fetchOperationType(); // Fetch the packages of the operation type.
                } else {
                    // An expired session shows the inactive dialog and leaves the program list
                    // unloaded.
                    uiHelper.showInactiveDialog(this);
                }

            } else { // No network connection, show network connection toast.
                Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
            }
        }

        // Load saved data on sim information activity.
        loadSavedData();
    }

    /**
     * Validates whether the image size is large or not.
     *
     * @return true if so.
     */
    private boolean isImageTooLarge() {
        // The size is the file length in bytes divided by 1024, giving KB, compared with 16 * 1024
        // = 16384 KB. For example, 20,000,000 bytes is about 19531 KB and counts as too large,
        // while 10,000,000 bytes is about 9766 KB and passes. A path with no file behind it has
        // length 0 and passes.
        File file = new File(getPathFromUri(imageUri));
        double size = file.length() * 1.0d;
        double roundSize = Math.abs(size / 1024d);
        return roundSize > 16 * 1024; // Let the image size not exceed 16 MB.
    }

    /**
     * Fetches program list running under the operation type.
     */
    private void fetchOperationType() {
        // Re-checks the session because onClick can call this later from the program row, long
        // after initViews checked it.
        if (!AppSharedMethods.isExpiryTimeEnd(this)) { // Check that the session has not expired.
            showWaitingDialog(); // Start waiting dialog.

            String operationTypeString = AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_OPERATION_TYPE", SimInfoActivity.this); // Get the latest operation type from shared preferences
            // The stored type must be numeric for parseInt; an empty one is read as 3, so ""
            // becomes 3 while "2" stays 2.
            operationTypeString = operationTypeString.isEmpty() ? "3" : operationTypeString; // If empty, assign the selected type to 3

            int operationType = Integer.parseInt(operationTypeString); // Convert the string to integer

            OperationTypeRequest operationTypeRequest = new OperationTypeRequest(); // Create new request object
            operationTypeRequest.setOperationType(operationType); // Set the operation type

            // The bearer token falls back to the literal "Test" when no access token is stored, so
            // the request is still built and sent.
            PermissionManager.Reader accessTokenPermission = PermissionManager.with(this)
                    .read("ACCESS_TOKEN"); // Read the stored access token
            String token = accessTokenPermission
                    .orDefault("Test").get();

            // Sends the JSON content type, bearer token, device language, device MAC address and a
            // fixed numeric value as headers; the package list reply is handled by
            // PackageListCallback.
            OoredooSimApp.getApiService() // Request the packages of the operation type.
                    .getListOfPackages(
                            "application/json; charset=utf-8",
                            "Bearer "
                                    + token, AppSharedMethods.getDeviceLanguage(),
                            AppSharedMethods.getDeviceMacAddress(this),
                            "3552281",
                            operationTypeRequest)
                    // Asynchronous callback
                    .enqueue(new PackageListCallback(this)); // Enqueue the request for queuing.
        } else {
            uiHelper.showInactiveDialog(this);
        }
    }

    /**
     * Fetches recaptcha.
     */
    private void fetchCaptcha() {
        // Reached from the failure dialog's confirm button; showCaptchaDialog is the method that
        // takes a CaptchaResponse and keeps it for the next search.
        if (!AppSharedMethods.isExpiryTimeEnd(this)) { // Check that the session has not expired.
            showWaitingDialog();// Start waiting dialog.

            PermissionManager.Reader accessTokenPermission = PermissionManager.with(this)
                    .read("ACCESS_TOKEN");

            String token = accessTokenPermission
                    .orDefault("Test").get();

            // Unlike the other requests here, this one sends no MAC address and no fixed numeric
            // header.
            OoredooSimApp.getApiService() // Request a captcha
                    .getCaptcha(
                            "application/json; charset=utf-8",
                            "Bearer "
                                    + token, AppSharedMethods.getDeviceLanguage()
                    )
                    // Asynchronous callback.
                    .enqueue(new CaptchaCallback(this));
        } else {
            uiHelper.showInactiveDialog(this);
        }
    }

    /**
     * Start waiting dialog.
     */
    private void showWaitingDialog() {
        // Lazily created and then reused, so repeated requests do not stack separate dialogs.
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(this);
        }
        waitingDialog.showDialog();
    }

    /**
     * Validate access permission for current account, and change the visibility of registered views accordingly.
     */
    private void validateAccessPermissions() {
        // Each permission is read with a default of false, so a missing entry hides its menu row
        // and its border.
        boolean isActivateSimGranted = PermissionManager.with(this)
                .read(".PERMISSION_VIEW_ACTIVATE_SIM")
                .orDefault(false).get();
        boolean isTransactionListGranted = PermissionManager.with(this)
                .read(".PERMISSION_VIEW_TRANSACTIONS")
                .orDefault(false).get();
        boolean isTopupGranted = PermissionManager.with(this)
                .read(".PERMISSION_TOPUP")
                .orDefault(false).get();
        Log.d(TAG, "validateAccessPermission:isActivateSimGranted: " + isActivateSimGranted
                + " isTransactionListGranted: " + isTransactionListGranted
                + " isTopupGranted: " + isTopupGranted);

        if (isActivateSimGranted) {
            mRegisterSimLinearLayout.setVisibility(View.VISIBLE);
            mRigesterSimBorderView.setVisibility(View.VISIBLE);
        } else {
            mRegisterSimLinearLayout.setVisibility(View.GONE);
            mRigesterSimBorderView.setVisibility(View.GONE);
        }

        if (isTransactionListGranted) {
            mSalesLinearLayout.setVisibility(View.VISIBLE);
            mSalesBoarderView.setVisibility(View.VISIBLE);
        } else {
            mSalesLinearLayout.setVisibility(View.GONE);
            mSalesBoarderView.setVisibility(View.GONE);
        }

        if (isTopupGranted) {
            mEtopupLinearLayout.setVisibility(View.VISIBLE);
            mETopupBorderView.setVisibility(View.VISIBLE);
        } else {
            mEtopupLinearLayout.setVisibility(View.GONE);
            mETopupBorderView.setVisibility(View.GONE);
        }
    }

    /**
     * Prefill data based on the latest operation type that saved on shared preferences,
     * operations 1 and 2.
     */
    private void prefillFromOperation() {
        // Get latest operation type
        String operationType = AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_OPERATION_TYPE", SimInfoActivity.this);
        // Types 1 and 2 arrive with a known MSISDN, so the field is filled and disabled, and
        // isMsisdnEntered lets Next skip the search step. Any other type leaves the field
        // editable.
        if (operationType.equals("1") || operationType.equals("2")) { // Operations 1 or 2
            isOperationLocked = true;
            // Get MSISDN and set on entered number text view.
            mEnterMobileNoEditText.setText(AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_MSISDN", SimInfoActivity.this));
            mEnterMobileNoEditText.setEnabled(false);

            isMsisdnEntered = true;
        }
    }

    /**
     * Loads MSISDN, image and program name.
     */
    private void loadSavedData() {
        // A stored MSISDN also counts as entered, so returning to this screen keeps a number
        // stored by an earlier step.
        String msisdn = AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_MSISDN", this);
        if (!msisdn.isEmpty()) {
            isMsisdnEntered = true;
            mEnterMobileNoEditText.setText(msisdn);
        }

        String packageName = AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_PACKAGE_NAME", this);
        // An empty stored name leaves the row text as initViews set it.
        if (!packageName.isEmpty()) {
            mChooseProgramTextView.setText(packageName);
        }

        // The stored value is a URI string written by saveContractImage; its presence alone marks
        // the picture as chosen.
        String encodedImage = AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CONTRACT_PIC", this);
        // Check if there is a selected image before
        if (!encodedImage.isEmpty()) {
            isContractPicSelected = true;
            imageUri = Uri.parse(encodedImage);
            // The gallery flag decides which of the two picture buttons shows the OK background,
            // matching the one onActivityResult marked when the picture was chosen.
            if (AppSharedMethods.getBooleanFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CONTRACT_GALLERY_FILLED", false, this)) {
                mLoadContractTextView.setBackground(getResources().getDrawable(R.drawable.custom_take_photo_button_ok));
                mTakeContractPictureTextView.setBackground(getResources().getDrawable(R.drawable.custom_take_photo_button));
            } else {
                mTakeContractPictureTextView.setBackground(getResources().getDrawable(R.drawable.custom_take_photo_button_ok));
                mLoadContractTextView.setBackground(getResources().getDrawable(R.drawable.custom_take_photo_button));
            }
        }
    }

    /**
     * Applies status bar color to sim info activity.
     */
    private void applyStatusBarColor() {
        AppSharedMethods.changeStatusBarColor(this, getResources().getColor(R.color.colorUserInfoBackground));
    }

    /**
     * Clears current activity holder.
     */
    private void clearCurrentActivity() {
        // Clears the holder only when it still points at this activity, so a newer activity that
        // already registered itself in onResume is not erased by this one's onPause or onDestroy.
        if (this.equals(app.getCurrentActivity())) {
            app.setCurrentActivity(null);
        }
    }

    /**
     * Shows choose program list.
     */
    private void showChooseProgram() {
        mChooseProgramFrameLayout.setVisibility(View.VISIBLE);
        // Rotating the arrow 180 degrees flips it to show the list is open; hideChooseProgram sets
        // it back to 0.
        mExpandArrowImageView.setRotation(180);
        // The row's border changes with the list state, and hideChooseProgram restores the plain
        // border.
        mChooseProgramRelativeLayout.setBackground(getResources().getDrawable(R.drawable.custom_edittext_choose_program_rectangle));
        isChooseProgramExpanded = true;
    }

    /**
     * Shows choose mobile number from list.
     */
    final void showChooseMobileNo() {
        mChooseMobileNoFrameLayout.setVisibility(View.VISIBLE);
        mEnterMobileNoEditText.setBackground(getResources().getDrawable(R.drawable.custom_edittext_choose_program_rectangle));
    }


    /**
     * Hides choose program list.
     */
    final void hideChooseProgram() {
        mChooseProgramFrameLayout.setVisibility(View.GONE);
        mExpandArrowImageView.setRotation(0);
        mChooseProgramRelativeLayout.setBackground(getResources().getDrawable(R.drawable.custom_activate_sms_rectangle));
        isChooseProgramExpanded = false;
    }

    /**
     * Handles image picked by user, either from gallery or camera, and save it to shared preferences with key and compressed copy
     * of the original file.
     *
     * @param requestCode -
     * @param resultCode  -
     * @param data        -
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4001 is the camera request: the picture is at photoPath, which onClick got from
        // openCamera and onSaveInstanceState keeps across recreation, so the result intent is not
        // read here.
        if (requestCode == 4001) {
            if (resultCode == RESULT_OK) {
                isFromGallery = false;
                isImageChanged = true;
                imageUri = Uri.parse(photoPath);
                if (imageUri != null) { // Check image is not null!
                    isContractPicSelected = true;
                    // Runs after isFromGallery is set, because saveContractImage stores that flag
                    // next to the picture URI.
                    saveContractImage(imageUri);
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_image_took_successfully), Toast.LENGTH_LONG).show();
                } else {
                    isContractPicSelected = false;
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_cant_load_image_please_try_again), Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 4002) {
            // 4002 is the gallery request: the picked image URI comes from the result intent. A
            // null result intent changes nothing, and a null URI marks the picture as missing.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    imageUri = data.getData();
                    if (imageUri != null) { // Check image is not null!
                        isContractPicSelected = true;
                        isFromGallery = true;
                        isImageChanged = true;
                        saveContractImage(imageUri);
                        Toast.makeText(getApplicationContext(), getString(R.string.msg_image_loaded_successfully), Toast.LENGTH_LONG).show();
                    } else {
                        isContractPicSelected = false;
                        Toast.makeText(getApplicationContext(), getString(R.string.msg_cant_load_image_please_try_again), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

        // Change button backgrounds according to the action performed, camera / gallery
        if (requestCode == 4001) {
            // Camera success marks the take-picture button OK and resets the load button.
            if (resultCode == RESULT_OK) {
                mTakeContractPictureTextView.setBackground(getResources().getDrawable(R.drawable.custom_take_photo_button_ok));
                mLoadContractTextView.setBackground(getResources().getDrawable(R.drawable.custom_take_photo_button));
            }
        } else {
            // This branch runs for any request code other than 4001 with RESULT_OK, which here
            // means the gallery pick.
            if (resultCode == RESULT_OK) {
                mLoadContractTextView.setBackground(getResources().getDrawable(R.drawable.custom_take_photo_button_ok));
                mTakeContractPictureTextView.setBackground(getResources().getDrawable(R.drawable.custom_take_photo_button));
            }
        }
    }

    /**
     * Handles listeners and clicks activities with respect to the view itself.
     *
     * @param view - View passed to the callback.
     */
    @Override
    public void onClick(View view) {
        // The checks are separate ifs, but each compares against a different bound view, so one
        // click matches one branch. Menu targets opened with NEW_TASK and CLEAR_TASK replace the
        // whole task, and finish() closes this screen as well.
        if (view == mEtopupLinearLayout) {
            Intent intent = EtopupActivity.newIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        if (view == mChangeSettingsLinearLayout) {
            Intent intent = SettingActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        if (view == mMainLinearLayout) {
            Intent intent = MainActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        // The register-SIM item opens no new screen; it only finishes this one.
        if (view == mRegisterSimLinearLayout) {
            finish();
        }

        if (view == mMenuNavigationImageView) {
            // The menu icon opens or closes the drawer through the helper.
            uiHelper.toggleDrawer(mMainDrawerLayout);
        }

        if (view == mLoadContractTextView) {
            // When permissions are still missing, isCameraRequested is cleared first so
            // onRequestPermissionsResult opens the gallery once access is granted.
            if (AppSharedMethods.isStorageAndCameraPermissionNeeded(this)) {
                isCameraRequested = false;
                AppSharedMethods.showAndRequestCameraAndStorageDialog(this);
            } else {
                uiHelper.openGallery();
            }
        }

        if (view == mTakeContractPictureTextView) {
            // Same permission flow as the load button, but with isCameraRequested set so the grant
            // opens the camera.
            if (AppSharedMethods.isStorageAndCameraPermissionNeeded(this)) {
                isCameraRequested = true;
                AppSharedMethods.showAndRequestCameraAndStorageDialog(this);
            } else {
                // openCamera returns the file path the camera will write to; onActivityResult
                // parses it when request 4001 returns.
                photoPath = uiHelper.openCamera();
            }
        }

        if (view == mNextButton) {
            isSearchStarted = false;

            // Next runs one validation ladder. An empty entry, one longer than 10 characters, or
            // one with non-digits is rejected. A 10-digit number not yet entered starts
            // searchMsisdn, and a shorter one asks the user to search and reserve. Only after that
            // come the program, the picture and its size. For example, "1234567890" with
            // isMsisdnEntered false starts a search; with isMsisdnEntered true, a program and a 2
            // MB picture, it opens SimConfirmationActivity.
            if (mEnterMobileNoEditText.getText().toString().length() == 0
                    ||
                    mEnterMobileNoEditText.getText().toString().length() > 10
                    || !TextUtils.isDigitsOnly(mEnterMobileNoEditText.getText().toString())) {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_enter_valid_mo_no), Toast.LENGTH_LONG).show();
            } else if (mEnterMobileNoEditText.getText().toString().length() == 10
                    && !isMsisdnEntered) {
                isSearchStarted = true;
                searchMsisdn(mEnterMobileNoEditText.getText().toString());
            } else if (!isMsisdnEntered) {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_search_reserve_msisdn), Toast.LENGTH_LONG).show();
            } else if (mChooseProgramTextView.getText().toString().isEmpty()) {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_select_sim_program), Toast.LENGTH_LONG).show();
            } else if (!isContractPicSelected) {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_enter_contract_pic), Toast.LENGTH_LONG).show();
            } else if (isImageTooLarge()) {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_image_size_restriction), Toast.LENGTH_LONG).show();
            } else {
                // The confirmation screen starts without finishing this one, so back returns to
                // this screen.
                startActivity(SimConfirmationActivity.newIntent(this));
            }

        }

        if (view == mChooseProgramRelativeLayout) {
            // Once a list is loaded the row only toggles it. Before that, type 1 builds a one-item
            // list from the intent's package, and other types fetch from the server when online.
            if (isProgramListLoaded) {
                if (!isChooseProgramExpanded) {
                    showChooseProgram();
                } else {
                    hideChooseProgram();
                }
            } else {
                if (AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_OPERATION_TYPE", this).equals("1")) {
                    // Reads the same intent extra initViews used, wrapped in a list because
                    // showPackageList takes a list.
                    PackageList packageList = Parcels.unwrap(getIntent().getParcelableExtra("ps.ooredoo.fawriExpress.EXTRA_PACKAGE_LIST")); // Get package data
                    ArrayList<PackageList> packageLists = new ArrayList<>();
                    packageLists.add(packageList);
                    showPackageList(packageLists);
                } else if (AppSharedMethods.isNetworkConnected(this)) {
                    fetchOperationType();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_connect_network_package), Toast.LENGTH_LONG).show();
                }
            }
        }

        if (view == mSingOutLinearLayout) {
            // Sign-out clears the IS_LOGIN flag and replaces the whole task with the login screen.
            AppSharedMethods.saveBooleanToSharedPreferences("IS_LOGIN", false, this);
            Intent intent = LoginActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        if (view == mSalesLinearLayout) {
            // Sales starts without the task-clearing flags, unlike the other menu targets, but
            // this screen still finishes.
            startActivity(SalesActivity.createIntent(this));
            finish();
        }

        if (view == mSimBalanceLinearLayout) {
            Intent intent = SimBalanceActivity.newIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        if (view == mAboutAppLinearLayout) {
            // About opens on top of this screen without finishing it, and the drawer is toggled
            // closed.
            startActivity(AboutAppActivity.getStartIntent(this));
            uiHelper.toggleDrawer(mMainDrawerLayout);
        }
    }

    /*
     * Activity lifecycle callbacks.
     */

    /**
     * Initial state call back to the Sim information activity.
     *
     * @param savedInstanceState - previous state if called again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(); // Apply status bar color.
        setContentView(R.layout.activity_sim_info);

        // A session starter is created, enabled and started on every create, before any view
        // setup.
        SessionStarter starter = new SessionStarter(getApplicationContext());
        starter.setEnabled(true);
        starter.start();

        // Needed by onResume and clearCurrentActivity, so it is set before anything can trigger
        // them.
        app = (OoredooSimApp) getApplicationContext(); // Holds application context.

        // initPresenter must run before initViews, which may call uiHelper.showInactiveDialog.
        // setClickListeners must run after initViews, since ButterKnife.bind there fills the view
        // fields.
        initPresenter();
        initViews();
        setClickListeners();
        // Notification extras are handled only on a fresh create; a recreated activity with saved
        // state skips them, and later intents arrive through onNewIntent instead.
        if (savedInstanceState == null) {
            handleNotificationIntent(getIntent());
        }
    }

    @Override
    protected void onDestroy() {
        // The waiting dialog is dismissed before super.onDestroy so its window does not outlive
        // the activity.
        dismissWaitingDialog();
        super.onDestroy();
        clearCurrentActivity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A notification tapped while this screen already exists is handled here, the same way as
        // at creation.
        handleNotificationIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground unregisters this activity, unless another one has already taken
        // its place.
        clearCurrentActivity();
    }

    /**
     * A callback for user permission result for camera and external storage.
     *
     * @param requestCode  - code passed before for specific action.
     * @param permissions  - requested permissions.
     * @param grantResults - which permission results will be first, due to the first permission listed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // 5001 is the camera-and-storage request. Only the first result is checked, then both
        // helper checks run again, since one granted entry does not prove the other permission; if
        // either is still needed the dialog is shown again. A denied first result does nothing
        // here.
        if (requestCode == 5001) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // See if permission is still required.
                if (!AppSharedMethods.isStorageAndCameraPermissionNeeded(this)
                        && !AppSharedMethods.isStoragePermissionNeeded(this)) {
                    // isCameraRequested is reset after the camera opens, so a later grant defaults
                    // to the gallery.
                    if (isCameraRequested) {
                        photoPath = uiHelper.openCamera();
                        isCameraRequested = false;
                    } else {
                        uiHelper.openGallery();
                    }
                } else {
                    AppSharedMethods.showAndRequestCameraAndStorageDialog(this);
                }
            }
        } else {
            // Any other request code shows the rationale toast and asks again while the system
            // still offers a rationale for storage or camera; otherwise the user is told the
            // permission was fully denied.
            if (AppSharedMethods.shouldShowStoragePermissionDialog(this) || AppSharedMethods.shouldShowCameraPermissionDialog(this)) {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_storage_permission_needed), Toast.LENGTH_LONG).show();
                AppSharedMethods.showAndRequestCameraAndStorageDialog(this);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_needs_permission_full_denied), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restore the camera photo path.
        photoPath = savedInstanceState.getString("photo_path");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume and clearing in onPause keeps the holder pointing at this
        // activity only while it is in the foreground.
        app.setCurrentActivity(this);
    }

    /**
     * Save instance fields during the lifetime of sim information activity.
     *
     * @param outState - Bundle to save the state into.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The camera path is the only field kept across recreation; the other entered data comes
        // back through shared preferences in loadSavedData.
        super.onSaveInstanceState(outState);
        // Saving the camera photo path.
        outState.putString("photo_path", photoPath);
    }


    /**
     * Sends a notification ID to the server.
     *
     * @param id - From out side intent, called on new intent callback.
     */
    private void fetchNotification(Integer id) {
        // Posts the id to updateReadNotifications with StringResponseCallback;
        // handleNotificationIntent calls this for every notification id, whether online or not.
        showWaitingDialog();

        PermissionManager.Reader accessTokenPermission = PermissionManager.with(this)
                .read("ACCESS_TOKEN");

        String token = accessTokenPermission
                .orDefault("Test").get();

        IdModel idModel = new IdModel();
        idModel.setId(id);

        // Uses the same header set as the package request, with the id wrapped in an IdModel body.
        OoredooSimApp.getApiService()
                .updateReadNotifications("application/json; charset=utf-8",
                        "Bearer "
                                + token,
                        AppSharedMethods.getDeviceLanguage(),
                        AppSharedMethods.getDeviceMacAddress(this),
                        "3552281", idModel)
                .enqueue(new StringResponseCallback(this));
    }

    /**
     * Handles incoming notification intent, and parse title, image and redirects
     * accordingly.
     *
     * @param intent - Intent object contained new intent data.
     */
    private void handleNotificationIntent(Intent intent) {
        // Check if the intent from a notification or not.
        if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID")) {
            // The id arrives as a string extra and is parsed with Integer.valueOf, so it must be a
            // decimal integer; a null or empty id skips all handling.
            String notificationId = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID");
            if (notificationId != null && !notificationId.isEmpty()) {
                fetchNotification(Integer.valueOf(notificationId));
                // Online, markNotificationRead fetches the notification from the server by id.
                // Offline, the dialog is built from the extras instead, with key defaulting to "4"
                // and the other fields to empty strings, which leaves the image, content and
                // redirect button hidden.
                if (AppSharedMethods.isNetworkConnected(this)) {
                    markNotificationRead(Integer.valueOf(notificationId));
                } else {
                    String key = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY") : "4";
                    String imageUrl = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE") : "";
                    String redirectUrl = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL") : "";
                    String content = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT") : "";
                    String title = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE") : "";
                    showNotificationDialog(key, title, content, imageUrl, redirectUrl);
                }
            }
        }
    }

    /**
     * Create a new intent to start sim information activity.
     *
     * @param context - calling activity.
     * @return Intent that starts this activity.
     */
    public static Intent createIntent(Activity context) {
        // Returns a bare intent; the operation type is read from preferences, and only type 1
        // expects EXTRA_PACKAGE_LIST in the intent.
        return new Intent(context, SimInfoActivity.class);
    }

    /**
     * Show a result dialog from notification screen.
     */
    public void showNotificationDialog(String key, String title, String content, String imageUrl, String redirectUrl) {
        // Builds the notification preview from its layout; the close button's label and
        // destination both depend on key.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_preview_notification, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView mNotificationTitle = view.findViewById(R.id.textView_notification_title);
        TextView mNotificationContent = view.findViewById(R.id.textView_notification_content);
        Button mRedirectPageButton = view.findViewById(R.id.button_redirect);
        Button mCloseButton = view.findViewById(R.id.button_close);
        ImageView mImage = view.findViewById(R.id.photoView_notification_image);
        ImageView mCloseDialogImageView = view.findViewById(R.id.imageView_close_dialog);
        mCloseDialogImageView.setOnClickListener(new DialogDismissListener(this, dialog));
        // Set data to views.
        // Title
        mNotificationTitle.setText(title);
        // Content
        if (content != null && !content.isEmpty()) {
            // Content is trimmed and made scrollable. Empty content is hidden with INVISIBLE,
            // which keeps its space in the layout, while an empty redirect URL uses GONE.
            mNotificationContent.setVisibility(View.VISIBLE);
            mNotificationContent.setText(content.trim());
            mNotificationContent.setMovementMethod(new ScrollingMovementMethod());
        } else {
            mNotificationContent.setVisibility(View.INVISIBLE);
        }
        // Image
        if (imageUrl != null && !imageUrl.isEmpty()) {
            mImage.setVisibility(View.VISIBLE);
            // Glide loads the image from the URL asynchronously and fits it centred in the view.
            GlideApp.with(this).load(imageUrl).fitCenter().into(mImage);
        } else {
            mImage.setVisibility(View.INVISIBLE);
        }
        // Redirect url.
        if (redirectUrl != null && !redirectUrl.isEmpty()) {
            mRedirectPageButton.setVisibility(View.VISIBLE);
            // The redirect button only appears for a non-empty URL, and AdPageClickListener is
            // handed that URL.
            mRedirectPageButton.setOnClickListener(new AdPageClickListener(this, redirectUrl));
        } else {
            mRedirectPageButton.setVisibility(View.GONE);
        }

        // NotificationType
        if (key != null && !key.isEmpty()) {
            // closeText starts with a fixed label and is replaced only for keys 2, 3, 5 and 6, the
            // same keys the close handler maps to screens; any other non-empty key keeps the
            // starting label.
            String closeText = "\u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629";
            switch (key) {
                case "2":
                    closeText = "\u0645\u0628\u064a\u0639\u0627\u062a\u064a";
                    break;
                case "3":
                    closeText = "\u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a";
                    break;
                case "5":
                    closeText = "\u0631\u0635\u064a\u062f \u0627\u0644\u0634\u0631\u0627\u0626\u062d \u0627\u0644\u0645\u062a\u0648\u0641\u0631";
                    break;
                case "6":
                    closeText = "\u0639\u0646 \u0627\u0644\u062a\u0637\u0628\u064a\u0642";
                    break;
                default:
                    break;
            }
            mCloseButton.setText(closeText);
        } else {
            // A null or empty key gets the generic close label, and the button below then only
            // dismisses.
            mCloseButton.setText(getString(R.string.text_close));
        }

        mCloseButton.setOnClickListener(v -> {
            // A null or empty key only dismisses. Any other key opens a screen, with unlisted
            // keys, including "1" and "4", falling back to MainActivity. The dialog is dismissed
            // in every case.
            if (key != null && !key.isEmpty()) {
                switch (key) {
                    case "2":
                        startActivity(new Intent(this, SalesActivity.class));
                        break;
                    case "3":
                        startActivity(new Intent(this, SettingActivity.class));
                        break;
                    case "5":
                        startActivity(new Intent(this, SimBalanceActivity.class));
                        break;
                    case "6":
                        startActivity(new Intent(this, AboutAppActivity.class));
                        break;
                    default:
                        startActivity(new Intent(this, MainActivity.class));
                }
            } else {
                dialog.dismiss();
            }
            dialog.dismiss();
        });
        dialog.setCancelable(true);
        // Back dismisses the dialog, but a touch outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            ColorDrawable d = new ColorDrawable(Color.TRANSPARENT);
            // InsetDrawable takes the inset in pixels, so 16 px of transparent margin surrounds
            // the dialog on every side, whatever the screen density.
            int inset = 16;
            InsetDrawable insetDrawable = new InsetDrawable(d, inset);
            window.setBackgroundDrawable(insetDrawable);
        }
        dialog.show();
    }

    /**
     * Searches a msisdn that is entered by user, and inquire it from server.
     *
     * @param msisdn - Mobile number string.
     */
    void searchMsisdn(String msisdn) {
        // Check that the session is still valid.
        if (!AppSharedMethods.isExpiryTimeEnd(this)) {
            // Show waiting dialog
            showWaitingDialog();
            // Mobile number to be sent.
            SearchInputMessage searchInputMessage = new SearchInputMessage();
            // Set MSISDN
            searchInputMessage.setMSISDN(msisdn);
            // Set captcha response, if any.
            if (isCaptchaRequired) {
                // Needs captchaResponse from an earlier showCaptchaDialog; the typed captchaValue
                // and the response GUID are sent together as one Captcha.
                Captcha captcha = new Captcha();
                captcha.setValue(captchaValue);
                captcha.setTransactionId(captchaResponse.getGUID());
                searchInputMessage.setCaptcha(captcha);
            }

            PermissionManager.Reader accessTokenPermission = PermissionManager.with(this)
                    .read("ACCESS_TOKEN");
            String token = accessTokenPermission
                    .orDefault("Test").get();

            // This request sends the fixed language tag "ar-EG" instead of the device language the
            // other calls use; the reply is handled by SearchMsisdnCallback.
            OoredooSimApp.getApiService() // Search MSISDN
                    .searchMsisdn("application/json; charset=utf-8",
                            "Bearer "
                                    + token,
                            "ar-EG",
                            AppSharedMethods.getDeviceMacAddress(this),
                            "3552281", searchInputMessage)
                    //Asynchronous callback to uses the search output callback.
                    .enqueue(new SearchMsisdnCallback(this));
        } else {
            // An expired session sends nothing and shows the inactive dialog, and the waiting
            // dialog is never shown on this path.
            uiHelper.showInactiveDialog(this);
        }
    }

    /**
     * Compress and re-save a newly selected image.
     *
     * @param uri - Selected image content uri.
     */
    private void saveContractImage(Uri uri) {
        // The file size in bytes is divided by 1024 to get KB, and only files above 300 KB are
        // compressed. For example, 307,200 bytes is exactly 300.0 KB and is stored as is, while
        // 400,000 bytes is about 390.6 KB and is compressed.
        File originalImageFile = new File(getPathFromUri(uri));
        double size = originalImageFile.length() * 1.0d;
        double roundSize = Math.abs(size / 1024d);
        if (roundSize > 300) { // If size is greater than 300 kB
            // Compressor writes a copy whose name gets a leading underscore, so photo.jpg becomes
            // _photo.jpg, and that copy's file URI is what preferences store.
            try {
                // Name it as an original file name, but with little different pattern
                String compressedFileName = "_" + originalImageFile.getName();
                // Start compression using image compressor.
                File compressedImageFile = new Compressor(this).compressToFile(originalImageFile, compressedFileName);
                // Save the compressed image path.
                AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CONTRACT_PIC", Uri.fromFile(compressedImageFile).toString(), this);
                // saveContractImage writes the gallery flag on every path. loadSavedData reads it
                // to decide which picture button to mark.
                AppSharedMethods.saveBooleanToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CONTRACT_GALLERY_FILLED", isFromGallery, this);
            } catch (IOException exception) {
                // If compression throws, a helper converts the URI to a file; if that also yields
                // null, the original URI is stored uncompressed. Both failures are reported to
                // Crashlytics, and the gallery flag is written in every case.
                File convertedImageFile = AppSharedMethods.convertImageToFileAndroid10(this, uri);
                if (convertedImageFile != null) { // Fallback conversion for Android 10.
                    AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CONTRACT_PIC", Uri.fromFile(convertedImageFile).toString(), this);
                } else {
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Compressing Native Not Works"));
                    AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CONTRACT_PIC", uri.toString(), this);
                }
                exception.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(exception);
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Compressing Library Not Works"));
                AppSharedMethods.saveBooleanToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CONTRACT_GALLERY_FILLED", isFromGallery, this);
            }
        } else {
            // Small pictures keep their original URI, content or file, with no copy made.
            AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CONTRACT_PIC", uri.toString(), this);
            AppSharedMethods.saveBooleanToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CONTRACT_GALLERY_FILLED", isFromGallery, this);
        }
    }

    /**
     * Sends a notification ID as a string to the server.
     *
     * @param id - From out side intent, called on new intent callback.
     */
    private void markNotificationRead(Integer id) {
        // Requests the notification by id, sent as a decimal string, with NotificationCallback
        // handling the reply; it shares the waiting dialog with fetchNotification, which runs just
        // before it.
        showWaitingDialog();

        PermissionManager.Reader accessTokenPermission = PermissionManager.with(this)
                .read("ACCESS_TOKEN");

        String token = accessTokenPermission
                .orDefault("Test").get();

        OoredooSimApp.getApiService()
                .getNotificationById("application/json; charset=utf-8",
                        "Bearer "
                                + token,
                        AppSharedMethods.getDeviceLanguage(),
                        AppSharedMethods.getDeviceMacAddress(this),
                        "3552281", String.valueOf(id))
                .enqueue(new NotificationCallback(this));
    }

    /**
     * Shows a failed dialog message; confirming it requests a captcha.
     *
     * @param errorInformation - Error details.
     */
    public void showFailedDialog(ErrorInformation errorInformation) {
        // Only the server error text is shown, and the single button is relabelled to confirm.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.dialog_failed_message, null);
        builder.setView(v);
        final Dialog dialog;
        dialog = builder.create();
        Button mBackButton = v.findViewById(R.id.button_back);
        TextView mFailedDetailsTextView = v.findViewById(R.id.textView_failed_message);
        mBackButton.setText(getString(R.string.text_confirm));
        // Confirming while online turns on isCaptchaRequired and fetches a captcha, so the next
        // search carries the captcha answer; offline it only shows a toast. Both paths dismiss the
        // dialog.
        mBackButton.setOnClickListener(v1 -> {
            if (AppSharedMethods.isNetworkConnected(this)) {
                isCaptchaRequired = true;
                fetchCaptcha();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
            }
            dialog.dismiss();
        });
        mFailedDetailsTextView.setText(errorInformation.getError());
        // Unlike the captcha dialog, this one closes on a touch outside, which skips the captcha
        // request.
        dialog.setCanceledOnTouchOutside(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        }
        dialog.show();
    }

    /**
     * Reserves entered phone number.
     *
     * @param msisdn - MSISDN to be reserved.
     */
    void reserveMsisdn(String msisdn) {
        // The session check comes first; an expired session shows the inactive dialog and sends
        // nothing.
        if (!AppSharedMethods.isExpiryTimeEnd(this)) { // Check that the session is still valid.
            MsisdnRequest msisdnRequest = new MsisdnRequest(); // Create request object
            msisdnRequest.setMsisdn(msisdn); // Set MSISDN

            PermissionManager.Reader accessTokenPermission = PermissionManager.with(this)
                    .read("ACCESS_TOKEN");

            String token = accessTokenPermission
                    .orDefault("Test").get();

            // The waiting dialog appears only once the request object and token are ready, just
            // before the request is enqueued.
            showWaitingDialog();
            // ReserveMsdnCallback is given the msisdn as well as this activity, so the number
            // travels with the reply handling.
            OoredooSimApp.getApiService() // Reserve MSISDN
                    .reserveMsisdn("application/json; charset=utf-8",
                            "Bearer "
                                    + token, AppSharedMethods.getDeviceLanguage(),
                            AppSharedMethods.getDeviceMacAddress(this),
                            "3552281",
                            msisdnRequest)
                    // Asynchronous callback for reserving MSISDN action.
                    .enqueue(new ReserveMsdnCallback(this, msisdn));
        } else {
            uiHelper.showInactiveDialog(this);
        }
    }

    /**
     * Shows captcha dialog that is parsed from Base 64 captcha string.
     *
     * @param captchaData - Base 64 string, decoded and change to image.
     */
    void showCaptchaDialog(CaptchaResponse captchaData) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.dialog_show_recaptcha, null);
        builder.setView(v);
        final Dialog dialog;
        dialog = builder.create();

        Button mSubmitCaptchaButton = v.findViewById(R.id.button_send);
        // The answer field is looked up inside the dialog view, so the shared id never reaches the
        // activity's own number field.
        EditText mCaptchaEditText = v.findViewById(R.id.editText_enter_mobile_no);
        ImageView mCapchaImageView = v.findViewById(R.id.imageView_preview_contract);

        // The captcha image arrives as Base64 text; it is decoded to bytes, then to a Bitmap that
        // Glide shows.
        byte[] decodedString = Base64.decode(captchaData.getImage(), Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        GlideApp.with(this).load(decodedByte).into(mCapchaImageView);
        // Storing the response here is what lets searchMsisdn send its GUID with the typed answer
        // later.
        captchaResponse = captchaData;
        // The submit listener receives this activity, the answer field and the dialog.
        mSubmitCaptchaButton.setOnClickListener(new CaptchaSubmitListener(this, mCaptchaEditText, dialog));
        // Outside touches do not close the captcha dialog, so it ends only through its own button
        // or back.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        }
        dialog.show();
    }

    /**
     * Shows available package in the operation type by operation code.
     *
     * @param packageLists - program list under passed operation type.
     */
    void showPackageList(ArrayList<PackageList> packageLists) {
        // Setting the flag first makes later taps on the program row toggle the list instead of
        // loading it again.
        isProgramListLoaded = true;
        // The list is vertical, and setHasFixedSize tells the RecyclerView that item changes do
        // not alter its own size.
        chooseProgramAdapter = new SimChooseProgramAdapter(SimInfoActivity.this, packageLists, new PackageClickListener(this), false);
        mChooseProgramRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mChooseProgramRecyclerView.setAdapter(chooseProgramAdapter);
        mChooseProgramRecyclerView.setHasFixedSize(true);
    }

    /**
     * Shows available MSISDN's that is parsed.
     *
     * @param results - Search results that include MSISDN and reserve id.
     */
    void showSearchResults(List<SearchResult> results) {
        // Later searches only swap the data, leaving the layout manager and fast scroller as they
        // were set up here.
        if (searchResultAdapter == null) {
            searchResultAdapter = new SimSearchResultAdapter(this, results, new MsisdnClickListener(this));
            mChooseMobileNoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mChooseMobileNoRecyclerView.setAdapter(searchResultAdapter);
            mChooseMobileNoRecyclerView.setHasFixedSize(true);
            fastScroller.setRecyclerView(mChooseMobileNoRecyclerView);
        } else {
            searchResultAdapter.setResults(results);
        }
    }

    /**
     * Read URI of a selected file to the system content provider.
     *
     * @param contentUri - Content provider uri.
     * @return File path of selected file.
     */
    private String getPathFromUri(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            String path = contentUri.getPath();
            if (cursor.moveToFirst()) {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (idx >= 0 && !cursor.isNull(idx)) {
                    path = cursor.getString(idx);
                }
            }
            // The cursor is closed before returning on the non-null branch, whether or not a row
            // was found.
            cursor.close();
            return path;
        }
    }
}
