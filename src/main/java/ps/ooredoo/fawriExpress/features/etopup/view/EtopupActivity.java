/*
 * Drives the top-up screen. On creation it reads stored permission flags to show or hide
 * navigation drawer entries, then queues three authenticated requests: dealer balances, bundle
 * tabs and getFirstValue. Each request goes to its own callback object, and the dealer and bundle
 * lists are shown through showDealers and showBundles. Every request builds the same headers from
 * the stored access token, the device language and the device MAC address, and shows the shared
 * waiting dialog first. One onClick method routes every tap, either toggling the drawer through
 * the presenter or starting another screen. Intents that carry a notification id mark it read,
 * then fetch its details or, when offline, build a dialog from the intent's own extras.
 */
package ps.ooredoo.fawriExpress.features.etopup.view;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

import storage.secure.prefs.PermissionManager;
import app.core.session.SessionStarter;
import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.DistributorStock;
import ps.ooredoo.fawriExpress.data.gson.IdModel;
import ps.ooredoo.fawriExpress.data.gson.Tab;
import ps.ooredoo.fawriExpress.features.aboutApp.view.AboutAppActivity;
import ps.ooredoo.fawriExpress.features.etopup.presenter.ChooseDealerAdapter;
import ps.ooredoo.fawriExpress.features.etopup.presenter.EtopupPackageBundleItemAdapter;
import ps.ooredoo.fawriExpress.features.etopup.presenter.EtopupPresenter;
import ps.ooredoo.fawriExpress.features.lastOperation.view.LastOperationsActivity;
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
 * Implementing View.OnClickListener lets one onClick serve every registered view. EtopupActions is
 * the source of the showLoading and hideLoading overrides, so other objects can drive the waiting
 * dialog through those two methods.
 */
public class EtopupActivity extends AppCompatActivity implements View.OnClickListener, EtopupActions {

    private final static String TAG = SalesActivity.class.getSimpleName();
    RelativeLayout mChooseDealerRelativeLayout;
    TextView mChooseDealerTextView;
    ImageView mExpandArrowImageView;
    FrameLayout mChooseDealerFrameLayout;
    LinearLayout mChangeSettingsLinearLayout;
    LinearLayout mNavigationHeaderLinearLayout;
    ImageView mMenuNavigationImageView;
    DrawerLayout mMainDrawerLayout;
    LinearLayout mMainLinearLayout;
    RecyclerView mChooseDealerRecyclerView;
    TextView mBalanceTextView;
    RecyclerView mEtopupBundlesRecyclerView;
    LinearLayout mRegisterSimLinearLayout;
    LinearLayout mSalesLinearLayout;
    LinearLayout mEtopupLinearLayout;
    View mRigesterSimBorderView;
    View mSalesBoarderView;
    View mETopupBorderView;
    LinearLayout mAboutAppLinearLayout;
    LinearLayout mSingOutLinearLayout;
    LinearLayout mSimBalanceLinearLayout;
    ImageView mLastActionImageView;
    TextView mUserNameTextView;
    TextView mUserPhoneTextView;


    /*app is instance of application to set or get current activity*/
    protected OoredooSimApp app;

    String dealerName;

    /*Waiting loading dialog*/
    private WaitingDialog waitingDialog;

    /*Flag to track whether the dealer list is expanded*/
    private boolean isDealerListExpanded = false;

    /**
     * A new adapter replaces this one each time showDealers runs.
     */
    private ChooseDealerAdapter dealerAdapter;


    /**
     * Created in initPresenter, which onCreate runs before setClickListeners. onClick calls it to
     * open or close the drawer, so no click can reach it before it exists.
     */
    EtopupPresenter presenter;

    boolean isPermissionChecked = false;

    /**
     * Set ClickListener to All views that will support click
     */
    private void setClickListeners() {
        // Only views registered here reach onClick. Every view that onClick compares against
        // appears in this list.
        mChooseDealerRelativeLayout.setOnClickListener(this);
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
        mLastActionImageView.setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new EtopupPresenter(this,this);
    }

    private void initViews() {
        // Binding runs first because every later step in this method works on the view fields.
        ButterKnife.bind(this);
        // Drawer entries are shown or hidden before any request is queued.
        applyPermissions();

        // The three requests are queued in the order dealers, bundles, balance. Each calls
        // showWaitingDialog, which reuses one WaitingDialog instance rather than creating three.
        fetchDealers();

        // The name and phone come from shared preferences under the keys USER_NAME and Mobile,
        // while the access token comes from PermissionManager.
        String userName = AppSharedMethods.getStringFromSharedPreferences(
                "USER_NAME",
                this);
        mUserNameTextView.setText(userName);

        String phoneNumber = AppSharedMethods.getStringFromSharedPreferences(
                "Mobile",
                this);
        mUserPhoneTextView.setText(phoneNumber);
        fetchBundles();
        fetchSimBalance();
    }

