package app.login.callbacks;

import android.widget.Toast;

import org.json.JSONObject;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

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
    final String userName;
    final String password;

    LoginCallback(LoginPresenter presenter, String userName, String password) {
        this.presenter = presenter;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public void onResponse(Call<GetLoginResponse> call, Response<GetLoginResponse> response) {
        presenter.hideWaitingDialog();
        if (response.isSuccessful()) {
            GetLoginResponse loginResponse = response.body();
            // ForceReset is sent as text, "True" or "False".
            if (Boolean.parseBoolean(loginResponse.getForceReset())) {
                presenter.showChangePasswordDialog(password, "", loginResponse);
            } else {
                presenter.saveLoginData(loginResponse, password);
            }
        } else {
            try {
                JSONObject errorBody = new JSONObject(response.errorBody().string());
                String message = presenter.invalidGrantCode.equals(errorBody.optString("error"))
                        ? errorBody.optString("error_description") : errorBody.optString("message");
                presenter.showFailedMessage(message, "", "", null);
            } catch (Exception e) {
                Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<GetLoginResponse> call, Throwable t) {
        presenter.hideWaitingDialog();
        int message = t.getCause() instanceof ConnectException ? R.string.msg_connect_app_to_server
                : t.getCause() instanceof SocketTimeoutException ? R.string.msg_check_network_connection
                : t instanceof UnknownHostException ? R.string.error_server_unreacable : R.string.msg_network_general_error;
        Toast.makeText(presenter.activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
