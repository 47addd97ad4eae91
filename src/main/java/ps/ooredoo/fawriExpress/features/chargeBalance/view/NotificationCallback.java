/*
 * Handles the notification request for ChargeBalanceActivity. Both outcomes close the waiting
 * dialog first. A successful response with a body hands its event id, title, body, image and url
 * to showNotificationDialog. A 401 opens the presenter's inactive-time dialog, and other errors
 * toast the server's message. Three known kinds of network failure toast a matching text.
 */
package ps.ooredoo.fawriExpress.features.chargeBalance.view;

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

/****************************************************************************************
 *                                                                                      *
 *                              NotificationCallback                                    *
 *                                                                                      *
 ****************************************************************************************/
/**
 * This class is responsible for the notification request callbacks
 * on charge balance page
 */

class NotificationCallback implements Callback<NotificationModel> {

  /**
   * Activity that receives the notification and supplies the dialog, presenter, context and
   * strings.
   */
  final ChargeBalanceActivity activity;

  NotificationCallback(ChargeBalanceActivity activity) {this.activity = activity;}

  @Override
  public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
    activity.dismissWaitingDialog();
    NotificationModel notificationModel;
    // For a success with a null body, such as a 204, neither this branch nor the 401 branch
    // matches. It falls to the else branch, where a successful Retrofit response has no errorBody,
    // so nothing is shown.
    if (response.isSuccessful() && response.body() != null) {
      notificationModel = response.body();
      // The five model values are passed positionally, so their order must match
      // showNotificationDialog's parameters.
      activity.showNotificationDialog(notificationModel.getEventId(), notificationModel.getTitle(), notificationModel.getBody(), notificationModel.getImage(), notificationModel.getUrl());
    } else if (response.code() == 401) {
      activity.presenter.showInactiveTimeDialog(activity);
    } else {
      // With no error body, nothing is shown. A missing "message" key gives the generic text.
      if (response.errorBody() != null) {
        try {
          // Reading the error body consumes it. Invalid JSON goes to the catch and gives the
          // generic toast.
          JSONObject jsonObject = new JSONObject(response.errorBody().string());
          String message = jsonObject.optString("message", activity.getString(R.string.msg_some_error_happens));
          Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
          Toast.makeText(activity.getApplicationContext(),
                         activity.getString(R.string.msg_some_error_happens),
                         Toast.LENGTH_LONG).show();
        }
      }
    }
  }

  @Override
  public void onFailure(Call<NotificationModel> call, Throwable throwable) {
    activity.dismissWaitingDialog();
    // The first match wins. Connect is checked on the cause, timeout on the throwable or its
    // cause, and unknown host on the throwable. Other failures show nothing beyond closing the
    // waiting dialog.
    if (throwable.getCause() instanceof ConnectException) {
      Toast.makeText(activity.getApplicationContext(),
                     activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG)
           .show();
    } else if (throwable instanceof SocketTimeoutException || throwable.getCause() instanceof SocketTimeoutException) {
      Toast.makeText(activity.getApplicationContext(),
                     activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG)
           .show();
    } else if (throwable instanceof UnknownHostException) {
      Toast.makeText(activity.getApplicationContext(),
                     activity.getString(R.string.error_server_unreacable),
                     Toast.LENGTH_LONG).show();
    }
  }
}
