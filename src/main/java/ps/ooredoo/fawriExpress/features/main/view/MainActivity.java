/*
 * Runs the main screen after login. onCreate binds the views, fills the drawer from stored user
 * data and permissions, and opens the home fragment. While the client-side session is still valid
 * and the device is online, it also starts the update check, the unread count request and push
 * token registration. Each request is enqueued with its own callback object that receives this
 * activity, and the package-private methods below expose the list, progress and dialog steps to
 * code in the same package. The notifications panel is paged by pageNumber, with isLoading and
 * notificationList kept as fields for the loading steps.
 */
package ps.ooredoo.fawriExpress.features.main.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

import app.core.session.SessionStarter;
import storage.secure.prefs.PermissionManager;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.IdModel;
import ps.ooredoo.fawriExpress.data.gson.NotificationModel;
import ps.ooredoo.fawriExpress.data.gson.PageInfoRequest;
import ps.ooredoo.fawriExpress.data.gson.TokenRequest;
import ps.ooredoo.fawriExpress.features.aboutApp.view.AboutAppActivity;
import ps.ooredoo.fawriExpress.features.etopup.view.EtopupActivity;
import ps.ooredoo.fawriExpress.features.home.view.HomeFragment;
import ps.ooredoo.fawriExpress.features.main.presenter.MainPresenter;
import ps.ooredoo.fawriExpress.features.main.presenter.NotificationAdapter;
import ps.ooredoo.fawriExpress.features.sales.view.SalesActivity;
import ps.ooredoo.fawriExpress.features.settings.view.SettingActivity;
import ps.ooredoo.fawriExpress.features.simBalance.view.SimBalanceActivity;
import ps.ooredoo.fawriExpress.features.simIdVerification.view.SimIdVerificationActivity;
import ps.ooredoo.fawriExpress.utils.AppConstants;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.GlideApp;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;
import ps.ooredoo.fawriExpress.utils.WaitingDialog;
import ps.ooredoo.fawriExpress.utils.interfaces.OnInActiveSessionCalledInterface;
import ps.ooredoo.fawriExpress.utils.interfaces.OnValidatePermissionInterface;

/**
 * The main screen opened after login: the home fragment, the drawer, the notifications panel with
 * its unread badge, the update check and the push token registration.
 */
