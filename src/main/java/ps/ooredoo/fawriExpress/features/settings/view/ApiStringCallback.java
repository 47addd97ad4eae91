package ps.ooredoo.fawriExpress.features.settings.view;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports errors for requests whose successful body is not used. Whatever the outcome, the shared
 * waiting dialog is hidden first.
 */
class ApiStringCallback implements Callback<String> {

    final SettingActivity activity;

    ApiStringCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.hideWaitingDialog();
        if (!response.isSuccessful()) {
            // A 401 shows the inactivity dialog instead of a toast.
            if (response.code() == 401) {
                activity.navigationHelper.showInactiveTimeDialog(activity);
            } else if (response.errorBody() != null) {

                try {
                    // The error body is read as a JSON object. A missing "message" key or
                    // unparsable text falls back to the generic error.
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    Toast.makeText(activity.getApplicationContext(), jObjError.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.hideWaitingDialog();
        // Connect errors are matched on the cause, timeouts on the throwable or its cause, but an
        // unknown host on the throwable itself. Any other failure shows nothing.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        }else if(t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException){
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        }else if(  t instanceof UnknownHostException ) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }
}
