/*
 * Drives the e-top-up screen: it shows the loading state and message dialogs, toggles the side
 * drawer, and sends Retrofit calls whose results come back through callback objects that hold this
 * presenter. Both network calls read the stored access token and send it as a Bearer header, along
 * with the device language and MAC address. fetchThreeGPackages shows the loading state, and
 * MinutesPackagesCallback hides it before it opens the packages screen or reports errors through
 * the dialogs here. logout clears the login flag, the banner date and the stored FCM token, then
 * restarts at the login screen.
 */
package ps.ooredoo.fawriExpress.features.etopup.presenter;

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

import java.util.List;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.MinutesThreeGPackageModel;
import ps.ooredoo.fawriExpress.data.gson.TokenRequest;
import ps.ooredoo.fawriExpress.features.etopup.view.EtopupActivity;
import ps.ooredoo.fawriExpress.features.etopup.view.EtopupActions;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;

import retrofit2.Call;

public class EtopupPresenter {

    /**
     * These fields are package-private so that the callbacks in this package can read them
     * directly to hide loading, show dialogs and start activities.
     */
    Activity activity;
    EtopupActions view;
    private final String tag = EtopupActivity.class.getSimpleName();

    public EtopupPresenter(Activity activity, EtopupActions view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Sends the given FCM token in the body of the unregisterToken request, authorized with the
     * stored access token. EtopupStringCallback handles the response.
     */
    final void submitTopup(String fcm) {

        PermissionManager manager = PermissionManager.with(activity);
        String accessToken = manager.read("ACCESS_TOKEN").orDefault("Test").get();

        TokenRequest tokenRequest = new TokenRequest();
        tokenRequest.setToken(fcm);
        OoredooSimApp.getApiService().unregisterToken(
                "application/json; charset=utf-8", "Bearer " + accessToken, AppSharedMethods.getDeviceLanguage(), AppSharedMethods.getDeviceMacAddress(activity), "3552281", tokenRequest)
                .enqueue(new EtopupStringCallback(this));
    }

    /**
     * Shows a blocking dialog with the error text. Its button opens the store detail page but
     * never dismisses the dialog, and back and outside taps are disabled, so the dialog is still
     * on screen when the user returns.
     */
    public void showStoreUpdateDialog(String errorMessage) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View theView = inflater.inflate(R.layout.dialog_failed_message, null);
        builder.setView(theView);

        final Dialog showMessageAlertDialog;

        showMessageAlertDialog = builder.create();
        Button ButtonBackToHome = theView.findViewById(R.id.button_back);
        TextView TextViewFailedMessage = theView.findViewById(R.id.textView_failed_message);

        ButtonBackToHome.setOnClickListener(view1 -> AppSharedMethods.openStoreDetailPage(activity));
        TextViewFailedMessage.setText(errorMessage);

        showMessageAlertDialog.setCanceledOnTouchOutside(false);
        showMessageAlertDialog.setCancelable(false);
        // getWindow can return null, so the transparent background is set only when a window
        // exists.
        if (showMessageAlertDialog.getWindow() != null)
            showMessageAlertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        showMessageAlertDialog.show();

    }

    /**
     * Only the start-side drawer is checked and opened, but closeDrawers closes every open drawer,
     * not just that one.
     */
    public void toggleDrawer(DrawerLayout mDrawerLayout) {

        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawers();
        } else {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }

