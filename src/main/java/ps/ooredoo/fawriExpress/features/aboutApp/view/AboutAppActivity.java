/*
 * Shows the about screen inside a navigation drawer. The header is filled from shared preferences,
 * and each menu row whose stored permission flag is false is hidden. Menu clicks either toggle the
 * drawer through the presenter, finish this screen, or start another screen and finish this one;
 * every target except SIM registration is started with the task cleared. A notification id in the
 * launch intent or in onNewIntent is always sent to the server. When a network is up, the full
 * notification is fetched and NotificationResponseCallback shows it; offline, the dialog is built
 * from the intent extras. While resumed, the activity registers itself as the application's
 * current activity, and it unregisters only if it is still the one registered.
 */
package ps.ooredoo.fawriExpress.features.aboutApp.view;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import app.core.session.SessionStarter;
import storage.secure.prefs.PermissionManager;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.IdModel;
import ps.ooredoo.fawriExpress.data.gson.NotificationModel;
import ps.ooredoo.fawriExpress.features.etopup.view.EtopupActivity;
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

import retrofit2.Call;

/**
 * About screen with the side navigation drawer. Menu rows appear according to stored permissions.
 * Notifications delivered through onCreate or onNewIntent open a preview dialog.
 */
public class AboutAppActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Log tag, used only by the permission trace in applyAccessPermissions.
     */
    private final String tag = AboutAppActivity.class.getSimpleName();
    /**
     * Set in onCreate and then used by onResume, onPause and onDestroy to register and clear this
     * activity as the current one.
     */
    protected OoredooSimApp app;
    /**
     * These view fields are package-private so that AboutAppActivity_ViewBinding can assign them
     * when ButterKnife.bind runs; they are null until initViews has run.
     */
    DrawerLayout mMainDrawerLayout;
    LinearLayout mNavigationHeaderLinearLayout;
    ImageView mMenuNavigationImageView;
    LinearLayout mMainLinearLayout;
    LinearLayout mRegisterSimLinearLayout;
    LinearLayout mSingOutLinearLayout;
    TextView mUserNameTextView;
    TextView mUserPhoneTextView;
    TextView mAppVersionTextView;
    LinearLayout mSalesLinearLayout;
    LinearLayout mSimBalanceLinearLayout;
    LinearLayout mChangeSettingsLinearLayout;
    LinearLayout mEtopupLinearLayout;
    View mSalesBoarderView;
    View mRigesterSimBorderView;
    View mETopupBorderView;
    /**
     * Created in onCreate. Besides toggling the drawer, it is reached by both response callbacks,
     * which call its showInactiveDialog on a 401 reply.
     */
    AboutAppPresenter navigationHelper;


    /**
     * Must run after setContentView, because binding looks the views up in the inflated layout.
     * The permission pass must follow the bind, because it changes the visibility of bound fields.
     */
    private void initViews() {
        ButterKnife.bind(this);
        applyAccessPermissions();
        String customerName = AppSharedMethods.getStringFromSharedPreferences("CUSTOMER_NAME", this);
        mUserNameTextView.setText(customerName);
        String mobile = AppSharedMethods.getStringFromSharedPreferences("Mobile", this);
        mUserPhoneTextView.setText(mobile);
        // The version label is a fixed literal rather than a value read from the package info, so
        // it changes only when this literal is changed.
        mAppVersionTextView.setText("1.1074");
    }

    /**
     * Created on first use and then reused, so both requests started for one notification share
     * this one dialog, and each of their callbacks hides it.
     */
    private WaitingDialog waitingDialog;

    private void showLoadingDialog() {
        if (waitingDialog == null) waitingDialog = new WaitingDialog(this);
        waitingDialog.showDialog();
    }

    /**
     * Package-visible so the response callbacks can call it. It does nothing if no request has
     * created the dialog yet.
     */
    final void hideLoadingDialog() {
        if (waitingDialog != null)
            waitingDialog.dismissDialog();
    }

    /**
     * Each flag defaults to false when absent, so with no stored permissions all three rows are
     * hidden. A row and its border divider are always switched together between VISIBLE and GONE,
     * so no divider is left without its row. GONE also frees the space they took.
     */
    private void applyAccessPermissions() {
        boolean activateSim = PermissionManager.with(this)
                .read(".PERMISSION_VIEW_ACTIVATE_SIM")
                .orDefault(false)
                .get();
        boolean viewTransactions = PermissionManager.with(this)
                .read(".PERMISSION_VIEW_TRANSACTIONS")
                .orDefault(false)
                .get();
        boolean doTopup = PermissionManager.with(this)
                .read(".PERMISSION_TOPUP")
                .orDefault(false)
                .get();
        Log.d(tag, "validateAccessPermission:isActivateSimGranted: " + activateSim +
                " isTransactionListGranted: " + viewTransactions +
                " isTopupGranted: " + doTopup);

        if (activateSim) {
            mRegisterSimLinearLayout.setVisibility(View.VISIBLE);
            mRigesterSimBorderView.setVisibility(View.VISIBLE);
        } else {
            mRegisterSimLinearLayout.setVisibility(View.GONE);
            mRigesterSimBorderView.setVisibility(View.GONE);
        }

        if (viewTransactions) {
            mSalesLinearLayout.setVisibility(View.VISIBLE);
            mSalesBoarderView.setVisibility(View.VISIBLE);
        } else {
            mSalesLinearLayout.setVisibility(View.GONE);
            mSalesBoarderView.setVisibility(View.GONE);
        }

        if (doTopup) {
            mEtopupLinearLayout.setVisibility(View.VISIBLE);
            mETopupBorderView.setVisibility(View.VISIBLE);
        } else {
            mEtopupLinearLayout.setVisibility(View.GONE);
            mETopupBorderView.setVisibility(View.GONE);
        }
    }

    /**
     * The id extra must be a decimal integer string, since Integer.valueOf throws on anything
     * else. An absent, null or empty id does nothing. Either way the id is sent by
     * requestNotificationDetails, and the dialog comes either from the server through
     * markNotificationSeen or from the extras read here.
     */
    private void handleNotificationIntent(Intent intent) {
        if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID")) {
            String notificationId = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID");
            if (notificationId != null && !notificationId.isEmpty()) {
                // Sent whether or not a network is available. With no network this call fails, and
                // StringResponseCallback.onFailure hides the waiting dialog and may show a toast.
                requestNotificationDetails(Integer.valueOf(notificationId));
                // When connected, the dialog content comes from the server reply, so the extras
                // are not read on this branch.
                if (AppSharedMethods.isNetworkConnected(this))
                    markNotificationSeen(Integer.valueOf(notificationId));
                else {
                    // offline: build the dialog from the data carried by the intent
                    String eventId = "4";
                    // Without a key extra, "4" is used. That gives the close button the same label
                    // as the main-screen case, and a click opens MainActivity.
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY"))
                        eventId = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY");
                    // An extra left as an empty string hides its part of the dialog: the image and
                    // content views become INVISIBLE and the redirect button becomes GONE.
                    String image = "";
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE"))
                        image = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE");
                    String url = "";
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL"))
                        url = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL");
                    String body = "";
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT"))
                        body = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT");
                    String title = "";
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE"))
                        title = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE");
                    showNotificationDialog(eventId, title, body, image, url);
                }
            }
        }
    }

    /**
     * Runs before setContentView in onCreate; it sets the status bar to the header's background
     * color resource.
     */
    private void applyStatusBarColor() {
        AppSharedMethods.changeStatusBarColor(this,
                getResources().getColor(R.color.colorUserInfoBackground));
    }

    /**
     * The slot is cleared only if it still points at this instance. onPause or onDestroy of this
     * screen can run after the next activity has already registered itself in onResume, and an
     * unconditional clear would erase that entry.
     */
    private void clearCurrentActivity() {
        if (equals(app.getCurrentActivity()))
            app.setCurrentActivity(null);
    }

    /**
     * Every row shares this activity as its listener, and onClick tells the rows apart by
     * identity. Rows set to GONE by applyAccessPermissions keep their listener but cannot be
     * clicked while hidden.
     */
    private void setClickListeners() {
        mChangeSettingsLinearLayout.setOnClickListener(this);
        mNavigationHeaderLinearLayout.setOnClickListener(this);
        mMenuNavigationImageView.setOnClickListener(this);
        mMainLinearLayout.setOnClickListener(this);
        mRegisterSimLinearLayout.setOnClickListener(this);
        mSingOutLinearLayout.setOnClickListener(this);
        mSalesLinearLayout.setOnClickListener(this);
        mSimBalanceLinearLayout.setOnClickListener(this);
        mEtopupLinearLayout.setOnClickListener(this);
    }

    private void initNavigationHelper() {
        navigationHelper = new AboutAppPresenter(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The branches are separate ifs rather than else-ifs, but each compares against a different
     * view, so at most one branch runs per click.
     */
    @Override
    public void onClick(View view) {
        if (view == mEtopupLinearLayout) {
            Intent intent = EtopupActivity.newIntent(this);
            // NEW_TASK together with CLEAR_TASK makes the target the root of an emptied task, so
            // back from it does not return here. finish() ends this instance as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        if (view == mChangeSettingsLinearLayout) {
            Intent intent = SettingActivity.createIntent(this);
            // FLAG_ACTIVITY_CLEAR_TASK: If set in an Intent passed to
            // Context.startActivity(), this flag will cause any existing task that would be
            // associated with the activity to be cleared before the activity is started. That is,
            // the activity becomes the new root of an otherwise empty task, and any old activities
            // are finished. This can only be used in conjunction with FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        if (view == mMainLinearLayout) {
            // Only finishes, which returns to whatever activity lies beneath this one in the back
            // stack; nothing is started.
            finish();
        }
        if (view == mRegisterSimLinearLayout) {
            // Started without task flags, so the rest of the existing task stays below the
            // verification screen.
            startActivity(SimIdVerificationActivity.createIntent(this));
            finish();
        }
        if (view == mMenuNavigationImageView) {
            // The only branch that keeps this screen open; opening or closing the drawer is done
            // by the presenter.
            navigationHelper.toggleDrawer(mMainDrawerLayout);
        }
        if (view == mSalesLinearLayout) {
            Intent intent = SalesActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        if (view == mSimBalanceLinearLayout) {
            Intent intent = SimBalanceActivity.newIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        if (view == mSingOutLinearLayout) {
            // The login flag is cleared before the clear-task start, so a later launch finds the
            // user signed out. No other preference is removed here.
            AppSharedMethods.saveBooleanToSharedPreferences("IS_LOGIN", false, this);
            // FLAG_ACTIVITY_CLEAR_TASK: If set in an Intent passed to
            // Context.startActivity(), this flag will cause any existing task that would be
            // associated with the activity to be cleared before the activity is started. That is,
            // the activity becomes the new root of an otherwise empty task, and any old activities
            // are finished. This can only be used in conjunction with FLAG_ACTIVITY_NEW_TASK.
            Intent intent = LoginActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Order matters here. The status bar color is set before the layout, and the views are bound
     * only after setContentView. app and the presenter are set before any click or response
     * callback can reach them, and listeners are attached only once the fields are bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor();
        setContentView(R.layout.activity_about_app);
        SessionStarter starter = new SessionStarter(getApplicationContext());
        starter.setEnabled(true);
        starter.start();
        // The cast throws ClassCastException unless the application context is an OoredooSimApp
        // instance.
        app = (OoredooSimApp) getApplicationContext();
        initNavigationHelper();
        initViews();
        setClickListeners();
        // After recreation, getIntent still returns the original launch intent. Handling it only
        // when there is no saved state stops the notification dialog and its requests from
        // repeating on recreation.
        if (savedInstanceState == null) {
            handleNotificationIntent(getIntent());
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the waiting dialog before the window goes away, in case a request is still
        // pending.
        hideLoadingDialog();
        super.onDestroy();
        clearCurrentActivity();
    }

    /**
     * Notifications reach this screen here and, for the intent used at creation, in onCreate.
     */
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
        // Registered on every resume and cleared on pause, so the application sees this screen as
        // current only while it is in the foreground.
        app.setCurrentActivity(this);
    }

    /**
     * Builds a plain explicit intent with no notification extras, so a screen opened this way
     * shows no dialog at launch.
     */
    public static Intent getStartIntent(Activity activity) {
        return new Intent(activity, AboutAppActivity.class);
    }

    /**
     * Sends the id in an IdModel body to updateReadNotifications. On success
     * StringResponseCallback only hides the waiting dialog, so the reply body is never used.
     * Without a stored token, the literal "Test" is sent as the bearer value.
     */
    private void requestNotificationDetails(Integer eventId) {
        showLoadingDialog();
        //token
        String token = PermissionManager.with(this).read("ACCESS_TOKEN").orDefault("Test").get();
        IdModel body = new IdModel();
        body.setId(eventId);
        Call<String> call = OoredooSimApp.getApiService().updateReadNotifications("application/json; charset=utf-8",
                "Bearer " + token,
                AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(this),
                "3552281",
                body);
        call.enqueue(new StringResponseCallback(this));
    }

    /**
     * Public because NotificationResponseCallback calls it with server data; the offline path
     * passes intent extras instead. Null or empty content, image or url each hide their view.
     * eventId decides both the close button's label and where that button navigates.
     */
    public void showNotificationDialog(String eventId, String title, String content, String image, String url) {

        // A theme resource of 0 makes the builder use the default alert dialog theme of the
        // activity's theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);

        // Inflate the custom layout
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_preview_notification, null);
        builder.setView(dialogView);

        // Create the dialog
        AlertDialog dialog = builder.create();

        // Initialize the views
        TextView textViewTitle = dialogView.findViewById(R.id.textView_notification_title);
        TextView textViewContent = dialogView.findViewById(R.id.textView_notification_content);
        Button buttonRedirect = dialogView.findViewById(R.id.button_redirect);
        Button buttonClose = dialogView.findViewById(R.id.button_close);
        ImageView imageViewNotification = dialogView.findViewById(R.id.photoView_notification_image);
        ImageView imageViewCloseDialog = dialogView.findViewById(R.id.imageView_close_dialog);

        // Set click listeners
        imageViewCloseDialog.setOnClickListener(new DismissDialogClickListener(this, dialog));

        // Populate the views
        textViewTitle.setText(title);

        // Show or hide the content based on availability
        if (content != null && !content.isEmpty()) {
            textViewContent.setVisibility(View.VISIBLE);
            textViewContent.setText(content.trim());
            textViewContent.setMovementMethod(new ScrollingMovementMethod());  // Make the text scrollable
        } else {
            textViewContent.setVisibility(View.INVISIBLE);
        }

        // Load the image using Glide
        if (image != null && !image.isEmpty()) {
            imageViewNotification.setVisibility(View.VISIBLE);
            // Glide loads the image without blocking, scales it to fit inside the view, and ties
            // the request to this activity's lifecycle.
            GlideApp.with(this)
                    .load(image)
                    .fitCenter()
                    .into(imageViewNotification);
        } else
            imageViewNotification.setVisibility(View.INVISIBLE);

        // Set the click listener for the redirect button
        if (url != null && !url.isEmpty()) {
            buttonRedirect.setVisibility(View.VISIBLE);
            buttonRedirect.setOnClickListener(new OpenAdClickListener(this, url));
        } else
            buttonRedirect.setVisibility(View.GONE);

        String mainActivityBtnText;
        // A null or empty eventId gives the plain close label. Any unlisted id gets the same label
        // as "4".
        if (eventId != null && !eventId.isEmpty()) {
            // For example, eventId "5" gets the label of case "5" here, and the click handler
            // below then opens SimBalanceActivity. This switch and the one in the click handler
            // must list the same ids, or a button's label and its action will not match.
            switch (eventId) {
                case "2":
                    mainActivityBtnText = "مبيعاتي";
                    break;
                case "3":
                    mainActivityBtnText = "الإعدادات";
                    break;
                case "4":
                    mainActivityBtnText = "الرئيسية";
                    break;
                case "5":
                    //هذه الاشعارات تنتقل الى صفحة رصيد الشرائح
                    mainActivityBtnText = "رصيد الشرائح المتوفر";
                    break;
                case "6":
                    //هذه الاشعارات تنتقل الى صفحة " عن التطبيق"
                    mainActivityBtnText = "عن التطبيق";
                    break;
                default:
                    //كما هي حاليا تفتح الشاشة الرئيسية
                    mainActivityBtnText = "الرئيسية";
            }
            // Set the text for the close button based on the eventId
            buttonClose.setText(mainActivityBtnText);
        } else {
            buttonClose.setText(getString(R.string.text_close));
        }
        //set click lister
        buttonClose.setOnClickListener(v -> {
            if (eventId != null && !eventId.isEmpty()) {
                Intent intent;
                switch (eventId) {
                    case "2":
                        intent = new Intent(this, SalesActivity.class);
                        startActivity(intent);
                        break;
                    case "3":
                        intent = new Intent(this, SettingActivity.class);
                        startActivity(intent);
                        break;
                    case "4":
                        intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                        break;
                    case "5":
                        intent = new Intent(this, SimBalanceActivity.class);
                        startActivity(intent);
                        break;
                    case "6":
                        dialog.dismiss();
                        break;
                    default:
                        //كما هي حاليا تفتح الشاشة الرئيسية
                        intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                }
            } else {
                dialog.dismiss(); // Close the dialog
            }
            dialog.dismiss();
        });

        // Set the dialog to be cancelable by back button press only
        dialog.setCancelable(true);
        // Touching outside the dialog does nothing, so only the back key, the close icon or a
        // button closes it.
        dialog.setCanceledOnTouchOutside(false);

        // Set the inset for the dialog window
        Window window = dialog.getWindow();
        if (window != null) {
            ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
            // A transparent background inset by 16 pixels on every side replaces the default
            // dialog frame, leaving a margin around the custom layout.
            InsetDrawable inset = new InsetDrawable(back, 16);
            window.setBackgroundDrawable(inset);
        }

        // Show the dialog
        dialog.show();
    }

    /**
     * Fetches the full notification, with the id sent as a decimal string. On success
     * NotificationResponseCallback shows it in the dialog. This is called only when a network
     * connection was reported, and the token and headers are built the same way as in
     * requestNotificationDetails.
     */
    private void markNotificationSeen(Integer id) {
        showLoadingDialog();
        //token
        String token = PermissionManager.with(this).read("ACCESS_TOKEN").orDefault("Test").get();
        Call<NotificationModel> call = OoredooSimApp.getApiService().getNotificationById("application/json; charset=utf-8",
                "Bearer " + token,
                AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(this),
                "3552281",
                String.valueOf(id));
        call.enqueue(new NotificationResponseCallback(this));
    }
}
