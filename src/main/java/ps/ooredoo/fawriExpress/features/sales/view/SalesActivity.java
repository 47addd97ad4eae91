/*
 * Shows the seller's activation (sales) transactions as a paged list, with a navigation drawer
 * that leads to the app's other screens. onCreate inflates the layout, binds views, shows or hides
 * drawer items by stored permission, wires listeners and, when online, sends a first request.
 * Transaction pages come from fetchTransactions, whose callback gets this activity, and
 * showTransactions either replaces or appends to the adapter's list. Paging state (pageIndex,
 * isLoading, isLastPage) and the advanced-search filter strings are fields that the quick search,
 * swipe refresh and onNewIntent all write. Notification extras in the launch intent or a new
 * intent mark the notification read, then either fetch it from the server or build a dialog from
 * the extras.
 */
package ps.ooredoo.fawriExpress.features.sales.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import storage.secure.prefs.PermissionManager;
import app.core.session.SessionStarter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ActivationListTransactionItem;
import ps.ooredoo.fawriExpress.data.gson.FilteredPageRequest;
import ps.ooredoo.fawriExpress.data.gson.GetActivationListResponse;
import ps.ooredoo.fawriExpress.data.gson.IdModel;
import ps.ooredoo.fawriExpress.data.gson.PageInfo;
import ps.ooredoo.fawriExpress.data.gson.SubscriptionQuery;
import ps.ooredoo.fawriExpress.features.aboutApp.view.AboutAppActivity;
import ps.ooredoo.fawriExpress.features.advanceSearch.view.AdvanceSearchActivity;
import ps.ooredoo.fawriExpress.features.etopup.view.EtopupActivity;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.sales.presenter.ItemTransactionAdapter;
import ps.ooredoo.fawriExpress.features.sales.presenter.SessionPresenter;
import ps.ooredoo.fawriExpress.features.settings.view.SettingActivity;
import ps.ooredoo.fawriExpress.features.simBalance.view.SimBalanceActivity;
import ps.ooredoo.fawriExpress.features.simIdVerification.view.SimIdVerificationActivity;
import ps.ooredoo.fawriExpress.utils.AppConstants;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.GlideApp;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;
import ps.ooredoo.fawriExpress.utils.WaitingDialog;

/**
 * Handles every drawer and toolbar click itself through onClick, so all clickable views share one
 * listener.
 */
