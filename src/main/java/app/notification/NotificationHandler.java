/*
 * Routes the user on from a launch screen using the data of a received notification.
 * handleNotification first sends any pending logout. After a three-second delay it reads the
 * bundle into fields and picks a target: SalesDetailActivity or MainActivity when logged in,
 * otherwise a login or splash screen. The target receives the notification data as extras, and the
 * current activity is finished. The fields keep their values between calls and are overwritten
 * only by keys the bundle contains.
 */
package app.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import storage.secure.prefs.PermissionManager;

import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.salesDetail.view.SalesDetailActivity;
import ps.ooredoo.fawriExpress.features.splash.view.SplashActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;

public class NotificationHandler {
    private final String tag = NotificationHandler.class.getSimpleName();
    private final String appVersion = "1.0307";

    /**
     * These are the bundle keys read from the notification data; a key spelled differently is
     * treated as absent, and the matching field keeps its previous value.
     */
    private final String id = "Id";
    private final String key = "key";
    private final String recordId = "RecordId";
    private final String image = "image";
    private final String url = "Url";
    private final String body = "body";
    private final String title = "title";
    Activity activity;
    /**
     * Used as the type when the bundle has no key entry; any value other than "1" routes a
     * logged-in user to MainActivity.
     */
    private String notificationType = "4";
    private String notificationId = "";
    private String notificationBody = "";
    private String notificationImage = "";
    private String redirectUrl = "";
    private String notificationTitle = "";

    public NotificationHandler(Activity activity) {
        this.activity = activity;
    }


    /**
     * Opens login without any clearing flags and finishes the current activity, so the back stack
     * below it remains.
     */
    private void openLogin() {
        Intent mainIntent = LoginActivity.createIntent(activity);
        activity.startActivity(mainIntent);
        activity.finish();
    }

    /**
     * Copies the six notification values into extras under fixed names, which the target screen
     * must read back with the same names. It then starts the target and finishes the current
     * activity.
     */
    private void openNotificationActivity(
            Intent targetIntent,
            String key,
            String notificationId,
            String body,
            String image,
            String redirectUrl,
            String title) {

        targetIntent.putExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY", key);
        targetIntent.putExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID", notificationId);
        targetIntent.putExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT", body);
        targetIntent.putExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE", image);
        targetIntent.putExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL", redirectUrl);
        targetIntent.putExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE", title);

        activity.startActivity(targetIntent);
        activity.finish();
    }

