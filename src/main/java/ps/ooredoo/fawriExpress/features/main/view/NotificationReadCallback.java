/*
 * Completes a mark-as-read request for one notification: on success it lowers the unread badge
 * and, when asked, then opens the notification. The constructor captures the notification's id and
 * display fields so they are still available when the asynchronous reply arrives. Those fields are
 * used only when forward is true. Errors get the same 401, error-body and exception-type handling
 * as the other callbacks, and both outcomes dismiss the waiting dialog first.
 */
package ps.ooredoo.fawriExpress.features.main.view;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NotificationReadCallback implements Callback<String> {
    final MainActivity activity;
    final boolean forward;
    final Integer eventId;
    final String title;
    final String body;
    final String image;
    final String url;
    final String category;
    final String extra;

    NotificationReadCallback(MainActivity activity, boolean forward, Integer eventId, String title, String body, String image, String url, String category, String extra) {
        this.activity = activity;
        this.forward = forward;
        this.eventId = eventId;
        this.title = title;
        this.body = body;
        this.image = image;
        this.url = url;
        this.category = category;
        this.extra = extra;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.dismissWaitingDialog();
        if (response.isSuccessful()) {
            // The count is read back from the badge's own text, so the TextView must hold a plain
            // integer; any other text makes Integer.valueOf throw NumberFormatException. The badge
            // does not go below zero: "3" becomes "2", while "0" stays unchanged.
            Integer counterCurrentValue = Integer.valueOf(activity.mNotificationCounterTextView.getText().toString());
            if (counterCurrentValue > 0) {
                counterCurrentValue--;
                activity.mNotificationCounterTextView.setText(String.valueOf(counterCurrentValue));
            }

            // Opening happens only after the server confirms the read, so neither an error
            // response nor a failure opens the notification.
            if (forward) {
                // The id is turned into a string for the tap handler; a null id would become the
                // text "null".
                activity.handleNotificationTap(String.valueOf(eventId), title, body, image, url, category, extra);
            }
        } else {
            if (response.code() == 401) {
                activity.presenter.showInactiveDialog(activity);
            } else {
                if (response.errorBody() != null) {
                    try {
                        JSONObject rootObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity.getApplicationContext(), rootObject.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.dismissWaitingDialog();
        // Failures other than connection, timeout or unknown host show no message.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }
}
