/*
 * Drives the charge-balance screen. It shows dialogs that collect a mobile number (and, for a
 * custom amount, a value), sends the charge request, and handles an expired session. The confirm
 * buttons are wired to listener classes that validate input and then call sendChargeRequest.
 * ChargeCallback receives the reply and chooses between the failure dialog, the success dialog,
 * the inactive-time dialog and toasts. After a 401, the inactive-time dialog leads through
 * SendTokenClickListener to sendFcmToken, and TokenCallback calls logout on every outcome. The
 * helper classes read the activity and view fields directly.
 */
package ps.ooredoo.fawriExpress.features.chargeBalance.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import storage.secure.prefs.PermissionManager;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.TokenRequest;
import ps.ooredoo.fawriExpress.data.gson.TransferRequest;
import ps.ooredoo.fawriExpress.features.chargeBalance.view.ChargeBalanceActions;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;

public class ChargeBalancePresenter {

    private final String tag = ChargeBalancePresenter.class.getSimpleName();
    Activity activity;
    ChargeBalanceActions view;

    public ChargeBalancePresenter(Activity activity, ChargeBalanceActions view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Reads the stored access token, using "Test" when none is stored. It sends that token as a
     * Bearer value together with the device language, the device MAC address and a fixed code. The
     * FCM token goes to the API's unregisterToken call. TokenCallback handles the reply and logs
     * out whether the call succeeds or fails.
     */
    final void sendFcmToken(String fcmToken) {
        String token = PermissionManager.with(activity).read("ACCESS_TOKEN").orDefault("Test").get();
        TokenRequest tokenRequest = new TokenRequest();
        tokenRequest.setToken(fcmToken);
        OoredooSimApp.getApiService().unregisterToken(
                "application/json; charset=utf-8",
                "Bearer " + token,
                AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(activity),
                "3552281",
                tokenRequest).enqueue(new TokenCallback(this));
    }

    /**
     * Does nothing when the activity is null or finishing, so a late reply cannot open a dialog on
     * a closing screen. The dialog cannot be cancelled by back or an outside touch, so the back
     * button is the only way out.
     */
    public void showFailedDialog(String errMessage) {
        if(activity != null && !activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
            View failedMessageDialog = LayoutInflater.from(activity).inflate(R.layout.dialog_failed_message, null);
            builder.setView(failedMessageDialog);
            Dialog dialog = builder.create();
            Button backButton = (Button) failedMessageDialog.findViewById(R.id.button_back);
            TextView failedMessageTextView = (TextView) failedMessageDialog.findViewById(R.id.textView_failed_message);
            ImageView failedMessageImageView = (ImageView) failedMessageDialog.findViewById(R.id.imageView_failed);
            failedMessageImageView.setImageResource(R.drawable.ic_failed_etopup);
            backButton.setOnClickListener(v -> {
                dialog.dismiss();
                // This compares against the localized resource text. Only a message built from
                // that same resource closes the screen; any other message just dismisses the
                // dialog.
                if (errMessage.equals(activity.getString(R.string.error_server_unreacable)))
                    activity.finish();
            });
            failedMessageTextView.setText(errMessage);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
            }

            dialog.show();
        }
    }

    /**
     * Works only on the start-edge drawer. When it is open, closeDrawers closes every open drawer;
     * otherwise the start drawer is opened.
     */
    public void toggleDrawer(DrawerLayout drawer) {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
        } else {
            drawer.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Used for an amount the user types in. extra is passed unchanged to
     * CustomBalanceConfirmListener, which sends it as the distributor. Confirm validates both
     * fields before sending. Cancel only dismisses. Because the dialog is cancelable but ignores
     * outside touches, the back key closes it and taps outside do not.
     */
    public void showCustomBalanceDialog(String description, String extra) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
        View confirmRequestDialog = LayoutInflater.from(activity).inflate(R.layout.dialog_select_custom_balance, null);
        builder.setView(confirmRequestDialog);
        Dialog dialog = builder.create();
        TextView descriptionTextView = (TextView) confirmRequestDialog.findViewById(R.id.textView_dialog_description);
        descriptionTextView.setText(description);
        EditText balanceEditText = (EditText) confirmRequestDialog.findViewById(R.id.editText_balance);
        EditText mobileEditText = (EditText) confirmRequestDialog.findViewById(R.id.editText_mobile_number);
        Button confirmButton = (Button) confirmRequestDialog.findViewById(R.id.button_confirm);
        Button cancelButton = (Button) confirmRequestDialog.findViewById(R.id.button_cancel);
        // The listener gets the dialog so it can dismiss it only after a valid request is sent.
        // Invalid input leaves the dialog open with the typed text kept.
        confirmButton.setOnClickListener(new CustomBalanceConfirmListener(this, balanceEditText, mobileEditText, extra, dialog));
        cancelButton.setOnClickListener(new DismissCustomBalanceListener(this, dialog));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        }

