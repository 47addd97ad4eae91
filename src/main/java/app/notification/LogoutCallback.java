/*
 * Receives the result of the logout call that NotificationHandler.requestLogout enqueues. Any HTTP
 * response, success or error code, clears the pending-logout flag. A network failure leaves the
 * flag set, so handleNotification retries the logout the next time it runs with a connection.
 */
package app.notification;

import android.content.Context;
import android.content.SharedPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LogoutCallback implements Callback<Void> {

    final NotificationHandler owner;

    LogoutCallback(NotificationHandler notificationHandler) {
        this.owner = notificationHandler;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // put Shared Preferences to check if logout is done or not
        SharedPreferences sharedPreferences = owner.activity.getSharedPreferences("Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("LOGOUT_ACCESS_TOKEN", false);
        editor.apply();
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
    }
}
