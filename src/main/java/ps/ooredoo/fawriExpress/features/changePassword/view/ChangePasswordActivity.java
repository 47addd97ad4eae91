/*
 * Lets the user change the account password by sending the old and new values with the stored
 * access token, and, when opened from a notification, marks that notification read and shows it in
 * a dialog. onCreate starts the session, creates sessionManager, binds the views through
 * ButterKnife inside handleNotificationIntent, and then wires the listeners, so that order must
 * hold. Each request shows one lazily created WaitingDialog and passes its result to a separate
 * callback class that holds this activity, dismisses the dialog and reads sessionManager. While
 * resumed, the activity registers itself as the application's current activity, and it clears that
 * on pause and destroy.
 */
package ps.ooredoo.fawriExpress.features.changePassword.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import app.core.session.SessionStarter;
import storage.secure.prefs.PermissionManager;

import app.session.dialog.SessionDialogHelper;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ChangePasswordRequest;
import ps.ooredoo.fawriExpress.data.gson.IdModel;
import ps.ooredoo.fawriExpress.data.gson.NotificationModel;
import ps.ooredoo.fawriExpress.data.gson.ServiceResponse;
import ps.ooredoo.fawriExpress.features.aboutApp.view.AboutAppActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.sales.view.SalesActivity;
import ps.ooredoo.fawriExpress.features.settings.view.SettingActivity;
import ps.ooredoo.fawriExpress.features.simBalance.view.SimBalanceActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.GlideApp;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;
import ps.ooredoo.fawriExpress.utils.WaitingDialog;

import retrofit2.Call;

