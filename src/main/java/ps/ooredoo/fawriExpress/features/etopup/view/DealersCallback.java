/*
 * Handles the Retrofit result of a request for DistributorStock entries, the dealer list of
 * EtopupActivity. Each callback closes the activity's waiting dialog first. A successful body goes
 * to showDealers, a 401 opens the presenter's inactive dialog, and other HTTP errors toast the
 * message field of the JSON error body. Network failures map to toasts or an error dialog by
 * exception type, and unmatched ones are also logged to Crashlytics.
 */
package ps.ooredoo.fawriExpress.features.etopup.view;

import android.accounts.NetworkErrorException;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.DistributorStock;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DealersCallback implements Callback<List<DistributorStock>> {
  final EtopupActivity activity;

  DealersCallback(EtopupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<List<DistributorStock>> call, Response<List<DistributorStock>> response) {
    activity.dismissWaitingDialog();
    if (response.isSuccessful()) {

      List<DistributorStock> dealers = response.body();

      activity.showDealers(dealers);

    } else {
      // Checked before the error body, so a 401 shows no toast.
      if (response.code() == 401) {
        activity.presenter.showInactiveDialog(activity);
      } else if (response.errorBody() != null) {
        try {
          JSONObject jsonObject = null;
          jsonObject = new JSONObject(response.errorBody().string());
          // optString falls back to the generic text when "message" is missing; read or parse
          // errors land in the catch with the same text.
          String errorBody = jsonObject.optString("message", activity.getString(R.string.msg_some_error_happens));
          Toast.makeText(activity.getApplicationContext(), errorBody, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
          Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
        }
      }
    }
  }

  @Override
  public void onFailure(Call<List<DistributorStock>> call, Throwable t) {
    activity.dismissWaitingDialog();
    // ConnectException counts only as the cause of t, timeouts match on t or its cause, and
    // UnknownHostException only on t itself.
    if (t.getCause() instanceof ConnectException) {
      Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
    } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
      Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
    } else if (t instanceof UnknownHostException) {
      activity.presenter.showErrorDialog(activity.getString(R.string.error_server_unreacable));
    } else {
      // Failures matching none of the checks above are recorded with their message, then a generic
      // toast is shown.
      FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + t.getMessage()));
      Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
    }
  }
}
