/*
 * Runs the balance-retrieval screen. showRetrieveBalanceConfirm opens a confirm dialog whose
 * ConfirmClickListener calls retrieveBalance, which posts a cancel-payment request;
 * RetrieveBalanceCallback then reports through showErrorDialog, showSmsActivationInfo or
 * showInactiveDialog. Confirming the inactive dialog runs requestLogout to unregister the FCM
 * token, and LogoutCallback then calls logout to clear local state and return to the login screen.
 * The view gets onCancel before the request and onRetry when it ends.
 */
package retrievebalance.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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
import ps.ooredoo.fawriExpress.data.gson.TransactionResult;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.retrieveBalance.view.RetrieveActionListener;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;

public class RetrieveBalancePresenter {

    /*
     * PROPERTIES USED FOR CALL BACK INTERFACE
     * */
    RetrieveActionListener view;
    private final String tag = RetrieveBalancePresenter.class.getSimpleName();

    /**
     * Package-visible, so the listener and callback classes use it directly for toasts,
     * connectivity checks and navigation.
     */
    Activity activity;

    public RetrieveBalancePresenter(Activity activity, RetrieveActionListener view) {

        this.activity = activity;
        this.view = view;
    }

    /**
     * Sends the stored access token as the bearer, or "Test" when none is saved, with the given
     * FCM token in the body. LogoutCallback logs out locally on every outcome, so the session ends
     * even when this call fails.
     */
    final void requestLogout(final String fcmToken) {
        String accessToken = PermissionManager.with(activity).read("ACCESS_TOKEN").orDefault("Test").get();
        TokenRequest tokenRequest = new TokenRequest();
        tokenRequest.setToken(fcmToken);
        final String contentType = "application/json; charset=utf-8";
        OoredooSimApp.getApiService().unregisterToken(contentType, "Bearer " + accessToken, AppSharedMethods.getDeviceLanguage(), AppSharedMethods.getDeviceMacAddress(activity), "3552281", tokenRequest)
                // THEN ENQUEUE THE CALL BACK //
                .enqueue(new LogoutCallback(this));
    }

