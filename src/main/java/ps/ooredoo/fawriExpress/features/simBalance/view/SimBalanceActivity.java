/*
 * Shows the SIM balance screen: it loads the user's SIM inventory from the API into an expandable
 * chooser, offers a navigation drawer to other screens, and handles notification intents. onCreate
 * sets the layout, binds views, hides drawer entries the stored permissions do not grant, fetches
 * the inventory when online, and on a fresh start processes any notification id extra. Requests
 * are enqueued with callback objects built around this activity; setupInventoryAdapter fills the
 * list and sets isDataLoaded, which decides whether a chooser tap toggles the list or fetches
 * again. All requests share one lazily created waiting dialog, and the app's current-activity
 * reference is set on resume and cleared on pause and destroy.
 */
package ps.ooredoo.fawriExpress.features.simBalance.view;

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

import java.util.List;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.InventoryListItemResponse;
import ps.ooredoo.fawriExpress.data.gson.IdModel;
import ps.ooredoo.fawriExpress.data.gson.PagingWrapper;
import ps.ooredoo.fawriExpress.features.aboutApp.view.AboutAppActivity;
import ps.ooredoo.fawriExpress.features.etopup.view.EtopupActivity;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.sales.view.SalesActivity;
import ps.ooredoo.fawriExpress.features.settings.view.SettingActivity;
import ps.ooredoo.fawriExpress.features.simBalance.presenter.SimBalanceAdapter;
import ps.ooredoo.fawriExpress.features.simBalance.presenter.SimBalanceViewHelper;
import ps.ooredoo.fawriExpress.features.simIdVerification.view.SimIdVerificationActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.GlideApp;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;
import ps.ooredoo.fawriExpress.utils.WaitingDialog;

import storage.secure.prefs.PermissionManager;
import app.core.session.SessionStarter;

