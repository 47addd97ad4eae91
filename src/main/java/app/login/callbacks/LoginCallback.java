/*
 * Routes the login reply back into LoginPresenter. Both onResponse and onFailure hide the waiting
 * dialog first. A 2xx body then leads to the change dialog or to saveLoginData, and a non-2xx body
 * is parsed as JSON and shown through showFailedMessage. A transport failure becomes a toast
 * chosen by exception type, and the presenter's invalidGrantCode picks which error field is shown.
 */
package app.login.callbacks;

import android.accounts.NetworkErrorException;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.GetLoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the GetToken reply: a forced reset asks for a new password first, any other success
 * saves the login; a wrong user name or password shows the server's description.
 */
class LoginCallback implements Callback<GetLoginResponse> {

    final LoginPresenter presenter;
    final String password;

    LoginCallback(LoginPresenter presenter, String userName, String password) {
        this.presenter = presenter;
        this.password = password;
    }

    @Override
    public void onResponse(Call<GetLoginResponse> call, Response<GetLoginResponse> response) {
        presenter.hideWaitingDialog();
        if (response.isSuccessful()) {
            // Boolean.parseBoolean is true only for "true" in any letter case, so "True" opens the
            // change dialog, while "False", any other text or a null value saves the login.
            GetLoginResponse loginResponse = response.body();
            // ForceReset is sent as text, "True" or "False".
            if (Boolean.parseBoolean(loginResponse.getForceReset())) {
                presenter.showChangePasswordDialog(password, "", loginResponse);
            } else {
                presenter.saveLoginData(loginResponse, password);
            }
        } else {
            try {
                // string() reads the error body; a non-JSON body or a read failure drops to the
                // catch and shows the generic toast.
                JSONObject errorBody = new JSONObject(response.errorBody().string());
                // Example: an error equal to invalidGrantCode with error_description "D" shows D;
                // any other error shows "message", or the generic text when it is absent. A
                // matching code with no description gives an empty message from optString.
                String message = presenter.invalidGrantCode.equals(errorBody.optString("error"))
                        ? errorBody.optString("error_description") : errorBody.optString("message", presenter.activity.getString(R.string.msg_some_error_happens));
                presenter.showFailedMessage(message, "", "", null);
            } catch (Exception e) {
                Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<GetLoginResponse> call, Throwable t) {
        presenter.hideWaitingDialog();
        // Checks run in order: the cause is tested for ConnectException before any timeout test,
        // and UnknownHostException is matched only on the throwable itself, not its cause.
        if (t.getCause() instanceof ConnectException) { //No Internet Connection
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) { //Slow Internet Connection
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        } else {
            // Only failures outside the three known cases reach Crashlytics, wrapped with the
            // throwable's message.
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + t.getMessage()));
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
        }
    }
}