    /**
     * The Activity parameter shadows the field. Nothing is shown when that activity is finishing,
     * so no dialog appears over a screen that is closing.
     */
    public void showInactiveDialog(Activity activity) {
        if (!activity.isFinishing()) {
            AlertDialog.Builder builder2 = new AlertDialog.Builder(activity, 0);
            LayoutInflater inflater2 = LayoutInflater.from(activity);
            View theView2 = inflater2.inflate(R.layout.dialog_inactive_time, null);
            builder2.setView(theView2);
            final AlertDialog loginAgainAlertDialog;
            loginAgainAlertDialog = builder2.create();
            Button buttonConfirm = theView2.findViewById(R.id.button_confirm);
            final View.OnClickListener fcmTokenClickListener = new FcmTokenClickListener(this, activity);
            // The dialog is dismissed first, and the same click is then passed on to
            // FcmTokenClickListener, so the dialog is gone before anything that listener starts.
            buttonConfirm.setOnClickListener(view1 -> {
                loginAgainAlertDialog.dismiss();
                fcmTokenClickListener.onClick(view1);
            });
            // With cancel and outside touch both disabled, the confirm button is the only way to
            // leave the dialog.
            loginAgainAlertDialog.setCancelable(false);
            loginAgainAlertDialog.setCanceledOnTouchOutside(false);
            loginAgainAlertDialog.show();
        }
    }

    final void logout() {

        SharedPreferences preference = activity.getSharedPreferences("Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putBoolean("IS_LOGIN", false);
        // Writing zero resets the stored banner creation time.
        editor.putLong("ps.ooredoo.fawriExpress.EXTRA_BANNER_CREATED_DATE", 0L);
        editor.apply();

        // The FCM token is overwritten with a single space rather than removed.
        PermissionManager.Editor fcmToken = PermissionManager.with(activity).edit("FCM_ACCESS_TOKEN");
        fcmToken.put(" ");
        fcmToken.apply();

        // Preferences are written before the login screen starts. NEW_TASK together with
        // CLEAR_TASK removes every activity in the task, so pressing back cannot return to a
        // logged-in screen.
        Intent intent = LoginActivity.createIntent(activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();

    }


    /**
     * The activity is checked for null and for finishing because this method is called from
     * network callbacks that can arrive after the screen has closed.
     */
    public void showErrorDialog(String errorMsg) {

        if (activity != null && !activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
            LayoutInflater inflater = LayoutInflater.from(activity);
            View theView = inflater.inflate(R.layout.dialog_failed_message, null);
            builder.setView(theView);

            final Dialog showMessageAlertDialog;

            showMessageAlertDialog = builder.create();
            Button ButtonBackToHome = theView.findViewById(R.id.button_back);
            TextView TextViewFailedMessage = theView.findViewById(R.id.textView_failed_message);

            ButtonBackToHome.setOnClickListener(view1 -> {
                showMessageAlertDialog.dismiss();
                // The message text decides whether the screen closes. MinutesPackagesCallback
                // passes exactly the error_server_unreacable string for an UnknownHostException,
                // so in that case the activity finishes after the dialog is dismissed. Any other
                // text only dismisses the dialog.
                if (errorMsg.equals(activity.getString(R.string.error_server_unreacable))) {
                    // call activity finish
                    activity.finish();
                }
            });

            TextViewFailedMessage.setText(errorMsg);

            showMessageAlertDialog.setCanceledOnTouchOutside(false);
            showMessageAlertDialog.setCancelable(false);
            if (showMessageAlertDialog.getWindow() != null)
                showMessageAlertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
            showMessageAlertDialog.show();
        }
    }

    /**
     * Shows loading, then requests the packages with requestData. The distributor, tabIcon,
     * tabIconDarkColor and tabOrder values are not sent; the callback carries them into the extras
     * of the packages screen.
     */
    public void fetchThreeGPackages(String requestData, final String distributor, final String tabIcon, final String tabIconDarkColor, final Integer tabOrder) {

        view.showLoading();
        PermissionManager manager = PermissionManager.with(activity);
        String accessToken = manager.read("ACCESS_TOKEN").orDefault("Test").get();

        Call<List<MinutesThreeGPackageModel>> responseCall =
                OoredooSimApp.getApiService().getCategories(
                        "application/json; charset=utf-8", "Bearer " + accessToken,
                        AppSharedMethods.getDeviceLanguage(), AppSharedMethods.getDeviceMacAddress(activity),
                        "3552281", requestData);

        responseCall.enqueue(new MinutesPackagesCallback(this, distributor, tabIcon, tabIconDarkColor, tabOrder));
    }
}