public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener {
    private final String tag = ChangePasswordActivity.class.getSimpleName();
    protected OoredooSimApp app;
    /**
     * Package-visible so the callback classes can show the inactive or failed dialogs and send the
     * FCM token through it.
     */
    SessionDialogHelper sessionManager;
    /**
     * These view fields are package-private so the binding class in this package can assign them,
     * and they stay null until ButterKnife.bind runs.
     */
    ImageView mBackNavigationImageView;
    EditText mOldPasswordEditText;
    EditText mNewPasswordEditText;
    EditText mConfirmPasswordEditText;
    Button mSubmitButton;
    /**
     * Created on the first request and reused by every later one, so the callbacks dismiss the
     * same instance.
     */
    private WaitingDialog waitingDialog;
    /**
     * Holds the last toast from showToast so that the next call can cancel it.
     */
    private Toast toast;

    private void initSessionManager() {
        sessionManager = new SessionDialogHelper(this);
    }

    private void handleNotificationIntent() {
        // The views are bound here, before setListeners runs in onCreate, so moving this call
        // after setListeners would leave the view fields null there.
        ButterKnife.bind(this);
        if (getIntent().hasExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID")) {
            //Notification Intent Obtained
            String notificationID = getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID");
            // A null or empty id skips all notification handling, and any other id must parse as
            // an int, because Integer.valueOf throws NumberFormatException otherwise.
            if (notificationID != null && !notificationID.isEmpty()) {
                // The read mark is sent whether or not the device is online, and only the fetch
                // depends on connectivity.
                markNotificationRead(Integer.valueOf(notificationID));
                if (AppSharedMethods.isNetworkConnected(this)) {
                    // Online, the server's copy is fetched and NotificationCallback builds the
                    // dialog from it.
                    fetchNotification(Integer.valueOf(notificationID));
                } else {
                    // Offline, the dialog is built from the intent extras, and a missing key extra
                    // leaves "4", so the close button gets the home label and opens MainActivity.
                    String eventID = "4";
                    String url;
                    String title;
                    String image;
                    String body;
                    if (getIntent().hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY")) {
                        eventID = getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY");
                    }
                    if (getIntent().hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE")) {
                        image = getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE");
                    } else {
                        // An empty string here makes showNotificationDialog hide the image, and
                        // the same holds for the url and body below.
                        image = "";
                    }
                    if (getIntent().hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL")) {
                        url = getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL");
                    } else {
                        url = "";
                    }
                    if (getIntent().hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT")) {
                        body = getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT");
                    } else {
                        body = "";
                    }
                    if (getIntent().hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE")) {
                        title = getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE");
                    } else {
                        title = "";
                    }
                    showNotificationDialog(eventID, title, body, image, url);
                }
            }
        }
    }

    private void showWaitingDialog() {
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(this);
        }
        waitingDialog.showDialog();
    }

    private void validateAndChangePassword() {
        String oldPassword = mOldPasswordEditText.getText().toString();
        String newPassword = mNewPasswordEditText.getText().toString();
        String confirmNewPassword = mConfirmPasswordEditText.getText().toString();

        // Only the first failing check shows a toast, and no value is trimmed, so a password of
        // spaces passes; for example new "abc" and confirm "abd" reach the mismatch toast and send
        // no request.
        if (mOldPasswordEditText.getText().toString().isEmpty()) {
            showToast(getString(R.string.error_enter_old_password));
        } else if (newPassword.isEmpty()) {
            showToast(getString(R.string.error_enter_new_password));
        } else if (confirmNewPassword.isEmpty()) {
            showToast(getString(R.string.error_confirm_new_password));
        } else if (!newPassword.equals(confirmNewPassword)) {
            showToast(getString(R.string.error_confirm_new_password_mathcing));
        } else {
            // Connectivity is checked by the callers, onClick and the editor action, before this
            // runs.
            changePassword(oldPassword, newPassword);
        }
    }

    private void setStatusBarColor() {
        // Called from onCreate before setContentView.
        AppSharedMethods.changeStatusBarColor(ChangePasswordActivity.this, getResources().getColor(R.color.colorUserInfoBackground));
    }

    private void clearCurrentActivity() {
        // Clears only when the application still points at this activity, so an activity that
        // registered itself later is left in place.
        if (equals(app.getCurrentActivity())) {
            app.setCurrentActivity(null);
        }
    }

    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            // getSystemService may return null, so the hide is skipped in that case.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Package-visible and final so that every callback class can close the waiting dialog when its
     * request ends.
     */
    final void dismissWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismissDialog();
        }
    }

    private void setListeners() {
        mBackNavigationImageView.setOnClickListener(this);
        // Reacts to the IME send action or to a hardware Enter key-down, so a key press, which
        // also produces an ACTION_UP, submits once; returning true consumes the event.
        mConfirmPasswordEditText.setOnEditorActionListener((TextView textView, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                if (AppSharedMethods.isNetworkConnected(ChangePasswordActivity.this)) {
                    validateAndChangePassword();
                    hideKeyboard();
                } else {
                    // This path uses a plain Toast rather than showToast, so it does not cancel a
                    // toast that is already showing.
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
                    hideKeyboard();
                }
                return true;
            }
            return false;
        });
        mSubmitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The two checks are independent ifs, and a view matches at most one of them.
        if (view == mBackNavigationImageView) {
            finish();
        }
        if (view == mSubmitButton) {
            if (AppSharedMethods.isNetworkConnected(ChangePasswordActivity.this)) {
                validateAndChangePassword();
            } else {
                showToast(getString(R.string.msg_check_network_connection));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor();
        setContentView(R.layout.activity_change_password);
        // The cast assumes the application object is an OoredooSimApp.
        app = (OoredooSimApp) getApplicationContext();

        SessionStarter builder = new SessionStarter(this.getApplicationContext());
        builder.setEnabled(true);
        builder.start();

        // Created before handleNotificationIntent because the requests started there have
        // callbacks that may call sessionManager.
        initSessionManager();
        handleNotificationIntent();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        // The waiting dialog is dismissed before super.onDestroy so that its window does not
        // outlive the activity.
        dismissWaitingDialog();
        super.onDestroy();
        clearCurrentActivity();
    }

    @Override
    protected void onPause() {
        super.onPause();
        clearCurrentActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with clearCurrentActivity in onPause, so the application points at this activity
        // only while it is in the foreground.
        app.setCurrentActivity(this);
    }

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, ChangePasswordActivity.class);
    }

    /**
     * Sends the id wrapped in an IdModel; a successful String reply is ignored, and
     * ChangePasswordCallback shows a toast for errors or the inactive dialog on 401.
     */
    private void markNotificationRead(Integer notificationID) {
        showWaitingDialog();
        // A missing stored token falls back to a fixed default, so the bearer header is always
        // built.
        String accessToken = PermissionManager.with(ChangePasswordActivity.this).read("ACCESS_TOKEN")
                .orDefault("Test").get();
        String bearerToken = "Bearer " + accessToken;
        IdModel idModel = new IdModel();
        idModel.setId(notificationID);

        // The arguments are content type, bearer token, device language, device MAC address, a
        // fixed numeric string, and the body; the other two requests use the same header order.
        Call<String> result = OoredooSimApp.getApiService().updateReadNotifications("application/json; charset=utf-8",
                bearerToken,
                AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(ChangePasswordActivity.this),
                "3552281",
                idModel);
        result.enqueue(new ChangePasswordCallback(this));
    }

    /**
     * Public so NotificationCallback can call it. A null or empty body, image or url hides the
     * matching view. A null or empty eventID shows the close label instead of a destination.
     */
    public void showNotificationDialog(String eventID, String title, String body, String image, String url) {
        // A theme id of 0 makes the builder use the context's default alert dialog theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(ChangePasswordActivity.this, 0);
        // Inflated with a null parent because the dialog supplies its own container once setView
        // is applied.
        View layout = LayoutInflater.from(ChangePasswordActivity.this).inflate(R.layout.dialog_preview_notification, null);
        builder.setView(layout);
        AlertDialog alertDialog = builder.create();

        TextView notificationTitle = layout.findViewById(R.id.textView_notification_title);
        TextView notificationBody = layout.findViewById(R.id.textView_notification_content);
        Button redirectButton = layout.findViewById(R.id.button_redirect);
        Button closeButton = layout.findViewById(R.id.button_close);
        ImageView adImageView = layout.findViewById(R.id.photoView_notification_image);
        ImageView imageViewCloseDialog = layout.findViewById(R.id.imageView_close_dialog);

        // The corner icon only dismisses the dialog and never navigates.
        imageViewCloseDialog.setOnClickListener(new DismissDialogClickListener(this,alertDialog));

        notificationTitle.setText(title);
        if (body != null && !body.isEmpty()) {
            notificationBody.setVisibility(View.VISIBLE);
            // Trimming happens after the emptiness check, so a body of only spaces keeps the view
            // visible with blank text.
            body = body.trim();
            notificationBody.setText(body);
            notificationBody.setMovementMethod(new ScrollingMovementMethod());
        } else {
            // INVISIBLE keeps the body's space in the layout, while the redirect button below uses
            // GONE and gives its space up.
            notificationBody.setVisibility(View.INVISIBLE);
        }

        if (image != null && !image.isEmpty()) {
            adImageView.setVisibility(View.VISIBLE);
            // Glide loads the image asynchronously and scales it to fit inside the view.
            GlideApp.with(ChangePasswordActivity.this)
                    .load(image)
                    .fitCenter()
                    .into(adImageView);
        } else {
            adImageView.setVisibility(View.INVISIBLE);
        }

        if (url != null && !url.isEmpty()) {
            redirectButton.setVisibility(View.VISIBLE);
            redirectButton.setOnClickListener(new OpenAdClickListener(this,url));
        } else {
            redirectButton.setVisibility(View.GONE);
        }


        // These labels match the destinations that the close button's listener opens below, so a
        // change to one switch needs the same change in the other.
        if (eventID != null && !eventID.isEmpty()) {
            switch (eventID) {
                // "4" and every non-empty id without its own case share the home label.
                case "4":  // Home Activity
                default:
                    closeButton.setText("الرئيسية");
                    break;
                case "2":  // Sales Activity
                    closeButton.setText("مبيعاتي");
                    break;
                case "3":  // Settings Activity
                    closeButton.setText("الإعدادات");
                    break;
                case "5":  // Sim Balance Activity
                    closeButton.setText("رصيد الشرائح المتوفر");
                    break;
                case "6":  // About App Activity
                    closeButton.setText("عن التطبيق");
                    break;
            }
        } else {
            closeButton.setText(ChangePasswordActivity.this.getString(R.string.text_close));
        }

        closeButton.setOnClickListener(v -> {
            // A non-empty id opens its screen, and "1", "4" and unknown ids open the home screen. An
            // empty or null id only closes.
            if (eventID != null && !eventID.isEmpty()) {
                switch (eventID) {
                    case "4":  // Home Activity
                        startActivity(new Intent(ChangePasswordActivity.this, MainActivity.class));
                        break;
                    case "2":  // Sales Activity
                        startActivity(new Intent(ChangePasswordActivity.this, SalesActivity.class));
                        break;
                    case "3":  // Settings Activity
                        startActivity(new Intent(ChangePasswordActivity.this, SettingActivity.class));
                        break;
                    case "5":  // Sim Balance Activity
                        startActivity(new Intent(ChangePasswordActivity.this, SimBalanceActivity.class));
                        break;
                    case "6":  // About App Activity
                        startActivity(new Intent(ChangePasswordActivity.this, AboutAppActivity.class));
                        break;
                    default:
                        startActivity(new Intent(ChangePasswordActivity.this, MainActivity.class));
                        break;
                }
            } else {
                alertDialog.dismiss();
            }
            alertDialog.dismiss();
        });

        // The back key cancels the dialog, but a touch outside it does not.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = alertDialog.getWindow();
        if (dialogWindow != null) {
            ColorDrawable dialogBackground = new ColorDrawable(Color.TRANSPARENT);
            // A transparent background with a 16-pixel inset leaves a clear margin around the
            // inflated layout.
            InsetDrawable inset = new InsetDrawable(dialogBackground, 16);
            dialogWindow.setBackgroundDrawable(inset);
        }
        alertDialog.show();
    }

    /**
     * The id is sent as a string, and NotificationCallback passes the server's fields to
     * showNotificationDialog.
     */
    private void fetchNotification(Integer id) {
        showWaitingDialog();
        String accessToken = PermissionManager.with(ChangePasswordActivity.this).read("ACCESS_TOKEN")
                .orDefault("Test").get();
        String bearerToken = "Bearer " + accessToken;

        Call<NotificationModel> result = OoredooSimApp.getApiService().getNotificationById("application/json; charset=utf-8",
                bearerToken,
                AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(ChangePasswordActivity.this),
                "3552281",
                String.valueOf(id));
        result.enqueue(new NotificationCallback(this));
    }

    /**
     * The entered values are sent unchanged, and ChangePasswordResultCallback handles the reply,
     * sending the FCM token again on success.
     */
    private void changePassword(String oldPassword, String newPassword) {
        showWaitingDialog();
        String accessToken = PermissionManager.with(ChangePasswordActivity.this).read("ACCESS_TOKEN")
                .orDefault("Test").get();
        String bearerToken = "Bearer " + accessToken;

        ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
        changePasswordRequest.setNewPassword(newPassword);
        changePasswordRequest.setOldPassword(oldPassword);

        Call<ServiceResponse> result = OoredooSimApp.getApiService().changePassword("application/json; charset=utf-8",
                bearerToken,
                AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(ChangePasswordActivity.this),
                "3552281",
                changePasswordRequest);
        result.enqueue(new ChangePasswordResultCallback(this));
    }

    private void showToast(String message) {
        // Cancelling the previous toast makes repeated messages replace each other instead of
        // queueing.
        if (toast != null)
            toast.cancel();
        toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
        toast.show();
    }
}