    /**
     * Sends the authenticated getFirstValue request and hands the response to an
     * UpdateCheckCallback that holds this activity.
     */
    private void fetchSimBalance() {

        showWaitingDialog();

        // With no stored token, the default is used and the header becomes "Bearer Test".
        String accessToken = PermissionManager.with(this).key(
                "ACCESS_TOKEN").withDefault("Test").get();
        // Every request here passes its header arguments in the same order: content type, bearer
        // token, device language, device MAC address, then a fixed string.
        OoredooSimApp.getApiService()
                .getFirstValue("application/json; charset=utf-8",
                        "Bearer " + accessToken,
                        AppSharedMethods.getDeviceLanguage(),
                        AppSharedMethods.getDeviceMacAddress(this),
                        "3552281")
                .enqueue(new UpdateCheckCallback(this));
    }

    /**
     * Queues the tab request and hands the response to a BundlesCallback that holds this activity.
     * showBundles, which is package-private, is the method that displays a list of tabs.
     */
    private void fetchBundles() {
        showWaitingDialog();
        String accessToken = PermissionManager.with(this).key(
                "ACCESS_TOKEN").withDefault("Test").get();
        OoredooSimApp.getApiService()
                .getTabs("application/json; charset=utf-8",
                        "Bearer " + accessToken,
                        AppSharedMethods.getDeviceLanguage(),
                        AppSharedMethods.getDeviceMacAddress(this),
                        "3552281")
                .enqueue(new BundlesCallback(this));
    }

    /**
     * Reads the token before showing the dialog, the reverse of the other fetch methods. The order
     * does not change the request that is sent.
     */
    private void fetchDealers() {
        String accessToken = PermissionManager.with(this).key(
                "ACCESS_TOKEN").withDefault("Test").get();
        showWaitingDialog();
        OoredooSimApp.getApiService().getTopupBalances(
                "application/json; charset=utf-8",
                "Bearer " + accessToken,
                AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(this),
                "3552281").enqueue(new DealersCallback(this));
    }




    /**
     * Creates the dialog lazily, once per activity, and reuses it, so every fetch and every
     * showLoading call share the same instance.
     */
    private void showWaitingDialog() {
        /*If waiting dialog equal null then initialize it*/
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(this);
        }

