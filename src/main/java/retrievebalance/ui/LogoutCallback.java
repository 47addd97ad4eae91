/*
 * Handles the token-unregister result by logging out locally through the presenter on every
 * outcome: success, HTTP error or transport failure.
 */
package retrievebalance.ui;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import ps.ooredoo.fawriExpress.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LogoutCallback implements Callback<String> {
    final RetrieveBalancePresenter presenter;

    LogoutCallback(RetrieveBalancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        this.presenter.logout();
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        // Local logout runs before the toast, which uses the application context so it can outlive
        // the finished activity. Connect errors match on the cause, timeouts on either the
        // throwable or its cause, and unknown hosts only on the throwable itself; any other
        // failure shows no message.
        this.presenter.logout();
        if (throwable.getCause() instanceof ConnectException) {
            Toast.makeText(this.presenter.activity.getApplicationContext(), this.presenter.activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (throwable instanceof SocketTimeoutException || throwable.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(this.presenter.activity.getApplicationContext(), this.presenter.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (throwable instanceof UnknownHostException) {
            Toast.makeText(this.presenter.activity.getApplicationContext(), this.presenter.activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }
}
