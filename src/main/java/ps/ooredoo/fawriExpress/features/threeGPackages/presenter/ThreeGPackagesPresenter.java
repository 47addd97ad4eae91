/*
 * Drives the 3G package screen by building its dialogs, sending the activation and
 * token-unregister calls, and ending the session. activatePackage enqueues a request whose reply
 * ActivatePackageCallback turns into showFailedMessage, showActivationMessage or, on 401,
 * showInactiveTimeDialog. That dialog's confirm button runs FcmTokenClickListener, which calls
 * sendFcmToken. Its SendTokenCallback then calls logout on every outcome, which resets login
 * preferences and restarts at the login screen. The package-private activity and progressView
 * fields are shared with these helpers, which read them directly.
 */
package ps.ooredoo.fawriExpress.features.threeGPackages.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import storage.secure.prefs.PermissionManager;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.BundleRequest;
import ps.ooredoo.fawriExpress.data.gson.ErrorOnlyResponse;
import ps.ooredoo.fawriExpress.data.gson.TokenRequest;
import ps.ooredoo.fawriExpress.features.etopup.view.EtopupActivity;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.threeGPackages.view.ThreeGPackagesViewCallback;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;

import retrofit2.Call;

public class ThreeGPackagesPresenter {

    private final String tag = EtopupActivity.class.getSimpleName();

    /**
     * Read directly by the callbacks and listeners in this package for strings, toasts and
     * starting activities.
     */
    Activity activity;
    /**
     * Its onPackagesLoaded and onLoadFailed are the only view calls made by this presenter and its
     * callbacks.
     */
    ThreeGPackagesViewCallback progressView;

    public ThreeGPackagesPresenter(Activity activity, ThreeGPackagesViewCallback progressView) {
        this.activity = activity;
        this.progressView = progressView;
    }

    /**
     * Every path through ActivatePackageCallback calls onLoadFailed(), which hides the progress,
     * on a reply and on a failure.
     */
    final void activatePackage(String bundleId, String pin, String msisdn) {
        progressView.onPackagesLoaded();

        // Read the stored access token.
        final String bearerToken = PermissionManager.with(activity)
                .read("ACCESS_TOKEN")
                .orDefault("Test")
                .get();

        // The pin argument is sent as the request's distributor field.
        final BundleRequest request = new BundleRequest();
        request.setBundleId(bundleId);
        request.setDistributor(pin);
        request.setMsisdn(msisdn);

        //Send Activation Request to Server.
        final Call<ErrorOnlyResponse> callback = OoredooSimApp.getApiService().registerDataBundlePayment(
                "application/json; charset=utf-8",
                "Bearer " + bearerToken,
                AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(activity),
                "3552281",
                request);
        // enqueue returns at once and the result arrives later in ActivatePackageCallback, so code
        // after this call cannot assume the activation has finished.
        callback.enqueue(new ActivatePackageCallback(this));
    }


    /**
     * Sends the token to the unregister endpoint with the same headers as activatePackage but
     * shows no progress. Its callback logs out whether the call succeeds or fails.
     */
    final void sendFcmToken(String token) {
        // Read the stored access token.
        final String bearerToken = PermissionManager.with(activity)
                .read("ACCESS_TOKEN")
                .orDefault("Test")
                .get();

        final TokenRequest request = new TokenRequest();
        request.setToken(token);

        // Send the token to the server.
        final Call<String> callback = OoredooSimApp.getApiService().unregisterToken(
                "application/json; charset=utf-8",
                "Bearer " + bearerToken,
                AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(activity),
                "3552281",
                request);
        callback.enqueue(new SendTokenCallback(this));
    }

