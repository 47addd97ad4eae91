/*
 * Reads the version the server reports and either asks for an update or goes on to submit the
 * verification. showErrors decides whether a passing check calls submitVerification and whether
 * transport failures are shown at all. Both callbacks first hide the checking progress.
 */
package ps.ooredoo.fawriExpress.features.simIdVerification.view;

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

class UpdateCheckCallback implements Callback<ValueModel> {
    final SimIdVerificationActivity activity;
    /**
     * When false the check runs silently: a passing result does not submit and network failures
     * show nothing, while HTTP errors below are handled either way.
     */
    final boolean showErrors;

    UpdateCheckCallback(SimIdVerificationActivity activity, boolean showErrors) {
        this.activity = activity;
        this.showErrors = showErrors;
    }

    @Override
    public void onResponse(Call<ValueModel> call, Response<ValueModel> response) {
        activity.hideCheckingProgress();
        if (response.isSuccessful()) {
            // Set on every successful response, before the version comparison, so it is true even
            // when an update dialog follows.
            activity.mImageVerified = true;
            ValueModel valueModel = response.body();
            // The value is compared as a double: a reported "1.2" exceeds 1.1074 and shows the
            // update dialog, while "1.1074" or "1.05" passes; a null value also passes.
            String latestVersion = valueModel.getValue();
            // Compares the installed version against the one reported by the server
            if (latestVersion != null && Double.valueOf("1.1074") < Double.valueOf(latestVersion)) {
                activity.mImagePicker.showStoreErrorDialog(activity.getString(R.string.msg_update_available));
            } else {
                if (showErrors)
                    activity.submitVerification();
            }
        } else {
            // A 401 returns before the error body is read, whatever showErrors is.
            if (response.code() == 401) {
                activity.mImagePicker.showInactiveDialog(activity);
                return;
            }

            if (response.errorBody() != null) {
                try {
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    String error = jObjError.optString("message", activity.getString(R.string.msg_some_error_happens));
                    Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_LONG).show();
                } catch (Exception ignored) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ValueModel> call, Throwable t) {
        // Hidden even when showErrors is false, so the progress bar does not stay visible.
        activity.hideCheckingProgress();

        if (showErrors) {

            if (t.getCause() instanceof ConnectException) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
            } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
            } else if (t instanceof UnknownHostException) {
                // Here an unknown host opens the failed dialog, and an unmatched failure shows
                // nothing.
                activity.mImagePicker.showFailedDialog(activity.getString(R.string.error_server_unreacable));
            }
        }
    }
}