public class SimBalanceActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "SimBalanceActivity";
    protected OoredooSimApp app;
    DrawerLayout mMainDrawerLayout;
    LinearLayout mNavigationHeaderLinearLayout;
    ImageView mMenuNavigationImageView;
    LinearLayout mSingOutLinearLayout;
    LinearLayout mAboutAppLinearLayout;
    LinearLayout mSalesLinearLayout;
    LinearLayout mSimBalanceLinearLayout;
    LinearLayout mMainLinearLayout;
    LinearLayout mRegisterSimLinearLayout;
    LinearLayout mChangeSettingsLinearLayout;
    TextView mUserNameTextView;
    TextView mUserPhoneTextView;
    LinearLayout mMainViewLinearLayout;
    RelativeLayout mChooseSimBalanceRelativeLayout;
    TextView mChooseSimBalanceTextView;
    FrameLayout mChooseSimBalanceFrameLayout;
    RecyclerView mChooseSimBalanceRecyclerView;
    ImageView mExpandArrowImageView;
    LinearLayout mEtopupLinearLayout;
    TextView mSimBalanceTextView;
    View mSalesBoarderView;
    View mRigesterSimBorderView;
    View mETopupBorderView;
    
    private final String label = "شرائح";
    SimBalanceViewHelper presenter;
    private SimBalanceAdapter adapter;
    private WaitingDialog waitingDialog;
    /**
     * Starts false until the inventory list is set up; while false, a tap on the chooser starts a
     * refresh fetch instead of toggling it.
     */
    private boolean isDataLoaded = false;
    /**
     * Tracks whether the chooser list is showing; only expandChooseSimBalance and
     * collapseChooseSimBalance change it, and onClick reads it to pick between them.
     */
    private boolean isChooseExpanded = false;

    /**
     * The waiting dialog is created only by the first request, so it is still null if none was
     * made, for example when the screen opened offline.
     */
    final void dismissWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismissDialog();
        }
    }

    /**
     * Every listener is this activity, so all taps go through onClick, which tells the views apart
     * by reference.
     */
    private void setOnClickListeners() {
        mChangeSettingsLinearLayout.setOnClickListener(this);
        mNavigationHeaderLinearLayout.setOnClickListener(this);
        mMenuNavigationImageView.setOnClickListener(this);
        mMainLinearLayout.setOnClickListener(this);
        mRegisterSimLinearLayout.setOnClickListener(this);
        mSingOutLinearLayout.setOnClickListener(this);
        mAboutAppLinearLayout.setOnClickListener(this);
        mSalesLinearLayout.setOnClickListener(this);
        mSimBalanceLinearLayout.setOnClickListener(this);
        mChooseSimBalanceRelativeLayout.setOnClickListener(this);
        mEtopupLinearLayout.setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new SimBalanceViewHelper(this);
    }

    /**
     * ButterKnife.bind fills the view fields, so it must come before validateAccessPermission and
     * the text setters, which would otherwise meet null fields. The main view starts hidden, and
     * only showMainView makes it visible again.
     */
    private void initViews() {
        ButterKnife.bind(this);
        validateAccessPermission();
        String user = AppSharedMethods.getStringFromSharedPreferences("USER_NAME", this);
        mUserNameTextView.setText(user);
        String mobile = AppSharedMethods.getStringFromSharedPreferences("Mobile", this);
        mUserPhoneTextView.setText(mobile);
        hideMainView();
    }

    final void showMainView() {
        mMainViewLinearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reuses one instance, so dismissWaitingDialog always hides the same dialog that the requests
     * showed.
     */
    private void showWaitingDialog() {
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(this);
        }
        waitingDialog.showDialog();
    }

    /**
     * Each permission defaults to false when no value is stored, so a missing key hides that
     * drawer entry.
     */
    private void validateAccessPermission() {
        boolean isActivateSimGranted = PermissionManager.with(this).key(".PERMISSION_VIEW_ACTIVATE_SIM").defaultValue(false).get();
        boolean isTransactionListGranted = PermissionManager.with(this).key(".PERMISSION_VIEW_TRANSACTIONS").defaultValue(false).get();
        boolean isTopupGranted = PermissionManager.with(this).key(".PERMISSION_TOPUP").defaultValue(false).get();

        Log.d(TAG, "validateAccessPermission:isActivateSimGranted: " + isActivateSimGranted + " " +
                "isTransactionListGranted: " + isTransactionListGranted + " " +
                "isTopupGranted: " + isTopupGranted);

        // Each entry and its border view are switched together; GONE removes both from the layout
        // so no stray separator is left behind.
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

    private void setStatusBarColor() {
        AppSharedMethods.changeStatusBarColor(this, getResources().getColor(R.color.colorSimBalance));
    }

    /**
     * Clears the app's reference only while it still points at this activity, so a screen that
     * resumed in the meantime is not cleared by this one's pause or destroy.
     */
    private void clearCurrentActivity() {
        if (this.equals(app.getCurrentActivity())) app.setCurrentActivity(null);
    }

    /**
     * The 180-degree rotation flips the arrow to show the open state; collapseChooseSimBalance
     * turns it back to 0.
     */
    final void expandChooseSimBalance() {
        mChooseSimBalanceFrameLayout.setVisibility(View.VISIBLE);
        mExpandArrowImageView.setRotation(180.0f);
        mChooseSimBalanceRelativeLayout.setBackground(getResources().getDrawable(R.drawable.custom_edittext_choose_program_rectangle));
        isChooseExpanded = true;
    }

    final void collapseChooseSimBalance() {
        mChooseSimBalanceFrameLayout.setVisibility(View.GONE);
        mExpandArrowImageView.setRotation(0.0f);
        mChooseSimBalanceRelativeLayout.setBackground(getResources().getDrawable(R.drawable.custom_activate_sms_rectangle));
        isChooseExpanded = false;
    }

    private void hideMainView() {
        mMainViewLinearLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Goes to MainActivity in a fresh task when the screen was not opened with a notification
        // id, or when it is the only screen in the task. Only a non-root screen opened from a
        // notification uses the normal back behaviour.
        if (getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID") == null || isTaskRoot()) {
            Intent intent = MainActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The checks are separate ifs, but a view matches at most one of them, so one branch runs per
     * tap. The NEW_TASK and CLEAR_TASK flags empty the back stack before the target opens, and
     * finish() then ends this screen.
     */
    @Override
    public void onClick(View v) {

        if (v == mEtopupLinearLayout){
            Intent intent = EtopupActivity.newIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        if (v == mChangeSettingsLinearLayout) {
            Intent intent = SettingActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        if (v == mMenuNavigationImageView) {
            presenter.toggleDrawer(mMainDrawerLayout);
        }

        // IS_LOGIN is saved as false before the login screen starts, so sign-in is required again.
        if (v == mSingOutLinearLayout) {
            AppSharedMethods.saveBooleanToSharedPreferences("IS_LOGIN", false, this);
            Intent intent = LoginActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        if (v == mMainLinearLayout) {
            Intent intent = MainActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        // Register SIM and About open on top of this screen and then close the drawer; Sales opens
        // without touching the drawer.
        if (v == mRegisterSimLinearLayout) {
            startActivity(SimIdVerificationActivity.createIntent(this));
            presenter.toggleDrawer(mMainDrawerLayout);
        }

        if (v == mSalesLinearLayout) {
            startActivity(SalesActivity.createIntent(this));
        }

        // The SIM balance entry only closes the drawer, because this is already that screen.
        if (v == mSimBalanceLinearLayout) {
            presenter.toggleDrawer(mMainDrawerLayout);
        }

        if (v == mAboutAppLinearLayout) {
            startActivity(AboutAppActivity.getStartIntent(this));
            presenter.toggleDrawer(mMainDrawerLayout);
        }

        // Until setupInventoryAdapter has run, a tap fetches again with isRefresh = true rather
        // than toggling. For example, a first tap while offline only shows a toast and sends no
        // request.
        if (v == mChooseSimBalanceRelativeLayout) {
            if (isDataLoaded) {
                if (!isChooseExpanded) {
                    expandChooseSimBalance();
                } else {
                    collapseChooseSimBalance();
                }
            } else {
                if (AppSharedMethods.isNetworkConnected(this)) {
                    fetchInventoryList(true);
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_connect_network_package), Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before initViews, because binding looks up the views in this
        // layout.
        setStatusBarColor();
        setContentView(R.layout.activity_sim_balance);
        app = (OoredooSimApp) this.getApplicationContext();
        SessionStarter sessionStarter = new SessionStarter(this.getApplicationContext());
        sessionStarter.setEnabled(true);
        sessionStarter.start();
        initPresenter();
        initViews();
        setOnClickListeners();
        if (AppSharedMethods.isNetworkConnected(this)) {
            // The first load passes isRefresh = false. When offline, no request is made and the
            // chooser keeps isDataLoaded = false.
            fetchInventoryList(false);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        }
        // A recreated activity, for example after rotation, has saved state, so the notification
        // is not handled a second time; intents delivered to a running instance arrive through
        // onNewIntent.
        if (savedInstanceState == null) {
            handleNotificationIntent(getIntent());
        }
    }

    @Override
    protected void onDestroy() {
        // The waiting dialog is dismissed first so that it does not outlive the activity.
        dismissWaitingDialog();
        super.onDestroy();
        clearCurrentActivity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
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
        // Registers this screen as current; onPause and onDestroy undo this through
        // clearCurrentActivity.
        app.setCurrentActivity(this);
    }

    /**
     * Shows the waiting dialog, puts the notification id in an IdModel and posts it to
     * updateReadNotifications. The request carries a Bearer header built from the stored token,
     * plus the device language and MAC address. BalanceErrorCallback handles the result.
     */
    private void requestSimBalance(Integer notificationId) {
        showWaitingDialog();
        String authorization = "Bearer " + PermissionManager.with(this).key("ACCESS_TOKEN").defaultValue("Test").get();
        IdModel idModel = new IdModel();
        idModel.setId(notificationId);
        String lang = AppSharedMethods.getDeviceLanguage();
        String macAddress = AppSharedMethods.getDeviceMacAddress(this);
        OoredooSimApp.getApiService().updateReadNotifications("application/json; charset=utf-8", authorization, lang, macAddress, "3552281", idModel)
                .enqueue(new BalanceErrorCallback(this));
    }

    /**
     * Only a non-empty id extra is acted on. Integer.valueOf throws NumberFormatException for a
     * non-numeric id, and nothing here catches it.
     */
    private void handleNotificationIntent(Intent intent) {
        if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID")) {
            String id = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID");
            if (id != null && !id.isEmpty()) {
                // This request is sent whether or not the device is online; only the choice
                // between fetching the notification and showing a local dialog depends on
                // connectivity.
                requestSimBalance(Integer.valueOf(id));
                if (AppSharedMethods.isNetworkConnected(this)) {
                    fetchNotificationById(Integer.valueOf(id));
                } else {
                    // Offline, the dialog is built from the intent's own extras. The key defaults
                    // to "4" and the other fields to empty strings. For example, an intent with
                    // only id "12" gives an empty title, hides the body and image, hides the
                    // redirect button, and labels the close button for the main screen.
                    String notificationKey = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY") : "4";
                    String notificationImage = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE") : "";
                    String redirectUrl = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL") : "";
                    String notificationBody = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT") : "";
                    String notificationTitle = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE") : "";
                    showNotificationDialog(notificationKey, notificationTitle, notificationBody, notificationImage, redirectUrl);
                }
            }
        }
    }

    /**
     * Carries no extras, so a screen started this way skips notification handling and its back
     * press goes to MainActivity.
     */
    public static Intent newIntent(Activity activity) {
        return new Intent(activity, SimBalanceActivity.class);
    }

    /**
     * When the session expiry check reports the time has ended, no request is sent and no waiting
     * dialog appears; the presenter's inactive-time dialog is shown instead. isRefresh is only
     * passed on to the callback: false from onCreate and true from a chooser tap.
     */
    private void fetchInventoryList(boolean isRefresh) {
        if (!AppSharedMethods.isExpiryTimeEnd(this)) {
            String authorization = "Bearer " + PermissionManager.with(this).key("ACCESS_TOKEN").defaultValue("Test").get();
            // A new PagingWrapper is sent with whatever defaults it has; nothing here sets a page.
            PagingWrapper paging = new PagingWrapper();
            String lang = AppSharedMethods.getDeviceLanguage();
            String macAddress = AppSharedMethods.getDeviceMacAddress(this);
            showWaitingDialog();
            OoredooSimApp.getApiService().getInventoryList("application/json; charset=utf-8", authorization, lang, macAddress, "3552281", paging)
                    .enqueue(new InventoryListCallback(this, isRefresh));
            // Returning here keeps the inactive-time dialog for the expired case only.
            return;
        }
        presenter.showInactiveTimeDialog(this);
    }

    /**
     * Each call builds a new adapter and layout manager, so a refresh replaces the whole list.
     * Item taps go to a BalanceItemClickListener that wraps this activity.
     */
    void setupInventoryAdapter(List<InventoryListItemResponse> simBalance) {
        isDataLoaded = true;
        adapter = new SimBalanceAdapter(this, simBalance, new BalanceItemClickListener(this));
        mChooseSimBalanceRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mChooseSimBalanceRecyclerView.setAdapter(adapter);
        // Tells the RecyclerView that changes to its items do not change its own size.
        mChooseSimBalanceRecyclerView.setHasFixedSize(true);
    }

    public void showNotificationDialog(String notificationKey, String notificationTitle, String notificationBody, String notificationImage, String notificationRedirectUrl) {
        // A theme id of 0 makes the builder use the context's default alert dialog theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
        // Inflated with no parent because the dialog supplies its own container once setView is
        // applied.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_preview_notification, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        TextView textViewNotificationTitle = view.findViewById(R.id.textView_notification_title);
        TextView textViewNotificationContent = view.findViewById(R.id.textView_notification_content);
        Button buttonRedirect = view.findViewById(R.id.button_redirect);
        Button buttonClose = view.findViewById(R.id.button_close);
        ImageView photoViewNotificationImage = view.findViewById(R.id.photoView_notification_image);
        ImageView imageView = view.findViewById(R.id.imageView_close_dialog);
        // The close icon only dismisses, through DismissClickListener; it never navigates.
        imageView.setOnClickListener(new DismissClickListener(this, dialog));
        textViewNotificationTitle.setText(notificationTitle);
        // An empty body is made INVISIBLE rather than GONE, so its space in the layout is kept.
        // Shown text is trimmed and made scrollable for long messages.
        if (notificationBody == null || notificationBody.isEmpty()) {
            textViewNotificationContent.setVisibility(View.INVISIBLE);
        } else {
            textViewNotificationContent.setVisibility(View.VISIBLE);
            textViewNotificationContent.setText(notificationBody.trim());
            textViewNotificationContent.setMovementMethod(new ScrollingMovementMethod());
        }
        if (notificationImage == null || notificationImage.isEmpty()) {
            photoViewNotificationImage.setVisibility(View.INVISIBLE);
        } else {
            photoViewNotificationImage.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(notificationImage).fitCenter().into(photoViewNotificationImage);
        }
        // With no redirect URL the button is GONE and takes no space; otherwise
        // OpenAdClickListener receives the URL.
        if (notificationRedirectUrl != null && !notificationRedirectUrl.isEmpty()) {
            buttonRedirect.setVisibility(View.VISIBLE);
            buttonRedirect.setOnClickListener(new OpenAdClickListener(this, notificationRedirectUrl));
        } else {
            buttonRedirect.setVisibility(View.GONE);
        }
        // The label depends only on the key: "1", "4" and any unknown key share the default label.
        // A null or empty key shows text_close.
        if (notificationKey != null && !notificationKey.isEmpty()) {
            String text;
            switch (notificationKey) {
                case "2":
                    text = "مبيعاتي";
                    break;
                case "3":
                    text = "الإعدادات";
                    break;
                case "4":
                    text = "الرئيسية";
                    break;
                case "5":
                    text = "رصيد الشرائح المتوفر";
                    break;
                case "6":
                    text = "عن التطبيق";
                    break;
                default:
                    text = "الرئيسية";
            }
            buttonClose.setText(text);
        } else {
            buttonClose.setText(getString(R.string.text_close));
        }
        // Keys 2, 3, 4 and 6 start a screen on top of this one without clearing the task. Every
        // path ends at the dismiss below, so the dialog also closes after navigating.
        buttonClose.setOnClickListener(v -> {
            if (notificationKey == null || notificationKey.isEmpty()) {
                dialog.dismiss();
            } else {
                switch (notificationKey) {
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
                        // Already on the SIM balance screen
                        dialog.dismiss();
                        break;
                    case "6":
                        startActivity(new Intent(this, AboutAppActivity.class));
                        break;
                    default:
                        startActivity(new Intent(this, MainActivity.class));
                }
            }
            dialog.dismiss();
        });
        // Back can close the dialog, but a touch outside it cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
            // A transparent background inset by 16 pixels lets the inflated layout draw its own
            // shape with a margin inside the window.
            InsetDrawable inset = new InsetDrawable(cd, 16);
            window.setBackgroundDrawable(inset);
        }
        dialog.show();
    }

    /**
     * The id is sent as a string; the waiting dialog is shown here, and NotificationCallback
     * handles the result.
     */
    private void fetchNotificationById(Integer id) {
        showWaitingDialog();
        String authorization = "Bearer " + PermissionManager.with(this).key("ACCESS_TOKEN").defaultValue("Test").get();
        String lang = AppSharedMethods.getDeviceLanguage();
        String macAddress = AppSharedMethods.getDeviceMacAddress(this);
        OoredooSimApp.getApiService().getNotificationById("application/json; charset=utf-8", authorization, lang, macAddress, "3552281", String.valueOf(id))
                .enqueue(new NotificationCallback(this));
    }
}
