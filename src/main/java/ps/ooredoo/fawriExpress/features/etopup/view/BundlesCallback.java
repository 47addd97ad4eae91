/*
 * Receives the List of Tab objects from a Retrofit call and reports the outcome through
 * EtopupActivity. Each callback first dismisses the activity's waiting dialog. A successful body
 * goes to showBundles, a 401 opens the presenter's inactive dialog, and other HTTP errors toast
 * the server's message. Transport failures are sorted by exception type into toasts or an error
 * dialog, and unmatched ones are also recorded to Crashlytics.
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
import ps.ooredoo.fawriExpress.data.gson.Tab;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BundlesCallback implements Callback<List<Tab>> {
  final EtopupActivity activity;

  BundlesCallback(EtopupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<List<Tab>> call, Response<List<Tab>> response) {
    activity.dismissWaitingDialog();
    if (response.isSuccessful()) {

      List<Tab> bundles = response.body();

      activity.showBundles(bundles);

    } else {
      // A 401 is handled before the error body, which is then left unread.
      if (response.code() == 401) {
        activity.presenter.showInactiveDialog(activity);
      } else if (response.errorBody() != null) {
        try {
          JSONObject jsonObject = null;
          // Example: a body {"message":"X"} toasts X, {} toasts the generic text, and a non-JSON
          // body throws so the catch toasts the same generic text.
          jsonObject = new JSONObject(response.errorBody().string());
          String errorBody = jsonObject.optString("message", activity.getString(R.string.msg_some_error_happens));
          Toast.makeText(activity.getApplicationContext(), errorBody, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
          Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
        }
      }
    }
  }

  @Override
  public void onFailure(Call<List<Tab>> call, Throwable t) {
    activity.dismissWaitingDialog();
    // Connect is checked on the cause, timeout on the throwable or its cause, and an unknown host
    // directly on the throwable, which gets a dialog.
    if (t.getCause() instanceof ConnectException) {
      // A ConnectException thrown as t itself, not as its cause, does not match here and falls
      // through to the last branch.
      Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
    } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
      Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
    } else if (t instanceof UnknownHostException) {
      activity.presenter.showErrorDialog(activity.getString(R.string.error_server_unreacable));
    } else {
      // The report carries only t's message, wrapped in a new NetworkErrorException created here.
      FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + t.getMessage()));
      Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
    }
  }
}
