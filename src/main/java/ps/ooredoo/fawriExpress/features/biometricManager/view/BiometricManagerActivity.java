/*
 * Screen that turns a stored biometric-login flag on or off and can also show a notification named
 * in its launch intent. onCreate sets the layout, starts a session, then handleIntentExtras binds
 * the views, loads the flag into the switch and, if a notification id is present, sends a
 * mark-read request and either fetches the notification or builds it from intent extras when
 * offline. Both requests show the shared waiting dialog, which their Retrofit callbacks hide. A
 * fetched or local notification ends in showNotificationDialog. Tapping the row flips and saves
 * the flag, and the activity registers itself as the app's current activity only while resumed.
 */
package ps.ooredoo.fawriExpress.features.biometricManager.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import app.core.session.SessionStarter;
import app.dialogs.DialogManager;
import storage.secure.prefs.PermissionManager;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.IdModel;
import ps.ooredoo.fawriExpress.features.aboutApp.view.AboutAppActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.sales.view.SalesActivity;
import ps.ooredoo.fawriExpress.features.settings.view.SettingActivity;
import ps.ooredoo.fawriExpress.features.simBalance.view.SimBalanceActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.GlideApp;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;
import ps.ooredoo.fawriExpress.utils.WaitingDialog;

public class BiometricManagerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife in handleIntentExtras, as are the next two fields, so all three are
     * null before that call.
     */
    ImageView mBackNavigationImageView;

    RelativeLayout mBiometricManagerRelativeLayout;

    Switch mBiometricSwitch;

    private final String tag = BiometricManagerActivity.class.getSimpleName();

    /**
     * Set in onCreate and read on resume, pause and destroy, so it must be assigned before those
     * run.
     */
    protected OoredooSimApp app;
    /**
     * Created on first use and reused, so both network requests show and hide the same dialog.
     */
    private WaitingDialog waitingDialog;
    /**
     * Package-private so the response callbacks can open its inactive-session dialog on a 401.
     */
    DialogManager alertHelper;


    /**
     * Must run after setContentView, because binding looks the views up in the inflated layout.
     */
    private void handleIntentExtras() {
        // Binding comes first because the switch is used on the next lines and setClickListeners
        // later uses the other two fields.
        ButterKnife.bind(this);

        //read stored biometric flag, false by default
        Boolean isBiometricEnabled = PermissionManager.with(this).read("IS_BIOMETRIC_ENABLED").orDefault(false).get();
        // The same key is written by saveBiometricSetting, so the switch shows the last saved
        // choice.
        mBiometricSwitch.setChecked(isBiometricEnabled);

        //is new notification?
        if (getIntent().hasExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID")) {
            // The id must be decimal text: Integer.valueOf turns "12" into 12 and throws
            // NumberFormatException for anything else, before any request is sent.
            String notificationId = getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID");
            if (notificationId != null && !notificationId.isEmpty()) {

                //mark notification read from server
                markNotificationRead(Integer.valueOf(notificationId));

                // Only the fetch depends on connectivity; the mark-read request above is sent
                // either way, and the first callback to finish hides the shared waiting dialog.
                if (AppSharedMethods.isNetworkConnected(this)) {
                    //get notification from server
                    fetchNotification(Integer.valueOf(notificationId));
                } else {
                    //just show received notification from intent extras
                    String eventId = getIntent().hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY") ? getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY") : "4";
                    // On the line above, a missing event id falls back to "4", which labels and
                    // routes the close button to MainActivity; the missing extras here fall back
                    // to empty strings, which hide the image and the open button.
                    String imageUrl = getIntent().hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE") ? getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE") : "";
                    String redirectUrl = getIntent().hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL") ? getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL") : "";
                    String content = getIntent().hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT") ? getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT") : "";
                    String title = getIntent().hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE") ? getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE") : "";
                    showNotificationDialog(eventId, title, content, imageUrl, redirectUrl);
                }

            }
        }

    }

    /**
     * Lazily creates a single WaitingDialog and reuses it on later calls.
     */
    private void showWaitingDialog() {
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(this);
        }
        waitingDialog.showDialog();
    }

    /**
     * Called before setContentView in onCreate.
     */
    private void setStatusBarColor() {
        AppSharedMethods.changeStatusBarColor(this, getResources().getColor(R.color.colorUserInfoBackground));
    }

    /**
     * Clears the app's current activity only when it still points at this screen, so another
     * screen that has already registered itself is left in place.
     */
    private void clearCurrentActivity() {
        if (this.equals(app.getCurrentActivity()))
            app.setCurrentActivity(null);
    }

    /**
     * Package-private so the callbacks can call it; it does nothing if no dialog was ever created.
     */
    final void hideWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismissDialog();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor();
        setContentView(R.layout.activity_biometric_manager);
        //App
        app = (OoredooSimApp) getApplicationContext();

        SessionStarter sessionStarter = new SessionStarter(getApplicationContext());
        sessionStarter.setEnabled(true);
        sessionStarter.start();

        // The alert helper must exist before handleIntentExtras starts requests whose callbacks
        // use it, and before any row tap can save the setting.
        initAlertHelper();

        handleIntentExtras();

        // Must follow handleIntentExtras, since the listeners are set on fields that the binding
        // fills.
        setClickListeners();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any waiting dialog still showing while the screen is torn down.
        hideWaitingDialog();
        super.onDestroy();
        clearCurrentActivity();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on pause and set again on resume, so the app holds this screen as current only
        // while it is in the foreground.
        clearCurrentActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.setCurrentActivity(this);
    }

    /**
     * Carries no extras, so the screen opens without a notification dialog.
     */
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, BiometricManagerActivity.class);
    }


    /**
     * The success body is ignored; StringResponseCallback only hides the waiting dialog and
     * reports errors.
     */
    private void markNotificationRead(final Integer notificationId) {

        showWaitingDialog();

        //to prepare client request headers
        String token = PermissionManager.with(this).read("ACCESS_TOKEN").orDefault("Test").get();
        // With no stored token, the header becomes "Bearer Test".
        String authorization = "Bearer " + token;
        String language = AppSharedMethods.getDeviceLanguage();
        String macAddress = AppSharedMethods.getDeviceMacAddress(this);
        // The same fixed source number is sent by both requests in this class.
        String sourceNumber = "3552281";

        //to prepare request payload
        IdModel payload = new IdModel();
        // The payload carries only the notification id.
        payload.setId(notificationId);

        OoredooSimApp.getApiService().updateReadNotifications(
                "application/json; charset=utf-8",
                authorization,
                language,
                macAddress,
                sourceNumber,
                payload
        ).enqueue(new StringResponseCallback(this));
    }

    /**
     * NotificationResponseCallback shows the dialog from the server's data on success.
     */
    private void fetchNotification(Integer notificationId) {

        showWaitingDialog();

        //to prepare client request headers
        String token = PermissionManager.with(this).read("ACCESS_TOKEN").orDefault("Test").get();
        String authorization = "Bearer " + token;
        String language = AppSharedMethods.getDeviceLanguage();
        String macAddress = AppSharedMethods.getDeviceMacAddress(this);
        String sourceNumber = "3552281";

        // The id goes to the API as text, for example 12 becomes "12".
        OoredooSimApp.getApiService().getNotificationById(
                "application/json; charset=utf-8",
                authorization,
                language,
                macAddress,
                sourceNumber,
                String.valueOf(notificationId)
        ).enqueue(new NotificationResponseCallback(this));
    }


    /**
     * Only the back icon and the row are wired here; the switch's state changes through the row's
     * handler.
     */
    private void setClickListeners() {
        mBackNavigationImageView.setOnClickListener(this);
        mBiometricManagerRelativeLayout.setOnClickListener(this);
    }

    private void initAlertHelper() {
        alertHelper = new DialogManager(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mBackNavigationImageView)
            finish();

        // Passes the opposite of the current state, so a checked switch saves false.
        if (view == mBiometricManagerRelativeLayout)
            saveBiometricSetting(!mBiometricSwitch.isChecked());
    }

    /**
     * Updates the switch, writes the flag under the key read in handleIntentExtras, and shows a
     * message only when enabling; disabling is silent.
     */
    private void saveBiometricSetting(Boolean toggle) {
        mBiometricSwitch.setChecked(toggle);
        PermissionManager.Editor permissionEditor = PermissionManager.with(this).edit("IS_BIOMETRIC_ENABLED");
        permissionEditor.put(toggle);
        permissionEditor.apply();

        //inform user
        if (toggle)
            alertHelper.showFailedMessage(getString(R.string.msg_enablingBiometric_login_alert));
    }

    /**
     * Builds a custom dialog in which the body, image and open button each show only when their
     * value is non-null and non-empty. Called with either the server's data or the intent extras.
     */
    public void showNotificationDialog(String evetId, String title, String body, String imageUrl, String redirectUrl) {

        //to prepare alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_preview_notification, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        TextView notificationTitleTextView = dialogView.findViewById(R.id.textView_notification_title);
        TextView notificationBodyTextView = dialogView.findViewById(R.id.textView_notification_content);
        Button openAdButton = dialogView.findViewById(R.id.button_redirect);
        Button closeDialogButton = dialogView.findViewById(R.id.button_close);
        ImageView notificationImageView = dialogView.findViewById(R.id.photoView_notification_image);
        ImageView closeDialogImageView = dialogView.findViewById(R.id.imageView_close_dialog);

        // The top close icon only dismisses and never opens another screen, unlike the close
        // button below.
        closeDialogImageView.setOnClickListener(new DismissDialogClickListener(this, dialog));

        //show title
        notificationTitleTextView.setText(title);

        //show and set notification body
        if (body != null && !body.isEmpty()) {
            notificationBodyTextView.setVisibility(View.VISIBLE);
            // Long text is trimmed and made scrollable inside the text view.
            notificationBodyTextView.setText(body.trim());
            notificationBodyTextView.setMovementMethod(new ScrollingMovementMethod());
        } else {
            // INVISIBLE keeps the body's space in the layout, and the same holds for the image
            // below; the open button instead uses GONE and gives up its space.
            notificationBodyTextView.setVisibility(View.INVISIBLE);
        }

        //show and load notification image
        if (imageUrl != null && !imageUrl.isEmpty()) {
            notificationImageView.setVisibility(View.VISIBLE);
            // Glide loads the image asynchronously, so the dialog can show before the image
            // arrives.
            GlideApp.with(this).load(imageUrl).fitCenter().into(notificationImageView);
        } else {
            notificationImageView.setVisibility(View.INVISIBLE);
        }


        // show open ad button
        if (redirectUrl != null && !redirectUrl.isEmpty()) {
            //set visible
            openAdButton.setVisibility(View.VISIBLE);

            // Opens the URL through the listener while the dialog stays open.
            openAdButton.setOnClickListener(new OpenAdClickListener(this, redirectUrl));
        } else {
            openAdButton.setVisibility(View.GONE);
        }


        // show close button text
        if (evetId != null && !evetId.isEmpty()) {

            // Id "1" has no label of its own here, so it gets the default label and on close opens
            // MainActivity.
            switch (evetId) {
                // Each label matches the screen the close handler opens for the same id; "4" and
                // any unknown id share the label used for MainActivity.
                case "4":
                    closeDialogButton.setText("الرئيسية");
                    break;
                case "2":
                    closeDialogButton.setText("مبيعاتي");
                    break;
                case "3":
                    closeDialogButton.setText("الإعدادات");
                    break;
                case "5":
                    closeDialogButton.setText("رصيد الشرائح المتوفر");
                    break;
                case "6":
                    closeDialogButton.setText("عن التطبيق");
                    break;
                default:
                    closeDialogButton.setText("الرئيسية");
                    break;
            }


        } else {
            //set default close button text
            closeDialogButton.setText(getString(R.string.text_close));
        }

        //handle close
        closeDialogButton.setOnClickListener(view -> {

            //open page for id
            if (evetId != null && !evetId.isEmpty()) {

                // With a null or empty event id the button only dismisses, which matches the plain
                // close text set above.
                switch (evetId) {
                    case "4":
                        startActivity(new Intent(BiometricManagerActivity.this, MainActivity.class));
                        break;
                    case "2":
                        startActivity(new Intent(BiometricManagerActivity.this, SalesActivity.class));
                        break;
                    case "3":
                        startActivity(new Intent(BiometricManagerActivity.this, SettingActivity.class));
                        break;
                    case "5":
                        startActivity(new Intent(BiometricManagerActivity.this, SimBalanceActivity.class));
                        break;
                    case "6":
                        startActivity(new Intent(BiometricManagerActivity.this, AboutAppActivity.class));
                        break;
                    default:
                        startActivity(new Intent(BiometricManagerActivity.this, MainActivity.class));
                }
            }
            // Runs in every case, after any new screen has been started.
            dialog.dismiss();

        });

        //handle cancel
        dialog.setCancelable(true);
        // The back button closes the dialog, but a touch outside it does not.
        dialog.setCanceledOnTouchOutside(false);

        //show dialog
        Window window = dialog.getWindow();
        if (window != null) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            // A transparent background inset 16 pixels on each side lets the dialog layout's own
            // background show, with a margin from the window edges.
            InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 16);
            window.setBackgroundDrawable(insetDrawable);
        }
        dialog.show();
    }

}
