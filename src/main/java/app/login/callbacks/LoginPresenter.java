/*
 * Runs the login screen. login reads a saved flag and takes one of two paths: a logout request
 * sent with the stored token, handled by ProfileUpdateCallback, or a username and password token
 * request, handled by LoginCallback. Each request runs asynchronously through the shared API
 * service, and the callback object is handed this presenter. saveLoginData stores the session and
 * opens the main screen. showFailedMessage can lead into the change-password dialog, whose
 * validated request goes to ValidationCallback. The waiting dialog, the current toast and the
 * change-password dialog are kept in fields shared by these steps.
 */
package app.login.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import storage.secure.prefs.PermissionManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ChangePasswordRequest;
import ps.ooredoo.fawriExpress.data.gson.GetLoginResponse;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;
import ps.ooredoo.fawriExpress.utils.WaitingDialog;

public class LoginPresenter {

    /**
     * Keeps only the latest toast so that showToast can cancel it before showing the next one; it
     * is null until the first toast.
     */
    private Toast toast;
    /**
     * Created lazily by the first showWaitingDialog call and reused after that; it stays null
     * until then, and hideWaitingDialog allows for that.
     */
    private WaitingDialog waitingDialog;
    /**
     * Host for the dialogs, toasts, storage access and navigation here; showInactiveDialog uses
     * its own activity parameter instead.
     */
    Activity activity;

    String invalidGrantCode = "invalid_grant";
    /**
     * Holds the change-password dialog built by showChangePasswordDialog, and hideKeyboard reads
     * it, so that dialog must exist before the keyboard is hidden; the local dialog in
     * showFailedMessage does not replace it.
     */
    Dialog dialog;
    LoginCallback2 callback;

