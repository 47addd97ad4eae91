/*
 * Handles the Retrofit result of a NotificationModel request. After the waiting dialog is
 * dismissed, a successful body that is not null has its event id, title, body, image and url
 * passed to the activity's notification dialog. A 401 opens the presenter's inactive dialog, and
 * other HTTP errors toast the server's message. Network failures show only toasts, never a dialog.
 */
package ps.ooredoo.fawriExpress.features.etopup.view;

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
  final EtopupActivity activity;

  NotificationCallback(EtopupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
    activity.dismissWaitingDialog();
    // A successful response with no body goes to the else branch, where the code is not 401 and
    // errorBody is null, so nothing is shown.
    if (response.isSuccessful() && response.body() != null) {
      NotificationModel notification = response.body();

      activity.showNotificationDialog(notification.getEventId(), notification.getTitle(), notification.getBody(), notification.getImage(), notification.getUrl());
    } else {
      if (response.code() == 401) {
        activity.presenter.showInactiveDialog(activity);
      } else if (response.errorBody() != null) {
        try {
          JSONObject jsonObject = null;
          jsonObject = new JSONObject(response.errorBody().string());
          // A body like {"message":"X"} toasts X; a missing field or an unparsable body toasts the
          // generic text.
          String errorBody = jsonObject.optString("message", activity.getString(R.string.msg_some_error_happens));
          Toast.makeText(activity.getApplicationContext(), errorBody, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
          Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
        }
      }
    }
  }

  @Override
  public void onFailure(Call<NotificationModel> call, Throwable t) {
    activity.dismissWaitingDialog();
    // ConnectException is matched as the cause, SocketTimeoutException as the throwable or its
    // cause, UnknownHostException as the throwable itself. Other failures show nothing.
    if (t.getCause() instanceof ConnectException) {
      Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
    } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
      Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
    } else if (t instanceof UnknownHostException) {
      // Here an unknown host gets a toast rather than the presenter's error dialog that
      // BundlesCallback uses.
      Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
    }
  }
}
