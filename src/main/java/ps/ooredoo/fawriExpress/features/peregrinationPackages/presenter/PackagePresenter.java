/*
 * Runs the packages screen for its activity and view callbacks. onPackageSelected builds the
 * number dialog, and activatePackage shows progress and enqueues the activation request.
 * ActivatePackageCallback, given this presenter, then shows the result through showErrorMessage,
 * showActivationMessage or handleUnauthorized. The activity and view fields stay package-private
 * so that callback can read them.
 */
package ps.ooredoo.fawriExpress.features.peregrinationPackages.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.session.dialog.SessionDialogHelper;
import storage.secure.prefs.PermissionManager;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.BundleRequest;
import ps.ooredoo.fawriExpress.data.gson.ErrorOnlyResponse;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.peregrinationPackages.view.PackagesViewCallbacks;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;

/**
 * Drives the roaming / Hajj-Umra packages screen: the number dialog, the activation request and
 * its result dialogs, and the session-expired logout.
 */
public class PackagePresenter {

    /**
     * Read directly by ActivatePackageCallback for strings, toasts and handleUnauthorized.
     */
    Activity activity;
    /**
     * The showProgress call in activatePackage is matched by hideProgress in every
     * ActivatePackageCallback outcome.
     */
    PackagesViewCallbacks view;

    public PackagePresenter(Activity activity, PackagesViewCallbacks view) {
        this.activity = activity;
        this.view = view;
    }

    public void toggleDrawer(DrawerLayout drawerLayout) {
        // If the start drawer is open, every open drawer is closed; otherwise the start drawer is
        // opened.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Asks for the mobile number; PhoneNumberDialogClickListener checks it and activates.
     */
    public void onPackageSelected(String description, String packageId, String distributor) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_select_package, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        ((TextView) dialogView.findViewById(R.id.textView_dialog_description)).setText(description);
        EditText mobileEditText = dialogView.findViewById(R.id.editText_mobile_number);
        Button confirmButton = dialogView.findViewById(R.id.button_confirm);
        Button cancelButton = dialogView.findViewById(R.id.button_cancel);
        // The listener is given the number field, the package id, the distributor and the dialog
        // itself.
        confirmButton.setOnClickListener(new PhoneNumberDialogClickListener(this, mobileEditText, packageId, distributor, dialog));
        cancelButton.setOnClickListener(new DialogCancelClickListener(this, dialog));
        // The back key cancels the dialog, but a touch outside does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        }
        dialog.show();
    }

    /**
     * Registers the package as a data bundle payment; only a null errorInformation is a success.
     */
    final void activatePackage(String packageId, String distributor, String msisdn) {
        // Progress is shown before the request is sent; ActivatePackageCallback hides it on every
        // reply and on every failure.
        view.showProgress();
        // When no access token is stored, "Test" is used in the bearer header.
        String token = PermissionManager.with(activity).read("ACCESS_TOKEN").orDefault("Test").get();
        BundleRequest request = new BundleRequest();
        request.setBundleId(packageId);
        request.setDistributor(distributor);
        request.setMsisdn(msisdn);
        // Sends the same header set as the main screen's requests: JSON content type, bearer
        // token, device language, MAC address and the constant "3552281".
        OoredooSimApp.getApiService().registerDataBundlePayment("application/json; charset=utf-8",
                "Bearer " + token,
                AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(activity),
                "3552281",
                request).enqueue(new ActivatePackageCallback(this));
    }

    public void showErrorMessage(String message) {
        // Skips the dialog when the activity is null or finishing, since the reply can arrive
        // after the screen has closed.
        if (activity != null && !activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_failed_message, null);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            ((TextView) dialogView.findViewById(R.id.textView_failed_message)).setText(message);
            dialogView.findViewById(R.id.button_back).setOnClickListener(v -> dialog.dismiss());
            dialog.setCanceledOnTouchOutside(false);
            // Neither the back key nor a touch outside closes this dialog; only the back button
            // view does.
            dialog.setCancelable(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
            }
            dialog.show();
        }
    }

    void showActivationMessage(String message) {
        // The same guard as in showErrorMessage.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm_activate_sms_info, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        ((TextView) dialogView.findViewById(R.id.textView_request_status)).setText(message);
        // Starts MainActivity in a cleared task, which removes this screen from the back stack,
        // then finishes this activity.
        dialogView.findViewById(R.id.button_main_screen).setOnClickListener(v -> {
            Intent intent = MainActivity.createIntent(activity);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        });
        dialog.setCanceledOnTouchOutside(false);
        // The back key can still close this dialog, unlike the error dialog.
        dialog.setCancelable(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        }
        dialog.show();
    }

    /**
     * Session expired: the confirm button sends the FCM token, then any reply logs out.
     */
    public void handleUnauthorized(Activity activity) {
        // Uses the activity passed in, which ActivatePackageCallback supplies from the activity
        // field.
        new SessionDialogHelper(activity).showInactiveDialog(activity);
    }
}
