/*
 * Handles screen actions: toggling the navigation drawer, showing a failure dialog and a forced
 * logout. The inactivity dialog's confirm button dismisses it and runs TokenClickListener. That
 * listener reads the stored FCM token and calls submitFcmToken, which sends an unregister request
 * with the stored access token. TokenResponseCallback then calls logout whether the request
 * succeeds or fails. logout clears the login state, blanks the stored FCM token and restarts at
 * the login screen.
 */
package ps.ooredoo.fawriExpress.features.minutesChargePackages.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import storage.secure.prefs.PermissionManager;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.TokenRequest;
import ps.ooredoo.fawriExpress.features.etopup.view.EtopupActivity;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;

import retrofit2.Call;

public class MinutesChargePresenter {
    private final String tag = EtopupActivity.class.getSimpleName();

    /**
     * Package-private so TokenResponseCallback can use it for its toasts.
     */
    Activity activity;

    public MinutesChargePresenter(Activity activity) {
        this.activity = activity;
    }

    final void submitFcmToken(String fcmToken){

        // If no access token is stored, a fixed default is read and still sent as the bearer
        // value.
        String token = PermissionManager.with(activity).read("ACCESS_TOKEN").orDefault("Test").get();
        TokenRequest tokenRequest = new TokenRequest();
        tokenRequest.setToken(fcmToken);

        // Arguments go in order: content type, bearer authorization, device language, device MAC
        // address, a fixed numeric string, then the body that holds the FCM token.
        Call<String> call = OoredooSimApp.getApiService().unregisterToken(
                "application/json; charset=utf-8",
                "Bearer " + token,
                AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(activity),
                "3552281",
                tokenRequest);
        // enqueue runs the request asynchronously, and the callback performs the logout.
        call.enqueue(new TokenResponseCallback(this));
    }

    public void toggleDrawer(DrawerLayout drawerLayout) {

        // If the start drawer is open, closeDrawers closes every open drawer, not only that one;
        // otherwise the start drawer opens.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    public void showInactiveDialog(Activity activity) {

        // Skips the dialog when the activity is finishing, because it cannot be attached to a
        // window that is going away.
        if (!activity.isFinishing()) {
            // Theme 0 makes the builder use the default alert dialog theme from the activity's
            // theme.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_inactive_time, null);

            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();

            Button confirmButton = (Button) dialogView.findViewById(R.id.button_confirm);
            final View.OnClickListener tokenClickListener = new TokenClickListener(this,activity);
            confirmButton.setOnClickListener(v -> {
                // The dialog is dismissed before the token is posted, so it is gone before logout
                // finishes the activity.
                dialog.dismiss();
                tokenClickListener.onClick(v);
            });

            // The dialog cannot be cancelled, so the confirm button, which posts the token and
            // logs out, is the only way out.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            dialog.show();
        }
    }

    // Clears the session, resets the stored FCM token and returns to the login screen
    final void logout() {

        // Marks the user as logged out and zeroes the stored banner date in the plain preferences
        // file.
        SharedPreferences.Editor editor = activity.getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
        editor.putBoolean("IS_LOGIN", false);
        editor.putLong("ps.ooredoo.fawriExpress.EXTRA_BANNER_CREATED_DATE", 0L);
        // apply writes to disk in the background, but the in-memory values change at once.
        editor.apply();

        PermissionManager.Editor tokenPrefs = PermissionManager.with(activity).edit("FCM_ACCESS_TOKEN");
        // The FCM token is overwritten with a single space, the same default TokenClickListener
        // reads, instead of being removed.
        tokenPrefs.put(" ");
        tokenPrefs.apply();

        Intent utilityIntent = LoginActivity.createIntent(activity);
        // NEW_TASK together with CLEAR_TASK removes every existing activity in the task, so Back
        // cannot return here after logout.
        utilityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(utilityIntent);
        activity.finish();
    }

    public void showFailedMessage(String message) {

        if (activity != null && !activity.isFinishing()) {

            View dialogView;
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
            dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_failed_message, null);
            builder.setView(dialogView);
            final Dialog dialog = builder.create();

            Button okButton = (Button) dialogView.findViewById(R.id.button_back);
            TextView messageTextView = (TextView) dialogView.findViewById(R.id.textView_failed_message);
            okButton.setOnClickListener(v -> {
                dialog.dismiss();
                message.equals(activity.getString(R.string.error_server_unreacable));
            });

            messageTextView.setText(message);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            if (dialog.getWindow() != null) {
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
            }
            dialog.show();
        }


    }
}