public class SalesActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String                  TAG     = "SalesActivity";
    Button                                       mSearchSalesTransactionButton;
    EditText                                     mSearchSaleTransactionEditText;
    SessionPresenter                             presenter;
    protected            OoredooSimApp           app;
    private              boolean                 isLoaded;
    private              WaitingDialog           waitingDialog;
    DrawerLayout         mMainDrawerLayout;
    ImageView            mMenuNavigationImageView;
    LinearLayout         mMainLinearLayout;
    RelativeLayout       mMainViewRelativeLayout;
    LinearLayout         mSearchViewLinearLayout;
    LinearLayout         mNavigationHeaderLinearLayout;
    LinearLayout         mSimBalanceLinearLayout;
    LinearLayout         mEtopupLinearLayout;
    LinearLayout         mAboutAppLinearLayout;
    LinearLayout         mChangeSettingsLinearLayout;
    LinearLayout         mSalesLinearLayout;
    LinearLayout         mSingOutLinearLayout;
    View                 mRigesterSimBorderView;
    TextView             mUserNameTextView;
    TextView             mUserPhoneTextView;
    RecyclerView         mSalesTransactionRecyclerView;
    View                 mSalesBoarderView;
    View                 mETopupBorderView;
    LinearLayout         mRegisterSimLinearLayout;
    ProgressBar          mCheckingUpdateProgressBar;
    Button               mAdvanceSearchButton;
    SwipeRefreshLayout   mSalesTransactionSwipeRefreshLayout;
    private ItemTransactionAdapter adapter;
    LinearLayoutManager layoutManager;
    boolean             isLoading  = false;
    boolean             isLastPage = false;
    /**
     * Created with this activity as a field initializer, so the same listener instance is attached
     * to the recycler once the first page arrives.
     */
    private RecyclerView.OnScrollListener scrollListener = new PaginationScrollListener(this);
    /**
     * One-based page number sent with the next list request; quick search and swipe refresh reset
     * it to 1, and onNewIntent sets it to 2 after a first page arrives in the intent.
     */
    int                                          pageIndex            = 1;
    /**
     * Filter values from the last advanced search; they start empty and swipe refresh resends
     * them, so a refresh keeps that search's filters.
     */
    String                                       fromDate             = "";
    String                                       toDate               = "";
    String                                       status               = "";
    String                                       msisdn               = "";
    String                                       serialNo             = "";
    String                                       packageName          = "";
    String                                       packageId            = "";
    private boolean                              isSearchMode         = false;
    ArrayList<ActivationListTransactionItem>     transactions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar colour is set before setContentView, and the layout must be inflated
        // before initUserInfo binds views and setListeners uses them; with any other order the
        // bound fields would still be null.
        super.onCreate(savedInstanceState);
        setStatusBarColor();
        setContentView(R.layout.activity_sales);

        app = (OoredooSimApp) getApplicationContext();
        SessionStarter sessionStarter = new SessionStarter(getApplicationContext());
        sessionStarter.setEnabled(true);
        sessionStarter.start();
        initPresenter();
        initUserInfo();
        setListeners();
        // check connection
        if (AppSharedMethods.isNetworkConnected(SalesActivity.this)) {
            isSearchMode = false;
            msisdn = "";
            loadSalesSummary();
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        }
        // A non-null bundle means the activity is being recreated, so the launch notification was
        // already handled and is not marked read or shown again.
        if (savedInstanceState == null) {
            handleNotificationIntent(getIntent());
        }
    }


    private void setListeners() {
        mChangeSettingsLinearLayout.setOnClickListener(this);
        mNavigationHeaderLinearLayout.setOnClickListener(this);
        mSearchSalesTransactionButton.setOnClickListener(this);
        mAdvanceSearchButton.setOnClickListener(this);
        mSearchSaleTransactionEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Reacts only to the keyboard's search action or an Enter key-down; any other action,
            // or an Enter key-up, is left to other listeners.
            if (actionId != EditorInfo.IME_ACTION_SEARCH && !(event != null
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                return false; // pass on to other listeners.
            }
            if (AppSharedMethods.isNetworkConnected(SalesActivity.this)) {
                // Quick search starts over at page 1 with the typed number as the only filter;
                // every other filter is sent empty, and true makes the results replace the current
                // list instead of being appended.
                isSearchMode = true;
                pageIndex = 1;
                msisdn = mSearchSaleTransactionEditText.getText().toString();
                fetchTransactions("", "", "", msisdn, "", "", "", true);
                hideKeyboard();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
            }
            return true; // consume.
        });

        mMenuNavigationImageView.setOnClickListener(this);
        mMainLinearLayout.setOnClickListener(this);
        mRegisterSimLinearLayout.setOnClickListener(this);
        mSingOutLinearLayout.setOnClickListener(this);
        mAboutAppLinearLayout.setOnClickListener(this);
        mSalesLinearLayout.setOnClickListener(this);
        mSimBalanceLinearLayout.setOnClickListener(this);
        mEtopupLinearLayout.setOnClickListener(this);
        mSalesTransactionSwipeRefreshLayout.setOnRefreshListener(() -> {
            // A refresh clears the typed number but keeps fromDate, toDate and the other
            // advanced-search filters, reloads from page 1 and replaces the list; the search box
            // is emptied after the request is queued.
            isSearchMode = false;
            pageIndex = 1;
            msisdn = "";
            fetchTransactions(fromDate, toDate, status, msisdn, serialNo, packageName, packageId, true);
            mSearchSaleTransactionEditText.setText("");
        });

    }

    private void initPresenter() {
        presenter = new SessionPresenter(SalesActivity.this);
    }

    private void initUserInfo() {
        // Binding must happen before checkAccessPermissions and the text updates, because they use
        // the bound views.
        ButterKnife.bind(this);
        checkAccessPermissions();
        // Name and phone come from shared preferences under fixed keys; a missing key shows
        // whatever getStringFromSharedPreferences returns for it.
        String userName = AppSharedMethods.getStringFromSharedPreferences("USER_NAME", this);
        mUserNameTextView.setText(userName);
        String userMobile = AppSharedMethods.getStringFromSharedPreferences("Mobile", this);
        mUserPhoneTextView.setText(userMobile);
    }

    /**
     * Sends the app-update check with the app key string as its IMIE header. The waiting dialog
     * is opened first.
     */
    private void loadSalesSummary() {
        // The dialog is shown before the request is queued, so the callback is where it has to be
        // dismissed.
        showLoading();
        // When no token is stored, orDefault supplies "Test", which is still sent as a bearer
        // token.
        String accessToken = PermissionManager.with(SalesActivity.this)
                .read("ACCESS_TOKEN")
                .orDefault("Test").get();
        String auth = "Bearer " + accessToken;
        String appKey = "YOUR_APP_KEY";
        String acceptedLanguage = AppSharedMethods.getDeviceLanguage();
        String deviceMac = AppSharedMethods.getDeviceMacAddress(this);
        String requestBody = appKey;
        OoredooSimApp.getApiService()
                .getFirstValue("application/json; charset=utf-8", auth, acceptedLanguage, deviceMac, requestBody)
                .enqueue(new AppUpdateCallback(this));
    }

    /**
     * Package-private so code outside this class, such as the callbacks that receive this
     * activity, can reveal the main view.
     */
    final void showContent() {
        mMainViewRelativeLayout.setVisibility(View.VISIBLE);
    }



    /**
     * Creates the waiting dialog once and reuses it; showing is skipped while the activity is
     * finishing, because its window may already be going away.
     */
    private void showLoading() {
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(this);
        }
        if (!this.isFinishing()) {
            waitingDialog.showDialog();
        }
    }

    /**
     * Each permission defaults to false, so a missing entry hides its drawer item together with
     * its border view.
     */
    private void checkAccessPermissions() {
        boolean isActivateSimGranted = PermissionManager.with(SalesActivity.this)
                .read(".PERMISSION_VIEW_ACTIVATE_SIM")
                .orDefault(false).get();
        boolean isTransactionListGranted = PermissionManager.with(SalesActivity.this)
                .read(".PERMISSION_VIEW_TRANSACTIONS")
                .orDefault(false).get();
        boolean isTopupGranted = PermissionManager.with(SalesActivity.this)
                .read(".PERMISSION_TOPUP")
                .orDefault(false).get();
        Log.d(TAG, "validateAccessPermission:isActivateSimGranted: " + isActivateSimGranted +
                " isTransactionListGranted: " + isTransactionListGranted + " isTopupGranted: " + isTopupGranted);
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
        AppSharedMethods.changeStatusBarColor(this,this.getResources().getColor(R.color.colorSaleToolbar));
    }

    private void clearCurrentActivity() {
        // Clears the app-wide reference only if it still points here, so a newer activity that
        // registered itself in onResume is not erased when this one pauses or is destroyed later.
        if (this.equals(app.getCurrentActivity())) {
            app.setCurrentActivity(null);;
        }
    }
    private void hideKeyboard(){
        // The keyboard is hidden by the focused view's window token; with no focused view nothing
        // is done.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Also stops the swipe-refresh spinner, so a pull-to-refresh ends whichever path hides the
     * loading state.
     */
    final void hideLoading() {
        if (waitingDialog != null) {
            waitingDialog.dismissDialog();
        }
        mSalesTransactionSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onBackPressed() {
        // When this is the only activity in the task, back opens MainActivity in a cleared task
        // instead of leaving the app.
        if (isTaskRoot()) {
            Intent intent = MainActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs, not else-ifs; since v is a single view at most one of them
        // matches.
        if (v == mEtopupLinearLayout) {
            startActivity(EtopupActivity.newIntent(SalesActivity.this));
            finish();
        }
        if (v == mChangeSettingsLinearLayout) {
            Intent intent = SettingActivity.createIntent(this);
            // NEW_TASK with CLEAR_TASK removes every activity in the task, so after finish() the
            // settings screen is the only one left; the main, SIM balance, sign-out and login
            // paths below do the same.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        if (v == mAdvanceSearchButton) {
            if (AppSharedMethods.isNetworkConnected(SalesActivity.this)) {
                Intent intent = AdvanceSearchActivity.createIntent(SalesActivity.this);
                // setFlags replaces any flags on the intent with CLEAR_TOP only; this activity is
                // not finished, so advanced search can return to it, which reaches onNewIntent.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
            }
        }
        if (v == mSearchSalesTransactionButton) {
            if (AppSharedMethods.isNetworkConnected(SalesActivity.this)) {
                isSearchMode = true;
                pageIndex = 1;
                msisdn = mSearchSaleTransactionEditText.getText().toString();
                fetchTransactions("", "", "", msisdn, "", "", "", true);
                hideKeyboard();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
            }
        }
        if (v == mMainLinearLayout) {
            Intent intent = MainActivity.createIntent(SalesActivity.this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        if (v == mRegisterSimLinearLayout) {
            startActivity(SimIdVerificationActivity.createIntent(SalesActivity.this));
            finish();
        }
        if (v == mMenuNavigationImageView) {
            presenter.toggleDrawer(mMainDrawerLayout);
        }

        // The sales item points at this screen, so it only closes or opens the drawer instead of
        // starting an activity.
        if (v == mSalesLinearLayout) {
            presenter.toggleDrawer(mMainDrawerLayout);
        }
        if (v == mSimBalanceLinearLayout) {
            Intent intent = SimBalanceActivity.newIntent(SalesActivity.this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        if (v == mSingOutLinearLayout) {
            // The login flag is cleared before the login screen starts, and the cleared task means
            // back cannot return to this screen.
            AppSharedMethods.saveBooleanToSharedPreferences("IS_LOGIN", false, this);
            Intent intent = LoginActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        if (v == mAboutAppLinearLayout) {
            startActivity(AboutAppActivity.getStartIntent(SalesActivity.this));
            presenter.toggleDrawer(mMainDrawerLayout);
        }

    }

    @Override
    protected void onDestroy() {
        // The waiting dialog is dismissed before super.onDestroy so it is not left attached to a
        // window that is being torn down.
        hideLoading();
        super.onDestroy();
        clearCurrentActivity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Notification extras are checked first, so one intent can carry both a notification and
        // search results.
        handleNotificationIntent(intent);
        // Results from the advanced search arrive as a parcelled response plus filter extras; each
        // getStringExtra yields null for an absent key, so a missing filter becomes null rather
        // than empty.
        if (intent.getParcelableExtra("ps.ooredoo.fawriExpress.EXTRA_TRANSACTION_LIST_SEARCH_RESULT") != null) {
            GetActivationListResponse resultTransactions = Parcels.unwrap(intent.getParcelableExtra("ps.ooredoo.fawriExpress.EXTRA_TRANSACTION_LIST_SEARCH_RESULT"));
            fromDate = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_FROM_DATE");
            toDate = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TO_DATE");
            status = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_STATUS");
            serialNo = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_SERIAL_NO");
            msisdn = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_MSISDN");
            packageName = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_PACKAGE_NAME");
            packageId = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_PACKAGE_ID");
            isLastPage = intent.getBooleanExtra("ps.ooredoo.fawriExpress.EXTRA_IS_LAST_PAGE", false);
            isSearchMode = false;
            // The intent already holds page 1, so the next page to ask for is 2; e.g. with a page
            // size of 20, the next request covers items 21 to 40.
            pageIndex = 2;
            mSearchSaleTransactionEditText.setText("");
            // true replaces the list with the search results instead of appending them to the old
            // ones.
            showTransactions(resultTransactions.getActivationListTransactionItemList(), true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        clearCurrentActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity with the application object while it is in the foreground;
        // onPause and onDestroy clear it again.
        app.setCurrentActivity(this);
    }

    /**
     * Creates an intent that starts the sales activity
     *
     * @param activity instance of Activity
     * @return Sales activity Intent
     */
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, SalesActivity.class);
    }

    private void handleNotificationIntent(Intent intent) {
        // Only a non-empty id is acted on; Integer.valueOf throws NumberFormatException for an id
        // that is not a whole number.
        if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID")) {
            String savedNotificationId = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID");
            if (savedNotificationId != null && !savedNotificationId.isEmpty()) {
                // Mark read the notification:
                markNotificationRead(Integer.valueOf(savedNotificationId));
                // The id is marked read first, whatever the connection state; online the full
                // notification is fetched, offline the dialog is built from the extras instead.
                if (AppSharedMethods.isNetworkConnected(this)) {
                    // Get notification info:
                    fetchNotification(Integer.valueOf(savedNotificationId));

                } else {
                    String savedNotificationKey = "";
                    String savedNotificationImage = "";
                    String savedNotificationRedirectUrl = "";
                    String savedNotificationTitle = "";
                    String savedNotificationContent = "";
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY")) {
                        savedNotificationKey = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY");
                    } else {
                        // Without a key extra the type defaults to "4"; the label switch has no
                        // case for it, so the close button gets the default label, and clicking it
                        // opens MainActivity, as the default case does.
                        savedNotificationKey = "4";
                    }
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE")) {
                        savedNotificationImage = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE");
                    }
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL")) {
                        savedNotificationRedirectUrl = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL");
                    }
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE")) {
                        savedNotificationTitle = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE");
                    }
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT")) {
                        savedNotificationContent = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT");
                    }
                    showNotificationDialog(savedNotificationKey, savedNotificationTitle, savedNotificationContent, savedNotificationImage, savedNotificationRedirectUrl);
                }
            }
        }
    }

    private void markNotificationRead(Integer notificationId) {
        // Another waiting dialog show; it reuses the same WaitingDialog instance as the other
        // requests.
        showLoading();
        String accessToken = PermissionManager.with(SalesActivity.this)
                .read("ACCESS_TOKEN")
                .orDefault("Test").get();
        String auth = "Bearer " + accessToken;
        String appKey = "YOUR_APP_KEY";
        String acceptedLanguage = AppSharedMethods.getDeviceLanguage();
        String deviceMac = AppSharedMethods.getDeviceMacAddress(this);
        IdModel readNotificationRequest = new IdModel();
        // The server is told which notification was read through an IdModel holding only its id.
        readNotificationRequest.setId(notificationId);
        OoredooSimApp.getApiService()
                .updateReadNotifications("application/json; charset=utf-8", auth, acceptedLanguage, deviceMac, appKey, readNotificationRequest)
                .enqueue(new StringResponseCallback(this));
    }

    final void fetchTransactions(String fromDate, String toDate, String status, String msisdn, String serialNo, String packageName, String packageId, boolean isSearch) {
        // Once the session's expiry time has passed no request is sent; the presenter shows its
        // inactivity dialog instead.
        if (!AppSharedMethods.isExpiryTimeEnd(SalesActivity.this)) {
            String accessToken = PermissionManager.with(SalesActivity.this)
                    .read("ACCESS_TOKEN")
                    .orDefault("Test").get();
            showLoading();
            // isLoading is set before the call goes out, so the paging logic sees a request in
            // flight.
            isLoading = true;
            FilteredPageRequest filteredPageRequest = new FilteredPageRequest();
            SubscriptionQuery subscriptionQuery = new SubscriptionQuery();
            // These are the method's parameters, which shadow the fields of the same names; the
            // fields are not changed here. The quick search, for example, passes empty values for
            // everything except msisdn.
            subscriptionQuery.setDateFrom(fromDate);
            subscriptionQuery.setDateTo(toDate);
            subscriptionQuery.setStatus(status);
            subscriptionQuery.setMsisdn(msisdn);
            subscriptionQuery.setSerialNo(serialNo);
            subscriptionQuery.setPackageName(packageName);
            subscriptionQuery.setPackageId(packageId);

            filteredPageRequest.setFilter(subscriptionQuery);
            PageInfo pageInfo = new PageInfo();
            // The page number comes from the pageIndex field, not from a parameter, so callers set
            // the field before calling.
            pageInfo.setPageIndex(pageIndex);
            pageInfo.setPageSize(AppConstants.DEFAULT_PAGE_SIZE);
            // The row count is sent as 0 on every request.
            pageInfo.setRowsCount(0);
            filteredPageRequest.setPageInfo(pageInfo);

            String auth = "Bearer " + accessToken;
            String appKey = "YOUR_APP_KEY";
            String acceptedLanguage = AppSharedMethods.getDeviceLanguage();
            String deviceMac = AppSharedMethods.getDeviceMacAddress(this);
            OoredooSimApp.getApiService()
                    .getActivationList("application/json; charset=utf-8", auth, acceptedLanguage, deviceMac, appKey, filteredPageRequest)
                    .enqueue(new ActivationListCallback(SalesActivity.this, isSearch));
        } else {
            presenter.showInactiveTimeDialog(SalesActivity.this);
        }
    }

    void showTransactions(List<ActivationListTransactionItem> transactions, boolean isSearch) {
        // The first delivery builds the adapter with the given list and ignores isSearch; the
        // layout manager and scroll listener are attached only here, so they are added once for
        // the activity's lifetime.
        if (adapter == null) {
            // This permission, defaulting to false, decides whether the adapter shows the
            // view-item option on each row.
            boolean isViewItemPermissionGranted = PermissionManager.with(this)
                    .read(".PERMISSION_VIEW_TRANSACTION")
                    .orDefault(false).get();
            Log.d(TAG, "initTransactionRecycler:shouldShowViewItem: " + isViewItemPermissionGranted);
            adapter = new ItemTransactionAdapter(SalesActivity.this, transactions, isViewItemPermissionGranted, new SalesItemClickListener(this));
            mSalesTransactionRecyclerView.setAdapter(adapter);
            layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            mSalesTransactionRecyclerView.setLayoutManager(layoutManager);
            mSalesTransactionRecyclerView.setHasFixedSize(true);
            mSalesTransactionRecyclerView.addOnScrollListener(scrollListener);
        } else {
            if (isSearch) {
                // A search or refresh replaces all rows with the new page.
                adapter.setItems(transactions);
            } else {
                // A later page is appended by copying the current rows and the new ones into a
                // fresh list; e.g. 20 shown plus 20 received gives 40.
                List<ActivationListTransactionItem> currentItems = new ArrayList<>();
                currentItems.addAll(adapter.getItems());
                currentItems.addAll(transactions);
                adapter.setItems(currentItems);
            }
        }
    }

    /**
     * Show push notification dialog
     *
     * @param savedNotificationType        The notification type, selects the close button's label and target
     * @param savedNotificationTitle       Notification title
     * @param savedNotificationContent     Notification simple text message
     * @param savedNotificationImage       Notification image shown in the dialog
     * @param savedNotificationRedirectUrl Url handed to the redirect button
     */
    public void showNotificationDialog(String savedNotificationType, String savedNotificationTitle,
                                       String savedNotificationContent, String savedNotificationImage,
                                       String savedNotificationRedirectUrl) {
        // Show notification dialog
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SalesActivity.this, 0);
        LayoutInflater layoutInflater = LayoutInflater.from(SalesActivity.this);
        View pushNotificationPopupLayout = layoutInflater.inflate(R.layout.dialog_preview_notification, null);
        dialogBuilder.setView(pushNotificationPopupLayout);
        AlertDialog notificationAlertDialog = dialogBuilder.create();
        TextView notificationTitleTv = pushNotificationPopupLayout.findViewById(R.id.textView_notification_title);
        TextView notificationContentTv = pushNotificationPopupLayout.findViewById(R.id.textView_notification_content);
        Button adPageButton = pushNotificationPopupLayout.findViewById(R.id.button_redirect);
        Button closeButton = pushNotificationPopupLayout.findViewById(R.id.button_close);
        ImageView photoView = pushNotificationPopupLayout.findViewById(R.id.photoView_notification_image);
        ImageView closeImageView = pushNotificationPopupLayout.findViewById(R.id.imageView_close_dialog);
        closeImageView.setOnClickListener(new DismissDialogClickListener(this, notificationAlertDialog));
        notificationTitleTv.setText(savedNotificationTitle);
        // Empty content hides the text but keeps its space (INVISIBLE); the text is trimmed and
        // made scrollable for long messages.
        if (savedNotificationContent != null && !savedNotificationContent.isEmpty()) {
            notificationContentTv.setVisibility(View.VISIBLE);
            notificationContentTv.setText(savedNotificationContent.trim());
            notificationContentTv.setMovementMethod(new ScrollingMovementMethod());
        } else {
            notificationContentTv.setVisibility(View.INVISIBLE);
        }
        // The image is loaded by Glide into the dialog's view, scaled with fitCenter; an empty or
        // null URL leaves the space empty.
        if (savedNotificationImage != null && !savedNotificationImage.isEmpty()) {
            photoView.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(savedNotificationImage).fitCenter().into(photoView);
        } else {
            photoView.setVisibility(View.INVISIBLE);
        }
        // The redirect button is removed from the layout (GONE) when there is no URL, unlike the
        // text and image, which keep their space.
        if (savedNotificationRedirectUrl != null && !savedNotificationRedirectUrl.isEmpty()) {
            adPageButton.setVisibility(View.VISIBLE);
            adPageButton.setOnClickListener(new AdPageClickListener(this, savedNotificationRedirectUrl));
        } else {
            adPageButton.setVisibility(View.GONE);
        }
        // The close button's label depends on the notification type
        if (savedNotificationType != null && !savedNotificationType.isEmpty()) {
            // Type "4" has no case here and falls to the default label; a null or empty type gets
            // the generic close text instead.
            switch (savedNotificationType) {
                case "2":
                    closeButton.setText("مبيعاتي");
                    break;
                case "3":
                    closeButton.setText("الإعدادات");
                    break;
                case "5":
                    closeButton.setText("رصيد الشرائح المتوفر");
                    break;
                case "6":
                    closeButton.setText("عن التطبيق");
                    break;
                default:
                    closeButton.setText("الرئيسية");
                    break;
            }
        } else {
            closeButton.setText(getString(R.string.text_close));

        }
        closeButton.setOnClickListener(v -> {
            // Types "3" to "6" and unknown types start their screen over this activity, type "2"
            // and a missing type only close the dialog, and the dismiss after the switch closes it
            // in every case.
            if (savedNotificationType != null && !savedNotificationType.isEmpty()) {
                switch (savedNotificationType) {
                    case "2":
                        notificationAlertDialog.dismiss();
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
                }
            } else {
                notificationAlertDialog.dismiss();
            }
            notificationAlertDialog.dismiss();
        });
// Cancel-able
        notificationAlertDialog.setCancelable(true);
        notificationAlertDialog.setCanceledOnTouchOutside(false);
        Window window = notificationAlertDialog.getWindow();
        if (window != null) {
            // Transparent backdrop with inset padding around the dialog
            final int PADDING = 16;
            // Colour 0 is fully transparent, and the inset of 16 pixels on every side leaves a
            // clear margin around the dialog content.
            ColorDrawable d = new ColorDrawable(0);
            InsetDrawable inset = new InsetDrawable(d, PADDING);
            window.setBackgroundDrawable(inset);
        }
        notificationAlertDialog.show();
    }


    /**
     * Get notification info from API
     * @param savedNotificationId The notification ID that received in the notification intent
     */
    private void fetchNotification(Integer savedNotificationId) {
        // The loading dialog is shown here too, so the notification callback is expected to hide
        // it.
        showLoading();
        String accessToken = PermissionManager.with(SalesActivity.this)
                .read("ACCESS_TOKEN")
                .orDefault("Test").get();
        // The id is sent as a string even though it was parsed to an Integer when read from the
        // intent.
        OoredooSimApp.getApiService()
                .getNotificationById("application/json; charset=utf-8", "Bearer " + accessToken, AppSharedMethods.getDeviceLanguage(),
                        AppSharedMethods.getDeviceMacAddress(this), "YOUR_APP_KEY", String.valueOf(savedNotificationId))
                .enqueue(new NotificationCallback(SalesActivity.this));
    }
}
