/*
 * Handles the reply of a Retrofit request that returns a NotificationModel for the balance
 * retrieval screen. Every reply or failure first hides the activity's waiting dialog. A successful
 * reply with a body opens the notification dialog, a 401 asks the presenter for the inactive
 * dialog, and other errors toast the server's message. Network failures toast a message chosen by
 * the exception type.
 */
package ps.ooredoo.fawriExpress.features.retrieveBalance.view;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.NotificationModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NotificationCallback implements Callback<NotificationModel> {
    final RetrieveBalanceActivity activity;

    NotificationCallback(RetrieveBalanceActivity activity) {
        this.activity = activity;
    }

    /**
     * hideWaitingDialog runs before any branch, so the waiting dialog is closed on every outcome,
     * including the error paths below.
     */
    @Override
    public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
        activity.hideWaitingDialog();

        // Both checks are needed: a 2xx reply with no body skips the dialog and falls into the
        // else branch, where Retrofit's errorBody() is null for successful replies, so nothing is
        // shown.
        if (response.isSuccessful() && response.body() != null) {
            // The body's event id, title, body, image and url are passed to the dialog in that
            // order.
            NotificationModel notificationModel = response.body();
            activity.showNotificationDialog(notificationModel.getEventId(), notificationModel.getTitle()
                    , notificationModel.getBody(), notificationModel.getImage()
                    , notificationModel.getUrl());
        } else {
            // A 401 is handled before the error body is read, so the body of a 401 reply is never
            // shown.
            if (response.code() == 401) {
                activity.presenter.showInactiveDialog(activity);
            } else {
                // With no error body the only visible effect is the hidden waiting dialog.
                if (response.errorBody() != null) {
                    try {
                        JSONObject jsonError = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity.getApplicationContext(), jsonError.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                    }

                }
            }
        }
    }

    @Override
    public void onFailure(Call<NotificationModel> call, Throwable e) {
        activity.hideWaitingDialog();
        // Connect errors are matched on the cause, timeouts on the throwable or its cause, an
        // unknown host on the throwable itself. Other failures only hide the dialog.
        if (e.getCause() instanceof ConnectException)
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        else if (e instanceof SocketTimeoutException || e.getCause() instanceof SocketTimeoutException)
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();

        else if (e instanceof UnknownHostException)
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
    }
}
