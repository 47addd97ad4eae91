/*
 * Handles Retrofit calls whose body is a String. A successful response only dismisses the waiting
 * dialog, because the body is never read. Failures follow the same 401, error-body and network
 * rules as the other callbacks of EtopupActivity, and all of them are shown as toasts except the
 * 401 dialog.
 */
package ps.ooredoo.fawriExpress.features.etopup.view;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StringResponseCallback implements Callback<String> {
  final EtopupActivity activity;

  StringResponseCallback(EtopupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<String> call, Response<String> response) {
    activity.dismissWaitingDialog();
    if (!response.isSuccessful()) {
      if (response.code() == 401) {
        activity.presenter.showInactiveDialog(activity);
      } else if (response.errorBody() != null) {
        try {
          JSONObject jsonObject = null;
          jsonObject = new JSONObject(response.errorBody().string());
          // Example: {"message":"Limit reached"} toasts that text, while an empty or non-JSON body
          // throws and toasts the generic message.
          String errorBody = jsonObject.optString("message", activity.getString(R.string.msg_some_error_happens));
          Toast.makeText(activity.getApplicationContext(), errorBody, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
          Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
        }
      }
    }
  }

  @Override
  public void onFailure(Call<String> call, Throwable t) {
    activity.dismissWaitingDialog();
    // ConnectException is matched only as t's cause and UnknownHostException only as t itself;
    // failures of any other type show nothing.
    if (t.getCause() instanceof ConnectException) {
      Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
    } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
      Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
    } else if (t instanceof UnknownHostException) {
      Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
    }
  }
}
