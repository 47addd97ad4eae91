/*
 * Runs the advanced search screen for SIM activations. It collects a date range, a SIM number, a
 * serial, a program (package) and an order status, and sends them to getActivationList as a
 * one-page filtered request. onCreate binds views, hides drawer entries the stored permissions
 * deny, and routes every clickable view to onClick. When online, it also fetches the package and
 * status lists; populatePackages and populateOrderStatus fill the two drop-down RecyclerViews and
 * mark them loaded. The package, status and search requests share one lazily created WaitingDialog
 * and fall back to the presenter's inactive dialog once AppSharedMethods reports the expiry time
 * has ended. A notification id in the launch or a later intent either fetches that notification
 * or, offline, previews it from the intent extras.
 */
package ps.ooredoo.fawriExpress.features.advanceSearch.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import storage.secure.prefs.PermissionManager;
import app.core.session.SessionStarter;
import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.FilteredPageRequest;
import ps.ooredoo.fawriExpress.data.gson.IdModel;
import ps.ooredoo.fawriExpress.data.gson.KeyValuePair;
import ps.ooredoo.fawriExpress.data.gson.OperationTypeRequest;
import ps.ooredoo.fawriExpress.data.gson.PackageList;
import ps.ooredoo.fawriExpress.data.gson.PageInfo;
import ps.ooredoo.fawriExpress.data.gson.SubscriptionQuery;
import ps.ooredoo.fawriExpress.features.aboutApp.view.AboutAppActivity;
import ps.ooredoo.fawriExpress.features.advanceSearch.presenter.DialogHelper;
import ps.ooredoo.fawriExpress.features.advanceSearch.presenter.SimRegActivationStatusAdapter;
import ps.ooredoo.fawriExpress.features.etopup.view.EtopupActivity;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.sales.view.SalesActivity;
import ps.ooredoo.fawriExpress.features.settings.view.SettingActivity;
import ps.ooredoo.fawriExpress.features.simBalance.view.SimBalanceActivity;
import ps.ooredoo.fawriExpress.features.simIdVerification.view.SimIdVerificationActivity;
import ps.ooredoo.fawriExpress.features.simInfo.presenter.SimChooseProgramAdapter;
import ps.ooredoo.fawriExpress.utils.AppConstants;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.GlideApp;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;
import ps.ooredoo.fawriExpress.utils.WaitingDialog;

/**
 * The activity is its own click listener: every view registered in bindClickListeners reaches
 * onClick, which tells them apart by reference equality.
 */