        /*If current activity not finished then show waiting dialog*/
        if (!isFinishing()) {
            // Skipped while the activity is finishing, because showing a dialog on a finishing
            // activity can throw WindowManager.BadTokenException.
            waitingDialog.showDialog();
        }
    }

    /**
     * Reads three boolean flags that each default to false when absent. A user with no stored
     * permissions therefore sees none of the three drawer entries.
     */
    private void applyPermissions() {
        boolean isRegistrationAllowed = PermissionManager.with(this)
                .key(".PERMISSION_VIEW_ACTIVATE_SIM")
                .withDefault(false).get();
        boolean isSalesAllowed = PermissionManager.with(this)
                .key(".PERMISSION_VIEW_TRANSACTIONS")
                .withDefault(false).get();
        boolean isETopupAllowed = PermissionManager.with(this)
                .key(".PERMISSION_TOPUP")
                .withDefault(false).get();

        Log.d(TAG, "validateAccessPermission:" +
                "isActivateSimGranted: " + isRegistrationAllowed +
                " isTransactionListGranted: " + isSalesAllowed +
                " isTopupGranted: " + isETopupAllowed);
        // Each entry and its separator view are toggled together. GONE is used rather than
        // INVISIBLE, so a hidden entry takes no space in the drawer.
        if (isRegistrationAllowed) {
            mRegisterSimLinearLayout.setVisibility(View.VISIBLE);
            mRigesterSimBorderView.setVisibility(View.VISIBLE);
        } else {
            mRegisterSimLinearLayout.setVisibility(View.GONE);
            mRigesterSimBorderView.setVisibility(View.GONE);
        }

        if (isSalesAllowed) {
            mSalesLinearLayout.setVisibility(View.VISIBLE);
            mSalesBoarderView.setVisibility(View.VISIBLE);
        } else {
            mSalesLinearLayout.setVisibility(View.GONE);
            mSalesBoarderView.setVisibility(View.GONE);
        }

        if (isETopupAllowed) {
            mEtopupLinearLayout.setVisibility(View.VISIBLE);
            mETopupBorderView.setVisibility(View.VISIBLE);
        } else {
            mEtopupLinearLayout.setVisibility(View.GONE);
            mETopupBorderView.setVisibility(View.GONE);
        }

    }






    /**
     * This function to change status bar color
     */
    private void setStatusBarColor() {
        AppSharedMethods.changeStatusBarColor(this, getResources().getColor(R.color.colorEtopupStatusBar));
    }

    /**
     * This function will remove the current activity from application context
     */
    private void clearCurrentActivity() {
        // Clears the application's reference only while it still points here. This activity's
        // onDestroy runs after the next activity's onResume, so an unconditional clear would wipe
        // the newer registration.
        if (this.equals(app.getCurrentActivity())) {
            app.setCurrentActivity(null);
        }
    }

    /**
     * Expands the selector: the arrow turns 180 degrees and the header switches background.
     * hideDealerList reverses each step. isDealerListExpanded must stay in step with the view,
     * because onClick uses it to choose between the two methods.
     */
    private void showDealerList() {
        mChooseDealerFrameLayout.setVisibility(View.VISIBLE);
        mExpandArrowImageView.setRotation(180);
        mChooseDealerRelativeLayout.setBackground(getResources().getDrawable(R.drawable.custom_edittext_choose_program_rectangle));
        isDealerListExpanded = true;
    }

    /**
     * Package-private and final, so other code in the package can collapse the list and the method
     * cannot be overridden.
     */
    final void hideDealerList() {
        mChooseDealerFrameLayout.setVisibility(View.GONE);
        mExpandArrowImageView.setRotation(0);
        mChooseDealerRelativeLayout.setBackground(getResources().getDrawable(R.drawable.custom_activate_sms_rectangle));
        isDealerListExpanded = false;
    }

    /**
     * Does nothing when no dialog has been created yet, so onDestroy and hideLoading can call it
     * unconditionally.
     */
    final void dismissWaitingDialog() {
        /*If waiting dialog is not null*/
        if (waitingDialog != null) {
            waitingDialog.dismissDialog();
        }
    }

    @Override
    public void showLoading() {
        showWaitingDialog();
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void onBackPressed() {
            // Opens the main screen in a fresh task when this screen was not opened from a
            // notification, or when it is alone in its task. Only a notification-opened screen
            // with others beneath it uses the default back behavior. Example: opened from a
            // notification on top of MainActivity, back simply finishes this screen.
            if (getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID") == null || isTaskRoot()) {
                Intent intent = MainActivity.createIntent(EtopupActivity.this);
                // CLEAR_TASK combined with NEW_TASK empties the current task, so MainActivity
                // becomes its only screen, and finish then ends this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                super.onBackPressed();
            }
        }


    @Override
    public void onClick(View v) {
        // A tap on the selector flips between expanded and collapsed, based on the current value
        // of isDealerListExpanded.
        if (v == mChooseDealerRelativeLayout) {
            if (!isDealerListExpanded) {
                showDealerList();
            } else {
                hideDealerList();
            }
        }

        // The top-up drawer entry only toggles the drawer and starts no other screen.
        if (v == mEtopupLinearLayout){
            presenter.toggleDrawer(mMainDrawerLayout);
        }

        // Settings, SIM registration, SIM balance and sign-out finish this activity after starting
        // their target. Settings, SIM balance and sign-out also clear the task. Sales and
        // about-app leave this screen on the back stack and toggle the drawer instead.
        if (v == mChangeSettingsLinearLayout) {
            Intent intent = SettingActivity.createIntent(EtopupActivity.this);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
        // The main entry only finishes this screen, which returns to whatever lies beneath it in
        // the task.
        if (v == mMainLinearLayout) {
            finish();
        }

        if (v == mRegisterSimLinearLayout) {
            startActivity(SimIdVerificationActivity.createIntent(EtopupActivity.this));
            finish();
        }

        if (v == mMenuNavigationImageView) {
            presenter.toggleDrawer(mMainDrawerLayout);
        }

        if (v == mSalesLinearLayout) {
            startActivity(SalesActivity.createIntent(EtopupActivity.this));
            presenter.toggleDrawer(mMainDrawerLayout);
        }

        if (v == mSimBalanceLinearLayout){
            Intent intent =  SimBalanceActivity.newIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }

        // Sign-out resets the IS_LOGIN flag, then opens login in a cleared task so that back
        // cannot return here.
        if (v == mSingOutLinearLayout) {

            /*Save user state as not login*/
            AppSharedMethods.saveBooleanToSharedPreferences(
                    "IS_LOGIN",
                    false,
                    this);

            Intent intent = LoginActivity.createIntent(EtopupActivity.this);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }

        if (v == mAboutAppLinearLayout) {
            startActivity(AboutAppActivity.getStartIntent(EtopupActivity.this));
            presenter.toggleDrawer(mMainDrawerLayout);
        }

        // Opens the operations list with a category title taken from a string resource. This
        // screen stays open beneath it.
        if (v == mLastActionImageView) {
            Intent intent = LastOperationsActivity.getStartIntent(this);
            intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_CATEGORY_NAME",
                    getString(R.string.text_last_10_operation));
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The application object is stored before anything that reaches onResume or
        // clearCurrentActivity. The presenter exists before clicks are wired, and initViews binds
        // the views before setClickListeners uses them.
        super.onCreate(savedInstanceState);
        setStatusBarColor();
        setContentView(R.layout.activity_etopup);
        app = (OoredooSimApp) getApplicationContext();

        // A SessionStarter is created, enabled and started on every creation of this screen,
        // including recreation after a configuration change.
        SessionStarter starter = new SessionStarter(getApplicationContext());
        starter.setEnabled(true);
        starter.start();


        initPresenter();

        initViews();
        setClickListeners();
        // A non-null saved state means the activity is being recreated. Its intent's notification
        // was handled the first time, so it is not marked read or shown again.
        if (savedInstanceState == null) {
            handleNotificationIntent(getIntent());
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is torn down, so it is not left attached to
        // a destroyed window.
        dismissWaitingDialog();
        super.onDestroy();

        /*remove the current activity from application context*/
        clearCurrentActivity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first because handleNotificationIntent and onBackPressed read their
        // extras through getIntent().
        setIntent(intent);
        handleNotificationIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume, so the application object points at this screen only between resume
        // and pause, unless another activity has registered since.
        clearCurrentActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.setCurrentActivity(this);
    }

    /**
     * onCreate calls this with the intent that created the activity, and onNewIntent calls it
     * with intents delivered to an instance that already exists.
     */
    private void handleNotificationIntent(Intent intent) {
        /*Check if the user come from notification*/
        if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID")) {

            // Reads from getIntent() rather than the parameter. The two are the same object,
            // because onCreate passes getIntent() and onNewIntent calls setIntent first.
            String notificationId = getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID");

            /*Check if the notification Id not equal null or empty*/
            if (notificationId != null && !notificationId.isEmpty()) {

                // Integer.valueOf throws NumberFormatException for a non-numeric id, and nothing
                // here catches it. For the id "17", both the read marker and the detail fetch
                // receive 17.
                markNotificationRead(Integer.valueOf(notificationId));

                /*check if the device is connected to the Wi-fi or data connect*/
                if (AppSharedMethods.isNetworkConnected(this)) {
                    /*call fetch notification detail method that will retrieve
                      Notification details*/
                    fetchNotificationDetail(Integer.valueOf(notificationId));
                } else {
                    /*Retrieve notification data from intent then show it*/
                    String notificationKey = "4";
                    // Offline, each missing field falls back to an empty string and the key falls
                    // back to "4". A bare notification id therefore yields a dialog whose close
                    // button shows the main-screen label and opens MainActivity.
                    String notificationImage = "";
                    String notificationTitle;
                    String notificationContent = "";
                    String notificationRedirection = "";

                    /*Checking the intent has extra or not*/
                    if (getIntent().hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY")) {
                        notificationKey = getIntent()
                                .getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY");
                    }

                    /*Checking the intent has extra or not*/
                    if (getIntent().hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE")) {
                        notificationImage = getIntent()
                                .getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE");
                    }

                    /*Checking the intent has extra or not*/
                    if (getIntent().hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL")) {
                        notificationRedirection = getIntent()
                                .getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL");
                    }

                    /*Checking the intent has extra or not*/
                    if (getIntent().hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT")) {
                        notificationContent = getIntent()
                                .getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT");
                    }

                    /*Checking the intent has extra or not*/
                    if (getIntent().hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE")) {
                        notificationTitle = getIntent()
                                .getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE");
                    } else {
                        notificationTitle = "";
                    }

                    /*Show notification dialog*/
                    showNotificationDialog(
                            notificationKey, notificationTitle,
                            notificationContent, notificationImage,
                            notificationRedirection);
                }
            }
        }
    }

    /**
     * Wraps the id in an IdModel body and hands the reply to StringResponseCallback. It runs just
     * before the detail fetch, so the two requests are queued back to back.
     */
    private void markNotificationRead(Integer notificationId) {
        showWaitingDialog();
        String accessToken = PermissionManager.with(this).key(
                "ACCESS_TOKEN").withDefault("Test").get();
        IdModel model = new IdModel();
        model.setId(notificationId);
        OoredooSimApp.getApiService().updateReadNotifications(
                "application/json; charset=utf-8",
                "Bearer " + accessToken,
                AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(this),
                "3552281", model).enqueue(new StringResponseCallback(this));
    }

    /**
     * This function will return Intent
     */
    public static Intent newIntent(Activity context) {
        // Uses the Activity only as the Context for an explicit intent. No extras are added, so a
        // screen opened this way skips notification handling.
        return new Intent(context, EtopupActivity.class);
    }

    /**
     * This function will show notification content in dialog
     */
    public void showNotificationDialog(String key, String title,
                                       String content, String imageUrl, String redirectUrl) {
        // The code starts at 0 and is overwritten whenever the key is not null or empty.
        int requestCode = 0;
        // A theme id of 0 makes AlertDialog.Builder resolve the context's default alert dialog
        // theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(EtopupActivity.this,0);
        LayoutInflater inflater = LayoutInflater.from(EtopupActivity.this);
        // Inflated with a null parent because the dialog supplies its own container through
        // setView.
        final View dialogView = inflater.inflate(R.layout.dialog_preview_notification, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        TextView notificationTitle =  (TextView) dialogView.findViewById(R.id.textView_notification_title);
        TextView notificationContent =  (TextView) dialogView.findViewById(R.id.textView_notification_content);
        Button redirectButton = (Button) dialogView.findViewById(R.id.button_redirect);
        Button closeButton = (Button) dialogView.findViewById(R.id.button_close);
        ImageView notificationImage = (ImageView) dialogView.findViewById(R.id.photoView_notification_image);
        ImageView closeDialogImageView = (ImageView) dialogView.findViewById(R.id.imageView_close_dialog);

        // The corner icon gets its own listener that holds the dialog. Navigation that depends on
        // the key lives on closeButton only.
        closeDialogImageView.setOnClickListener(new DismissDialogClickListener(this,dialog));

        notificationTitle.setText(title);

        // Missing content leaves the text view INVISIBLE, so it keeps its space. A missing
        // redirect URL removes the button entirely with GONE.
        if (content != null && !content.isEmpty()){
            notificationContent.setVisibility(View.VISIBLE);
            // The content is trimmed and made scrollable, so a long message scrolls inside its
            // view.
            notificationContent.setText(content.trim());
            notificationContent.setMovementMethod(new ScrollingMovementMethod());
        }else {
            notificationContent.setVisibility(View.INVISIBLE);
        }

        if (imageUrl != null && !imageUrl.isEmpty()){
            notificationImage.setVisibility(View.VISIBLE);

            // Glide loads the image asynchronously and scales it with fitCenter to fit inside the
            // view.
            GlideApp.with(this)
                    .load(imageUrl)
                    .fitCenter()
                    .into(notificationImage);
        }else {
            notificationImage.setVisibility(View.INVISIBLE);
        }



        // The redirect button appears only for a non-empty URL. Its listener receives this
        // activity and the URL.
        if (redirectUrl != null && !redirectUrl.isEmpty() ){
            redirectButton.setVisibility(View.VISIBLE);
            redirectButton.setOnClickListener(new OpenAdClickListener(this,redirectUrl));
        }else {
            redirectButton.setVisibility(View.GONE);
        }

        // The key sets only the close button's label. Keys "2"–"6" map to requestCode 1, 2, 0, 3
        // and 4. Any other non-empty key maps to -1, which falls back to the main label. For
        // example, key "5" gives requestCode 3 and the sim-balance label.
        if (key != null && !key.isEmpty()){
            switch (key){
                case "2":
                    requestCode = 1;
                    break;

                case "3":
                    requestCode = 2;
                    break;

                case "4":
                    requestCode = 0;
                    break;

                case "5":
                    requestCode = 3;
                    break;

                case "6":
                    requestCode = 4;
                    break;

                default:
                    requestCode = -1;
                    break;
            }

            closeButton.setText(requestCode == 0 ? getString(R.string.text_main) :
                    requestCode ==  1 ? getString(R.string.text_sales) :
                            requestCode == 2 ? getString(R.string.text_settings) :
                                    requestCode == 3 ? getString(R.string.text_available_sim_balance)
                                            : requestCode == 4 ? getString(R.string.text_about_app)
                                            : getString(R.string.text_main));
        }else {
            closeButton.setText(getString(R.string.text_close));
        }

        // With a key, the button starts the screen that matches it, then dismisses the dialog. Key
        // "4" and unknown keys both open MainActivity. With no key it only dismisses. Plain
        // intents are used, so no task flags are set and this screen stays underneath.
        closeButton.setOnClickListener(v -> {
            if (key != null && !key.isEmpty()){
                switch (key){
                    case "2" :
                        startActivity(new Intent(EtopupActivity.this, SalesActivity.class));
                        break;

                    case "3" :
                        startActivity(new Intent(EtopupActivity.this, SettingActivity.class));
                        break;

                    case "4":
                        startActivity(new Intent(EtopupActivity.this,MainActivity.class));
                        break;

                    case "5":
                        startActivity(new Intent(EtopupActivity.this,SimBalanceActivity.class));
                        break;

                    case "6":
                        startActivity(new Intent(EtopupActivity.this,AboutAppActivity.class));
                        break;

                    default:
                        startActivity(new Intent(EtopupActivity.this,MainActivity.class));
                        break;

                }

            }else {
                dialog.dismiss();
            }

            dialog.dismiss();
        });

        // Back can cancel the dialog but a touch outside cannot, so the user must choose a button
        // or the close icon.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null){
            // A transparent background inset by 16 pixels lets the layout's own shape show, with a
            // margin from the window edges.
            window.setBackgroundDrawable(new
                    InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 16));
        }

        dialog.show();
    }

    /**
     * Builds a new adapter on every call, with a BundleSelectListener bound to this activity for
     * selections, and stacks the tabs vertically.
     */
    void showBundles(List<Tab> tabs) {
        EtopupPackageBundleItemAdapter adapter =
                new EtopupPackageBundleItemAdapter(
                        this,
                        tabs,
                        new BundleSelectListener(this));
        mEtopupBundlesRecyclerView.setAdapter(adapter);
        mEtopupBundlesRecyclerView.setLayoutManager(
                new LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL, false));
        // Fixed size tells RecyclerView that its own dimensions do not change with adapter
        // contents, so updates to the items skip a full relayout of the list.
        mEtopupBundlesRecyclerView.setHasFixedSize(true);
    }

    /**
     * This function will be called if the user come from
     * any notification with it's details that will retrieve
     * from Web Services
     */
    private void fetchNotificationDetail(Integer notificationId) {
        // Sends the id as a decimal string, so id 17 becomes "17". The reply goes to a
        // NotificationCallback that holds this activity.
        showWaitingDialog();
        String accessToken = PermissionManager.with(this).key(
                "ACCESS_TOKEN").withDefault("Test").get();
        OoredooSimApp.getApiService().getNotificationById(
                "application/json; charset=utf-8",
                "Bearer " + accessToken,
                AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(this),
                "3552281", String.valueOf(notificationId))
                .enqueue(new NotificationCallback(this));
    }

    void showDealers(List<DistributorStock> distributors) {
        /*Add a placeholder entry at the top of the dealer list*/
        DistributorStock chooseDealer = new DistributorStock();
        // The caller's list is changed in place. A prompt entry with id "-1" and the choose-dealer
        // label goes in at index 0, so three dealers become four entries with the prompt first.
        chooseDealer.setDistWithInventoryId("-1");
        chooseDealer.setDistName(getString(R.string.text_choose_your_dealer));
        distributors.add(0, chooseDealer);
        // The adapter receives the same list object that now holds the prompt, together with a
        // DistributorClickListener bound to this activity.
        dealerAdapter = new ChooseDealerAdapter(
                EtopupActivity.this,
                distributors,
                new DistributorClickListener(this));
        mChooseDealerRecyclerView.setLayoutManager(
                new LinearLayoutManager(
                        EtopupActivity.this,
                        LinearLayoutManager.VERTICAL,
                        false));
        mChooseDealerRecyclerView.setAdapter(dealerAdapter);
        mChooseDealerRecyclerView.setHasFixedSize(true);
    }


}
