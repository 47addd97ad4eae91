/*
 * Handles the cancel-payment result for RetrieveBalancePresenter. Both paths first call
 * view.onRetry and then pick one outcome. A successful body with error information opens the error
 * dialog, and one without it shows the fixed success message. HTTP 401 opens the inactive-session
 * dialog, other HTTP errors toast a message parsed from the error body, and transport failures
 * toast by exception type, with unmatched ones recorded in Crashlytics.
 */
package retrievebalance.ui;

import android.accounts.NetworkErrorException;
import android.widget.Toast;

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

class RetrieveBalanceCallback implements Callback<ErrorOnlyResponse> {
    final RetrieveBalancePresenter presenter;

    RetrieveBalanceCallback(RetrieveBalancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<ErrorOnlyResponse> call, Response<ErrorOnlyResponse> response) {
        // Called before any branch, so it runs for every response, including those that end up
        // showing nothing.
        this.presenter.view.onRetry();
        if (response.isSuccessful()) {
            ErrorOnlyResponse body = response.body();
            // A successful response with a null body shows nothing.
            if (body != null) {
                ErrorInformation errorInformation = body.getErrorInformation();
                if (errorInformation != null) {
                    this.presenter.showErrorDialog(errorInformation.getError());
                } else {
                    this.presenter.showSmsActivationInfo("تمت العملية بنجاح");
                }
            }
        } else if (response.code() == 401) {
            // 401 is treated as an ended session: the inactive dialog leads to the FCM unregister
            // and then the local logout.
            RetrieveBalancePresenter balancePresenter = this.presenter;
            balancePresenter.showInactiveDialog(balancePresenter.activity);
        } else if (response.errorBody() != null) {
            try {
                // Invalid JSON or a failure reading the body falls into the catch, which shows the
                // generic message.
                JSONObject errorJson = new JSONObject(response.errorBody().string());
                // Prefers error_description and falls back to message. optString returns ""
                // when a key is missing; if both are empty, the generic message is shown.
                String message = errorJson.optString("error_description");
                if (message.isEmpty()) {
                    // For example, {"message":"Limit reached"} has no error_description, so "Limit
                    // reached" is shown.
                    message = errorJson.optString("message");
                }
                if (message.isEmpty()) {
                    message = this.presenter.activity.getString(R.string.msg_some_error_happens);
                }
                Toast.makeText(this.presenter.activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(this.presenter.activity.getApplicationContext(), this.presenter.activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<ErrorOnlyResponse> call, Throwable throwable) {
        this.presenter.view.onRetry();
        // Connect errors are matched on the cause, timeouts on the throwable or its cause, but an
        // unknown host is matched on the throwable itself.
        if (throwable.getCause() instanceof ConnectException) {
            Toast.makeText(this.presenter.activity.getApplicationContext(), this.presenter.activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (throwable instanceof SocketTimeoutException || throwable.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(this.presenter.activity.getApplicationContext(), this.presenter.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (throwable instanceof UnknownHostException) {
            Toast.makeText(this.presenter.activity.getApplicationContext(), this.presenter.activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        } else {
            // Reached only when none of the three types match; the wrapper carries the original
            // message text but not the original exception as its cause.
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + throwable.getMessage()));
            Toast.makeText(this.presenter.activity.getApplicationContext(), this.presenter.activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
        }
    }
}