    /////////////////////////////////////
    //
    // FUNCTIONS
    //
    public void handleNotification(final Bundle bundle) {

        // check if there logout requested
        SharedPreferences sharedPreferences =
                activity.getSharedPreferences("Pref", Context.MODE_PRIVATE);

        // The flag marks a logout that has not yet reached the server; LogoutCallback clears it
        // once any response arrives.
        boolean isLogoutRequested = sharedPreferences.getBoolean("LOGOUT_ACCESS_TOKEN", false);

        if (isLogoutRequested && AppSharedMethods.isNetworkConnected(activity)) {
            requestLogout();
        }

        AppSharedMethods.getBooleanFromSharedPreferences("IS_LOGIN", false, activity);

        // Routing runs 3000 ms later on this thread's looper. The activity must still be usable
        // then, since the runnable starts activities and finishes it.
        new Handler().postDelayed(() -> {

            AppSharedMethods.clearData(activity);
            if (bundle != null) {
                if (bundle.containsKey(key))
                    notificationType = bundle.getString(key);
                if (bundle.containsKey(id))
                    notificationId = bundle.getString(id);
                if (bundle.containsKey(body))
                    notificationBody = bundle.getString(body);
                if (bundle.containsKey(image))
                    notificationImage = bundle.getString(image);
                if (bundle.containsKey(url))
                    redirectUrl = bundle.getString(url);
                if (bundle.containsKey(title))
                    notificationTitle = bundle.getString(title);
                // The type is null only when the bundle maps the key to null or to a non-string
                // value, because a missing key keeps the default "4". This case opens MainActivity
                // with an empty key whether or not the user is logged in.
                if (notificationType == null) {
                    // open main with an empty key
                    Intent mainIntent = new Intent(activity, MainActivity.class);

                    openNotificationActivity(
                            mainIntent,
                            "",
                            notificationId,
                            notificationBody,
                            notificationImage,
                            redirectUrl,
                            notificationTitle);

                } else if (notificationType.equals("1")) {
                    // Type "1" carries a record id and goes through openTargetActivity. That
                    // method checks login itself and falls back to the splash screen rather than
                    // to login.
                    openTargetActivity(notificationType, bundle.getString(recordId), notificationId);
                } else {
                    // Example: type "2" with a logged-in user opens MainActivity with key "2";
                    // with no login it opens the login screen and passes no notification data.
                    if (AppSharedMethods.getBooleanFromSharedPreferences("IS_LOGIN", false, activity)) {
                        Intent targetIntent;

                        if (notificationType != null) {
                            switch (notificationType) {
                                case "1": // Sales Detail
                                    targetIntent = new Intent(activity, SalesDetailActivity.class);
                                    break;

                                default:
                                    targetIntent = new Intent(activity, MainActivity.class);
                                    break;
                            }
                        } else {
                            targetIntent = new Intent(activity, MainActivity.class);
                        }
                        openNotificationActivity(
                                targetIntent,
                                notificationType,
                                notificationId,
                                notificationBody,
                                notificationImage,
                                redirectUrl,
                                notificationTitle);

                    } else {// in case not login
                        openLogin();
                    }
                }
            } else {//bundle null

                // Without a bundle, only the login state decides: main when logged in, login
                // otherwise, with all extras set to empty strings.
                Intent targetIntent;

                if (AppSharedMethods.getBooleanFromSharedPreferences("IS_LOGIN", false, activity)) { // Check whether logged In
                    targetIntent = MainActivity.createIntent(activity);
                } else {
                    targetIntent = LoginActivity.createIntent(activity);
                }
                openNotificationActivity(
                        targetIntent,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "");
            }

        }, 3000);
    }


    /**
     * Reads the login flag straight from the "Pref" preferences file. Example: key "1" with a
     * logged-in user opens SalesDetailActivity with the record id, key and notification id as
     * extras. Without login, SplashActivity gets the same extras. The record id is null when the
     * bundle had no RecordId.
     */
    private void openTargetActivity(String key, String recordId, String notificationId) {
        Intent targetIntent;
        SharedPreferences sharedPrefs = activity.getSharedPreferences("Pref", Context.MODE_PRIVATE);
        if (sharedPrefs.getBoolean("IS_LOGIN", false)) {// if User Login
            if (key.equals("1"))    // open Sales Detail
                targetIntent = new Intent(activity, SalesDetailActivity.class);
            else                  // go to main
                targetIntent = new Intent(activity, MainActivity.class);

        } else
            targetIntent = new Intent(activity, SplashActivity.class);

        targetIntent.putExtra("ps.ooredoo.fawriExpress.EXTRA_FCM_MESSAGE_RECORD_ID", recordId);
        targetIntent.putExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY", key);
        targetIntent.putExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID", notificationId);

        activity.startActivity(targetIntent);
        activity.finish();
    }


    /**
     * Sends the stored access token, or the default value when none is stored, as a bearer header
     * along with the device language and address. The call is queued, so the method returns before
     * any response; LogoutCallback handles the outcome.
     */
    public void requestLogout() {

        String userToken = PermissionManager.with(activity)
                .read("ACCESS_TOKEN")
                .withDefault("Test").get();

        OoredooSimApp.getApiService()
                .logout(
                        "application/json; charset=utf-8",
                        "Bearer " + userToken,
                        AppSharedMethods.getDeviceLanguage(),
                        AppSharedMethods.getDeviceMacAddress(activity),
                        "3552281"
                ).enqueue(new LogoutCallback(this));

    }
}
