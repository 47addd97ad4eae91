package ps.ooredoo.fawriExpress.features.etopup.view;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ValueModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the server's latest-version reply and offers an update when it is newer than this build.
 */
class UpdateCheckCallback implements Callback<ValueModel> {
  final EtopupActivity activity;

  UpdateCheckCallback(EtopupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<ValueModel> call, Response<ValueModel> response) {
    // Dismissed first so the waiting dialog closes on every outcome.
    activity.dismissWaitingDialog();
    if (response.isSuccessful()) {
      String latestVersion = response.body().getValue();
      if (latestVersion != null) {
        // Versions compare as decimal numbers: a reply of "1.2" gives 1.2, above 1.1074, so the
        // update dialog shows. A non-numeric value throws NumberFormatException out of this
        // callback.
        double newVersion = Double.valueOf(latestVersion);
        // version of this build, compared with the one reported by the server
        double currentVersion = Double.valueOf("1.1074");
        if (currentVersion < newVersion) {
          activity.presenter.showStoreUpdateDialog(activity.getString(R.string.msg_update_available));
        }
      }
    } else {
      activity.dismissWaitingDialog();
      // 401 goes to the presenter's unauthorized handling instead of a message.
      if (response.code() == 401) {
        activity.presenter.showInactiveDialog(activity);
      } else if (response.errorBody() != null) {
        try {
          JSONObject jsonObject = null;
          jsonObject = new JSONObject(response.errorBody().string());
          // Shows the "message" field of a JSON error body. optString yields the generic text if
          // the field is absent, and an unreadable body falls to the generic message.
          String errorBody = jsonObject.optString("message", activity.getString(R.string.msg_some_error_happens));
          Toast.makeText(activity.getApplicationContext(), errorBody, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
          Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
        }
      }
    }
  }

  @Override
  public void onFailure(Call<ValueModel> call, Throwable t) {
    activity.dismissWaitingDialog();
    // Connect errors are checked on the cause, timeouts on the throwable or its cause, and an
    // unknown host on the throwable itself. Any other failure shows nothing.
    if (t.getCause() instanceof ConnectException) {
      Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
    } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
      Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
    } else if (t instanceof UnknownHostException) {
      activity.presenter.showErrorDialog(activity.getString(R.string.error_server_unreacable));
    }
  }
}
