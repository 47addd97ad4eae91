/*
 * Drives the inactivity logout for the about screen. showInactiveDialog shows a dialog that cannot
 * be cancelled; its confirm button dismisses it and runs InactiveDialogConfirmListener, which
 * reads the stored device token and passes it to registerDeviceToken. That method posts the token
 * to the unregister endpoint, and LogoutCallback calls logout on both response and failure, so the
 * session ends whether or not the request succeeds. logout clears the login state and restarts at
 * the login screen. toggleDrawer is separate from that chain.
 */
package ps.ooredoo.fawriExpress.features.aboutApp.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.drawerlayout.widget.DrawerLayout;

import storage.secure.prefs.PermissionManager;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.TokenRequest;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;

public class AboutAppPresenter {
    private final String TAG = AboutAppPresenter.class.getSimpleName();
    Activity activity;

    public AboutAppPresenter(Activity activity) {
        this.activity = activity;
    }

    public void toggleDrawer(DrawerLayout drawerLayout) {
        // The same gravity value is used for the open check and for opening, so each call flips
        // the drawer on that side between open and closed.
        if (drawerLayout.isDrawerOpen(8388611)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(8388611);
        }
    }

    final void logout() {
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
        editor.putBoolean("IS_LOGIN", false);
        editor.putLong("ps.ooredoo.fawriExpress.EXTRA_BANNER_CREATED_DATE", 0L);
        editor.apply();
        // The stored device token is overwritten with a single space, which is the same value the
        // confirm listener uses as its default.
        PermissionManager.Editor keeper = PermissionManager.with(this.activity).edit("FCM_ACCESS_TOKEN");
        keeper.setValue(" ");
        keeper.save();
        Intent intent = LoginActivity.createIntent(this.activity);
        // new task, clear task
        intent.addFlags(268468224);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    public void showInactiveDialog(Activity activity) {
        if (!activity.isFinishing()) {
            // The dialog is built on the activity passed in here, while registerDeviceToken and
            // logout later use the activity given to the constructor.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
            View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_inactive_time, null);
            builder.setView(inflate);
            final AlertDialog create = builder.create();
            final View.OnClickListener confirmListener = new InactiveDialogConfirmListener(this, activity);
            ((Button) inflate.findViewById(R.id.button_confirm)).setOnClickListener(v -> {
                create.dismiss();
                confirmListener.onClick(v);
            });
            create.setCancelable(false);
            create.setCanceledOnTouchOutside(false);
            create.show();
        }
    }

    void registerDeviceToken(String defaultValue) {
        // The bearer value is the stored access token, or the fixed default string when none is
        // stored.
        String accessToken = PermissionManager.with(this.activity).get("ACCESS_TOKEN").orDefault("Test").value();
        TokenRequest tokenRequest = new TokenRequest();
        tokenRequest.setToken(defaultValue);
        OoredooSimApp.getApiService()
                .unregisterToken("application/json; charset=utf-8", "Bearer " + accessToken, AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(this.activity), "3552281", tokenRequest).enqueue(new LogoutCallback(this));
    }
}
