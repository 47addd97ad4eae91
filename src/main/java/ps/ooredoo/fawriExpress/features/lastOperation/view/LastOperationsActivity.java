/*
 * Shows the user's recent transactions, fetched from the API, inside a navigation drawer whose
 * entries are shown or hidden from stored permission flags. onCreate binds the views and fills in
 * the user name, phone and tab title. It then requests the transactions and, on a first creation
 * only, processes notification extras; onNewIntent runs the same notification handling for intents
 * that arrive later. Each network call shares one lazily created waiting dialog and passes its
 * reply to a callback object built with this activity; showOperations, hideLoading and
 * showNotificationDialog are the entry points those callbacks can reach. The activity registers
 * itself with the application object while resumed and clears that registration on pause and on
 * destroy.
 */
package ps.ooredoo.fawriExpress.features.lastOperation.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

import butterknife.ButterKnife;

import app.core.session.SessionStarter;
import storage.secure.prefs.PermissionManager;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.EmptyModel;
import ps.ooredoo.fawriExpress.data.gson.IdModel;
import ps.ooredoo.fawriExpress.data.gson.TransactionItem;
import ps.ooredoo.fawriExpress.features.aboutApp.view.AboutAppActivity;
import ps.ooredoo.fawriExpress.features.lastOperation.presenter.LastOperationItemAdapter;
import ps.ooredoo.fawriExpress.features.lastOperation.presenter.LastOperationPresenter;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.sales.view.SalesActivity;
import ps.ooredoo.fawriExpress.features.settings.view.SettingActivity;
import ps.ooredoo.fawriExpress.features.simBalance.view.SimBalanceActivity;
import ps.ooredoo.fawriExpress.features.simIdVerification.view.SimIdVerificationActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.GlideApp;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;
import ps.ooredoo.fawriExpress.utils.WaitingDialog;

/**
 * Screen that lists the user's last operations, with a navigation drawer whose entries depend on
 * granted permissions. It also shows a notification dialog when a notification intent starts the
 * screen or arrives while it is already running.
 */
