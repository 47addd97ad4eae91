/*
 * Lets a signed-in user enter or scan a SIM serial number and submit it to the server for
 * verification, inside a navigation drawer whose entries lead to the app's other screens. onCreate
 * binds the views, hides the drawer entries that the stored permissions deny, refills the serial
 * saved in preferences, and registers one shared click handler. onClick then routes each view to
 * navigation, the barcode scanner or verifySerial. Scanned serials come back through
 * onActivityResult under request code 1234, and a serial pushed through the CustomListener
 * callback is verified at once. Opening from a notification marks it read, then either fetches it
 * from the server or shows it from the intent extras in a custom dialog.
 */
package ps.ooredoo.fawriExpress.features.simSerialVerification.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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

import butterknife.ButterKnife;

import storage.secure.prefs.PermissionManager;
import app.core.session.SessionStarter;

import app.login.dialog.LoginDialogHelper;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.SerialIdentityRequest;
import ps.ooredoo.fawriExpress.data.gson.IdModel;
import ps.ooredoo.fawriExpress.features.aboutApp.view.AboutAppActivity;
import ps.ooredoo.fawriExpress.features.etopup.view.EtopupActivity;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.sales.view.SalesActivity;
import ps.ooredoo.fawriExpress.features.settings.view.SettingActivity;
import ps.ooredoo.fawriExpress.features.simBalance.view.SimBalanceActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.CustomListener;
import ps.ooredoo.fawriExpress.utils.GlideApp;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;
import ps.ooredoo.fawriExpress.utils.ScanZBarActivity;
import ps.ooredoo.fawriExpress.utils.WaitingDialog;

public class SimSerialVerificationActivity extends AppCompatActivity implements View.OnClickListener, CustomListener {
    /**
     * Tag for the permission log line in applyAccessPermissions.
     */
    private static final String TAG = SimSerialVerificationActivity.class.getSimpleName();
    LinearLayout mChangeSettingsLinearLayout;
    LinearLayout mNavigationHeaderLinearLayout;
    LinearLayout mSingOutLinearLayout;
    ImageView mMenuNavigationImageView;
    Button mNextButton;
    /**
     * Application object, cast in onCreate. onResume, onPause and onDestroy use it to register or
     * clear this activity as current, so it must be set before the first onResume.
     */
    protected OoredooSimApp app;
    LinearLayout mMainLinearLayout;
    LinearLayout mRegisterSimLinearLayout;
    TextView mReadSerialSMSTextView;
    DrawerLayout mMainDrawerLayout;
    TextView mUserNameTextView;
    LinearLayout mSalesLinearLayout;
    LinearLayout mEtopupLinearLayout;
    LinearLayout mAboutAppLinearLayout;
    TextView mUserPhoneTextView;
    TextView mToolbarSubTitleTextView;
    View mSalesBoarderView;
    View mRigesterSimBorderView;
    View mETopupBorderView;
    LinearLayout mSimBalanceLinearLayout;
    EditText mEnterSerialNoEditText;
    LoginDialogHelper navigationHelper;
    /**
     * Created on first use by showWaitingDialog and reused afterwards, so the notification and
     * serial requests all show and dismiss this one dialog.
     */
    private WaitingDialog waitingDialog;
    private boolean isSerialChecked = false;
    /**
     * Set to true only by restoreSavedSerial, when a saved serial was put back into the field.
     */
    boolean serialRestored = false;


    /**
     * Must run after setContentView: ButterKnife.bind fills the view fields through the binding
     * class below, and every later step here reads those fields. Name and phone come from shared
     * preferences under "USER_NAME" and "Mobile".
     */
    private void initUserInfo() {
        ButterKnife.bind(this);
        applyAccessPermissions();
        String userName = AppSharedMethods.getStringFromSharedPreferences("USER_NAME", this);
        mUserNameTextView.setText(userName);
        String userPhone = AppSharedMethods.getStringFromSharedPreferences("Mobile", this);
        mUserPhoneTextView.setText(userPhone);
        restoreSavedSerial();
    }

