/*
 * Groups an activity's session actions: failure and error dialogs, the drawer toggle, and logout.
 * On the inactivity dialog, confirm dismisses it and runs FcmTokenClickListener, which reads the
 * FCM token and calls sendFcmToken; that enqueues the API's unregisterToken request, and
 * LogoutCallback calls logout whether it succeeds or fails. logout clears the stored login state
 * and token, then restarts at LoginActivity in a new task.
 */
package ps.ooredoo.fawriExpress.features.sales.presenter;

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
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;

import retrofit2.Call;

public class SessionPresenter {
    private final String tag = SessionPresenter.class.getSimpleName();
    Activity activity;

    public SessionPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * enqueue returns at once; the logout happens later, when the callback runs.
     */
    final void sendFcmToken(String fcmToken) {
        String accessToken = PermissionManager.with(activity)
                .read("ACCESS_TOKEN")
                .orDefault("Test")
                .get();
        TokenRequest request = new TokenRequest();
        request.setToken(fcmToken);
        // Arguments are passed in call order; the access token falls back to "Test" when none is
        // stored.
        Call<String> sendTokenCall = OoredooSimApp.getApiService().unregisterToken(
                "application/json; charset=utf-8",
                "Bearer " + accessToken,
                AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(activity),
                "3552281",
                request);
        sendTokenCall.enqueue(new LogoutCallback(this));

    }

    public void showFailedMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,0);
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_failed_message,null);
        builder.setView(view);
        final Dialog dialog = builder.create();
        Button backButton = view.findViewById(R.id.button_back);
        TextView messageTextView = view.findViewById(R.id.textView_failed_message);
        // The dialog cannot be cancelled, and this button opens the store detail page without
        // dismissing it, so the dialog stays until the activity goes away.
        backButton.setOnClickListener(v -> AppSharedMethods.openStoreDetailPage(activity));
        messageTextView.setText(message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        dialog.show();
    }

    public void toggleDrawer(DrawerLayout drawerLayout) {
        // closeDrawers shuts every open drawer, not only the start one, while only the start
        // drawer is ever opened here.
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawers();
        else
            drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * The activity parameter, not the field, hosts the dialog and is the one the click listener
     * reads the token from; a finishing activity gets no dialog.
     */
    public void showInactiveTimeDialog(Activity activity){
        if (!activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity,0);
            View parent = LayoutInflater.from(activity)
                    .inflate(R.layout.dialog_inactive_time,null);
            builder.setView(parent);
            final AlertDialog dialog = builder.create();
            Button btnConfirm = parent.findViewById(R.id.button_confirm);
            final View.OnClickListener fcmTokenClickListener = new FcmTokenClickListener(this, activity);
            btnConfirm.setOnClickListener(v -> {
                // Dismiss comes before the token call so the dialog is gone before logout starts
                // another activity and finishes this one.
                dialog.dismiss();
                fcmTokenClickListener.onClick(v);
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    final void logout() {
        SharedPreferences.Editor isLoginEditor =
                activity.getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
        isLoginEditor.putBoolean("IS_LOGIN",false);
        // The banner date resets to 0 along with the login flag; apply writes both in the
        // background.
        isLoginEditor.putLong("ps.ooredoo.fawriExpress.EXTRA_BANNER_CREATED_DATE",0);
        isLoginEditor.apply();
        PermissionManager.Editor tokenEditor = PermissionManager.with(activity)
                .edit("FCM_ACCESS_TOKEN");
                // The FCM token becomes a single space, the same fallback FcmTokenClickListener
                // reads for a missing token.
                tokenEditor.put(" ");
                tokenEditor.apply();
        Intent loginIntent = LoginActivity.createIntent(activity);
               // NEW_TASK with CLEAR_TASK drops the whole back stack, so Back from the login
               // screen cannot return to a session screen.
               loginIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK |
                                               Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(loginIntent);
        activity.finish();
    }

    public void showErrorDialog(final String message){
        if (activity != null && !activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity,0);
            View view = LayoutInflater.from(activity)
                    .inflate(R.layout.dialog_failed_message,null);
            builder.setView(view);
            final Dialog dialog = builder.create();
            Button backButton = view.findViewById(R.id.button_back);
            TextView messageTextView = view.findViewById(R.id.textView_failed_message);
            backButton.setOnClickListener(v -> {
                dialog.dismiss();
                // Only the exact server-unreachable text also finishes the activity; any other
                // message just closes the dialog.
                if (message.equals(activity.getString(R.string.error_server_unreacable))) {
                    activity.finish();
                }
            });
            messageTextView.setText(message);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
            dialog.show();
        }
    }

}