public class MainActivity extends AppCompatActivity implements MainActivityActions, View.OnClickListener,
        OnValidatePermissionInterface, OnInActiveSessionCalledInterface {

    /**
     * Cast from the application context in onCreate. It holds the current-activity slot that
     * onResume fills and that onPause and onDestroy clear.
     */
    protected OoredooSimApp app;
    /**
     * Created in onCreate after ButterKnife.bind, with this activity passed as both the context
     * and the view callbacks.
     */
    MainPresenter presenter;
    LinearLayoutManager layoutManager;
    /**
     * Read by updateNotificationList as the rows of the page just received; a null value adds
     * nothing.
     */
    ArrayList<NotificationModel> notificationList = new ArrayList<>();
    /**
     * A 1-based page index that is sent as pageIndex. The notification icon resets it to 1 before
     * a fresh load, and decrementPageNumber never lowers it below 1.
     */
    int pageNumber = 1;
    // Set by NotificationsPageCallback once the last page has been loaded.
    boolean isLastPage = false;
    /**
     * Set to true in loadNotifications when a page request is enqueued.
     */
    boolean isLoading = false;
    /**
     * Starts with an empty list; updateNotificationList replaces its contents with each list to be
     * shown.
     */
    private NotificationAdapter notificationAdapter;
    /**
     * Registered for the Broadcast_Credential action in onCreate and unregistered in onDestroy.
     */
    private NotificationReceiver notificationReceiver;
    /**
     * Created on first use by showWaitingDialog and reused for every later request.
     */
    private WaitingDialog waitingDialog;
    /**
     * Starts as the home fragment's name, which matches the fragment onCreate opens. onBackPressed
     * stores whatever name the presenter returns.
     */
    private String currentFragmentName = HomeFragment.class.getSimpleName();

    DrawerLayout mMainDrawerLayout;
    LinearLayout mNavigationHeaderLinearLayout;
    LinearLayout mMainLinearLayout;
    LinearLayout mSingOutLinearLayout;
    LinearLayout mRegisterSimLinearLayout;
    Toolbar mMainToolbar;
    FrameLayout mContainerFrameLayout;
    TextView mToolbarTitleTextView;
    ImageView mMenuNavigationImageView;
    TextView mUserNameTextView;
    TextView mUserPhoneTextView;
    LinearLayout mAboutAppLinearLayout;
    LinearLayout mChangeSettingsLinearLayout;
    LinearLayout mSalesLinearLayout;
    LinearLayout mSimBalanceLinearLayout;
    LinearLayout mEtopupLinearLayout;
    FrameLayout mNotificationActionFrameLayout;
    TextView mNotificationCounterTextView;
    LinearLayout mNotificationViewLinearLayout;
    RecyclerView mNotificationRecyclerView;
    ProgressBar mCheckingUpdateProgressBar;
    SwipeRefreshLayout mNotificationSwipeRefreshLayout;
    TextView mEmptyNotificationTextView;
    View mSalesBoarderView;
    View mRigesterSimBorderView;
    View mETopupBorderView;

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, MainActivity.class);
    }

    /**
     * Alias of createIntent. Both return a plain explicit intent with no extras or flags.
     */
    public static Intent newIntent(Activity activity) {
        return createIntent(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSharedMethods.changeStatusBarColor(this, getResources().getColor(R.color.colorUserInfoBackground));
        setContentView(R.layout.activity_main);
        // The cast assumes the application class is OoredooSimApp; onResume, onPause and onDestroy
        // rely on this reference.
        app = (OoredooSimApp) getApplicationContext();
        new SessionStarter(getApplicationContext()).setEnabled(true).start();
        // Binding must follow setContentView, because it looks up views in the inflated layout. It
        // must also come before any use of the view fields below.
        ButterKnife.bind(this);
        presenter = new MainPresenter(this, this);

        mUserNameTextView.setText(AppSharedMethods.getStringFromSharedPreferences("USER_NAME", this));
        mUserPhoneTextView.setText(AppSharedMethods.getStringFromSharedPreferences("Mobile", this));
        // Needs presenter to exist already, since validateUserPermission routes every visibility
        // change through it.
        validateUserPermission();
        setClickListeners();
        // The adapter and the listeners must exist before any notification request, since
        // updateNotificationList writes into notificationAdapter.
        initNotificationList();

        presenter.openFragment(new HomeFragment(), mMainDrawerLayout);

        notificationReceiver = new NotificationReceiver(this);
        // Registered before any request is sent, and removed only in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, new IntentFilter("Broadcast_Credential"));

        // An ended client-side session sends nothing and asks the user to log in again.
        if (AppSharedMethods.isExpiryTimeEnd(this)) {
            presenter.showInactiveDialog(this);
        } else {
            // The update check, the unread count and the token registration are each enqueued
            // independently; none of them waits for another.
            if (AppSharedMethods.isNetworkConnected(this)) {
                checkForUpdate();
                loadUnreadCount();
                registerFcmToken();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
            }
            // Runs online or offline; offline, the preview is built from the extras.
            handleNotificationIntent(getIntent());
        }
    }

    private void setClickListeners() {
        mNavigationHeaderLinearLayout.setOnClickListener(this);
        mMainLinearLayout.setOnClickListener(this);
        mSingOutLinearLayout.setOnClickListener(this);
        mRegisterSimLinearLayout.setOnClickListener(this);
        mMenuNavigationImageView.setOnClickListener(this);
        mAboutAppLinearLayout.setOnClickListener(this);
        mChangeSettingsLinearLayout.setOnClickListener(this);
        mSalesLinearLayout.setOnClickListener(this);
        mSimBalanceLinearLayout.setOnClickListener(this);
        mEtopupLinearLayout.setOnClickListener(this);
        mNotificationActionFrameLayout.setOnClickListener(this);
    }

    private void initNotificationList() {
        layoutManager = new LinearLayoutManager(this);
        mNotificationRecyclerView.setLayoutManager(layoutManager);
        // Starts empty; pages reach the screen through updateNotificationList.
        notificationAdapter = new NotificationAdapter(this, new ArrayList<>(), new NotificationClickHandler(this));
        mNotificationRecyclerView.setAdapter(notificationAdapter);
        // Both the scroll listener and the refresh listener receive this activity.
        mNotificationRecyclerView.addOnScrollListener(new InfiniteScrollListener(this));
        mNotificationSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike the call in onCreate, this path does not check session expiry first.
        handleNotificationIntent(intent);
    }

    /**
     * A pushed notification's id marks it read; online its details are fetched, offline the
     * dialog is built from the extras.
     */
    private void handleNotificationIntent(Intent intent) {
        // With a null or empty id the intent is not treated as a notification, and nothing
        // happens.
        String notificationId = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID");
        if (notificationId != null && !notificationId.isEmpty()) {
            // Marks the notification read with forward false and every other field null, so the
            // read callback gets only the id.
            markNotificationAsRead(Integer.valueOf(notificationId), null, null, null, null, null, null, false);
            if (AppSharedMethods.isNetworkConnected(this)) {
                fetchNotification(notificationId);
            } else {
                // Without the key extra the category falls back to "4". In showNotificationDialog
                // that gives the default home label and a close button that only dismisses.
                String key = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY") : "4";
                showNotificationDialog(key, intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE"),
                        intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT"),
                        intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE"),
                        intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL"));
            }
        }
    }

    private String bearer() {
        // With no stored access token, the header becomes "Bearer Test".
        return "Bearer " + PermissionManager.with(this).read("ACCESS_TOKEN").orDefault("Test").get();
    }

    private void checkForUpdate() {
        // Every request in this class sends the same JSON content type, bearer header, device
        // language, device MAC address and the constant "3552281".
        OoredooSimApp.getApiService().getFirstValue("application/json; charset=utf-8", bearer(), AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(this), "3552281").enqueue(new VersionCheckCallback(this));
    }

    private void loadUnreadCount() {
        OoredooSimApp.getApiService().getUnreadCount("application/json; charset=utf-8", bearer(), AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(this), "3552281").enqueue(new NotificationCallback(this));
    }

    /**
     * Asks Firebase for this device's push token and registers it with the server.
     */
    private void registerFcmToken() {
        // The success listener is scoped to this activity, so it is dropped if the activity stops
        // before the token arrives.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(this, token -> {
            TokenRequest tokenRequest = new TokenRequest();
            tokenRequest.setToken(token);
            // The token is passed to FcmTokenSaveCallback together with the request.
            OoredooSimApp.getApiService().registerToken("application/json; charset=utf-8", bearer(), AppSharedMethods.getDeviceLanguage(),
                    AppSharedMethods.getDeviceMacAddress(this), "3552281", tokenRequest).enqueue(new FcmTokenSaveCallback(this, token));
        });
    }

    /**
     * Requests the page in pageNumber.
     *
     * @param resetList replace the shown list instead of appending to it
     * @param loadNext  open the notifications panel once the page is in
     */
    void loadNotifications(boolean resetList, boolean loadNext) {
        isLoading = true;
        // The flag and the progress bar are raised before the request is enqueued.
        // hideUpdateProgress takes down both the bar and the refresh spinner.
        mCheckingUpdateProgressBar.setVisibility(View.VISIBLE);
        PageInfoRequest pageInfoRequest = new PageInfoRequest();
        // pageIndex is the current pageNumber, so callers set pageNumber first; onClick sets it to
        // 1 before a fresh load.
        pageInfoRequest.setPageIndex(pageNumber);
        pageInfoRequest.setPageSize(AppConstants.NOTIFICATION_PAGE_SIZE);
        pageInfoRequest.setRowsCount(0);
        // resetList and loadNext are not used here; they are passed to NotificationsPageCallback
        // for when the reply arrives.
        OoredooSimApp.getApiService().getUserNotifications("application/json; charset=utf-8", bearer(), AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(this), "3552281", pageInfoRequest).enqueue(new NotificationsPageCallback(this, resetList, loadNext));
    }

    /**
     * Shows the page just loaded: the first page replaces the list, later ones extend it.
     */
    void updateNotificationList(boolean resetList) {
        // With pageNumber 3 and resetList false, the adapter's current rows are kept and the new
        // page is appended, so 20 shown rows plus 10 new rows gives 30. With resetList true or
        // pageNumber 1, only the new page is shown.
        ArrayList<NotificationModel> shown = resetList || pageNumber == 1 ? new ArrayList<>() : notificationAdapter.getNotifications();
        if (notificationList != null) {
            shown.addAll(notificationList);
        }
        notificationAdapter.setNotifications(shown);
    }

    void showNotificationPanel() {
        presenter.setViewVisibility(mNotificationViewLinearLayout, View.VISIBLE);
    }

    void hideUpdateProgress() {
        mCheckingUpdateProgressBar.setVisibility(View.GONE);
        // Also stops the pull-to-refresh spinner, so one call ends both loading indicators.
        mNotificationSwipeRefreshLayout.setRefreshing(false);
    }

    void showEmptyNotificationText() {
        mEmptyNotificationTextView.setVisibility(View.VISIBLE);
    }

    void hideEmptyNotificationText() {
        mEmptyNotificationTextView.setVisibility(View.GONE);
    }

    void decrementPageNumber() {
        // The value stops at 1: page 1 stays 1, and page 4 becomes 3.
        if (pageNumber > 1) {
            pageNumber--;
        }
    }

    private void showWaitingDialog() {
        // Created once, on first use; later calls reuse the same dialog.
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(this);
        }
        waitingDialog.showDialog();
    }

    void dismissWaitingDialog() {
        // Does nothing if no dialog was ever created.
        if (waitingDialog != null) {
            waitingDialog.dismissDialog();
        }
    }

    void markNotificationAsRead(Integer id, String eventId, String recordId, String body, String image, String url, String title, boolean forward) {
        // The waiting dialog is shown here, but this method never dismisses it.
        showWaitingDialog();
        IdModel idModel = new IdModel();
        idModel.setId(id);
        // The request body carries only the id; every other argument goes only to
        // NotificationReadCallback.
        OoredooSimApp.getApiService().updateReadNotifications("application/json; charset=utf-8", bearer(), AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(this), "3552281", idModel)
                .enqueue(new NotificationReadCallback(this, forward, id, eventId, recordId, body, image, url, title));
    }

    private void fetchNotification(String id) {
        showWaitingDialog();
        OoredooSimApp.getApiService().getNotificationById("application/json; charset=utf-8", bearer(), AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(this), "3552281", id).enqueue(new NotificationDetailCallback(this));
    }

    /**
     * A sale's notification opens the sale; any other is fetched and previewed.
     */
    void handleNotificationTap(String id, String eventId, String recordId, String body, String image, String url, String title) {
        // For example, eventId "1" with recordId "57" opens the sale directly, with no network
        // check. eventId "1" with an empty recordId falls through to the fetch or to the offline
        // dialog.
        if ("1".equals(eventId) && recordId != null && !recordId.isEmpty()) {
            presenter.openSalesDetail(recordId);
        } else if (AppSharedMethods.isNetworkConnected(this)) {
            fetchNotification(id);
        } else {
            // Offline, the eventId is used as the dialog's category.
            showNotificationDialog(eventId, title, body, image, url);
        }
    }

    /**
     * The preview dialog; the close button's label and target come from the category.
     */
    void showNotificationDialog(String category, String title, String message, String imageUrl, String link) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
        // Inflated with a null parent, so the layout gets no layout params from a parent.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_preview_notification, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        TextView titleTextView = dialogView.findViewById(R.id.textView_notification_title);
        TextView messageTextView = dialogView.findViewById(R.id.textView_notification_content);
        Button redirectButton = dialogView.findViewById(R.id.button_redirect);
        Button closeButton = dialogView.findViewById(R.id.button_close);
        ImageView notificationImageView = dialogView.findViewById(R.id.photoView_notification_image);
        ImageView closeImageView = dialogView.findViewById(R.id.imageView_close_dialog);
        closeImageView.setOnClickListener(new DismissDialogListener(this, dialog));
        titleTextView.setText(title);
        if (message != null && !message.isEmpty()) {
            messageTextView.setVisibility(View.VISIBLE);
            // The text is trimmed before display and made scrollable for long messages.
            messageTextView.setText(message.trim());
            messageTextView.setMovementMethod(new ScrollingMovementMethod());
        } else {
            // INVISIBLE keeps the text's space in the layout, unlike the redirect button, which
            // uses GONE.
            messageTextView.setVisibility(View.INVISIBLE);
        }
        if (imageUrl != null && !imageUrl.isEmpty()) {
            notificationImageView.setVisibility(View.VISIBLE);
            // Glide loads the image asynchronously into the view and scales it with fitCenter.
            GlideApp.with(this).load(imageUrl).fitCenter().into(notificationImageView);
        } else {
            notificationImageView.setVisibility(View.INVISIBLE);
        }
        if (link != null && !link.isEmpty()) {
            redirectButton.setVisibility(View.VISIBLE);
            redirectButton.setOnClickListener(new AdClickListener(this, link));
        } else {
            redirectButton.setVisibility(View.GONE);
        }

        // The close button's label depends on the notification type; a null type only closes.
        if (category != null) {
            // For example, category "" reaches the default branch and gets the home label, while
            // the click handler below treats it as empty and only dismisses.
            switch (category) {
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
        // A sale's type "1" and the main screen's own type, like a null or empty one, only close the dialog.
        closeButton.setOnClickListener(v -> {
            // Only "2", "3", "5" and "6" start another screen, and the dialog is dismissed
            // afterwards in every case.
            if (category != null && !category.isEmpty()) {
                switch (category) {
                    case "2":
                        startActivity(SalesActivity.createIntent(this));
                        break;
                    case "3":
                        startActivity(SettingActivity.createIntent(this));
                        break;
                    case "5":
                        startActivity(SimBalanceActivity.newIntent(this));
                        break;
                    case "6":
                        startActivity(AboutAppActivity.getStartIntent(this));
                        break;
                    default:
                        break;
                }
            }
            dialog.dismiss();
        });
        dialog.setCancelable(true);
        // The back key can dismiss the dialog, but a touch outside cannot.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // Replaces the default window background with a transparent one inset by 16 pixels.
            window.setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 16));
        }
        dialog.show();
    }

    /**
     * Shows the drawer entries and their borders only for the permissions the user has.
     */
    @Override
    public void validateUserPermission() {
        // Each flag defaults to false when it is not stored, so a missing permission hides its
        // entry.
        boolean activateSim = PermissionManager.with(this).read(".PERMISSION_VIEW_ACTIVATE_SIM").orDefault(false).get();
        boolean sales = PermissionManager.with(this).read(".PERMISSION_VIEW_TRANSACTIONS").orDefault(false).get();
        boolean topup = PermissionManager.with(this).read(".PERMISSION_TOPUP").orDefault(false).get();
        int activateSimVisibility = activateSim ? View.VISIBLE : View.GONE;
        int salesVisibility = sales ? View.VISIBLE : View.GONE;
        int topupVisibility = topup ? View.VISIBLE : View.GONE;
        // Each entry and its border view share one visibility, so a hidden entry leaves no stray
        // divider.
        presenter.setViewVisibility(mRegisterSimLinearLayout, activateSimVisibility);
        presenter.setViewVisibility(mRigesterSimBorderView, activateSimVisibility);
        presenter.setViewVisibility(mSalesLinearLayout, salesVisibility);
        presenter.setViewVisibility(mSalesBoarderView, salesVisibility);
        presenter.setViewVisibility(mEtopupLinearLayout, topupVisibility);
        presenter.setViewVisibility(mETopupBorderView, topupVisibility);
    }

    @Override
    public void setFalsePermission() {
        // All three flags are written as false, then validateUserPermission reads them again to
        // hide the entries.
        PermissionManager.with(this).edit(".PERMISSION_VIEW_ACTIVATE_SIM").put(false).apply();
        PermissionManager.with(this).edit(".PERMISSION_VIEW_TRANSACTIONS").put(false).apply();
        PermissionManager.with(this).edit(".PERMISSION_TOPUP").put(false).apply();
        validateUserPermission();
    }

    @Override
    public void showInActiveSessionDialog() {
        presenter.showInactiveDialog(this);
    }

    /**
     * The unregister and logout chain stopped on a network failure.
     */
    @Override
    public void onCompleted() {
        dismissWaitingDialog();
        Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // The presenter decides what the back key does and returns the name of the fragment that
        // is current afterwards.
        currentFragmentName = presenter.handleBackPress(mMainDrawerLayout, currentFragmentName);
    }

    @Override
    public void onClick(View view) {
        // The menu icon, the drawer header and the main entry all toggle the drawer.
        if (view == mMenuNavigationImageView || view == mNavigationHeaderLinearLayout || view == mMainLinearLayout) {
            presenter.toggleDrawer(mMainDrawerLayout);
        } else if (view == mNotificationActionFrameLayout) {
            // A visible panel is hidden without any request. A hidden one is loaded from page 1,
            // replacing the list, and loadNext is true so the panel opens when the page arrives.
            if (mNotificationViewLinearLayout.getVisibility() == View.VISIBLE) {
                presenter.setViewVisibility(mNotificationViewLinearLayout, View.GONE);
            } else if (AppSharedMethods.isNetworkConnected(this)) {
                pageNumber = 1;
                loadNotifications(true, true);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
            }
        } else if (view == mSingOutLinearLayout) {
            // Unregisters the push token and logs out on the server, then clears the session.
            showWaitingDialog();
            // With no stored push token, a single space is sent.
            presenter.login(PermissionManager.with(this).read("FCM_ACCESS_TOKEN").orDefault(" ").get());
        } else {
            // Each remaining entry closes the drawer before starting its screen.
            presenter.closeDrawer(mMainDrawerLayout);
            if (view == mRegisterSimLinearLayout) {
                // Stored data is cleared through AppSharedMethods.clearData before the SIM
                // verification screen starts.
                AppSharedMethods.clearData(this);
                startActivity(SimIdVerificationActivity.createIntent(this));
            } else if (view == mSalesLinearLayout) {
                startActivity(SalesActivity.createIntent(this));
            } else if (view == mSimBalanceLinearLayout) {
                startActivity(SimBalanceActivity.newIntent(this));
            } else if (view == mEtopupLinearLayout) {
                startActivity(EtopupActivity.newIntent(this));
            } else if (view == mChangeSettingsLinearLayout) {
                startActivity(SettingActivity.createIntent(this));
            } else if (view == mAboutAppLinearLayout) {
                startActivity(AboutAppActivity.getStartIntent(this));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity as the app's current activity while it is in the foreground.
        app.setCurrentActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the slot only if it still holds this activity, so another activity that has
        // already registered itself is not unset.
        if (this.equals(app.getCurrentActivity())) {
            app.setCurrentActivity(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
        // Dismisses a waiting dialog that is still showing, so it does not outlive the activity's
        // window.
        dismissWaitingDialog();
        // The same check as in onPause.
        if (this.equals(app.getCurrentActivity())) {
            app.setCurrentActivity(null);
        }
    }
}