public class LastOperationsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Log tag, used by the debug line in updatePermissionVisibility.
     */
    private final String tag = LastOperationsActivity.class.getSimpleName();

    /**
     * The view fields below are filled by ButterKnife.bind in initData and stay null until then,
     * so any method that touches them must run after initData.
     */
    TextView mUserNameTextView;
    TextView mUserPhoneTextView;
    DrawerLayout mMainDrawerLayout;
    LinearLayout mNavigationHeaderLinearLayout;
    ImageView mMenuNavigationImageView;
    AppBarLayout mAppBarLayout;
    TextView mTabNameTextView;
    ImageView mTopIconImageView;
    ImageView mTopBannerImageView;
    LinearLayout mSingOutLinearLayout;
    LinearLayout mAboutAppLinearLayout;
    LinearLayout mSalesLinearLayout;
    LinearLayout mChangeSettingsLinearLayout;
    LinearLayout mSimBalanceLinearLayout;
    LinearLayout mMainLinearLayout;
    LinearLayout mRegisterSimLinearLayout;
    LinearLayout mEtopupLinearLayout;
    RecyclerView mLastOperationsRecyclerView;
    View mSalesBoarderView;
    View mRigesterSimBorderView;
    View mETopupBorderView;
    /**
     * Created on the first showOperations call and reused after that; showOperations uses its null
     * state to tell the first load from later ones.
     */
    private LastOperationItemAdapter itemAdapter;
    LinearLayoutManager layoutManager;
    LastOperationPresenter presenter;
    /**
     * Shared by every request in this class; it is created on the first showLoading call and
     * dismissed by hideLoading.
     */
    private WaitingDialog waitingDialog;

    /**
     * Set to true at the start of fetchLastOperations; it is package-visible, so other classes in
     * this package can read or reset it.
     */
    boolean isLoading = false;
    boolean isLoadedOnce = false;

    private int currentPage = 1;
    private RecyclerView.OnScrollListener scrollListener = new PaginationScrollListener(this);

    /**
     * The application object, cast in onCreate; onResume, onPause and onDestroy use it to register
     * or clear this screen as the current activity, so it must be set before any of them run.
     */
    protected OoredooSimApp app;

    /**
     * Must run after setContentView, because ButterKnife.bind fills the fields that
     * updatePermissionVisibility and the text setters use. When the screen is started through
     * getStartIntent the category extra is absent, so the title is set to null, which a TextView
     * shows as empty.
     */
    private void initData() {
        ButterKnife.bind(this);
        updatePermissionVisibility();
        String username = AppSharedMethods.getStringFromSharedPreferences("USER_NAME", this);
        mUserNameTextView.setText(username);
        String userPhone = AppSharedMethods.getStringFromSharedPreferences("Mobile", this);
        mUserPhoneTextView.setText(userPhone);

        Intent intent = getIntent();
        String tabName = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_CATEGORY_NAME");
        mTabNameTextView.setText(tabName);
        fetchLastOperations(true);
    }
    /**
     * Creates the dialog on first use and reuses it afterwards, so repeated requests share one
     * dialog. It does not show the dialog while the activity is finishing, because the activity's
     * window is about to go away.
     */
    private void showLoading() {
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(this);
        }
        if (!isFinishing()) {
            waitingDialog.showDialog();
        }
    }

    /**
     * A permission missing from storage defaults to false, so its entry is hidden. Each entry is
     * toggled together with its border view so that no divider is left behind a hidden item.
     * Example: if only the topup permission is granted, the e-topup row shows and the register-SIM
     * and sales rows are GONE.
     */
    private void updatePermissionVisibility() {
        boolean isActivateSimGranted = PermissionManager.with(this).read(".PERMISSION_VIEW_ACTIVATE_SIM").orDefault(false).get();
        boolean isTransactionListGranted = PermissionManager.with(this).read(".PERMISSION_VIEW_TRANSACTIONS").orDefault(false).get();
        boolean isTopupGranted = PermissionManager.with(this).read(".PERMISSION_TOPUP").orDefault(false).get();
        Log.d(tag, "validateAccessPermission:isActivateSimGranted: " + isActivateSimGranted + " isTransactionListGranted: " + isTransactionListGranted + " isTopupGranted: " + isTopupGranted);

        if (isActivateSimGranted)
        {
            mRegisterSimLinearLayout.setVisibility(View.VISIBLE);
            mRigesterSimBorderView.setVisibility(View.VISIBLE);
        }
        else
        {
            mRegisterSimLinearLayout.setVisibility(View.GONE);
            mRigesterSimBorderView.setVisibility(View.GONE);
        }

        if (isTransactionListGranted)
        {
            mSalesLinearLayout.setVisibility(View.VISIBLE);
            mSalesBoarderView.setVisibility(View.VISIBLE);
        }
        else
        {
            mSalesLinearLayout.setVisibility(View.GONE);
            mSalesBoarderView.setVisibility(View.GONE);
        }

        if (isTopupGranted)
        {
            mEtopupLinearLayout.setVisibility(View.VISIBLE);
            mETopupBorderView.setVisibility(View.VISIBLE);
        }
        else
        {
            mEtopupLinearLayout.setVisibility(View.GONE);
            mETopupBorderView.setVisibility(View.GONE);
        }
    }

    /**
     * Called before setContentView in onCreate; it applies the e-topup status bar colour resource.
     */
    private void setStatusBarColor() {
        AppSharedMethods.changeStatusBarColor(this, getResources().getColor(R.color.colorEtopupStatusBar));
    }

    /**
     * Clears the application's current-activity slot only if it still points at this instance.
     * onPause or onDestroy may run after another activity's onResume has registered that activity,
     * and this check keeps that registration intact.
     */
    private void clearCurrentActivity() {
        if (this.equals(app.getCurrentActivity())) {
            app.setCurrentActivity(null);
        }
    }
    /**
     * Does nothing if loading was never shown, so it is safe to call from any callback.
     */
    final void hideLoading() {
        if (waitingDialog != null) {
            waitingDialog.dismissDialog();
        }
    }
    /**
     * Needs the fields bound by initData, so onCreate calls it after initData; every row is
     * handled by onClick.
     */
    private void setClickListeners() {
        mChangeSettingsLinearLayout.setOnClickListener(this);
        mNavigationHeaderLinearLayout.setOnClickListener(this);
        mMenuNavigationImageView.setOnClickListener(this);
        mMainLinearLayout.setOnClickListener(this);
        mRegisterSimLinearLayout.setOnClickListener(this);
        mSingOutLinearLayout.setOnClickListener(this);
        mAboutAppLinearLayout.setOnClickListener(this);
        mSalesLinearLayout.setOnClickListener(this);
        mSimBalanceLinearLayout.setOnClickListener(this);
        mEtopupLinearLayout.setOnClickListener(this);
    }
    /**
     * Created in onCreate before initData, so the presenter exists before the first fetch and
     * before any click reaches onClick.
     */
    private void initPresenter() {

        presenter = new LastOperationPresenter(this);
    }

    /**
     * The checks are separate ifs, but v is a single view, so at most one branch matches. The
     * e-topup row only finishes this screen. The Settings, Main, SIM balance and sign-out rows add
     * NEW_TASK|CLEAR_TASK, which empties the task so that Back does not return here. Register SIM
     * finishes this screen without clearing the task. Sales and About start on top and close the
     * drawer, which leaves this screen in the back stack.
     */
    @Override
    public void onClick(View v) {
        if (v == mEtopupLinearLayout) {
            finish();
        }
        if (v == mChangeSettingsLinearLayout) {
            Intent intent = SettingActivity.createIntent(this);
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
        if (v == mRegisterSimLinearLayout) {
            startActivity(SimIdVerificationActivity.createIntent(this));
            finish();
        }

        if (v == mMenuNavigationImageView) {
            presenter.toggleDrawer(mMainDrawerLayout);
        }

        if (v == mSalesLinearLayout)
        {
            startActivity(SalesActivity.createIntent(this));
            presenter.toggleDrawer(mMainDrawerLayout);
        }
        if (v == mSimBalanceLinearLayout) {
            Intent intent = SimBalanceActivity.newIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        // The IS_LOGIN flag is written as false before the task is cleared and the login screen is
        // started.
        if (v == mSingOutLinearLayout) {
            AppSharedMethods.saveBooleanToSharedPreferences("IS_LOGIN", false, this);
            Intent intent = LoginActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        if (v == mAboutAppLinearLayout) {
            startActivity(AboutAppActivity.getStartIntent(this));
            presenter.toggleDrawer(mMainDrawerLayout);
        }


    }

    /**
     * The order matters. The status bar is coloured first, the layout is set before initData binds
     * the views, app is assigned before onResume needs it, the presenter is created before
     * initData's fetch, and the listeners are attached after binding. A new session starter is
     * enabled and started on every creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor();
        setContentView(R.layout.activity_last_operations);
        app = (OoredooSimApp) getApplicationContext();
        SessionStarter starter = new SessionStarter(getApplicationContext());
        starter.setEnabled(true);
        starter.start();
        initPresenter();
        initData();
        setClickListeners();
        // savedInstanceState is non-null when the activity is recreated, for example after
        // rotation; skipping the handling then avoids marking the notification read and showing
        // its dialog a second time.
        if (savedInstanceState == null) {
            handleNotificationIntent(getIntent());
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the waiting dialog while the window still exists, before the framework tears
        // the activity down.
        hideLoading();
        super.onDestroy();
        clearCurrentActivity();
    }

    /**
     * Notification extras are handled for intents delivered to an existing instance; onCreate
     * handles the intent that created it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleNotificationIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the application from pointing at this screen once it leaves the foreground.
        clearCurrentActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this instance as the application's current activity each time it comes to the
        // front.
        app.setCurrentActivity(this);

    }
    /**
     * Needs a non-null, non-empty ID extra; an ID that is not a decimal integer makes
     * Integer.valueOf throw NumberFormatException. The notification is marked read first. When the
     * device is online the details are then fetched from the server; when offline, missing extras
     * default to empty strings, which hide the content, image and redirect button.
     */
    private void handleNotificationIntent(Intent intent) {
        if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID")) {
            String notificationId = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID");
            if (notificationId != null && !notificationId.isEmpty()) {
                markNotificationAsRead(Integer.valueOf(notificationId));
                if (AppSharedMethods.isNetworkConnected(this)) {
                    fetchNotificationDetails(Integer.valueOf(notificationId));
                } else {
                    // when network is connected get the details else show the alert
                    String key = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY") : "4";
                    String image = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE") : "";
                    String redirectUrl = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL") : "";
                    String content = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT") : "";
                    String title = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE") : "";
                    showNotificationDialog(key, title, content, image, redirectUrl);
                }
            }
        }
    }

    /**
     * Sends the ID wrapped in an IdModel, with the stored access token as a Bearer header plus
     * device language and MAC address headers; the reply goes to StringResponseCallback. When
     * online, fetchNotificationDetails calls showLoading again straight after, and both calls
     * reuse the same dialog.
     */
    private void markNotificationAsRead(Integer notificationId) {
        showLoading();
        final String accessToken = PermissionManager.with(this).read("ACCESS_TOKEN").orDefault("Test").get();
        IdModel idModel = new IdModel();
        idModel.setId(notificationId);
        String authorization = "Bearer " + accessToken;
        OoredooSimApp.getApiService().updateReadNotifications("application/json; charset=utf-8", authorization, AppSharedMethods.getDeviceLanguage(), AppSharedMethods.getDeviceMacAddress(this), "3552281", idModel)
                .enqueue(new StringResponseCallback(this));
    }

    /**
     * Builds a plain explicit intent with no extras, so it passes neither a tab title nor a
     * notification.
     */
    public static Intent getStartIntent(Activity activity) {
        return new Intent(activity, LastOperationsActivity.class);
    }
    /**
     * Shows the waiting dialog whatever isShowLoading is; the flag is only handed to
     * LastOperationsCallback. isLoading is set before the request is enqueued, and the request
     * carries the same headers as the notification calls.
     */
    void fetchLastOperations(boolean isShowLoading) {
        isLoading = true;
        showLoading();
        final String accessToken = PermissionManager.with(this).read("ACCESS_TOKEN").orDefault("Test").get();
        EmptyModel emptyModel = new EmptyModel();
        String authorization = "Bearer " + accessToken;
        OoredooSimApp.getApiService().getMyTransactions("application/json; charset=utf-8", authorization, AppSharedMethods.getDeviceLanguage(), AppSharedMethods.getDeviceMacAddress(this), "3552281")
                .enqueue(new LastOperationsCallback(this, isShowLoading));
    }
    /**
     * On the first call it builds the adapter from these items and totalPages, then a vertical
     * LinearLayoutManager; later calls ignore totalPages. After that, isNewSearch replaces the
     * list and anything else appends the new page: 10 shown items plus 10 fetched give a new
     * 20-item list passed to setOperations.
     */
    final void showOperations(List<TransactionItem> transactionItems, int totalPages, boolean isNewSearch) {
        if (itemAdapter == null) {
            itemAdapter = new LastOperationItemAdapter(this, transactionItems, totalPages, new ThreeGPackageClickListener(this), new AdapterFailedDialogListener(this));
            mLastOperationsRecyclerView.setAdapter(itemAdapter);

            layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            mLastOperationsRecyclerView.setLayoutManager(layoutManager);
            mLastOperationsRecyclerView.setHasFixedSize(true);
            ViewCompat.setNestedScrollingEnabled(mLastOperationsRecyclerView, true);
        } else {
            if (isNewSearch) {
                itemAdapter.setOperations(transactionItems);
            } else {
                // Builds a new list, so setOperations receives a different list object from the
                // one getOperations returned.
                List<TransactionItem> allItems = new ArrayList<>();
                allItems.addAll(itemAdapter.getOperations());
                allItems.addAll(transactionItems);
                itemAdapter.setOperations(allItems);
            }
        }
    }
    /**
     * Builds the dialog from a custom layout. The title is always set, while the content, image
     * and redirect button appear only when their strings are non-null and non-empty. The theme
     * argument 0 selects the default alert dialog theme.
     */
    public void showNotificationDialog(String notification_key, String notification_title, String notification_content, String notification_image, String notification_redirectUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);

        // Inflate the layout using LayoutInflater
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent because the dialog supplies the container through setView.
        View dialogView = inflater.inflate(R.layout.dialog_preview_notification, null);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();

        TextView tv_notification_title = dialogView.findViewById(R.id.textView_notification_title);
        TextView tv_notification_content = dialogView.findViewById(R.id.textView_notification_content);
        Button b_redirectUrl = dialogView.findViewById(R.id.button_redirect);
        Button b_close = dialogView.findViewById(R.id.button_close);
        ImageView iv_notification_image = dialogView.findViewById(R.id.photoView_notification_image);
        ImageView iv_close_dialog = dialogView.findViewById(R.id.imageView_close_dialog);
        iv_close_dialog.setOnClickListener(new DismissDialogClickListener(this, alertDialog));
        tv_notification_title.setText(notification_title);
        if ((notification_content != null) && !notification_content.isEmpty()) {
            tv_notification_content.setVisibility(View.VISIBLE);
            tv_notification_content.setText(notification_content.trim());
            tv_notification_content.setMovementMethod(new ScrollingMovementMethod());
        } else {
            // Content and image use INVISIBLE, which keeps their space in the layout; the redirect
            // button uses GONE, which leaves no space.
            tv_notification_content.setVisibility(View.INVISIBLE);
        }
        if ((notification_image != null) && !notification_image.isEmpty()) {
            iv_notification_image.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(notification_image).fitCenter().into(iv_notification_image);
        } else {
            iv_notification_image.setVisibility(View.INVISIBLE);
        }
        if ((notification_redirectUrl != null) && !notification_redirectUrl.isEmpty()) {
            b_redirectUrl.setVisibility(View.VISIBLE);
            // The listener receives this activity and the URL to open.
            b_redirectUrl.setOnClickListener(new OpenAdPageClickListener(this, notification_redirectUrl));
        } else {
            b_redirectUrl.setVisibility(View.GONE);
        }

        // Keys "4", "2", "3", "5" and "6" pick the close-button label. Any other non-empty key,
        // including "1", gets the same label as "4". A null or empty key shows the plain close
        // text.
        String textToShow;
        // -1 means no listed key matched, and it falls to the default label. Example: key "5"
        // gives position 3, the fourth label.
        int position = -1;
        if (notification_key != null && !notification_key.isEmpty()) {
            switch (notification_key) {
                case "4":
                    position = 0;
                    break;
                case "2":
                    position = 1;
                    break;

                case "3":
                    position = 2;
                    break;

                case "5":
                    position = 3;
                    break;

                case "6":
                    position = 4;
                    break;
                default:
                    break;
            }
            switch (position) {
                case 0:
                    textToShow = "الرئيسية";
                    break;
                case 1:
                    textToShow = "مبيعاتي";
                    break;
                case 2:
                    textToShow = "الإعدادات";
                    break;
                case 3:
                    textToShow = "رصيد الشرائح المتوفر";
                    break;
                case 4:
                    textToShow = "عن التطبيق";
                    break;
                default:
                    textToShow = "الرئيسية";
                    break;
            }

        } else {
            textToShow = getString(R.string.text_close);
        }
        b_close.setText(textToShow);
        // On click, any unlisted non-empty key, "1" included, opens MainActivity. A null or empty
        // key only dismisses.
        b_close.setOnClickListener(v1 -> {
            if (notification_key != null && !notification_key.isEmpty()) {
                int position2 = -1;
                switch (notification_key) {
                    case "4":
                        position2 = 1;
                        break;

                    case "2":
                        position2 = 2;
                        break;

                    case "3":
                        position2 = 3;
                        break;

                    case "5":
                        position2 = 4;
                        break;

                    case "6":
                        position2 = 5;
                        break;

                    default:
                        break;
                }
                switch (position2) {
                    case 1:
                        startActivity(new Intent(this, MainActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(this, SalesActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(this, SettingActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(this, SimBalanceActivity.class));
                        break;
                    case 5:
                        startActivity(new Intent(this, AboutAppActivity.class));
                        break;
                    default:
                        startActivity(new Intent(this, MainActivity.class));
                        break;
                }
            } else {
                alertDialog.dismiss();
            }
            alertDialog.dismiss();
        });
        // Set dialog properties
        alertDialog.setCancelable(true);
        // Back still dismisses the dialog, but a touch outside it does not.
        alertDialog.setCanceledOnTouchOutside(false);

        // getWindow can return null, hence the check. The transparent background, inset 16 pixels
        // on each side, lets the custom layout draw its own shape with a margin from the screen
        // edge.
        Window window = alertDialog.getWindow();
        if (window != null) {
            int inset = 16;
            ColorDrawable dialogBackground = new ColorDrawable(android.graphics.Color.TRANSPARENT);
            InsetDrawable inset2 = new InsetDrawable(dialogBackground, inset);
            window.setBackgroundDrawable(inset2);
        }
        alertDialog.show();
    }

    /**
     * Passes the ID as a string argument with the same headers as the other calls;
     * NotificationResponseCallback, built with this activity, receives the reply.
     */
    private void fetchNotificationDetails(Integer notificationId) {
        showLoading();
        final String accessToken = PermissionManager.with(this).read("ACCESS_TOKEN").orDefault("Test").get();
        String authorization = "Bearer " + accessToken;
        OoredooSimApp.getApiService().getNotificationById("application/json; charset=utf-8", authorization, AppSharedMethods.getDeviceLanguage(), AppSharedMethods.getDeviceMacAddress(this), "3552281", String.valueOf(notificationId))
                .enqueue(new NotificationResponseCallback(this));
    }


}