    /**
     * Only the start-side drawer is checked, but closeDrawers closes every open drawer in the
     * layout.
     */
    public void toggleDrawer(DrawerLayout drawerLayout) {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Shows the description in the dialog and passes both balance values, the phone number field
     * and the dialog itself to MobileNumberConfirmListener.
     */
    public void showSelectPackageDialog(String description, String onNetMainBalance, String offNetMainBalance) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, 0);
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_package, null);
        dialogBuilder.setView(view);
        final AlertDialog alertDialog = dialogBuilder.create();

        final TextView dialogDescriptionTv = view.findViewById(R.id.textView_dialog_description);
        dialogDescriptionTv.setText(description);

        final EditText editText = view.findViewById(R.id.editText_mobile_number);

        final Button yesButton = view.findViewById(R.id.button_confirm);
        final Button noButton = view.findViewById(R.id.button_cancel);

        yesButton.setOnClickListener(new MobileNumberConfirmListener(this, editText, onNetMainBalance, offNetMainBalance, alertDialog));
        noButton.setOnClickListener(new DismissDialogListener(this, alertDialog));

        // Back dismisses this dialog but an outside tap does not; the failure and session-expired
        // dialogs disable both.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(true);

        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        }

        alertDialog.show();
    }

    /**
     * The dialog can only be closed with its go-back button. It is skipped when there is no
     * activity or the activity is finishing, so a late network reply does not open a dialog on a
     * closing screen.
     */
    public void showFailedMessage(final String message) {
        if (activity != null && !activity.isFinishing()) {
            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, 0);
            final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_failed_message, null);

            dialogBuilder.setView(view);
            final AlertDialog alertDialog = dialogBuilder.create();

            final Button goBackButton = view.findViewById(R.id.button_back);
            final TextView messageTv = view.findViewById(R.id.textView_failed_message);

            goBackButton.setOnClickListener(v -> {
                alertDialog.dismiss();
                message.equals(activity.getString(R.string.error_server_unreacable));
            });

            messageTv.setText(message);

            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);

            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
            }

            alertDialog.show();
        }
    }

    /**
     * The success dialog's button leads to the main screen through MainScreenClickListener. Like
     * showFailedMessage, it does nothing when the activity is missing or finishing.
     */
    public void showActivationMessage(String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, 0);
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm_activate_sms_info, null);

        dialogBuilder.setView(view);
        final AlertDialog alertDialog = dialogBuilder.create();

        final Button mainScreenButton = view.findViewById(R.id.button_main_screen);
        final TextView requestStatusTv = view.findViewById(R.id.textView_request_status);

        requestStatusTv.setText(message);
        mainScreenButton.setOnClickListener(new MainScreenClickListener(this));

        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(true);

        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        }

        alertDialog.show();
    }

    /**
     * Uses the passed activity rather than the field. Back and outside taps are disabled, so
     * confirming, which unregisters the token and logs out, is the only way to close the dialog.
     */
    public void showInactiveTimeDialog(Activity activity) {

        if (!activity.isFinishing()) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, 0);
            final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_inactive_time, null);
            dialogBuilder.setView(view);
            final AlertDialog alertDialog = dialogBuilder.create();

            final Button confirmButton = view.findViewById(R.id.button_confirm);
            final View.OnClickListener fcmTokenClickListener = new FcmTokenClickListener(this, activity);
            confirmButton.setOnClickListener(v -> {
                // The dialog is closed before the token call starts, ahead of logout later
                // finishing the activity that owns it.
                alertDialog.dismiss();
                fcmTokenClickListener.onClick(v);
            });

            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }

    }

    /**
     * Ends the session by clearing the login flag and resetting the banner date to 0 in the "Pref"
     * preferences, then overwriting the FCM token with a single space. Finally it opens
     * LoginActivity as the sole task root and finishes this activity.
     */
    final void logout() {
        final SharedPreferences prefs = activity.getSharedPreferences("Pref", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putBoolean("IS_LOGIN", false);
        editor1.putLong("ps.ooredoo.fawriExpress.EXTRA_BANNER_CREATED_DATE", 0L);
        // apply writes to disk asynchronously, but the in-memory values change at once, so
        // LoginActivity already sees the cleared flag.
        editor1.apply();

        // Clear the stored FCM token.
        final PermissionManager.Editor editor2 = PermissionManager.with(activity)
                .edit("FCM_ACCESS_TOKEN");
        // A single space matches the default that FcmTokenClickListener uses when no token is
        // stored.
        editor2.setValue(" ");
        editor2.save();

        final Intent i = LoginActivity.createIntent(activity);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(i);
        activity.finish();
    }

}
