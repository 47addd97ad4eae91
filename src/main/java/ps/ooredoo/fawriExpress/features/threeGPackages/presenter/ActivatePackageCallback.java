/*
 * Handles the reply to the bundle activation request from ThreeGPackagesPresenter.activatePackage.
 * It first clears the presenter's progress view and then turns the outcome into UI. A successful
 * body that carries error information opens the failure dialog, and one without it opens the
 * success dialog. A 401 opens the session-expired dialog that leads to logout, and other error
 * bodies or transport failures become toasts. It reads the presenter's activity and progressView
 * fields directly.
 */
package ps.ooredoo.fawriExpress.features.threeGPackages.presenter;

import android.accounts.NetworkErrorException;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ErrorInformation;
import ps.ooredoo.fawriExpress.data.gson.ErrorOnlyResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ActivatePackageCallback implements Callback<ErrorOnlyResponse> {

    final ThreeGPackagesPresenter presenter;

    ActivatePackageCallback(ThreeGPackagesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(@NonNull Call<ErrorOnlyResponse> call, @NonNull Response<ErrorOnlyResponse> response) {
        presenter.progressView.onLoadFailed();

        // A 2xx reply with a null body shows nothing beyond hiding the progress.
        if (response.isSuccessful()) {
            final ErrorOnlyResponse responseBody = response.body();
            if (responseBody != null) {
                final ErrorInformation errorInformation = responseBody.getErrorInformation();

                if (errorInformation != null) {
                    presenter.showFailedMessage(errorInformation.getError());
                } else {
                    // A body without error information counts as success, and this fixed text
                    // becomes the dialog's status line.
                    presenter.showActivationMessage("تمت عملية التفعيل بنجاح");
                }
            }
        } else if (response.code() == 401) {
            // Unauthorized: the session has expired.
            presenter.showInactiveTimeDialog(presenter.activity);
        } else if (response.errorBody() != null) {
            // Reached only for non-2xx codes other than 401; if such a reply has no error body,
            // nothing is shown.
            try {
                // The error body is read as a string once. A body that is not a JSON object throws
                // and falls to the catch, which shows the generic message. Example:
                // {"message":"Bad PIN"} has no error_description, so "Bad PIN" is shown.
                final JSONObject jsonObject = new JSONObject(response.errorBody().string());

                String message = jsonObject.optString("error_description");
                // optString returns "" for a missing key, so "message" is used only when
                // "error_description" is absent or empty. If both are missing, the generic message
                // is shown.
                if (message.isEmpty()) message = jsonObject.optString("message");
                if (message.isEmpty()) message = presenter.activity.getString(R.string.msg_some_error_happens);

                Toast.makeText(presenter.activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<ErrorOnlyResponse> call, @NonNull Throwable t) {
        presenter.progressView.onLoadFailed();
        // Connect errors are matched on the cause, timeouts on the throwable or its cause, but an
        // unknown host is matched on the throwable itself.
        if (t.getCause() instanceof ConnectException) { //No Internet Connection
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) { //Slow Internet Connection
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        } else {
            // Any other failure is recorded to Crashlytics with its message prefixed before the
            // general toast; a failure with message "reset" is logged as "Network Issue: reset".
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + t.getMessage()));
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
        }
    }

}
