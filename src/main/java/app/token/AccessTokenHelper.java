/*
 * Provides drawer helpers and an inactive-time dialog whose confirm button tells the server to
 * unregister the stored token and then logs the user out. On confirm, the dialog reads
 * FCM_ACCESS_TOKEN through PermissionManager and passes it to submitToken. submitToken sends it
 * with ACCESS_TOKEN as the bearer value through the app's API service. The asynchronous callback
 * calls logout on both success and failure. logout clears the login flag and banner date in the
 * "Pref" preferences, overwrites the stored token, and restarts the login screen in a fresh task.
 */
package app.token;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import storage.secure.prefs.PermissionManager;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.TokenRequest;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccessTokenHelper {
    
    private final String tag = AccessTokenHelper.class.getSimpleName();
    Activity activity;

    public AccessTokenHelper(Activity activity) {
        this.activity = activity;
    }

    public void toggleDrawer(DrawerLayout drawerLayout) {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Unlike toggleDrawer, this only closes the drawer and never opens it.
     */
    public void closeDrawerIfOpen(DrawerLayout drawerLayout) {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        }
    }

    public void showInactiveTimeDialog(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, 0);
        View customView = LayoutInflater.from(activity).inflate(R.layout.dialog_inactive_time, null);
        alertDialog.setView(customView);
        AlertDialog dialog = alertDialog.create();

        (customView.findViewById(R.id.button_confirm)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The token is read before the dialog is dismissed. A single space is the
                // orDefault value, the same value logout stores under this key.
                String refreshToken = PermissionManager.with(activity).read("FCM_ACCESS_TOKEN").orDefault(" ").get();
                dialog.dismiss();
                submitToken(refreshToken);
            }
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    private void submitToken(String refreshToken) {

        String accessToken = PermissionManager.with(activity).read("ACCESS_TOKEN").orDefault("Test").get();

        TokenRequest tokenRequest = new TokenRequest();
        // The request body carries only the token read by the dialog; the access token goes in the
        // Authorization header.
        tokenRequest.setToken(refreshToken);

        // The arguments are positional: content type, bearer header, device language, device MAC
        // address, a fixed numeric string, then the body. Their order must match unregisterToken's
        // parameters.
        Call<String> apiCall = OoredooSimApp.getApiService().unregisterToken("application/json; charset=utf-8", "Bearer " + accessToken, AppSharedMethods.getDeviceLanguage(), AppSharedMethods.getDeviceMacAddress(activity), "3552281", tokenRequest);

        // The user is logged out whether the request succeeds or fails
        apiCall.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The response status is not inspected, so error responses also log the user out.
                logout();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // logout runs before any message, and the toasts use the application context, so
                // they still show after the activity has finished.
                logout();

                // Connect errors are matched on the cause, timeouts on the throwable or its cause,
                // an unknown host on the throwable itself. Any other failure logs out with no
                // message.
                if (t.getCause() instanceof ConnectException) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
                } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
                } else if (t instanceof UnknownHostException) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Ends the session locally without any server call; submitToken calls it from both callback
     * paths.
     */
    final void logout() {
        SharedPreferences.Editor editor = activity.getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
        editor.putBoolean("IS_LOGIN", false);
        // The banner date is reset to 0 in the same editor, and apply writes both values
        // asynchronously.
        editor.putLong("ps.ooredoo.fawriExpress.EXTRA_BANNER_CREATED_DATE", 0);
        editor.apply();
        PermissionManager.Editor tokenManager = PermissionManager.with(activity).edit("FCM_ACCESS_TOKEN");
        // The token entry is overwritten with a single space rather than removed.
        tokenManager.put(" ");
        tokenManager.apply();

        Intent intent = LoginActivity.createIntent(activity);
        // Clearing the task leaves the login screen as the only activity, so Back cannot reach the
        // logged-out screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

}