public class AdvanceSearchActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String LOG_TAG = "AdvanceSearchActivity";
    /**
     * Global application instance.
     */
    protected OoredooSimApp app;
    /**
     * onCreate calls initUserInfo, which runs ButterKnife.bind, before bindClickListeners and
     * updatePermissionViews dereference these view fields, so that order must be kept.
     */
    LinearLayout mNavigationHeaderLinearLayout;
    LinearLayout mChangeSettingsLinearLayout;
    LinearLayout mMainLinearLayout;
    LinearLayout mRegisterSimLinearLayout;
    LinearLayout mSalesLinearLayout;
    LinearLayout mSimBalanceLinearLayout;
    LinearLayout mSingOutLinearLayout;
    LinearLayout mAboutAppLinearLayout;
    DrawerLayout mMainDrawerLayout;
    TextView mUserNameTextView;
    TextView mUserPhoneTextView;
    ImageView mMenuNavigationImageView;
    Button mAdvanceSearchButton;
    EditText mFromDateEditText;
    FrameLayout mFromDateFrameLayout;
    EditText mToDateEditText;
    FrameLayout mToDateFrameLayout;
    EditText mSimNumberEditText;
    EditText mSumSerialEditText;
    TextView mChooseProgramTextView;
    FrameLayout mChooseProgramFrameLayout;
    RecyclerView mChooseProgramRecyclerView;
    RelativeLayout mChooseProgramRelativeLayout;
    View mRigesterSimBorderView;
    View mSalesBoarderView;
    LinearLayout mEtopupLinearLayout;
    View mETopupBorderView;
    LinearLayout mMainSearchLinearLayout;
    /**
     * Replaced with a fresh adapter on each populatePackages call; the previous one is dropped.
     */
    private SimChooseProgramAdapter programAdapter;

    /**
     * Read by showDatePicker as the lower bound of the to-date picker; while it is null, the
     * to-date picker only has the epoch as its minimum.
     */
    Date fromDate;
    /**
     * Reset to the current time on every showDatePicker call.
     */
    Calendar calendar;
    DialogHelper presenter;
    /**
     * Set only in populatePackages; it decides whether a tap on the program field toggles the list
     * or requests it again.
     */
    boolean programsLoaded = false;
    /**
     * Kept in step with the list's visibility, arrow rotation and background by showProgramList
     * and hideProgramList; orderStatusExpanded plays the same role for the status list.
     */
    private boolean programListExpanded = false;
    TextView mChooseOrderStatusTextView;
    FrameLayout mChooseOrderStatusFrameLayout;
    RecyclerView mChooseOrderStatusRecyclerView;
    RelativeLayout mChooseOrderStatusRelativeLayout;
    ImageView mExpandArrowImageView;
    ImageView mExpandOrderStatusImageView;
    boolean isSearching = false;
    boolean orderStatusLoaded = false;
    private boolean orderStatusExpanded = false;
    private SimRegActivationStatusAdapter orderStatusAdapter;
    /**
     * All three start empty, so a search run before any pick sends empty strings for package name,
     * package id and status.
     */
    String selectedProgramName = "";
    String selectedPackageId = "";
    String selectedStatusId = "";
    /**
     * Sent as the last argument of getValues to pick which key/value list the server
     * returns.
     */
    private String statusRequestType = "FawriMASimRegStatus";
    private final String defaultId = "-111";
    /**
     * Created on the first showWaitingDialog call and reused by every later request, so
     * overlapping requests show and dismiss the same dialog.
     */
    private WaitingDialog waitingDialog;

    /**
     * Package-private and final so other classes in the same package can close the dialog; it is a
     * no-op when no request has created one yet.
     */
    final void dismissWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismissDialog();
        }
    }

    /**
     * Only views registered here reach onClick; a view added to onClick but not here would never
     * fire.
     */
    private void bindClickListeners() {
        mNavigationHeaderLinearLayout.setOnClickListener(this);
        mChangeSettingsLinearLayout.setOnClickListener(this);
        mMenuNavigationImageView.setOnClickListener(this);

        mMainLinearLayout.setOnClickListener(this);
        mRegisterSimLinearLayout.setOnClickListener(this);
        mSingOutLinearLayout.setOnClickListener(this);
        mAboutAppLinearLayout.setOnClickListener(this);

        mSalesLinearLayout.setOnClickListener(this);
        mSimBalanceLinearLayout.setOnClickListener(this);
        mAdvanceSearchButton.setOnClickListener(this);
        mChooseProgramRelativeLayout.setOnClickListener(this);
        mChooseOrderStatusRelativeLayout.setOnClickListener(this);
        mFromDateFrameLayout.setOnClickListener(this);
        mToDateFrameLayout.setOnClickListener(this);
        mEtopupLinearLayout.setOnClickListener(this);
    }

    /**
     * onClick and the load methods call presenter without a null check, so onCreate creates it
     * before starting any request.
     */
    private void initPresenter() {
        presenter = new DialogHelper(this);
    }

    /**
     * Binding must come first, because updatePermissionViews and the two setText calls use the
     * bound views; name and phone come from the USER_NAME and Mobile shared-preference keys.
     */
    private void initUserInfo() {
        ButterKnife.bind(this);
        updatePermissionViews();
        String userName = AppSharedMethods.getStringFromSharedPreferences("USER_NAME", this);
        mUserNameTextView.setText(userName);
        String userPhone = AppSharedMethods.getStringFromSharedPreferences("Mobile", this);
        mUserPhoneTextView.setText(userPhone);
    }

    /**
     * Lazy creation means the dialog exists only after the first request; dismissWaitingDialog
     * copes with that case.
     */
    private void showWaitingDialog() {
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(this);
        }
        waitingDialog.showDialog();
    }

    /**
     * Each permission defaults to false, so a missing key hides its drawer entry; each entry and
     * its border view switch together so no lone divider remains. In this class it runs only from
     * initUserInfo, so a permission change shows only after the activity is created again.
     */
    private void updatePermissionViews() {
        boolean isActivateSimGranted = PermissionManager.with(this).key(".PERMISSION_VIEW_ACTIVATE_SIM").defaultValue(false).get();
        boolean isTransactionListGranted = PermissionManager.with(this).key(".PERMISSION_VIEW_TRANSACTIONS").defaultValue(false).get();
        boolean isTopupGranted = PermissionManager.with(this).key(".PERMISSION_TOPUP").defaultValue(false).get();
        Log.d(LOG_TAG, "validateAccessPermission:isActivateSimGranted: " + isActivateSimGranted + " isTransactionListGranted: " + isTransactionListGranted + " isTopupGranted: " + isTopupGranted);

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
     * Called before setContentView in onCreate.
     */
    private void setStatusBarColor() {
        AppSharedMethods.changeStatusBarColor(this, getResources().getColor(R.color.colorSaleToolbar));
    }

    /**
     * Clears the application's current activity only while it still points here. Android resumes
     * the next activity before this one is stopped or destroyed, so the check keeps a newer
     * activity's registration from being wiped.
     */
    private void clearCurrentActivity() {
        if (this.equals(app.getCurrentActivity())) {
            app.setCurrentActivity(null);
        }
    }

    /**
     * Expanded state: list visible, arrow rotated 180 degrees, and the field given the open-list
     * background.
     */
    private void showProgramList() {
        mChooseProgramFrameLayout.setVisibility(View.VISIBLE);
        mExpandArrowImageView.setRotation(180);

        mChooseProgramRelativeLayout.setBackground(getResources().getDrawable(R.drawable.custom_edittext_choose_program_rectangle));
        programListExpanded = true;
    }

    private void showOrderStatusList() {

        mChooseOrderStatusFrameLayout.setVisibility(View.VISIBLE);
        mExpandOrderStatusImageView.setRotation(180);

        mChooseOrderStatusRelativeLayout.setBackground(getResources().getDrawable(R.drawable.custom_edittext_choose_program_rectangle));
        orderStatusExpanded = true;
    }

    /**
     * Package-private and final so same-package classes can collapse the list; it reverses
     * showProgramList, including the flag.
     */
    final void hideProgramList() {
        mChooseProgramFrameLayout.setVisibility(View.GONE);
        mExpandArrowImageView.setRotation(0);

        mChooseProgramRelativeLayout.setBackground(getResources().getDrawable(R.drawable.custom_activate_sms_rectangle));
        programListExpanded = false;
    }

    final void hideOrderStatusList() {
        mChooseOrderStatusFrameLayout.setVisibility(View.GONE);
        mExpandOrderStatusImageView.setRotation(0);

        mChooseOrderStatusRelativeLayout.setBackground(getResources().getDrawable(R.drawable.custom_activate_sms_rectangle));
        orderStatusExpanded = false;
    }

    @Override
    public void onClick(View view) {
        // A chain of independent ifs rather than else-ifs; each test compares the tapped view by
        // reference, so only one branch matches any given view.
        if(view == mEtopupLinearLayout) {
            startActivity(EtopupActivity.newIntent(this));
            finish();
        }
        // CLEAR_TASK together with NEW_TASK empties the current task, so the target becomes its
        // only activity and back leaves the app; the main, balance and sign-out entries use the
        // same flags.
        if (view == mChangeSettingsLinearLayout) {
            Intent i = SettingActivity.createIntent(this);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        }

        if (view == mFromDateFrameLayout) {
            showDatePicker(true);
        }
        // The to-date picker opens only once the from-date field has text; otherwise a toast asks
        // for the from date.
        if (view == mToDateFrameLayout) {
            if (!mFromDateEditText.getText().toString().isEmpty()) {
                showDatePicker(false);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_enter_from_date), Toast.LENGTH_LONG).show();
            }
        }
        if (view == mMainLinearLayout) {
            Intent i = MainActivity.createIntent(this);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        }
        // Started without flags, so activities below this one stay on the back stack.
        if (view == mRegisterSimLinearLayout) {
            startActivity(SimIdVerificationActivity.createIntent(AdvanceSearchActivity.this));
            finish();
        }
        if (view == mMenuNavigationImageView) {
            presenter.toggleDrawer(mMainDrawerLayout);
        }
        // Only finishes, so the user returns to whatever activity lies below this one.
        if (view == mSalesLinearLayout) {
            finish();
        }
        if (view == mSimBalanceLinearLayout) {
            Intent i = SimBalanceActivity.newIntent(this);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        }
        // The login flag is cleared before the task is reset to LoginActivity.
        if (view == mSingOutLinearLayout) {
            AppSharedMethods.saveBooleanToSharedPreferences("IS_LOGIN", false, this);
            Intent i = LoginActivity.createIntent(this);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        }
        // Unlike the other drawer entries, this one keeps the activity open and only closes the
        // drawer, so back from the about screen returns here.
        if (view == mAboutAppLinearLayout) {
            startActivity(AboutAppActivity.getStartIntent(this));
            presenter.toggleDrawer(mMainDrawerLayout);
        }
        if (view == mChooseProgramRelativeLayout) {
            // programsLoaded starts false and turns true once a list has been populated. When the
            // list is not loaded, the tap refetches it with autoSelectFirst
            // true, where onCreate passes false.
            if (programsLoaded) {
                // Collapsing the status list first keeps at most one drop-down open; the status
                // branch below does the same with the program list.
                hideOrderStatusList();
                if (!programListExpanded) {
                    showProgramList();
                } else {
                    hideProgramList();
                }
            } else {
                if (AppSharedMethods.isNetworkConnected(AdvanceSearchActivity.this)) {
                    loadPackages(true);
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_connect_network_package), Toast.LENGTH_LONG).show();
                }
            }
        }
        if (view == mChooseOrderStatusRelativeLayout) {
            if (orderStatusLoaded) {
                hideProgramList();
                if (!orderStatusExpanded) {
                    showOrderStatusList();
                } else {
                    hideOrderStatusList();
                }
            } else {
                if (AppSharedMethods.isNetworkConnected(AdvanceSearchActivity.this)) {
                    loadSimRegStatuses(true);
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_connect_network_status), Toast.LENGTH_LONG).show();
                }
            }
        }
        // Field text is read at tap time, and empty fields are passed on as empty strings, not
        // omitted.
        if (view == mAdvanceSearchButton) {
            if (AppSharedMethods.isNetworkConnected(AdvanceSearchActivity.this)) {
                searchSales(mFromDateEditText.getText().toString(), mToDateEditText.getText().toString(), selectedStatusId, mSimNumberEditText.getText().toString(), mSumSerialEditText.getText().toString(), selectedProgramName, selectedPackageId);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Skipped in favour of the inactive dialog once the expiry time has ended. The stored token
     * defaults to "Test", so with none saved the header is "Bearer Test". The device language is
     * passed twice, once in the header position and once just before statusRequestType.
     * autoClickFirst goes to OrderStatusCallback.
     */
    private void loadSimRegStatuses(boolean autoClickFirst) {

        if (!AppSharedMethods.isExpiryTimeEnd(AdvanceSearchActivity.this)) {
            showWaitingDialog();
            String token = PermissionManager.with(AdvanceSearchActivity.this).key("ACCESS_TOKEN").defaultValue("Test").get();
            OoredooSimApp.getApiService().getValues("application/json; charset=utf-8", "Bearer " + token, AppSharedMethods.getDeviceLanguage(), AppSharedMethods.getDeviceMacAddress(this), "3552281", AppSharedMethods.getDeviceLanguage(), statusRequestType).enqueue(new OrderStatusCallback(this, autoClickFirst));
        } else {
            presenter.showInactiveDialog(this);
        }
    }

    /**
     * Same gating and headers as loadSimRegStatuses; the body is an OperationTypeRequest with
     * operation type -1, and autoSelectFirst goes to PackageListCallback.
     */
    private void loadPackages(boolean autoSelectFirst) {

        if (!AppSharedMethods.isExpiryTimeEnd(AdvanceSearchActivity.this)) {
            showWaitingDialog();
            OperationTypeRequest operationTypeRequest = new OperationTypeRequest();
            operationTypeRequest.setOperationType(-1);
            String token = PermissionManager.with(AdvanceSearchActivity.this).key("ACCESS_TOKEN").defaultValue("Test").get();
            OoredooSimApp.getApiService().getListOfPackages("application/json; charset=utf-8", "Bearer " + token, AppSharedMethods.getDeviceLanguage(), AppSharedMethods.getDeviceMacAddress(this), "3552281", operationTypeRequest).enqueue(new PackageListCallback(this, autoSelectFirst));
        } else {
            presenter.showInactiveDialog(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar colour is set before the layout is inflated, and app is assigned before
        // any lifecycle callback that uses it (onResume, onPause, onDestroy).
        super.onCreate(savedInstanceState);
        setStatusBarColor();
        setContentView(R.layout.activity_advance_search);
        app = (OoredooSimApp) getApplicationContext();
        // A new SessionStarter is created, enabled and started on every onCreate, including
        // recreations.
        SessionStarter s = new SessionStarter(getApplicationContext());
        s.setEnabled(true);
        s.start();
        initPresenter();
        initUserInfo();
        bindClickListeners();
        // Both requests start back to back and share the single waiting dialog. Offline, neither
        // list loads, so a later tap on either field fetches it with auto-selection on.
        if (AppSharedMethods.isNetworkConnected(AdvanceSearchActivity.this)) {
            loadPackages(false);
            loadSimRegStatuses(false);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        }
        // On recreation the launch intent is not processed again, so a notification is not fetched
        // or shown twice after a configuration change.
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
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // Notification extras are read here for intents delivered to an existing instance.
        // onCreate handles its launch intent.
        handleNotificationIntent(newIntent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume: the registration holds only while this screen is in the foreground.
        clearCurrentActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.setCurrentActivity(this);
    }

    /**
     * Acts only when the notification id extra is present and non-empty. Integer.valueOf throws
     * NumberFormatException for a non-numeric id, and nothing here catches it.
     */
    private void handleNotificationIntent(Intent intent) {
        if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID")) {
            String notificationId = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID");
            if (notificationId != null && !notificationId.isEmpty()) {
                // Runs before the connectivity check, so updateReadNotifications is enqueued
                // whether or not the device is online.
                requestNotificationDetail(Integer.valueOf(notificationId));
                // Online, the notification is fetched by id and NotificationResponseCallback
                // handles the reply. Offline, the dialog is built from the intent extras.
                if (AppSharedMethods.isNetworkConnected(this)) {
                    markNotificationRead(Integer.valueOf(notificationId));
                } else {
                    // Defaults for missing extras. Example: an intent with id "42", title "Hi" and
                    // no key extra shows "Hi" with type "4", whose close button opens
                    // MainActivity.
                    String type = "4";
                    String title = "";
                    String content = "";
                    String imageLink = "";
                    String redirectLink = "";
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY")) {
                        type = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY");
                    }
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE")) {
                        imageLink = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE");
                    }
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL")) {
                        redirectLink = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL");
                    }
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT")) {
                        content = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT");
                    }
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE")) {
                        title = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE");
                    }
                    showNotificationDialog(type, title, content, imageLink, redirectLink);
                }
            }
        }
    }

    /**
     * Posts an IdModel carrying the id to updateReadNotifications, with SimpleResponseCallback
     * receiving the result. Unlike the search and list requests, it has no expiry check.
     */
    private void requestNotificationDetail(Integer notificationId) {
        showWaitingDialog();
        String token = PermissionManager.with(AdvanceSearchActivity.this).key("ACCESS_TOKEN").defaultValue("Test").get();
        IdModel idModel = new IdModel();
        idModel.setId(notificationId);
        OoredooSimApp.getApiService().updateReadNotifications("application/json; charset=utf-8", "Bearer " + token, AppSharedMethods.getDeviceLanguage(), AppSharedMethods.getDeviceMacAddress(this), "3552281", idModel).enqueue(new SimpleResponseCallback(this));

    }

    /**
     * Static factory for an explicit intent to this activity; callers add any flags they need.
     */
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, AdvanceSearchActivity.class);
    }

    /**
     * Builds and shows a preview dialog. key picks the close button's label and target, and empty
     * or null content, image or redirect URL hides that part.
     */
    public void showNotificationDialog(String key, String title, String content, String notificationImage, String redirectUrl) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this,0);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.dialog_preview_notification, null);
        dialogBuilder.setView(dialogView);
        final AlertDialog recyclerViewDialog = dialogBuilder.create();
        TextView mDialogHeaderTextView = dialogView.findViewById(R.id.textView_notification_title);
        TextView mDialogMessageTextView = dialogView.findViewById(R.id.textView_notification_content);
        Button mRedirectButton = dialogView.findViewById(R.id.button_redirect);
        Button mCloseDialogButton = dialogView.findViewById(R.id.button_close);
        ImageView mDialogImageView = dialogView.findViewById(R.id.photoView_notification_image);
        ImageView mCloseImageView = dialogView.findViewById(R.id.imageView_close_dialog);
        mCloseImageView.setOnClickListener(new DismissDialogListener(this, recyclerViewDialog));
        mDialogHeaderTextView.setText(title);
        // Content is trimmed and made scrollable. When empty, it is INVISIBLE, so its space stays
        // reserved, whereas a missing redirect button below is GONE and takes no space.
        if (content != null && !content.isEmpty()) {
            mDialogMessageTextView.setVisibility(View.VISIBLE);
            mDialogMessageTextView.setText(content.trim());
            mDialogMessageTextView.setMovementMethod(new ScrollingMovementMethod());
        } else {
            mDialogMessageTextView.setVisibility(View.INVISIBLE);
        }
        if (notificationImage != null && !notificationImage.isEmpty()) {
            mDialogImageView.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(notificationImage).fitCenter().into(mDialogImageView);
        } else {
            mDialogImageView.setVisibility(View.INVISIBLE);
        }
        if (redirectUrl != null && !redirectUrl.isEmpty()) {
            mRedirectButton.setVisibility(View.VISIBLE);
            mRedirectButton.setOnClickListener(new AdPageClickListener(this, redirectUrl));
        } else {
            mRedirectButton.setVisibility(View.GONE);
        }
        // A null or empty key shows R.string.text_close, and a tap only dismisses.
        if (key != null && !key.isEmpty()) {
            // Keys other than "2", "3", "5" and "6" keep this default label, matching the default
            // branch of the click switch below. Example: key "5" gets the label set in case "5",
            // and tapping starts SimBalanceActivity.
            String closeText = "الرئيسية";
            switch (key) {
                case "2":
                    closeText = "مبيعاتي";
                    break;
                case "3":
                    closeText = "الإعدادات";
                    break;
                case "5":
                    closeText = "رصيد الشرائح المتوفر";
                    break;
                case "6":
                    closeText = "عن التطبيق";
                    break;
            }
            mCloseDialogButton.setText(closeText);
        } else {
            mCloseDialogButton.setText(getString(R.string.text_close));
        }

        // Activities are started without flags and this activity is not finished, so back returns
        // here. The dialog is dismissed in both branches; in the empty-key case it is dismissed
        // twice.
        mCloseDialogButton.setOnClickListener(view -> {
            // Any unmatched non-empty key, "1" included, falls through to MainActivity, the same
            // as "4".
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
                    case "4":
                        startActivity(new Intent(this, MainActivity.class));
                        break;
                    default:
                        startActivity(new Intent(this, MainActivity.class));
                        break;
                }
            } else {
                recyclerViewDialog.dismiss();
            }
            recyclerViewDialog.dismiss();
        });
        // Back dismisses the dialog, but a touch outside it does not.
        recyclerViewDialog.setCancelable(true);
        recyclerViewDialog.setCanceledOnTouchOutside(false);
        Window window = recyclerViewDialog.getWindow();
        if (window != null) {
            // A transparent background inset by 16 pixels lets the inflated layout's own
            // background show, with a margin around it.
            ColorDrawable backgroundColor = new ColorDrawable(Color.TRANSPARENT);
            InsetDrawable backgroundInset = new InsetDrawable(backgroundColor, 16);
            window.setBackgroundDrawable(backgroundInset);
        }
        recyclerViewDialog.show();
    }

    /**
     * Marks the statuses as loaded, so a later tap toggles the list instead of refetching. Each
     * call installs a new adapter and a vertical layout manager. OrderStatusClickListener gets the
     * same list the adapter shows.
     */
    void populateOrderStatus(ArrayList<KeyValuePair> statusesList) {

        orderStatusLoaded = true;
        orderStatusAdapter = new SimRegActivationStatusAdapter(AdvanceSearchActivity.this, statusesList, new OrderStatusClickListener(this, statusesList));
        mChooseOrderStatusRecyclerView.setLayoutManager(new LinearLayoutManager(AdvanceSearchActivity.this, LinearLayoutManager.VERTICAL, false));
        mChooseOrderStatusRecyclerView.setAdapter(orderStatusAdapter);
        mChooseOrderStatusRecyclerView.setHasFixedSize(true);
    }

    //    call notification api
    private void markNotificationRead(Integer notificationId) {
        showWaitingDialog();
        String token = PermissionManager.with(AdvanceSearchActivity.this).key("ACCESS_TOKEN").defaultValue("Test").get();
        OoredooSimApp.getApiService().getNotificationById("application/json; charset=utf-8", "Bearer " + token, AppSharedMethods.getDeviceLanguage(), AppSharedMethods.getDeviceMacAddress(this), "3552281", String.valueOf(notificationId)).enqueue(new NotificationResponseCallback(this));
    }

