/*
 * Handles the reply to the password change started from the presenter's dialog. The captured
 * passwords and first login reply let success save the login under the new password, and let a
 * service error reopen the dialog with what was typed. A 401 shows the inactive dialog, other
 * error codes toast the body's message, and transport failures toast by exception type.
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
import ps.ooredoo.fawriExpress.data.gson.ServiceResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the forced password change: on success the login is saved with the new password; an
 * error in the body is shown and the change dialog opens again with the typed passwords.
 */
class ValidationCallback implements Callback<ServiceResponse> {

    final LoginPresenter presenter;
    final String oldPassword;
    final String newPassword;
    /**
     * The reply from the first login; it is saved once the change succeeds, or handed back through
     * showFailedMessage.
     */
    final GetLoginResponse loginResponse;

    ValidationCallback(LoginPresenter presenter, String oldPassword, String newPassword, GetLoginResponse loginResponse) {
        this.presenter = presenter;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.loginResponse = loginResponse;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        presenter.hideWaitingDialog();
        if (response.isSuccessful()) {
            // The change dialog is dismissed for any 2xx reply before errorInformation is checked;
            // a service error then goes through showFailedMessage with both passwords.
            presenter.dialog.dismiss();
            // A null errorInformation is the only success signal; a 2xx status alone does not
            // decide it.
            if (response.body().getErrorInformation() == null) {
                presenter.saveLoginData(loginResponse, newPassword);
            } else {
                presenter.showFailedMessage(response.body().getErrorInformation().getError(), oldPassword, newPassword, loginResponse);
            }
        } else if (response.code() == 401) {
            // 401 is tested only on non-2xx replies, since isSuccessful already covers 200 to 299.
            presenter.showInactiveDialog(presenter.activity);
        } else {
            String message;
            try {
                // Example: an error body {"message":"M"} toasts M; a body without message, a
                // non-JSON body or a read failure toasts the generic text.
                message = new JSONObject(response.errorBody().string()).optString("message", presenter.activity.getString(R.string.msg_some_error_happens));
            } catch (Exception e) {
                message = presenter.activity.getString(R.string.msg_some_error_happens);
            }
            Toast.makeText(presenter.activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable t) {
        presenter.hideWaitingDialog();
        // Same checks in the same order as the login reply: ConnectException cause, then a timeout
        // on the throwable or its cause, then UnknownHostException on the throwable only.
        if (t.getCause() instanceof ConnectException) { //No Internet Connection
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) { //Slow Internet Connection
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        } else {
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + t.getMessage()));
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
        }
    }
}