    /**
     * Creates the dialog only once; a later call reuses the same instance.
     */
    private void showWaitingDialog() {
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(this);
        }
        waitingDialog.showDialog();
    }

    /**
     * Each permission flag defaults to false, so a key that was never stored hides its drawer
     * entry together with its border view. Example: if only the top-up flag is true, the e-top-up
     * row shows and the register-SIM and sales rows and their borders are hidden.
     */
    private void applyAccessPermissions() {

        boolean isActivateSimGranted = PermissionManager.with(this).key(".PERMISSION_VIEW_ACTIVATE_SIM").defaultValue(false).get();
        boolean isTransactionListGranted = PermissionManager.with(this).key(".PERMISSION_VIEW_TRANSACTIONS").defaultValue(false).get();
        boolean isTopupGranted = PermissionManager.with(this).key(".PERMISSION_TOPUP").defaultValue(false).get();

        Log.d(TAG, "validateAccessPermission:" +
                "isActivateSimGranted: " + isActivateSimGranted + " isTransactionListGranted: " + isTransactionListGranted + " isTopupGranted: " + isTopupGranted);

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
     * An empty stored value leaves the field untouched and serialRestored false.
     */
    private void restoreSavedSerial() {
        String serial = AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_SERIAL_NO", this);
        if (!serial.isEmpty()) {
            mEnterSerialNoEditText.setText(serial);
            serialRestored = true;
        }
    }

    /**
     * Does nothing without a non-empty notification id extra. The id is parsed with
     * Integer.valueOf, so a non-numeric value throws NumberFormatException before any request is
     * sent. The read-mark request is sent in every other case. After that, online the notification
     * is fetched by id; offline the dialog is built from the intent extras.
     */
    private void handleNotificationIntent(Intent intent) {
        if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID")) {
            String notificationId = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID");
            if (notificationId != null && (!notificationId.isEmpty())) {
                markNotificationRead(Integer.valueOf(notificationId));
                if (AppSharedMethods.isNetworkConnected(this)) {
                    fetchNotification(Integer.valueOf(notificationId));
                } else {
                    String key;
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY")) {
                        key = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY");
                    } else {
                        // A missing key falls back to "4", which the dialog labels and routes the
                        // same way as the main screen.
                        key = "4";
                    }
                    String image;
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE")) {
                        image = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE");
                    } else {
                        // Empty image, link and content make showNotificationDialog hide the image
                        // view, the redirect button and the content text.
                        image = "";
                    }
                    String link;
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL")) {
                        link = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL");
                    } else {
                        link = "";
                    }
                    String content;
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT")) {
                        content = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT");
                    } else {
                        content = "";
                    }
                    String title;
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE")) {
                        title = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE");
                    } else {
                        title = "";
                    }
                    showNotificationDialog(key, title, content, image, link);
                }
            }
        }
    }

    private void applyStatusBarColor() {
        AppSharedMethods.changeStatusBarColor(this, getResources().getColor(R.color.colorUserInfoBackground));
    }

    /**
     * Clears the app's current-activity reference only while it still points here. A newer
     * activity that already registered itself in its own onResume keeps its registration.
     */
    private void clearCurrentActivity() {
        if (this.equals(app.getCurrentActivity()))
            app.setCurrentActivity(null);
    }

    /**
     * Does nothing when no dialog was ever created.
     */
    final void dismissWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismissDialog();
        }
    }

    /**
     * One listener (this) serves every clickable view, and onClick tells them apart by identity.
     * This must run after ButterKnife.bind, or the fields would still be null.
     */
    private void registerClickListeners() {
        mChangeSettingsLinearLayout.setOnClickListener(this);
        mNavigationHeaderLinearLayout.setOnClickListener(this);
        mSingOutLinearLayout.setOnClickListener(this);
        mMenuNavigationImageView.setOnClickListener(this);
        mNextButton.setOnClickListener(this);
        mMainLinearLayout.setOnClickListener(this);
        mRegisterSimLinearLayout.setOnClickListener(this);
        mReadSerialSMSTextView.setOnClickListener(this);
        mAboutAppLinearLayout.setOnClickListener(this);
        mSalesLinearLayout.setOnClickListener(this);
        mSimBalanceLinearLayout.setOnClickListener(this);
        mEtopupLinearLayout.setOnClickListener(this);
        mEnterSerialNoEditText.addTextChangedListener(new SerialTextWatcher(this));
    }

    /**
     * The helper toggles the drawer and shows the inactive dialog for onClick and verifySerial.
     */
    private void initNavigationHelper() {
        navigationHelper = new LoginDialogHelper(this);
    }

    /**
     * CustomListener callback: position is ignored and model is taken as the serial. Unlike the
     * next button, this path skips the empty and digits-only checks; verifySerial still checks
     * account expiry. Returns true in every case, even when offline and nothing is sent.
     */
    @Override
    public boolean UpdateAdapter(int position, String model) {
        mEnterSerialNoEditText.setText(model);
        if (AppSharedMethods.isNetworkConnected(SimSerialVerificationActivity.this)) {
            verifySerial(mEnterSerialNoEditText.getText().toString());
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Must equal the code passed to startActivityForResult in onClick and
        // onRequestPermissionsResult. The scanned text from the "scan" extra only fills the field;
        // it is verified when the user taps next.
        int RC_BARCODE_CAPTURE = 1234;
        if (resultCode == RESULT_OK && requestCode == RC_BARCODE_CAPTURE && data != null) {
            mEnterSerialNoEditText.setText(data.getStringExtra("scan"));
        }
    }

    @Override
    public void onClick(View view) {
        // These are separate ifs, not else-if, but a view equals at most one field, so only one
        // branch runs. Most navigation branches clear the task with NEW_TASK | CLEAR_TASK and
        // finish this activity, so back does not return here.
        if (view == mEtopupLinearLayout) {
            Intent intent = EtopupActivity.newIntent(SimSerialVerificationActivity.this);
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
        // Only finishes this activity, without starting another.
        if (view == mRegisterSimLinearLayout) {
            finish();
        }
        if (view == mMenuNavigationImageView) {
            navigationHelper.toggleDrawer(mMainDrawerLayout);
        }
        // Without camera permission, the dialog asks for it and the scan starts later from
        // onRequestPermissionsResult; otherwise the scanner opens directly.
        if (view == mReadSerialSMSTextView) {

            if (AppSharedMethods.isCameraPermissionNeeded(SimSerialVerificationActivity.this)) {
                AppSharedMethods.showAndRequestCameraDialog(SimSerialVerificationActivity.this);
            } else {
                int RC_BARCODE_CAPTURE = 1234;
                startActivityForResult(new Intent(this, ScanZBarActivity.class), RC_BARCODE_CAPTURE);
            }
        }

        // Checks run in order: network, non-empty field, digits only, then account not expired.
        // The first one that fails shows its toast or the inactive dialog, and nothing is sent.
        // Example: "89970A12" passes the first two checks and fails the digits check.
        if (view == mNextButton) {
            if (AppSharedMethods.isNetworkConnected(SimSerialVerificationActivity.this)) {

                if (!AppSharedMethods.isEmptyEditText(mEnterSerialNoEditText)) {

                    if (TextUtils.isDigitsOnly(mEnterSerialNoEditText.getText().toString())) {

                        if (!AppSharedMethods.isExpiryTimeEnd(SimSerialVerificationActivity.this)) {
                            verifySerial(mEnterSerialNoEditText.getText().toString());
                        } else {
                            navigationHelper.showInactiveDialog(SimSerialVerificationActivity.this);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.msg_enter_valid_sim_serial_no), Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_empty_serial_no), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
            }
        }
        if (view == mSingOutLinearLayout) {
            // The login flag is cleared before the login screen starts in a fresh task.
            AppSharedMethods.saveBooleanToSharedPreferences("IS_LOGIN", false, this);

            Intent intent = LoginActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            finish();
        }
        // Unlike the other screen changes, this adds no task flags, so SalesActivity joins the
        // current task before this activity finishes.
        if (view == mSalesLinearLayout) {
            startActivity(SalesActivity.createIntent(this));
            finish();
        }
        if (view == mSimBalanceLinearLayout) {
            Intent intent = SimBalanceActivity.newIntent(SimSerialVerificationActivity.this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        // The about screen opens on top without finishing this activity; the drawer is toggled,
        // closing it if it was open.
        if (view == mAboutAppLinearLayout) {
            startActivity(AboutAppActivity.getStartIntent(this));
            navigationHelper.toggleDrawer(mMainDrawerLayout);
        }
    }

    /**
     * setContentView must precede initUserInfo, which binds views. The application object is
     * stored here before onResume uses it. Notification extras of the intent that creates this
     * activity are handled here too, not only in onNewIntent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour is set before the layout is inflated, and the session starter is
        // enabled before start() is called.
        applyStatusBarColor();
        setContentView(R.layout.activity_sim_serial_verification);
        SessionStarter sessionStarter = new SessionStarter(getApplicationContext());
        sessionStarter.setEnabled(true);
        sessionStarter.start();
        app = (OoredooSimApp) getApplicationContext();
        initNavigationHelper();
        initUserInfo();
        // Listeners, including the text watcher, are attached after initUserInfo refills the saved
        // serial, so that refill does not reach SerialTextWatcher.
        registerClickListeners();
        // On recreation after a configuration change savedInstanceState is non-null, so the same
        // notification is not marked and shown a second time.
        if (savedInstanceState == null) {
            handleNotificationIntent(getIntent());
        }
    }

    @Override
    protected void onDestroy() {
        // The waiting dialog is dismissed before super.onDestroy, so it is not left attached to a
        // destroyed window. The current activity is cleared afterwards, as in onPause.
        dismissWaitingDialog();
        super.onDestroy();
        clearCurrentActivity();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        // Runs instead of onCreate when an existing instance receives a new intent. setIntent is
        // not called, so getIntent still returns the first intent.
        super.onNewIntent(intent);
        handleNotificationIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        clearCurrentActivity();
    }

    /**
     * Only request code 5001 is handled, and only the first grant result is checked. If it is
     * granted and no further camera or storage permission is needed, the scanner starts with 1234;
     * if one is still needed, the combined dialog asks again. If it is denied while a rationale
     * may still be shown, a toast and a new request follow; otherwise a toast reports full denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {

            case 5001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (!AppSharedMethods.isStorageAndCameraPermissionNeeded(this) && !AppSharedMethods.isStoragePermissionNeeded(this)) {
                        int RC_BARCODE_CAPTURE = 1234;
                        startActivityForResult(new Intent(this, ScanZBarActivity.class), RC_BARCODE_CAPTURE);
                    } else {
                        AppSharedMethods.showAndRequestCameraAndStorageDialog(SimSerialVerificationActivity.this);
                    }
                } else {
                    if (AppSharedMethods.shouldShowStoragePermissionDialog(this) || AppSharedMethods.shouldShowCameraPermissionDialog(this)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.msg_storage_permission_needed), Toast.LENGTH_LONG).show();
                        AppSharedMethods.showAndRequestCameraAndStorageDialog(SimSerialVerificationActivity.this);
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.msg_needs_permission_full_denied), Toast.LENGTH_LONG).show();
                    }
                }
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and cleared in onPause, so the app refers to this activity only while it
        // is in the foreground.
        app.setCurrentActivity(this);
    }

    /**
     * Shows the shared waiting dialog, then sends the id wrapped in an IdModel as the JSON body.
     * The request carries a bearer token from secure storage, the device language and the MAC
     * address, and the reply goes to PlainTextCallback.
     */
    private void markNotificationRead(Integer notificationId) {
        showWaitingDialog();
        String accessToken = PermissionManager
                .with(this)
                .key("ACCESS_TOKEN")
                .defaultValue("Test")
                .get();
        IdModel model = new IdModel();
        model.setId(notificationId);
        OoredooSimApp.getApiService().updateReadNotifications("application/json; charset=utf-8"
                , "Bearer " + accessToken
                , AppSharedMethods.getDeviceLanguage()
                , AppSharedMethods.getDeviceMacAddress(this)
                , "3552281"
                , model)
                .enqueue(new PlainTextCallback(this));
    }

    /**
     * A plain explicit intent with no extras or flags; callers add their own flags.
     */
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, SimSerialVerificationActivity.class);
    }

    /**
     * Builds a dialog from a custom layout. Null or empty content and image make those views
     * INVISIBLE, which keeps their space, while a missing link removes the redirect button with
     * GONE. Theme id 0 makes the builder use the context's default alert dialog theme.
     */
    public void showNotificationDialog(String key, String title, String content, String image, String link) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, 0);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_preview_notification, null);
        dialogBuilder.setView(dialogView);

        AlertDialog alertDialog = dialogBuilder.create();

        TextView notificationTitle = dialogView.findViewById(R.id.textView_notification_title);
        TextView notificationContent = dialogView.findViewById(R.id.textView_notification_content);
        Button openAdPageButton = dialogView.findViewById(R.id.button_redirect);
        Button closeButton = dialogView.findViewById(R.id.button_close);
        final ImageView notificationImage = dialogView.findViewById(R.id.photoView_notification_image);

        ImageView closeDialogImageView = dialogView.findViewById(R.id.imageView_close_dialog);
        closeDialogImageView.setOnClickListener(new DismissDialogListener(this, alertDialog));

        notificationTitle.setText(title);

        if (content != null && !content.isEmpty()) {
            notificationContent.setVisibility(View.VISIBLE);
            notificationContent.setText(content.trim());
            notificationContent.setMovementMethod(new ScrollingMovementMethod());
        } else {
            notificationContent.setVisibility(View.INVISIBLE);
        }

        if (image != null && !image.isEmpty()) {
            notificationImage.setVisibility(View.VISIBLE);
            GlideApp.with(this)
                    .load(image)
                    .fitCenter()
                    .into(notificationImage);
        } else {
            notificationImage.setVisibility(View.INVISIBLE);
        }

        if (link != null && !link.isEmpty()) {
            openAdPageButton.setVisibility(View.VISIBLE);
            // The listener receives the link that the redirect button opens.
            openAdPageButton.setOnClickListener(new OpenAdPageListener(this, link));
        } else {
            openAdPageButton.setVisibility(View.GONE);
        }

        // The notification key selects the screen the close button opens
        if (key != null) {
            switch (key) {
                case "4":
                    closeButton.setText("الرئيسية");
                    break;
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
                // Unknown keys, including "1", get the same label as "4".
                default:
                    closeButton.setText("الرئيسية");
            }
        } else {
            // A null key gets the localized close label from resources.
            closeButton.setText(getString(R.string.text_close));
        }

        // With a null key this only dismisses. "1" and any key outside "2" to "6" open the main screen.
        closeButton.setOnClickListener(v -> {
            if (key == null) {
                alertDialog.dismiss();
                return;
            }
            switch (key) {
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
            }

            alertDialog.dismiss();
        });
        // Back dismisses the dialog; a touch outside it does not.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);

        // getWindow can return null, hence the check. The default window background is replaced
        // with a transparent one inset by 16 pixels on every side.
        Window alertDialogWindow = alertDialog.getWindow();
        if (alertDialogWindow != null) {
            ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
            InsetDrawable inset = new InsetDrawable(back, 16);
            alertDialogWindow.setBackgroundDrawable(inset);
        }
        alertDialog.show();
    }

    /**
     * Uses the same headers as markNotificationRead, but sends the id as a string in the request;
     * NotificationCallback handles the reply. Both methods show the same waiting dialog, so one
     * dialog covers both requests.
     */
    private void fetchNotification(Integer notificationId) {
        showWaitingDialog();
        String accessToken = PermissionManager
                .with(this)
                .key("ACCESS_TOKEN")
                .defaultValue("Test")
                .get();
        OoredooSimApp.getApiService().getNotificationById("application/json; charset=utf-8"
                , "Bearer " + accessToken
                , AppSharedMethods.getDeviceLanguage()
                , AppSharedMethods.getDeviceMacAddress(this)
                , "3552281"
                , String.valueOf(notificationId))
                .enqueue(new NotificationCallback(this));
    }

    /**
     * Checks expiry again because UpdateAdapter reaches here without the next-button checks. The
     * request carries the serial and the ID value saved under the EXTRA_ID_VALUE preference key.
     * Its language header is fixed to "ar-EG" instead of the device language that the notification
     * calls send. CheckSerialCallback also receives serialNo.
     */
    private void verifySerial(String serialNo) {
        if (!AppSharedMethods.isExpiryTimeEnd(SimSerialVerificationActivity.this)) {
            showWaitingDialog();
            SerialIdentityRequest identityRequest = new SerialIdentityRequest();
            identityRequest.setSerialNo(serialNo);
            identityRequest.setIdValue(AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_VALUE", SimSerialVerificationActivity.this));
            String accessToken = PermissionManager
                    .with(this)
                    .key("ACCESS_TOKEN")
                    .defaultValue("Test")
                    .get();
            OoredooSimApp.getApiService().checkSerial(
                    "application/json; charset=utf-8",
                    "Bearer " + accessToken,
                    "ar-EG",
                    AppSharedMethods.getDeviceMacAddress(this),
                    "3552281",
                    identityRequest)
                    .enqueue(new CheckSerialCallback(this, serialNo));
        } else {
            navigationHelper.showInactiveDialog(this);
        }


    }
}
