/*
 * Shows the details of one SIM activation sale. onCreate binds the layout, shows or hides drawer
 * entries by stored permissions and, when online, requests the transaction using an id taken from
 * its intent. The request's callback is handed this activity, and the package-visible
 * bindTransaction, showSalesDetail and dismissWaitingDialog let other classes in the package fill
 * the status, client number, serial and date fields and close the waiting dialog. A later
 * notification intent arrives through onNewIntent: it is marked read, then it either reloads a
 * transaction, fetches the notification, or shows the intent's own extras in a dialog when
 * offline. The application object records this screen as the current activity from onResume until
 * onPause.
 */
package ps.ooredoo.fawriExpress.features.salesDetail.view;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import org.parceler.Parcels;

import app.dialogs.DialogManager;
import storage.secure.prefs.PermissionManager;
import app.core.session.SessionStarter;
import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ActivationByIdItemTransaction;
import ps.ooredoo.fawriExpress.data.gson.DownloadFileResponse;
import ps.ooredoo.fawriExpress.data.gson.IdModel;
import ps.ooredoo.fawriExpress.features.aboutApp.view.AboutAppActivity;
import ps.ooredoo.fawriExpress.features.etopup.view.EtopupActivity;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.sales.view.SalesActivity;
import ps.ooredoo.fawriExpress.features.settings.view.SettingActivity;
import ps.ooredoo.fawriExpress.features.simBalance.view.SimBalanceActivity;
import ps.ooredoo.fawriExpress.features.simConfirmation.view.SimConfirmationActivity;
import ps.ooredoo.fawriExpress.features.simIdVerification.view.SimIdVerificationActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.GlideApp;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;
import ps.ooredoo.fawriExpress.utils.WaitingDialog;

