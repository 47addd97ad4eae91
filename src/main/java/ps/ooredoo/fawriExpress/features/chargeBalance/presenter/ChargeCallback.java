/*
 * Turns the charge request's result into UI feedback. In a 2xx reply, a body with error
 * information shows the failure dialog and a body without it shows the success dialog. A 401 shows
 * the inactive-time dialog. Any other status with an error body shows a toast whose text comes
 * from the JSON body. Transport failures become toasts chosen by exception type. Every path hides
 * the loading view first.
 */
package ps.ooredoo.fawriExpress.features.chargeBalance.presenter;

import android.accounts.NetworkErrorException;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ErrorInformation;
import ps.ooredoo.fawriExpress.data.gson.ErrorOnlyResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChargeCallback implements Callback<ErrorOnlyResponse> {
    final ChargeBalancePresenter presenter;

    ChargeCallback(ChargeBalancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<ErrorOnlyResponse> call, Response<ErrorOnlyResponse> response) {
        presenter.view.hideLoading();

        // On a 2xx reply with a null body, nothing is shown after hiding loading.
        if(response.isSuccessful()) {
            ErrorOnlyResponse result = response.body();

            if(result != null) {
                ErrorInformation request = result.getErrorInformation();
                // Even with a 2xx status, an ErrorInformation object means the charge failed. Its
                // error text goes to showFailedDialog.
                if(request != null) {
                    presenter.showFailedDialog(request.getError());
                }
                else {
                    presenter.showActivationDialog("تمت عملية الشحن بنجاح");
                }
            }
        }
        else if(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // A 401 is treated as an expired session. The dialog it opens leads to unregistering
            // the FCM token and then to logout.
            presenter.showInactiveTimeDialog(presenter.activity);
        }
        else if (response.errorBody() != null) {
            try {
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                // optString returns "" for a missing key. If both keys are missing, the generic
                // message is shown.
                String errMessage = jsonObject.optString("error_description");
                if (errMessage.isEmpty())
                    errMessage = jsonObject.optString("message");
                if (errMessage.isEmpty())
                    errMessage = presenter.activity.getString(R.string.msg_some_error_happens);
                Toast.makeText(presenter.activity.getApplicationContext(), errMessage, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<ErrorOnlyResponse> call, Throwable t) {
        // Connection errors are matched on the cause, timeouts on the throwable or its cause. An
        // unknown host is matched on the throwable itself.
        presenter.view.hideLoading();

        // The checks run in order, so a cause of ConnectException takes priority over the timeout
        // and unknown-host checks.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        } else {
            // Only unmatched failures are recorded. They are wrapped in a NetworkErrorException
            // that carries the original message, sent to Crashlytics, and then the generic network
            // toast is shown.
            NetworkErrorException exception = new NetworkErrorException("Network Issue: " + t.getMessage());
            FirebaseCrashlytics.getInstance().recordException(exception);
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
        }
    }
}