//call AdvanceSearch API

    private void searchSales(String fromDate, String toDate, String statusId, String iccId, String serial, String programId, String packageId) {

        if (!AppSharedMethods.isExpiryTimeEnd(AdvanceSearchActivity.this)) {
            String token = PermissionManager.with(AdvanceSearchActivity.this).key("ACCESS_TOKEN").defaultValue("Test").get();
            showWaitingDialog();
            FilteredPageRequest filteredPageRequest = new FilteredPageRequest();
            PageInfo pageInfo = new PageInfo();
            // Always asks for the first page (index 1) of AppConstants.DEFAULT_PAGE_SIZE rows,
            // with rowsCount 0 on the request.
            pageInfo.setPageIndex(1);
            pageInfo.setPageSize(AppConstants.DEFAULT_PAGE_SIZE);
            pageInfo.setRowsCount(0);
            filteredPageRequest.setPageInfo(pageInfo);
            String baseD1 = "";
            // An empty date is sent as an empty string and not passed to
            // parseLocalDateToServerFormat; a date in the field's local format is converted to the
            // server format.
            if (!fromDate.isEmpty()) {
                baseD1 = AppSharedMethods.parseLocalDateToServerFormat(fromDate);
            }
            String baseD2 = "";
            if (!toDate.isEmpty()) {
                baseD2 = AppSharedMethods.parseLocalDateToServerFormat(toDate);
            }
            SubscriptionQuery subscriptionQuery = new SubscriptionQuery();
            subscriptionQuery.setDateFrom(baseD1);
            subscriptionQuery.setDateTo(baseD2);
            subscriptionQuery.setStatus(statusId);
            // The SIM number field fills msisdn, and selectedProgramName fills packageName.
            subscriptionQuery.setMsisdn(iccId);
            subscriptionQuery.setSerialNo(serial);
            subscriptionQuery.setPackageName(programId);
            subscriptionQuery.setPackageId(packageId);
            filteredPageRequest.setFilter(subscriptionQuery);
            // Both drop-downs are collapsed before the request is sent. ActivationListCallback
            // gets the same query object placed in the request's filter.
            hideOrderStatusList();
            hideProgramList();
            OoredooSimApp.getApiService().getActivationList("application/json; charset=utf-8", "Bearer " + token, AppSharedMethods.getDeviceLanguage(), AppSharedMethods.getDeviceMacAddress(this), "3552281", filteredPageRequest).enqueue(new ActivationListCallback(this, subscriptionQuery));
        } else {
            presenter.showInactiveDialog(this);
        }
    }

    /**
     * Like populateOrderStatus: marks packages loaded, replaces the adapter, and gives
     * AdvanceSearchPackageClickListener the same list the adapter shows.
     */
    void populatePackages(ArrayList<PackageList> packageLists) {
        programsLoaded = true;
        programAdapter = new SimChooseProgramAdapter(AdvanceSearchActivity.this, packageLists, new AdvanceSearchPackageClickListener(this, packageLists), true);
        mChooseProgramRecyclerView.setLayoutManager(new LinearLayoutManager(AdvanceSearchActivity.this, LinearLayoutManager.VERTICAL, false));
        mChooseProgramRecyclerView.setAdapter(programAdapter);
        mChooseProgramRecyclerView.setHasFixedSize(true);
    }

    /**
     * The picker opens on today's date, and DateSetListener receives isFrom to tell which field it
     * serves.
     */
    public void showDatePicker(boolean isFrom) {
        Calendar c = Calendar.getInstance();
        calendar = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Create the DatePickerDialog instance
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme,
                new DateSetListener(this, isFrom),
                year, month, day);

        // The to-date minimum sits one second before fromDate. Example: fromDate at 1,000,000 ms
        // gives a minimum of 999,000 ms, so fromDate's own day stays selectable. The from-date
        // picker, or a to-date picker with no fromDate, gets minimum 0.
        if (!isFrom && fromDate != null) {
            datePickerDialog.getDatePicker().setMinDate(fromDate.getTime() - 1000);
        } else {
            datePickerDialog.getDatePicker().setMinDate(0);
        }
        datePickerDialog.show();

    }

}