    /**
     * Returns at once for a missing or finishing activity. The back button dismisses the dialog,
     * and when the text equals the server-unreachable string it also finishes the activity,
     * leaving the screen. errorDescription must be non-null, because the back button compares it
     * with equals.
     */
    public void showErrorDialog(final String errorDescription) {

        if (activity == null || activity.isFinishing()) {
            return;
        }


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
            if (errorDescription.equals(activity.getString(R.string.error_server_unreacable))) {
                activity.finish();

            }
        });
        tvFailedMessage.setText(errorDescription);


        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);


        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        }
        dialog.show();

    }

    /**
     * When the start drawer is open, closes every open drawer; otherwise opens the start drawer.
     */
    public void toggleDrawer(final DrawerLayout drawerLayout) {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    /**
     * secondaryNumber comes before primaryNumber in this signature, but ConfirmClickListener
     * receives primaryNumber first and passes the two on in that order to retrieveBalance.
     */
    public void showRetrieveBalanceConfirm(String message, String secondaryNumber,
                                           String primaryNumber, String note, Double amount) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
        LayoutInflater layoutInflater = LayoutInflater.from(activity);

        // INFLATE THE LAYOUT
        View v = layoutInflater.inflate(R.layout.dialog_retrieve_balance_reason, null);

        // SET THE DIALOG VIEW
        builder.setView(v);

        // CREATE THE DIALOG
        final Dialog dialog = builder.create();

        //INITIALIZE VIEWS
        TextView tvMessage = v.findViewById(R.id.textView_dialog_description);

        Button btConfirm = v.findViewById(R.id.button_confirm);
        Button btCancel = v.findViewById(R.id.button_cancel);


        tvMessage.setText(message);
        btConfirm.setOnClickListener(new ConfirmClickListener(this, primaryNumber,
                secondaryNumber, note, amount, dialog));
        btCancel.setOnClickListener(new DismissClickListener(this, dialog));


        dialog.setCanceledOnTouchOutside(false);
        // The back key can cancel this dialog but an outside touch cannot; Confirm closes it only
        // when the network is up.
        dialog.setCancelable(true);


        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        }
        dialog.show();


    }

    /**
     * The first argument becomes the transaction id and the second the reason. note is set only
     * when non-empty and amount only when non-zero. Both must be non-null, because isEmpty and the
     * unboxing comparison would throw.
     */
    final void retrieveBalance(String description, String primaryNumber, String note, Double amount) {

        view.onCancel();
        String accessToken = PermissionManager.with(activity).read("ACCESS_TOKEN").orDefault("Test").get();
        TransactionResult transactionResult = new TransactionResult();
        transactionResult.setTransactionId(description);
        transactionResult.setReason(primaryNumber);

        if (!note.isEmpty()) {
            transactionResult.setValidNumber(note);
        }

        // For example, an amount of 15.5 is set on the request object, while 0.0 leaves the valid
        // amount unset.
        if (amount != 0.0) {
            transactionResult.setValidAmount(amount);
        }

        final String contentType = "application/json; charset=utf-8";
        OoredooSimApp.getApiService().cancelPayment(contentType, "Bearer " + accessToken, AppSharedMethods.getDeviceLanguage(), AppSharedMethods.getDeviceMacAddress(activity), "3552281", transactionResult)
                // THEN ENQUEUE THE CALL BACK //
                .enqueue(new RetrieveBalanceCallback(this));
    }

    /**
     * Returns at once for a missing or finishing activity; otherwise shows a dialog that can be
     * cancelled, whose single button goes to the main screen and clears the task.
     */
    public void showSmsActivationInfo(final String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
        LayoutInflater layoutInflater = LayoutInflater.from(activity);

        // INFLATE THE LAYOUT
        View v = layoutInflater.inflate(R.layout.dialog_confirm_activate_sms_info, null);

        // SET THE DIALOG VIEW
        builder.setView(v);

        // CREATE THE DIALOG
        final Dialog dialog = builder.create();

        //INITIALIZE VIEWS
        Button btMainScreen = v.findViewById(R.id.button_main_screen);
        TextView tvMessage = v.findViewById(R.id.textView_request_status);
        tvMessage.setText(message);


        btMainScreen.setOnClickListener(new MainScreenClickListener(this));

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        }
        dialog.show();

    }

    /**
     * Uses the activity passed in and returns without a dialog when that activity is finishing.
     */
    public void showInactiveDialog(final Activity activity) {

        if (activity.isFinishing()) {
            return;
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
        LayoutInflater layoutInflater = LayoutInflater.from(activity);


        // INFLATE THE LAYOUT
        View v = layoutInflater.inflate(R.layout.dialog_inactive_time, null);

        // SET THE DIALOG VIEW
        builder.setView(v);

        // CREATE THE DIALOG
        final AlertDialog dialog = builder.create();


        Button btConfirm = v.findViewById(R.id.button_confirm);


        final View.OnClickListener fcmTokenClickListener = new FcmTokenClickListener(this, activity);
        // The dialog is dismissed before the click is forwarded, so it is already closed when the
        // unregister request starts.
        btConfirm.setOnClickListener(view -> {
            dialog.dismiss();
            fcmTokenClickListener.onClick(view);
        });

        // Cannot be cancelled. Confirm sends the server logout with the FCM token, and
        // LogoutCallback then logs out locally.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Clears IS_LOGIN, resets the banner date to 0 in the "Pref" file, and overwrites the stored
     * FCM token with a single space; it then opens the login screen in a fresh task and finishes
     * this activity. The space matches the fallback in FcmTokenClickListener, so a later
     * unregister sends the same value.
     */
    final void logout() {
        SharedPreferences.Editor mSettings = activity.getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
        mSettings.putBoolean("IS_LOGIN", false);
        mSettings.putLong("ps.ooredoo.fawriExpress.EXTRA_BANNER_CREATED_DATE", 0L);
        // apply writes to disk in the background, but the in-memory values change at once, so
        // reads from the "Pref" file already see IS_LOGIN as false.
        mSettings.apply();


        PermissionManager.Editor fcmManager = PermissionManager.with(activity).edit("FCM_ACCESS_TOKEN");
        fcmManager.put(" ");
        fcmManager.apply();


        Intent loginIntent = LoginActivity.createIntent(activity);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(loginIntent);
        activity.finish();
    }
}
