/*
 * Shows the settings screen, its navigation drawer and dialogs for notifications opened from
 * outside the screen. onCreate binds the views, hides the drawer entries the stored permissions do
 * not grant, wires every click to onClick, and handles a launch notification. A notification id
 * triggers a mark-read request and, when online, a fetch by id. Both requests share one waiting
 * dialog, and ApiStringCallback and NotificationCallback close it through hideWaitingDialog. When
 * offline, the dialog is built from intent extras instead. onResume and onPause register this
 * screen with the application object as its current activity and remove it again.
 */
package ps.ooredoo.fawriExpress.features.settings.view;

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

import app.token.AccessTokenHelper;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.IdModel;
import ps.ooredoo.fawriExpress.features.aboutApp.view.AboutAppActivity;
import ps.ooredoo.fawriExpress.features.biometricManager.view.BiometricManagerActivity;
import ps.ooredoo.fawriExpress.features.changePassword.view.ChangePasswordActivity;
import ps.ooredoo.fawriExpress.features.etopup.view.EtopupActivity;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.sales.view.SalesActivity;
import ps.ooredoo.fawriExpress.features.simBalance.view.SimBalanceActivity;
import ps.ooredoo.fawriExpress.features.simIdVerification.view.SimIdVerificationActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.GlideApp;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;
import ps.ooredoo.fawriExpress.utils.WaitingDialog;

