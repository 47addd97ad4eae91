package ps.ooredoo.fawriExpress.features.peregrinationPackages.view;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.NotificationModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Notification callback, shows the received notification in a dialog.
 */

class NotificationCallback implements Callback<NotificationModel> {

    final PeregrinationPackagesActivity activity;

    /*package*/
    NotificationCallback(PeregrinationPackagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<NotificationModel> call, Response<NotificationModel>
            response) {

        activity.dismissWaitingDialog();
        if (response.isSuccessful() && response.body() != null) {

            // The body's fields go to the dialog in the order event id, title, body, image, url.
            NotificationModel notification = response.body();
            activity.showNotificationDialog(notification.getEventId(), notification.getTitle(), notification.getBody(),
                    notification.getImage(), notification.getUrl());

        } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // A 401 is delegated to the presenter.
            activity.presenter.handleUnauthorized(activity);
        } else if (response.errorBody() != null) {

            try {
                // The error body is parsed as JSON for its "message" key. A missing key or any
                // read or parse failure shows the generic message, and a null error body shows
                // nothing.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity.getApplicationContext(), jObjError.optString
                        ("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string
                        .msg_some_error_happens), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<NotificationModel> call, Throwable t) {

        activity.dismissWaitingDialog();
        // Connect errors are matched on the cause, timeouts on t or its cause, unknown host on t. Other
        // failures show no message and are not recorded.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string
                    .msg_connect_app_to_server), Toast.LENGTH_LONG).show();

        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string
                    .msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string
                    .error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }
}