        dialog.show();
    }


    /**
     * Used for a package with a fixed amount. balance is passed through as the amount, so only a
     * mobile number is asked for. extra becomes the distributor, just as in the custom-amount
     * dialog.
     */
    public void showPackageDialog(String description, String extra, Double balance) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
        View selectPackageDialog = LayoutInflater.from(activity).inflate(R.layout.dialog_select_package, null);
        builder.setView(selectPackageDialog);
        Dialog dialog = builder.create();
        TextView descriptionTextView = (TextView) selectPackageDialog.findViewById(R.id.textView_dialog_description);
        descriptionTextView.setText(description);
        EditText editText = (EditText) selectPackageDialog.findViewById(R.id.editText_mobile_number);
        Button confirmButton = (Button) selectPackageDialog.findViewById(R.id.button_confirm);
        Button cancelButton = (Button) selectPackageDialog.findViewById(R.id.button_cancel);
        // The balance is captured now, so a later change to the caller's value does not affect
        // this dialog's request.
        confirmButton.setOnClickListener(new PackageConfirmListener(this, editText, balance, extra, dialog));
        cancelButton.setOnClickListener(new DismissPackageListener(this, dialog));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        }

        dialog.show();
    }


    /**
     * Shows a success message. OK opens the main screen in a cleared task. If the user leaves with
     * the back key instead, they stay on this screen. Returns early when the activity is null or
     * finishing.
     */
    public void showActivationDialog(String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
        View confirmActivateDialog = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm_activate_sms_info, null);
        builder.setView(confirmActivateDialog);
        Dialog dialog = builder.create();
        Button okButton = (Button) confirmActivateDialog.findViewById(R.id.button_main_screen);
        TextView requestStatusTextView = (TextView) confirmActivateDialog.findViewById(R.id.textView_request_status);
        requestStatusTextView.setText(message);
        okButton.setOnClickListener(new MainScreenClickListener(this));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        }

        dialog.show();
    }

    /**
     * Shows loading before the call. Every path in ChargeCallback, response or failure, hides it
     * again. The callers have already checked msisdn for length 10 and the "05" prefix. The access
     * token lookup uses the same "Test" fallback as sendFcmToken.
     */
    final void sendChargeRequest(Double amount, String destributor, String msisdn) {
        view.showLoading();
        String token = PermissionManager.with(activity).read("ACCESS_TOKEN").orDefault("Test").get();
        TransferRequest transferRequest = new TransferRequest();
        transferRequest.setAmount(amount);
        transferRequest.setDestributor(destributor);
        transferRequest.setMsisdn(msisdn);
        OoredooSimApp.getApiService().registerEtopupPayment("application/json; charset=utf-8",
                "Bearer " + token,
                AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(activity),
                "3552281",
                transferRequest).enqueue(new ChargeCallback(this));
    }

    /**
     * Takes the activity as a parameter; ChargeCallback passes the presenter's own activity. The
     * dialog cannot be cancelled, so confirm is the only exit. Confirm dismisses the dialog before
     * starting the token call, which ends in logout.
     */
    public void showInactiveTimeDialog(Activity activity) {
        if (!activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
            View inactive_time_dialog = LayoutInflater.from(activity).inflate(R.layout.dialog_inactive_time, null);
            builder.setView(inactive_time_dialog);
            final AlertDialog dialog = builder.create();
            Button confirm = (Button) inactive_time_dialog.findViewById(R.id.button_confirm);
            // The listener is built once per dialog and run from the lambda, so dismissing the
            // dialog always comes before the network call.
            final View.OnClickListener sendTokenClickListener = new SendTokenClickListener(this, activity);
            confirm.setOnClickListener(v -> {
                dialog.dismiss();
                sendTokenClickListener.onClick(v);
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * Marks the user as logged out and resets the banner date to 0 in the "Pref" preferences. It
     * then overwrites the stored FCM token. Finally it opens the login screen with NEW_TASK and
     * CLEAR_TASK, so the old back stack is dropped, and finishes this activity.
     */
    final void logout() {
        SharedPreferences.Editor editor = activity.getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
        editor.putBoolean("IS_LOGIN", false);
        editor.putLong("ps.ooredoo.fawriExpress.EXTRA_BANNER_CREATED_DATE", 0);
        editor.apply();
        PermissionManager.Editor editorP = PermissionManager.with(activity).edit("FCM_ACCESS_TOKEN");
        // A single space is also the default SendTokenClickListener reads when the key is absent,
        // so both cases send the same value.
        editorP.put(" ");
        editorP.apply();
        Intent intent = LoginActivity.createIntent(activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