/**
 * Settings screen with the navigation drawer. Drawer entries are shown or hidden per granted
 * permission, and a notification delivered through onCreate or onNewIntent is marked read and then
 * shown as a dialog.
 */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = SettingActivity.class.getSimpleName();
    /**
     * Application object, cast in onCreate. It holds the current-activity reference that onResume
     * sets and clearCurrentActivity clears.
     */
    protected OoredooSimApp app;
    /**
     * Package-private so ApiStringCallback and NotificationCallback can open the inactive-time
     * dialog on a 401 reply.
     */
    AccessTokenHelper navigationHelper;
    /**
     * These view fields are package-private so SettingActivity_ViewBinding, in the same package,
     * can assign them. They stay null until loadUserInfo calls ButterKnife.bind.
     */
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
    LinearLayout mEtopupLinearLayout;
    TextView mUserNameTextView;
    TextView mUserPhoneTextView;
    TextView mManageBiometricAuthTextView;
    TextView mChangePasswordTextView;
    /**
     * Each border view is shown or hidden together with the drawer entry it follows.
     */
    View mSalesBoarderView;
    View mRigesterSimBorderView;
    View mETopupBorderView;

    /**
     * Created on first use by showWaitingDialog and reused afterwards. It is null when no request
     * has been made.
     */
    private WaitingDialog waitingDialog;

    /**
     * Plain back is used only when a notification id extra is present and other activities sit
     * below this one. Otherwise MainActivity opens in a cleared task. Example: with the
     * notification id extra present and this screen as the task root, back goes to MainActivity
     * instead of closing the app.
     */
    @Override
    public void onBackPressed() {

        //handle case when activity opened from notification
        //back click must return user to main activity
        if (getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID") != null && !isTaskRoot()) {
            super.onBackPressed();
        } else {
            Intent intent = MainActivity.createIntent(this);
            // NEW_TASK together with CLEAR_TASK discards the whole back stack, and finish removes
            // this screen as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyStatusBarColor();

        //set main view
        setContentView(R.layout.activity_setting);

        // The cast only works if the manifest's application class is the app class used here;
        // otherwise it throws ClassCastException.
        app = (OoredooSimApp) getApplicationContext();
        SessionStarter starter = new SessionStarter(getApplicationContext());
        starter.setEnabled(true);
        starter.start();

        // The order matters here. loadUserInfo binds the views, and setClickListeners and the
        // permission checks read those fields. Wiring clicks before binding would dereference null
        // fields.
        initNavigationHelper();
        loadUserInfo();
        setClickListeners();
        // The launch notification is handled only on first creation. After a recreation, such as a
        // rotation, the same intent is not processed again, so the mark-read request and the
        // dialog do not repeat.
        if (savedInstanceState == null) {
            handleNotificationIntent(getIntent());
        }

    }

    private void loadUserInfo() {

        // This fills every view field through the generated binding. Every later view access
        // depends on it.
        ButterKnife.bind(this);

        validateAccessPermissions();

        String userName = AppSharedMethods.getStringFromSharedPreferences("CUSTOMER_NAME", SettingActivity.this);
        mUserNameTextView.setText(userName);
        String phone = AppSharedMethods.getStringFromSharedPreferences("Mobile", SettingActivity.this);
        mUserPhoneTextView.setText(phone);

    }


    /**
     * Creates the dialog lazily and reuses the same instance for each request.
     */
    private void showWaitingDialog() {

        if (waitingDialog == null)
            waitingDialog = new WaitingDialog(this);
        waitingDialog.showDialog();

    }

    private void validateAccessPermissions() {

        // A permission that was never stored reads as false, so its drawer entry stays hidden
        // unless the permission was granted.
        boolean isActivateSimGranted = PermissionManager.with(this).read(".PERMISSION_VIEW_ACTIVATE_SIM").orDefault(false).get();
        boolean isTransactionListGranted = PermissionManager.with(this).read(".PERMISSION_VIEW_TRANSACTIONS").orDefault(false).get();
        boolean isTopupGranted = PermissionManager.with(this).read(".PERMISSION_TOPUP").orDefault(false).get();

        Log.d(TAG, "validateAccessPermission:" + "isActivateSimGranted: " + isActivateSimGranted + " isTransactionListGranted: " + isTransactionListGranted + " isTopupGranted: " + isTopupGranted);

        // GONE, unlike INVISIBLE, also removes the space, so hidden entries leave no gap in the
        // drawer.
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
     * Intents that reach an already running instance come through here. onCreate handles the
     * notification in the launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        //Handle notification
        handleNotificationIntent(intent);

    }

    /**
     * The id extra must be numeric text; Integer.valueOf throws NumberFormatException otherwise. A
     * null or empty id is ignored entirely, and no request or dialog follows.
     */
    private void handleNotificationIntent(Intent intent) {

        //Handle notification
        if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID")) {

            String eventId = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID");

            if (eventId != null && !eventId.isEmpty()) {

                // The mark-read request is sent whether or not the device is online. Only the
                // dialog content depends on connectivity.
                markNotificationRead(Integer.valueOf(eventId));

                //Load and show notification dialog if network available
                if (AppSharedMethods.isNetworkConnected(SettingActivity.this)) {
                    fetchNotification(Integer.valueOf(eventId));
                } else {

                    // Without the network, the dialog is built from the extras. A missing category
                    // becomes "4" and every other missing extra becomes "". Example: an intent
                    // with only the id and title gives a dialog with the title, no message or
                    // image, no redirect button, and a bottom button that opens MainActivity.
                    String notificationCategory = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY") : "4";
                    String imageUrl = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE") : "";
                    String targetScreenLink = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL") : "";
                    String notificationMessage = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT") : "";


                    String notificationTitle = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE") : "";
                    showNotificationDialog(notificationCategory, notificationTitle, notificationMessage, imageUrl, targetScreenLink);

                }
            }
        }

    }

    private void applyStatusBarColor() {

        int startColor = getResources().getColor(R.color.colorUserInfoBackground);
        AppSharedMethods.changeStatusBarColor(this, startColor);

    }

    /**
     * Clears the reference only while it still points to this screen. This way, another activity
     * that has already registered itself is not wiped when this one pauses or is destroyed.
     */
    private void clearCurrentActivity() {

        if (this.equals(app.getCurrentActivity()))
            app.setCurrentActivity(null);

    }

    /**
     * Package-private and final so the callback classes can call it. Does nothing if no request
     * ever created the dialog.
     */
    final void hideWaitingDialog() {

        if (waitingDialog != null)
            waitingDialog.dismissDialog();

    }


    private void setClickListeners() {

        // Every listener is this activity, and onClick tells the views apart by reference.
        mNavigationHeaderLinearLayout.setOnClickListener(this);
        mChangeSettingsLinearLayout.setOnClickListener(this);
        mSingOutLinearLayout.setOnClickListener(this);
        mMenuNavigationImageView.setOnClickListener(this);
        mMainLinearLayout.setOnClickListener(this);
        mRegisterSimLinearLayout.setOnClickListener(this);
        mAboutAppLinearLayout.setOnClickListener(this);
        mSalesLinearLayout.setOnClickListener(this);
        mSimBalanceLinearLayout.setOnClickListener( this);
        mManageBiometricAuthTextView.setOnClickListener(this);
        mChangePasswordTextView.setOnClickListener(this);
        mEtopupLinearLayout.setOnClickListener(this);
    }

    private void initNavigationHelper() {
        navigationHelper = new AccessTokenHelper(this);
    }

    /**
     * Builds a plain explicit intent with no extras or flags; callers add any they need.
     */
    public static Intent createIntent(Activity activity) {

        return new Intent(activity, SettingActivity.class);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume so the application object always points at the screen in the
        // foreground.
        app.setCurrentActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        clearCurrentActivity();
    }

    @Override
    protected void onDestroy() {
        // The waiting dialog is dismissed before super.onDestroy, while the activity window still
        // exists, so a request still in flight does not leave it open.
        hideWaitingDialog();
        super.onDestroy();
        clearCurrentActivity();
    }


    /**
     * Sends the id in an IdModel body, with a bearer token read from "ACCESS_TOKEN". If no token
     * is stored, the header carries the default literal shown. ApiStringCallback only reports
     * errors; a successful reply just closes the waiting dialog.
     */
    private void markNotificationRead(Integer notificationId) {

        showWaitingDialog();
        String accessToken = PermissionManager.with(this).read("ACCESS_TOKEN").orDefault("Test").get();
        IdModel idModel = new IdModel();
        idModel.setId(notificationId);

        OoredooSimApp.getApiService().updateReadNotifications("application/json; charset=utf-8", "Bearer " + accessToken, AppSharedMethods.getDeviceLanguage()
                , AppSharedMethods.getDeviceMacAddress(this), "3552281", idModel).enqueue(new ApiStringCallback(this));

    }

    /**
     * The id goes out as text. NotificationCallback turns a successful reply into a call to
     * showNotificationDialog.
     */
    private void fetchNotification(Integer notificationId) {

        showWaitingDialog();

        String accessToken = PermissionManager.with(this).read("ACCESS_TOKEN").orDefault("Test").get();
        OoredooSimApp.getApiService().getNotificationById("application/json; charset=utf-8", "Bearer " + accessToken, AppSharedMethods.getDeviceLanguage()
                , AppSharedMethods.getDeviceMacAddress(this), "3552281", String.valueOf(notificationId)).enqueue(new NotificationCallback(this));

    }

    /**
     * Builds a one-off dialog from the preview layout. Each optional part (message, image,
     * redirect button) is shown only for non-null, non-empty input. The category both labels the
     * bottom button and chooses where a tap on it leads.
     */
    public void showNotificationDialog(String notificationCategory, String notificationTitle, String notificationMessage, String imageUrl, String targetScreenLink) {

        // A theme id of 0 makes the builder use the context's default alert-dialog theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_preview_notification, null);
        builder.setView(dialogView);

        // The dialog is created before the listeners are wired so that the close handlers can
        // capture it and dismiss it.
        AlertDialog dialog = builder.create();

        TextView titleTextView = dialogView.findViewById(R.id.textView_notification_title);
        TextView messageTextView = dialogView.findViewById(R.id.textView_notification_content);
        Button targetScreenButton = dialogView.findViewById(R.id.button_redirect);
        Button closeButton = dialogView.findViewById(R.id.button_close);
        ImageView notificationImageView = dialogView.findViewById(R.id.photoView_notification_image);
        ImageView closeImageView = dialogView.findViewById(R.id.imageView_close_dialog);

        closeImageView.setOnClickListener(new DismissClickListener(this, dialog));

        titleTextView.setText(notificationTitle);

        // An empty message is made INVISIBLE rather than GONE, so the layout keeps its space. A
        // shown message is trimmed and made scrollable for long text.
        if (notificationMessage != null && !notificationMessage.isEmpty()) {

            messageTextView.setVisibility(View.VISIBLE);
            messageTextView.setText(notificationMessage.trim());
            messageTextView.setMovementMethod(new ScrollingMovementMethod());

        } else {

            messageTextView.setVisibility(View.INVISIBLE);

        }

        if (imageUrl != null && !imageUrl.isEmpty()) {

            notificationImageView.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(imageUrl).fitCenter().into(notificationImageView);

        } else {

            notificationImageView.setVisibility(View.INVISIBLE);

        }

        // Without a link, the redirect button is removed entirely rather than only hidden.
        if (targetScreenLink != null && !targetScreenLink.isEmpty()) {

            targetScreenButton.setVisibility(View.VISIBLE);
            targetScreenButton.setOnClickListener(new OpenAdClickListener(this, targetScreenLink));

        } else {

            targetScreenButton.setVisibility(View.GONE);

        }

        // The bottom button's label comes from the category, and a null or empty category labels
        // it text_close. Category "1" has no label case and gets the default label.
        if (notificationCategory != null && !notificationCategory.isEmpty()) {

            String targetScreenString;
            switch (notificationCategory) {

                case "2":

                    targetScreenString = "مبيعاتي";

                    break;

                case "4":

                    targetScreenString = "الرئيسية";

                    break;

                case "3":

                    targetScreenString = "الإعدادات";

                    break;

                case "5":

                    targetScreenString = "رصيد الشرائح المتوفر";

                    break;

                case "6":

                    targetScreenString = "عن التطبيق";

                    break;

                default:

                    targetScreenString = "الرئيسية";

                    break;

            }

            closeButton.setText(targetScreenString);

        } else {
            closeButton.setText(getString(R.string.text_close));
        }

        // Category "3" only dismisses the dialog, since this is already the settings screen. Any
        // other non-empty value starts a screen on top of this one, and unknown values such as "9"
        // open MainActivity. The dismiss after the if runs on every path. Example: "5" starts
        // SimBalanceActivity and then closes the dialog.
        closeButton.setOnClickListener((View view) -> {

            if (notificationCategory != null && !notificationCategory.isEmpty()) {

                switch (notificationCategory) {

                    case "4":

                        startActivity(new Intent(SettingActivity.this, MainActivity.class));

                        break;

                    case "3":

                        dialog.dismiss();

                        break;

                    case "5":

                        startActivity(new Intent(SettingActivity.this, SimBalanceActivity.class));

                        break;

                    case "2":

                        startActivity(new Intent(SettingActivity.this, SalesActivity.class));

                        break;

                    case "6":

                        startActivity(new Intent(SettingActivity.this, AboutAppActivity.class));

                        break;

                    default:
                        startActivity(new Intent(SettingActivity.this, MainActivity.class));
                        break;


                }

            } else {
                dialog.dismiss();
            }
            dialog.dismiss();

        });

        // Back closes the dialog, but a tap outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window != null) {

            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            // A transparent background inset by 16 pixels on each side, so the layout's own shape
            // shows without the default frame.
            InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 16);
            window.setBackgroundDrawable(insetDrawable);
        }

        dialog.show();

    }

    /**
     * The tests are separate ifs, not else-ifs, but each view matches at most one field. Etopup,
     * sign-out and main clear the task and finish this screen. The other entries open their screen
     * on top and toggle the drawer.
     */
    @Override
    public void onClick(final View view) {

        if (view == mEtopupLinearLayout) {
            Intent intent = EtopupActivity.newIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        if (view == mChangeSettingsLinearLayout) {
            navigationHelper.toggleDrawer(mMainDrawerLayout);
        }

        if (view == mSingOutLinearLayout) {
            // The login flag is cleared before LoginActivity opens in a fresh task, so no earlier
            // screen stays reachable through back.
            AppSharedMethods.saveBooleanToSharedPreferences("IS_LOGIN", false, this);
            Intent intent = LoginActivity.createIntent(SettingActivity.this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        if (view == mMainLinearLayout) {
            Intent intent = MainActivity.createIntent(SettingActivity.this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        if (view == mRegisterSimLinearLayout) {
            startActivity(SimIdVerificationActivity.createIntent(SettingActivity.this));
            navigationHelper.toggleDrawer(mMainDrawerLayout);
        }

        if (view == mMenuNavigationImageView) {
            navigationHelper.toggleDrawer(mMainDrawerLayout);
        }

        if (view == mSalesLinearLayout) {

            startActivity(SalesActivity.createIntent(this));
            navigationHelper.toggleDrawer(mMainDrawerLayout);

        }

        if (view == mSimBalanceLinearLayout) {

            startActivity(SimBalanceActivity.newIntent(this));
            navigationHelper.toggleDrawer(mMainDrawerLayout);

        }

        if (view == mAboutAppLinearLayout) {

            startActivity(AboutAppActivity.getStartIntent(this));
            navigationHelper.toggleDrawer(mMainDrawerLayout);

        }

        // Unlike the entries above, these two close the drawer before starting their screen, and
        // they only close it (they never toggle it).
        if (view == mManageBiometricAuthTextView) {
            navigationHelper.closeDrawerIfOpen(mMainDrawerLayout);
            startActivity(BiometricManagerActivity.createIntent(this));
        }

        if (view == mChangePasswordTextView) {
            navigationHelper.closeDrawerIfOpen(mMainDrawerLayout);
            startActivity(ChangePasswordActivity.createIntent(this));
        }
    }

}
