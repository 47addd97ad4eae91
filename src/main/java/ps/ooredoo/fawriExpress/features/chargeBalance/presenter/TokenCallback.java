/*
 * Ends the session after the FCM token call. logout runs on every response, whatever its status,
 * and on every failure. After a failure, a toast names the cause for connection, timeout or
 * unknown-host errors. Other failures show no toast and are not recorded.
 */
package ps.ooredoo.fawriExpress.features.chargeBalance.presenter;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import ps.ooredoo.fawriExpress.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TokenCallback implements Callback<String> {
    final ChargeBalancePresenter presenter;

    TokenCallback(ChargeBalancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        presenter.logout();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // logout runs before the toast. The toast uses the application context, so it does not
        // depend on the activity that logout has just finished.
        presenter.logout();

        // The same order as in ChargeCallback: a ConnectException cause is checked before timeout
        // and unknown-host errors.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }
}