public class SalesDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = SalesDetailActivity.class.getSimpleName();
    /**
     * Application object, cast in onCreate; it records this screen as current in onResume, and
     * clearCurrentActivity removes it in onPause and onDestroy.
     */
    protected OoredooSimApp app;
    @BindView(R.id.button_back_toolbar_custom)
    Button mBackButton;
    @BindView(R.id.imageView_navigation_open_toolbar_custom)
    ImageView mMenuNavigationImageView;
    @BindView(R.id.linearLayout_main)
    LinearLayout mMainLinearLayout;
    @BindView(R.id.linearLayout_register_sim)
    LinearLayout mRegisterSimLinearLayout;
    @BindView(R.id.linearLayout_logout)
    LinearLayout mSingOutLinearLayout;
    @BindView(R.id.linearLayout_e_topup)
    LinearLayout mEtopupLinearLayout;
    @BindView(R.id.linearLayout_about_app)
    LinearLayout mAboutAppLinearLayout;
    @BindView(R.id.linearLayout_sale_detail)
    LinearLayout mSalesDetailLinearLayout;
    @BindView(R.id.textView_user_name)
    TextView mUserNameTextView;
    @BindView(R.id.textView_user_phone)
    TextView mUserPhoneTextView;
    @BindView(R.id.linearLayout_sales)
    LinearLayout mSalesLinearLayout;
    @BindView(R.id.drawer_main)
    DrawerLayout mMainDrawerLayout;
    /**
     * Created in onCreate before setClickListeners, so every click handler that toggles the drawer
     * or opens a dialog finds it set.
     */
    DialogManager drawerHelper;
    @BindView(R.id.linearLayout_change_settings)
    LinearLayout mChangeSettingsLinearLayout;
    @BindView(R.id.linearLayout_about)
    LinearLayout mNavigationHeaderLinearLayout;
    @BindView(R.id.linearLayout_sim_balance)
    LinearLayout mSimBalanceLinearLayout;
    @BindView(R.id.imageView_transaction_status)
    ImageView mTransactionStatusImageView;
    @BindView(R.id.textView_transaction_status)
    TextView mTransactionStatusTextView;
    @BindView(R.id.textView_transaction_status_issue)
    TextView mTransactionStatusIssueTextView;
    @BindView(R.id.linearLayout_transaction_status_issue)
    LinearLayout mTransactionStatusIssueLinearLayout;
    @BindView(R.id.editText_client_no)
    EditText mClientNoEditText;
    @BindView(R.id.editText_sim_serial_no)
    EditText mSimSerialNoEditText;
    @BindView(R.id.editText_sale_date)
    EditText mSaleDateEditText;
    @BindView(R.id.button_edit_transaction)
    Button mEditTransactionButton;
    /**
     * Not registered in setClickListeners; it gets a click listener only when showTransactionIssue
     * runs for a rejected transaction.
     */
    @BindView(R.id.button_show_reject_reason)
    Button mShowRejectReasonButton;
    @BindView(R.id.view_sales_border)
    View mSalesBoarderView;
    @BindView(R.id.view_register_sim_border)
    View mRigesterSimBorderView;
    @BindView(R.id.view_e_topup_border)
    View mETopupBorderView;

    /**
     * Created lazily on the first showWaitingDialog call and reused afterwards, so repeated
     * requests share one dialog.
     */
    private WaitingDialog waitingDialog;
    /**
     * Read by the edit and reject-reason clicks; it is package-visible, so code outside this class
     * can assign it.
     */
    ActivationByIdItemTransaction transaction;

    /**
     * @param callingActivity
     * @return create intent for this activity
     */
    public static Intent createIntent(Activity callingActivity) {
        // Carries no extras, so callers must add the transaction id or notification extras that
        // onCreate reads; otherwise the fetch is sent with a null id.
        Intent intent = new Intent(callingActivity, SalesDetailActivity.class);
        return intent;
    }

    /**
     * initialize view click listeners
     */
    private void setClickListeners() {

        // One shared listener serves every drawer entry and button, and onClick tells them apart
        // by comparing view identity.
        mChangeSettingsLinearLayout.setOnClickListener(this);
        mNavigationHeaderLinearLayout.setOnClickListener(this);
        mMenuNavigationImageView.setOnClickListener(this);
        mMainLinearLayout.setOnClickListener(this);
        mRegisterSimLinearLayout.setOnClickListener(this);
        mSingOutLinearLayout.setOnClickListener(this);
        mAboutAppLinearLayout.setOnClickListener(this);
        mSalesLinearLayout.setOnClickListener(this);
        mSimBalanceLinearLayout.setOnClickListener(this);
        mBackButton.setOnClickListener(this);
        mEditTransactionButton.setOnClickListener(this);
        mEtopupLinearLayout.setOnClickListener(this);
    }


    /**
     * initialize drawer helper
     */
    private void initDrawerHelper() {

        drawerHelper = new DialogManager(this);

    }

    /**
     * bind views, apply access permissions and show user info
     */
    private void initViews() {
        /*initialize butterknife*/
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because the permission check changes the visibility of
        // bound views.
        validateAccessPermissions();
        String userName = AppSharedMethods.getStringFromSharedPreferences("USER_NAME", this);
        mUserNameTextView.setText(userName);
        String mobile = AppSharedMethods.getStringFromSharedPreferences("Mobile", this);
        mUserPhoneTextView.setText(mobile);
        // INVISIBLE keeps the section's layout space while its contents stay hidden until
        // showSalesDetail makes it visible.
        hideSalesDetail();
    }

    private void showEditTransactionButton() {
        mEditTransactionButton.setVisibility(View.VISIBLE);
        // Registers the listener again each time the button is shown; setClickListeners has
        // already set the same listener.
        mEditTransactionButton.setOnClickListener(this);
    }

    private void showTransactionIssue() {
        mTransactionStatusIssueLinearLayout.setVisibility(View.VISIBLE);
        mShowRejectReasonButton.setOnClickListener(this);
    }

    /**
     * show sales detail linear layout
     */
    final void showSalesDetail() {
        mSalesDetailLinearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * show waiting dialog
     */
    private void showWaitingDialog() {
        // Reuses the existing dialog, so repeated fetches never stack several waiting dialogs.
        if (waitingDialog == null)
            waitingDialog = new WaitingDialog(this);


        waitingDialog.showDialog();
    }

    /**
     * validate access permissions, and show/hide sub menu items
     */
    private void validateAccessPermissions() {

        // A missing permission key reads as false, so the related menu entry and its border stay
        // hidden by default.
        Boolean isActivateSimGranted = PermissionManager.with(this).key(".PERMISSION_VIEW_ACTIVATE_SIM").orDefault(false).get();
        Boolean isTransactionListGranted = PermissionManager.with(this).key(".PERMISSION_VIEW_TRANSACTIONS").orDefault(false).get();
        Boolean isTopupGranted = PermissionManager.with(this).key(".PERMISSION_TOPUP").orDefault(false).get();
        Log.d(TAG, "validateAccessPermission:isActivateSimGranted: " + isActivateSimGranted + " isTransactionListGranted: " + isTransactionListGranted + " isTopupGranted: " + isTopupGranted);
        // Each of the three permissions toggles a drawer entry together with its separator, so a
        // hidden entry leaves no stray border behind.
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
     * change status bar color
     */
    private void setStatusBarColor() {

        // Runs before setContentView in onCreate; it only needs the window and resources, not the
        // bound views.
        AppSharedMethods.changeStatusBarColor(this, getResources().getColor(R.color.colorSaleToolbar));
    }

    /**
     * clear current activity from application class
     */
    private void clearCurrentActivity() {
        // Clears only when this activity is still registered, so a screen that already set itself
        // as current in its own onResume is not erased.
        if (this.equals(app.getCurrentActivity()))
            app.setCurrentActivity(null);
    }


    /**
     * hide transaction status issue linear layout
     */
    private void hideTransactionIssue() {
        // Also hides the edit button, so bindTransaction starts from a clean state before it
        // decides whether a rejected transaction gets the issue section and edit button.
        mTransactionStatusIssueLinearLayout.setVisibility(View.GONE);
        mEditTransactionButton.setVisibility(View.GONE);
    }

    /**
     * hide sales detail linear layout
     */
    private void hideSalesDetail() {
        mSalesDetailLinearLayout.setVisibility(View.INVISIBLE);
    }


    /**
     * dismiss waiting dialog
     */
    final void dismissWaitingDialog() {
        // Safe to call before any dialog has been created; onDestroy relies on this.
        if (waitingDialog != null)
            waitingDialog.dismissDialog();
    }


    @Override
    public void onBackPressed() {
        // Uses the normal back behaviour only when the screen came from a notification and other
        // activities sit below it in the task; otherwise it opens the sales list with CLEAR_TOP
        // and finishes, so back never leaves the app from a root detail screen.
        if (getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY") != null && !isTaskRoot()) {
            super.onBackPressed();
        } else {
            Intent startIntent = SalesActivity.createIntent(this);
            startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(startIntent);
            finish();
        }


    }

    @Override
    public void onClick(View view) {
        // These checks are separate if statements, not else-if, but only one can match because
        // each compares against a different view.
        if (view == mEtopupLinearLayout) {
            startActivity(EtopupActivity.newIntent(this));
            finish();
        }
        if (view == mChangeSettingsLinearLayout) {
            Intent intent = SettingActivity.createIntent(this);
            // NEW_TASK together with CLEAR_TASK replaces the whole back stack, so back from the
            // settings screen does not return here.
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
        if (view == mRegisterSimLinearLayout) {
            startActivity(SimIdVerificationActivity.createIntent(this));
            finish();
        }

        if (view == mMenuNavigationImageView) {
            // Only toggles the drawer; the screen stays open.
            drawerHelper.toggleDrawer(mMainDrawerLayout);
        }
        if (view == mSalesLinearLayout) {
            // Finishing returns to the previous screen, normally the sales list that opened this
            // one.
            finish();
        }
        if (view == mSimBalanceLinearLayout) {
            Intent intent = SimBalanceActivity.newIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        if (view == mSingOutLinearLayout) {
            // Clears the login flag before the task is replaced, so the app does not treat the
            // user as logged in afterwards.
            AppSharedMethods.saveBooleanToSharedPreferences("IS_LOGIN", false, this);
            Intent intent = LoginActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        if (view == mAboutAppLinearLayout) {


            startActivity(AboutAppActivity.getStartIntent(this));

            // About opens on top of this screen without finishing it, and the drawer is toggled so
            // it is no longer open on return.
            drawerHelper.toggleDrawer(mMainDrawerLayout);
        }

        if (view == mBackButton) {


            finish();

        }

        if (view == mEditTransactionButton) {
            // Checks connectivity first because the confirmation screen is given the current
            // transaction to edit.
            if (AppSharedMethods.isNetworkConnected(this)) {
                openSimConfirmation(null);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
            }
        }
        if (view == mShowRejectReasonButton) {
            // An empty or null reason list shows a toast instead of an empty dialog.
            if (transaction.getRejectionReasonList() != null && transaction.getRejectionReasonList().size() > 0) {
                drawerHelper.showRejectionReasons(transaction.getRejectionReasonList());
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_no_reject_reason_available), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Status bar colour is set before the layout is inflated; the session starter runs before
        // the views are bound.
        super.onCreate(savedInstanceState);
        setStatusBarColor();
        setContentView(R.layout.activity_sales_detail);

        app = (OoredooSimApp) getApplicationContext();
        SessionStarter mSessionStarter = new SessionStarter(getApplicationContext());
        mSessionStarter.setEnabled(true);
        mSessionStarter.start();
        initDrawerHelper();
        initViews();
        setClickListeners();
        // Without a connection nothing is requested and the details section stays invisible.
        if (AppSharedMethods.isNetworkConnected(this)) {
            // opened from a notification: the record id replaces the transaction id
            if (getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY") == null) {
                fetchTransaction(getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TRANSACTION_ID"));
            } else {
                fetchTransaction(getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_FCM_MESSAGE_RECORD_ID"));
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the waiting dialog before the activity is torn down, while its window is still
        // attached.
        dismissWaitingDialog();
        super.onDestroy();
        clearCurrentActivity();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles notifications delivered to an already running instance; the first intent is
        // handled in onCreate instead.
        handleNotificationIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        clearCurrentActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the application object reach the activity in the foreground; onPause undoes this.
        app.setCurrentActivity(this);
    }

    /**
     * mark the received notification as read, then load its details,
     * show it offline or reload the transaction
     */
    private void handleNotificationIntent(Intent intent) {
        // A missing or null notification key becomes "", so later equals calls and the dialog
        // switch never receive null.
        String notificationText = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY") : "";
        if (notificationText == null) {
            notificationText = "";
        }
        String notificationId = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID");
        if (notificationId != null) {
            // The id must be decimal digits; anything else makes Integer.valueOf throw
            // NumberFormatException. For example, "7" sends a read mark for 7.
            if (!notificationId.isEmpty()) {
                markNotificationRead(Integer.valueOf(notificationId), false, "");
            }
        }
        // With no notification id extra, or with key "1", the record id is treated as a
        // transaction and reloaded; any other key is treated as a plain notification.
        if (!intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID") || notificationText.equals("1")) {
            if (AppSharedMethods.isNetworkConnected(this)) {
                fetchTransaction(intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_FCM_MESSAGE_RECORD_ID"));
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
            }
        } else {
            if (AppSharedMethods.isNetworkConnected(this)) {
                // If the id extra exists but holds null, nothing is fetched and no dialog appears.
                // For example, id "7" with key "2" online marks 7 read and fetches notification 7.
                if (notificationId != null)
                    fetchNotification(Integer.valueOf(notificationId));
            } else {
                // Offline, the dialog is filled directly from the intent extras, each defaulting
                // to "" when absent.
                String notificationImage = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE") : "";
                String notificationUrl = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL") : "";
                String notificationContent = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT") : "";
                String notificationTitle = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE") : "";

                showNotificationDialog(notificationText, notificationTitle, notificationContent, notificationImage, notificationUrl);
            }
        }
    }

    private void fetchTransaction(String fcmRecordId) {
        // If the session's expiry time has passed, no request is sent and the inactive-session
        // dialog is shown instead.
        if (!AppSharedMethods.isExpiryTimeEnd(this)) {
            // Falls back to "Test" when no token is stored, so the header is always "Bearer "
            // followed by a non-null value.
            String token = PermissionManager.with(this).key("ACCESS_TOKEN").orDefault("Test").get();
            // The dialog is shown before the request is queued; dismissWaitingDialog is
            // package-visible so the response side can close it.
            showWaitingDialog();
            OoredooSimApp.getApiService().getActivationById("application/json; charset=utf-8",
                    "Bearer " + token,
                    AppSharedMethods.getDeviceLanguage(),
                    AppSharedMethods.getDeviceMacAddress(SalesDetailActivity.this),
                    "3552281",
                    fcmRecordId).enqueue(new ActivationByIdCallback(this));
        } else {
            drawerHelper.showInactiveTimeDialog(this);
        }
    }

    private void markNotificationRead(Integer notificationId, boolean b, String timpStamp) {
        // Uses the same header set as fetchTransaction but skips the expiry check, so a read mark
        // is sent even when the session has expired.
        String token = PermissionManager.with(SalesDetailActivity.this).key("ACCESS_TOKEN").orDefault("Test").get();

        // The notification id is sent in an IdModel request body rather than as a path or query
        // value.
        IdModel idModel = new IdModel();
        idModel.setId(notificationId);
        OoredooSimApp.getApiService().updateReadNotifications("application/json; charset=utf-8",
                "Bearer " + token,
                AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(SalesDetailActivity.this),
                "3552281",
                idModel).enqueue(new StringCallback(this));
    }

    /**
     * show transaction status and details; rejected transactions ("4") show the issue section
     */
    void bindTransaction(ActivationByIdItemTransaction activationByIdItemTransaction) {
        // The approval status name is preferred for display; the activation status name is used
        // only when the approval name is null.
        String transactionStatus = activationByIdItemTransaction.getApprovalStatusName() != null ? activationByIdItemTransaction.getApprovalStatusName() : activationByIdItemTransaction.getActivationStatusNAme();
        // A null approval status gets the rejected icon but, because the next check requires the
        // status to be non-null and "4", it gets no issue section or edit button.
        if (activationByIdItemTransaction.getApprovalStatus() == null || activationByIdItemTransaction.getApprovalStatus().equals("4")) {
            mTransactionStatusImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_sales_item_rejected));
            hideTransactionIssue();
        } else {
            // Both branches hide the issue section first, so a screen rebound from a rejected to
            // an approved transaction drops the old section and edit button.
            hideTransactionIssue();
            mTransactionStatusImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_sales_item_approved));
        }

        if (activationByIdItemTransaction.getApprovalStatus() != null && activationByIdItemTransaction.getApprovalStatus().equals("4")) {
            showTransactionIssue();
            // Even for a rejected transaction, the edit button appears only when this permission
            // is stored as true; a missing key counts as false.
            Boolean isEditTransactionGranted = PermissionManager.with(this).key(".PERMISSION_EDIT_TRANSACTION").orDefault(false).get();
            Log.d(TAG, "validateData:isEditTransactionGranted: " + isEditTransactionGranted);
            if (isEditTransactionGranted) {
                showEditTransactionButton();
            }
        }
        mTransactionStatusTextView.setText(transactionStatus);
        mClientNoEditText.setText(activationByIdItemTransaction.getMsisdn());
        mSimSerialNoEditText.setText(activationByIdItemTransaction.getSerialNo());


        // Only the text before the first "T" is parsed, so a date-time value like "D T H" becomes
        // "D" before it is formatted.
        String date = AppSharedMethods.parseDateToyyyyMMdd(activationByIdItemTransaction.getDateEntered().split("T")[0]);
        mSaleDateEditText.setText(date);
    }

    private void openSimConfirmation(ArrayList<DownloadFileResponse> filesArray) {
        Intent intent = SimConfirmationActivity.newIntent(this);
        // The transaction is wrapped with Parceler to cross the intent; the filesArray parameter
        // is not used.
        intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_EDIT_TRANSACTION", Parcels.wrap(this.transaction));
        startActivity(intent);
    }


    public void showNotificationDialog(final String notificationText, String notificationTitle, String notificationContent, String notificationImage, final String notificationUrl) {
        // Theme id 0 makes the builder use the default dialog theme.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, 0);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_preview_notification, null);
        dialog.setView(dialogView);

        final AlertDialog mDialog = dialog.create();
        TextView textViewNotificationTitle = (TextView) dialogView.findViewById(R.id.textView_notification_title);
        TextView textViewNotificationContent = (TextView) dialogView.findViewById(R.id.textView_notification_content);
        Button buttonRedirectUrl = (Button) dialogView.findViewById(R.id.button_redirect);
        final Button buttonClose = (Button) dialogView.findViewById(R.id.button_close);
        ImageView imageViewNotificationImage = (ImageView) dialogView.findViewById(R.id.photoView_notification_image);
        ImageView dismissImageView = (ImageView) dialogView.findViewById(R.id.imageView_close_dialog);


        // The corner close icon only dismisses; it never navigates, whatever the notification key
        // is.
        dismissImageView.setOnClickListener((View view) -> {
            mDialog.dismiss();
        });
        textViewNotificationTitle.setText(notificationTitle);
        // Content is trimmed and made scrollable; when empty it becomes INVISIBLE, keeping its
        // space so the dialog layout does not collapse.
        if (notificationContent != null && !notificationContent.isEmpty()) {
            textViewNotificationContent.setVisibility(View.VISIBLE);
            textViewNotificationContent.setText(notificationContent.trim());
            textViewNotificationContent.setMovementMethod(new ScrollingMovementMethod());
        } else {
            textViewNotificationContent.setVisibility(View.INVISIBLE);
        }
        if (notificationImage != null && !notificationImage.isEmpty()) {
            imageViewNotificationImage.setVisibility(View.VISIBLE);

            // Glide loads the image asynchronously and scales it with fitCenter to fit the view.
            GlideApp.with(this).load(notificationImage).fitCenter().into(imageViewNotificationImage);
        } else {
            imageViewNotificationImage.setVisibility(View.INVISIBLE);
        }
        if (notificationUrl != null && !notificationUrl.isEmpty()) {
            buttonRedirectUrl.setVisibility(View.VISIBLE);
            buttonRedirectUrl.setOnClickListener(new OpenAdPageListener(this, notificationUrl));
        } else {
            // GONE removes the redirect button entirely, unlike the content and image views, which
            // keep their space.
            buttonRedirectUrl.setVisibility(View.GONE);
        }

        // Codes "1" to "6" each pick a fixed label, and any other non-empty value falls to
        // default. Only null or "" uses the text_close resource, and handleNotificationIntent
        // never passes null.
        if (notificationText != null && !notificationText.isEmpty()) {
            switch (notificationText) {
                case "1":
                    buttonClose.setText("\u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629");
                    break;
                case "2":
                    buttonClose.setText("\u0645\u0628\u064a\u0639\u0627\u062a\u064a");
                    break;
                case "3":
                    buttonClose.setText("\u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a");
                    break;
                case "4":
                    buttonClose.setText("\u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629");
                    break;
                case "5":
                    buttonClose.setText("\u0631\u0635\u064a\u062f \u0627\u0644\u0634\u0631\u0627\u0626\u062d \u0627\u0644\u0645\u062a\u0648\u0641\u0631");
                    break;
                case "6":
                    buttonClose.setText("\u0639\u0646 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
                    break;
                default:
                    buttonClose.setText("\u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629");
                    break;
            }
        } else {
            buttonClose.setText(getString(R.string.text_close));
        }


        // Key "1" has no case here, so it falls to default and opens the main screen, like "4".
        // For example, key "5" opens the sim balance screen and then dismisses the dialog.
        buttonClose.setOnClickListener((View view) -> {
            if (notificationText != null && !notificationText.isEmpty()) {
                switch (notificationText) {
                    case "2":
                        startActivity(new Intent(this, SalesActivity.class));
                        break;
                    case "3":
                        startActivity(new Intent(this, SettingActivity.class));
                        break;
                    case "4":
                        startActivity(new Intent(this, MainActivity.class));
                        break;
                    case "5":
                        startActivity(new Intent(this, SimBalanceActivity.class));
                        break;
                    case "6":
                        startActivity(new Intent(this, AboutAppActivity.class));
                        break;
                    default:
                        startActivity(new Intent(this, MainActivity.class));
                        break;
                }
            } else {
                mDialog.dismiss();
            }
            mDialog.dismiss();
        });

        // Back can cancel the dialog, but a touch outside it does not.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        Window window = mDialog.getWindow();
        if (window != null) {
            ColorDrawable d = new ColorDrawable(Color.TRANSPARENT);
            // A transparent background inset by 16 pixels on each side lets the custom layout's
            // own shape show with a margin around it.
            InsetDrawable inset = new InsetDrawable(d, 16);
            window.setBackgroundDrawable(inset);
        }
        mDialog.show();
    }

    private void fetchNotification(Integer id) {
        // The waiting dialog is shown before the token is read and the request queued; unlike
        // fetchTransaction, no expiry check is made first.
        showWaitingDialog();
        String token = PermissionManager.with(SalesDetailActivity.this).key("ACCESS_TOKEN").orDefault("Test").get();
        // The numeric id is sent as a string, and the callback is handed this activity.
        OoredooSimApp.getApiService().getNotificationById("application/json; charset=utf-8",
                "Bearer " + token,
                AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(SalesDetailActivity.this),
                "3552281",
                String.valueOf(id)).enqueue(new NotificationCallback(this));
    }

}