    public LoginPresenter(Activity activity, LoginCallback2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Does nothing if no waiting dialog was ever created.
     */
    final void hideWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismissDialog();
        }
    }

    /**
     * Builds the waiting dialog on the first call and shows the same instance on every later call.
     */
    private void showWaitingDialog() {

        // FIRST CHECK FOR NULL //
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(activity);
        }
        waitingDialog.showDialog();
    }

    /**
     * Sends the pending logout with the saved access token first. If no token is saved, the
     * literal "Test" is sent as the bearer value, so the request still goes out. The credentials
     * and flags go to ProfileUpdateCallback, which then logs in with the password.
     */
    public void loginWithStoredToken(String userName, String password, String bannersCreatedDate, boolean updatePassword) {
        final String contentType = "application/json; charset=utf-8";
        String accessToken = PermissionManager.with(activity).read("ACCESS_TOKEN").orDefault("Test").get();
        // The request runs asynchronously and this method returns at once; unlike passwordLogin,
        // it shows no waiting dialog and does no empty-input checks.
        OoredooSimApp.getApiService().logout(contentType, "Bearer " + accessToken, AppSharedMethods.getDeviceLanguage(), AppSharedMethods.getDeviceMacAddress(activity), "3552281")
                // ENQUEUE WILL DO ALL THE WORK //
                // WHICH IS REQUESTING DATA FROM THE SERVER //
                .enqueue(new ProfileUpdateCallback(this, userName, password, bannersCreatedDate, updatePassword));
    }

    /**
     * Checks the user name before the password, so at most one toast appears, and an empty value
     * returns without sending a request; a null argument would throw on isEmpty.
     */
    final void passwordLogin(String userName, String password, String bannersCreatedDate, boolean updatePassword) {
        if (userName.isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_user_name_empty), Toast.LENGTH_LONG).show();
        } else if (password.isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_password_empty), Toast.LENGTH_LONG).show();
        } else {
            // The waiting dialog appears only after both checks pass; this method does not hide it
            // again, which is left to hideWaitingDialog.
            showWaitingDialog();
            final String contentType = "application/json; charset=utf-8";
            final String grantType = "password";
            final String version = "Android_v1.1074";

            // PASS USERNAME AND PASSWORD TO THE SERVER //
            // AND THEN WILL GET THE RESPONSE BACK //
            // THEN ENQUEUE THE CALL //
            OoredooSimApp.getApiService().getToken(contentType, AppSharedMethods.getDeviceLanguage(), AppSharedMethods.getDeviceMacAddress(activity), "3552281", version, grantType, userName, password)
                    .enqueue(new LoginCallback(this, userName, password));
        }
    }

    /**
     * Finishes this activity after starting the main screen, so the back key does not return to
     * login.
     */
    public void openMainScreen() {
        Intent intent = MainActivity.createIntent(activity);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The flag comes from the private "Pref" file and defaults to false, so a device that never
     * stored it always takes the password path.
     */
    public void login(String userName, String password, String bannersCreatedDate, boolean updatePassword) {
        SharedPreferences prefs = activity.getSharedPreferences("Pref", Context.MODE_PRIVATE);

        boolean isLogOutSession = prefs.getBoolean("LOGOUT_ACCESS_TOKEN", false);

        // WITH THE LOGOUT ACCESS TOKEN FLAG SET, LOGIN USES THE STORED ACCESS TOKEN //
        if (isLogOutSession) {
            loginWithStoredToken(userName, password, bannersCreatedDate, updatePassword);
        } else { // otherwise login with user name and password //
            passwordLogin(userName, password, bannersCreatedDate, updatePassword);
        }
    }

    /**
     * Builds a dialog that cannot be cancelled and stores it in the dialog field. A non-empty
     * oldPass prefills the old-password box, and a non-empty newPass prefills both the new and the
     * confirm boxes; empty strings leave them blank. Both the send action in the confirm box and
     * the button check connectivity before validating.
     */
    final void showChangePasswordDialog(String oldPass, String newPass, GetLoginResponse loginResponse) {

        // THIS IS THE DIALOG THAT ASKS THE USER TO CHANGE THE PASSWORD //
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
        LayoutInflater layoutInflater = LayoutInflater.from(activity);

        // INFLATE THE LAYOUT
        View dialogView = layoutInflater.inflate(R.layout.dialog_change_password, null);

        // SET THE DIALOG VIEW
        builder.setView(dialogView);

        // CREATE THE DIALOG
        dialog = builder.create();

        // FIND OTHER VIEW

        Button btChangePassword = dialogView.findViewById(R.id.button_change_password);
        final EditText etOldPassword = dialogView.findViewById(R.id.editText_old_password);
        final EditText etNewPassword = dialogView.findViewById(R.id.editText_new_password);
        final EditText etConfirmPassword = dialogView.findViewById(R.id.editText_confirm_password);

        if (!oldPass.isEmpty()) {
            etOldPassword.setText(oldPass);
        }
        if (!newPass.isEmpty()) {
            etNewPassword.setText(newPass);
            etConfirmPassword.setText(newPass);
        }

        etConfirmPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard send action, or on a hardware Enter only at key-down, so
                // one press is not handled twice (down and up); true consumes the event, and false
                // leaves other actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // When offline, the keyboard is hidden along with the toast; when online,
                    // validateAndChangePassword hides it only if validation passes.
                    if (AppSharedMethods.isNetworkConnected(activity)) {
                        validateAndChangePassword(etOldPassword.getText().toString(), etNewPassword, etConfirmPassword, loginResponse);
                        return true;
                    } else {
                        showToast(activity.getString(R.string.msg_check_network_connection));
                        hideKeyboard();
                        return true;
                    }
                }
                return false;
            }
        });

        btChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AppSharedMethods.isNetworkConnected(activity)) {
                    validateAndChangePassword(etOldPassword.getText().toString(), etNewPassword, etConfirmPassword, loginResponse);
                    // The button hides the keyboard after every online attempt, even when
                    // validation fails, unlike the editor action.
                    hideKeyboard();
                } else {
                    showToast(activity.getString(R.string.msg_check_network_connection));
                }
            }
        });

        // Neither an outside touch nor the back key closes this dialog, and no method in this
        // class dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        }
        dialog.show();
    }

    /**
     * Checks the old password, then the new one, then the confirmation, then that the new and
     * confirm values match; the first failure shows its toast and stops. Only a full pass sends
     * the request and hides the keyboard. The old password arrives as a string read when the event
     * fires; the other two are read from their fields here.
     */
    private void validateAndChangePassword(String oldPassword, EditText etNewPassword, EditText etConfirmPassword, GetLoginResponse loginResponse) {
        if (oldPassword.isEmpty()) {
            showToast(activity.getString(R.string.error_enter_old_password));
        } else if (etNewPassword.getText().toString().isEmpty()) {
            showToast(activity.getString(R.string.error_enter_new_password));
        } else if (etConfirmPassword.getText().toString().isEmpty()) {
            showToast(activity.getString(R.string.error_confirm_new_password));
        } else if (!etNewPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
            // Reached when both values are non-empty but differ, for example new "abc1" and
            // confirm "abc2".
            showToast(activity.getString(R.string.error_confirm_new_password_mathcing));
        } else {
            changePassword(oldPassword, etNewPassword.getText().toString(), loginResponse);
            hideKeyboard();
        }
    }

    /**
     * Clears the stored biometric flag before sending, so it stays off even if the change request
     * then fails. The request uses the access token from the given login response, not the stored
     * one. ValidationCallback receives both passwords and that response.
     */
    private void changePassword(String oldPassword, final String newPassword, GetLoginResponse loginResponse) {
        showWaitingDialog();

        PermissionManager.Editor fingerManager = PermissionManager.with(activity).edit("IS_BIOMETRIC_ENABLED");
        fingerManager.put(false);
        fingerManager.apply();

        // THEN BIND IT IN THE OBJECT //
        final ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();

        // THEN BIND IT WITH THE DATA //
        changePasswordRequest.setNewPassword(newPassword);
        changePasswordRequest.setOldPassword(oldPassword);

        final String contentType = "application/json; charset=utf-8";

        // THEN ENQUEUE THE CALL TO GET THE RESPONSE //
        OoredooSimApp.getApiService().changePassword(contentType, "Bearer " + loginResponse.getAccess_token(), AppSharedMethods.getDeviceLanguage(), AppSharedMethods.getDeviceMacAddress(activity), "3552281", changePasswordRequest)
                .enqueue(new ValidationCallback(this, oldPassword, newPassword, loginResponse));
    }

    /**
     * Acts only when a view in the change-password dialog has focus; it requires
     * showChangePasswordDialog to have run, because it reads the dialog field.
     */
    private void hideKeyboard() {
        View view = dialog.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Stores the session after a login: profile fields go to shared preferences, with a null
     * customer name or mobile saved as an empty string. The access token, password and isAdmin
     * value go to PermissionManager storage. Expiry and last-login time are written after
     * clearData, and then the main screen opens.
     */
    final void saveLoginData(GetLoginResponse loginResponse, String password) {
        AppSharedMethods.saveStringToSharedPreferences("IS_ADMIN", loginResponse.getIsAdmin(), activity);
        AppSharedMethods.saveBooleanToSharedPreferences("IS_LOGIN", true, activity);
        AppSharedMethods.saveStringToSharedPreferences("USER_NAME", loginResponse.getUserName(), activity);
        if (loginResponse.getCustomerName() != null) {
            AppSharedMethods.saveStringToSharedPreferences("CUSTOMER_NAME", loginResponse.getCustomerName(), activity);
        } else {
            AppSharedMethods.saveStringToSharedPreferences("CUSTOMER_NAME", "", activity);
        }
        if (loginResponse.getMobile() != null) {
            AppSharedMethods.saveStringToSharedPreferences("Mobile", loginResponse.getMobile(), activity);
        } else {
            AppSharedMethods.saveStringToSharedPreferences("Mobile", "", activity);
        }

        PermissionManager.Editor accessTokenManager = PermissionManager.with(activity).edit("ACCESS_TOKEN");
        accessTokenManager.put(loginResponse.getAccess_token());
        accessTokenManager.apply();
        PermissionManager.Editor passwordManager = PermissionManager.with(activity).edit("PASSWORD");
        passwordManager.put(password);
        passwordManager.apply();


        PermissionManager.Editor roleTokenManager = PermissionManager.with(activity).edit("Mobile");
        roleTokenManager.put(loginResponse.getIsAdmin());
        roleTokenManager.apply();


        AppSharedMethods.clearData(activity);
        AppSharedMethods.saveStringToSharedPreferences("EXPIRY_IN_SEC", String.valueOf(loginResponse.getExpires_in()), activity);
        // The pattern gives a zero-padded day, an unpadded month, a four-digit year and a 12-hour
        // time with an AM/PM marker, using the default locale.
        AppSharedMethods.saveStringToSharedPreferences("LAST_LOGIN_DATE", new SimpleDateFormat("dd/M/yyyy hh:mm:ss aa").format(new Date()), activity);
        openMainScreen();
    }

    // SHOW MESSAGE BASED ON THE RESPONSE OF THE SERVER //
    public void showFailedMessage(String message, final String userName, final String password, final GetLoginResponse loginResponse) {

        // A missing or finishing activity gets no dialog, because a dialog cannot be attached to a
        // window that is going away.
        if (activity == null || activity.isFinishing()) {
            // IN THIS CASE IT IS CASE THAT ACTIVITY IS FINISH THEN //
            // JUST CLOSE THE METHOD //
            return;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
            LayoutInflater layoutInflater = LayoutInflater.from(activity);

            // INFLATE THE LAYOUT
            View v = layoutInflater.inflate(R.layout.dialog_failed_message, null);

            // SET THE DIALOG VIEW
            builder.setView(v);

            // CREATE THE DIALOG
            final Dialog dialog = builder.create();

            //INITIALIZE VIEWS

            Button btBack = v.findViewById(R.id.button_back);
            TextView tvFailedMessage = v.findViewById(R.id.textView_failed_message);


            // SET THE ON CLICK LISTENER TO THE BUTTONS
            btBack.setOnClickListener(view -> {

                dialog.dismiss();
            });
            tvFailedMessage.setText(message);
            // Runs on every dismissal, whether from the back button or the back key, since this
            // dialog can be cancelled. With a non-null loginResponse it opens the change-password
            // dialog, prefilling userName as the old password and password as the new one; with
            // null it only closes.
            dialog.setOnDismissListener(dialog1 -> {

                // WITH A LOGIN RESPONSE, OPEN THE CHANGE PASSWORD DIALOG
                if (loginResponse != null) {
                    showChangePasswordDialog(userName, password, loginResponse);
                }
            });

            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);

            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
            }
            dialog.show();
        }
    }

    /**
     * Confirm clears IS_LOGIN, opens the login screen in a fresh task with the back stack cleared,
     * and finishes the activity that was passed in; there is no other way to close the dialog.
     */
    public void showInactiveDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
        LayoutInflater layoutInflater = LayoutInflater.from(activity);


        // INFLATE THE LAYOUT
        View v = layoutInflater.inflate(R.layout.dialog_inactive_time, null);

        // SET THE DIALOG VIEW
        builder.setView(v);

        // CREATE THE DIALOG
        final AlertDialog dialog = builder.create();

        Button btConfirm = v.findViewById(R.id.button_confirm);


        btConfirm.setOnClickListener(view -> {
            dialog.dismiss();
            AppSharedMethods.saveBooleanToSharedPreferences("IS_LOGIN", false, activity);
            Intent mainActivity = LoginActivity.createIntent(activity);
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(mainActivity);
            activity.finish();
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


    }

    /**
     * Cancels the previous toast first, so quick successive messages replace each other instead of
     * queueing.
     */
    private void showToast(String message) {
        if (toast != null) {
            toast.cancel();
        }

        toast = Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG);
        toast.show();
    }
}
