/*
 * Handles the reply to the activation request that PackagePresenter.activatePackage enqueues. It
 * reads the presenter's package-private view and activity fields to hide the progress and to show
 * results, errors and toasts. A 401 reply hands over to the presenter's session-expired handling.
 */
package ps.ooredoo.fawriExpress.features.peregrinationPackages.presenter;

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

/**
 * Handles the activation reply for the presenter. Every outcome hides the progress first, then
 * shows at most one dialog or toast.
 */
class ActivatePackageCallback implements Callback<ErrorOnlyResponse> {

    /**
     * The presenter's view and activity are both read when the reply arrives.
     */
    final PackagePresenter presenter;

    ActivatePackageCallback(PackagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(@NonNull Call<ErrorOnlyResponse> call, @NonNull Response<ErrorOnlyResponse> response) {
        presenter.view.hideProgress();

        // A successful reply with a null body shows nothing beyond hiding the progress.
        if (response.isSuccessful()) {
            final ErrorOnlyResponse responseBody = response.body();
            if (responseBody != null) {
                final ErrorInformation errorInformation = responseBody.getErrorInformation();

                // Only a missing errorInformation counts as success.
                if (errorInformation != null) {
                    // The dialog shows the server's error text as it is.
                    presenter.showErrorMessage(errorInformation.getError());
                } else {
                    presenter.showActivationMessage("تمت عملية التفعيل بنجاح");
                }
            }
        } else if (response.code() == 401) {
            // Unauthorized: the session has expired.
            presenter.handleUnauthorized(presenter.activity);
        } else if (response.errorBody() != null) {
            // The error body is read once as a string and parsed as JSON; any failure in reading
            // or parsing lands in the catch. A non-2xx reply other than 401 with no error body
            // shows nothing.
            try {
                final JSONObject jsonObject = new JSONObject(response.errorBody().string());

                // optString returns "" for a missing key, so the text falls back from
                // error_description to message to a generic string; for example,
                // {"message":"Expired"} shows "Expired".
                String message = jsonObject.optString("error_description");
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
        presenter.view.hideProgress();
        // Order matters here. A ConnectException is recognised only as the cause, a timeout either
        // directly or as the cause, and an unknown host only directly; anything else reaches the
        // last branch.
        if (t.getCause() instanceof ConnectException) { //No Internet Connection
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) { //Slow Internet Connection
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        } else {
            // Only unclassified failures are reported to Crashlytics, wrapped together with the
            // throwable's message.
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + t.getMessage()));
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
        }
    }

}
