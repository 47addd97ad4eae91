/*
 * Handles ChargeBalanceActivity requests whose response body is a plain string. Every outcome
 * closes the waiting dialog. A successful response does nothing further, a 401 opens the
 * presenter's inactive-time dialog, other errors toast the server's message, and three known
 * network failures toast a matching text.
 */
package ps.ooredoo.fawriExpress.features.chargeBalance.view;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChargeBalanceStringCallback implements Callback<String> {

  /**
   * Activity supplying the waiting dialog, presenter, context and strings.
   */
  final ChargeBalanceActivity activity;

  ChargeBalanceStringCallback(ChargeBalanceActivity activity) {this.activity = activity;}

  @Override
  public void onResponse(Call<String> call, Response<String> response) {
    activity.dismissWaitingDialog();
    // Assigned only on the error-body path. A successful body is never read.
    String message;
    if (!response.isSuccessful()) {
      if (response.code() == 401) {
        // A 401 is handled before the error body, so its body is never parsed.
        activity.presenter.showInactiveTimeDialog(activity);
      } else if (response.errorBody() != null) {
        try {
          // A missing "message" key, unreadable or non-JSON bodies fall back to the generic
          // message.
          JSONObject jsonObject = new JSONObject(response.errorBody().string());
          message = jsonObject.optString("message", activity.getString(R.string.msg_some_error_happens));
          Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG)
               .show();
        } catch (Exception e) {
          Toast.makeText(activity.getApplicationContext(),
                         activity.getString(R.string.msg_some_error_happens),
                         Toast.LENGTH_LONG).show();
        }
      }
    }
  }

  @Override
  public void onFailure(Call<String> call, Throwable throwable) {
    activity.dismissWaitingDialog();
    // Connect is matched on the cause, timeout on the throwable or its cause, and unknown host on
    // the throwable. Any other failure only closes the waiting dialog.
    if (throwable.getCause() instanceof ConnectException) {
      Toast.makeText(activity.getApplicationContext(),
                     activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG)
           .show();
    } else if (throwable instanceof SocketTimeoutException || throwable.getCause() instanceof SocketTimeoutException) {
      Toast.makeText(activity.getApplicationContext(),
                     activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG)
           .show();
    } else if (throwable instanceof UnknownHostException) {
      // Unlike the packages callback, an unknown host here gives a toast rather than a presenter
      // dialog.
      Toast.makeText(activity.getApplicationContext(),
                     activity.getString(R.string.error_server_unreacable),
                     Toast.LENGTH_LONG).show();
    }
  }
}
