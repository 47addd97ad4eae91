package ps.ooredoo.fawriExpress.features.lastOperation.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import storage.secure.prefs.PermissionManager;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.TokenRequest;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;

import retrofit2.Call;

/**
 * Holds the activity used for dialogs, preferences, the token request and navigation to login.
 */
public class LastOperationPresenter {

    // Constants for this class
    private final String TAG = LastOperationPresenter.class.getSimpleName();

    /**
     * Variable to set the @{@link Activity}
     */
    Activity activity;

    public LastOperationPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * This method sends the fcm token of the user to the server
     * <p>
     * If successful response or error response the logout function should be called
     *
     * @param notificationId The fcm token of the user
     */
    final void sendFcmToken(String notificationId) {

        /**
         * Get the access token of the user
         */
        String accessToken = PermissionManager.with(activity).read("ACCESS_TOKEN")
                .orDefault("Test").get();

        /**
         * Set the token request
         */
        TokenRequest tokenRequest = new TokenRequest();
        // The request body carries the FCM token. The bearer header carries the separate access
        // token read just above.
        tokenRequest.setToken(notificationId);

        /**
         * Call the api service
         */
        Call<String> logoutCall = OoredooSimApp.getApiService().unregisterToken(
                "application/json; charset=utf-8",
                "Bearer " + accessToken,
                AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(activity),
                "3552281",
                tokenRequest);

        /**
         * Enqueue the call
         */
        logoutCall.enqueue(new SendTokenCallback(this));
    }

    /**
     * This method is the handler slide to open the drawer
     * if drawer is opened when its clicked the drawer should be closed
     *
     * @param drawer the drawer that should be opened/closed
     */
    public void toggleDrawer(DrawerLayout drawer) {
        /**
         * This handle the slide menu when the home button is pressed
         */
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawers();
        } else {
            drawer.openDrawer(Gravity.START);
        }
    }

    /**
     * This function is used to show a dialog when the activity is inactive
     * This dialog will tell the user that he will be logout
     *
     * @param myContext The context of the current activity
     */
    public void showInactiveDialog(final Activity myContext) {
        /**
         * Checks if the activity is still running
         */
        if (!myContext.isFinishing()) {
            /**
             * Create an alert dialog
             */
            final AlertDialog.Builder builder = new AlertDialog.Builder(
                    myContext, 0);

            /**
             * Inflate the dialog view
             */
            final View confirmDialogView = LayoutInflater.from(myContext)
                    .inflate(R.layout.dialog_inactive_time, null);

            /**
             * Set the inflated view, which is the dialog view, to the builder
             */
            builder.setView(confirmDialogView);

            /**
             * Create the dialog
             */
            final AlertDialog dialog = builder.create();

            /**
             * Get the confirm button for the dialog
             */
            final Button confirmDialogButton = confirmDialogView.findViewById(R.id.button_confirm);

            /**
             * Set the confirm click listener
             * When its pressed the fcm token is sent and the user
             * will go the login activity
             */
            final View.OnClickListener fcmTokenClickListener = new FcmTokenClickListener(this, myContext);
            confirmDialogButton.setOnClickListener(v -> {
                dialog.dismiss();
                fcmTokenClickListener.onClick(v);
            });

            /**
             * Make the dialog not cancelable
             */
            dialog.setCancelable(false);
            // With setCancelable(false), the confirm button is the only way to close this dialog,
            // and it leads to logout.
            dialog.setCanceledOnTouchOutside(false);

            /**
             * Show the dialog
             */
            dialog.show();
        }
    }

    /**
     * Move the user the login screen and clear all current saved data
     */
    final void logout() {

        // change the login boolean to false
        SharedPreferences sharedPref = activity.getSharedPreferences(
                "Pref", 0);
        // Mode 0 is MODE_PRIVATE. IS_LOGIN becomes false and the banner created date is reset to
        // 0.
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("IS_LOGIN", false);
        editor.putLong(
                "ps.ooredoo.fawriExpress.EXTRA_BANNER_CREATED_DATE",
                0);
        // apply updates the in-memory preferences at once and writes to disk later, so
        // LoginActivity already reads the new values.
        editor.apply();

        /**
         * Clear the fcm access token from the storage
         */
        PermissionManager.Editor fcmAccessTokenSetter =
                PermissionManager.with(activity).edit("FCM_ACCESS_TOKEN");
        fcmAccessTokenSetter.put(" ");
        fcmAccessTokenSetter.apply();

        /**
         * Create the login intent
         */
        Intent loginIntent = LoginActivity.createIntent(activity);
        /**
         * Start the login in a new task and clear the current activity stack
         */
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        /**
         * Go to the login activity to make the user log in again
         */
        activity.startActivity(loginIntent);

        /**
         * Finish the current main activity
         */
        activity.finish();
    }

    /**
     * This function is used to show a dialog when any error occurrence at calling Apis
     *
     * @param failedMessage message have both types server and predefined
     */
    public void showFailedDialog(final String failedMessage) {
        // The dialog is skipped when there is no activity or it is finishing, since such an
        // activity has no usable window to show it in.
        if (activity != null && !activity.isFinishing()) {
            /**
             * Create an alert dialog
             */
            final AlertDialog.Builder builder = new AlertDialog.Builder(
                    activity, 0);

            /**
             * Inflate the dialog view
             */
            final View failedDialogView = LayoutInflater.from(activity)
                    .inflate(R.layout.dialog_failed_message, null);

            /**
             * Set the inflated view, which is the dialog view, to the builder
             */
            builder.setView(failedDialogView);

            /**
             * Create the dialog
             */
            final Dialog dialog = builder.create();

            final Button confirmDialogButton = failedDialogView.findViewById(R.id.button_back);
            final TextView failedMessageDialog = failedDialogView.findViewById(R.id.textView_failed_message);

            // The dialog is always dismissed. The activity is finished only when the message
            // exactly equals the server-unreachable string from the current resources.
            confirmDialogButton.setOnClickListener(v -> {
                /**
                 * If the failed message is network unreachable
                 * the activity should be finished
                 */
                dialog.dismiss();
                if (failedMessage.equals(activity.getString(R.string.error_server_unreacable))) {
                    activity.finish();
                }
            });

            failedMessageDialog.setText(failedMessage);
            // Both cancel paths are disabled, so only the back button closes the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            // getWindow() can return null, so it is checked before colorTrans is set as the window
            // background.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
            }

            dialog.show();
        }
    }
}
