/*
 * Ends the token unregister request by logging out in every case. onResponse ignores the status
 * and body, so an HTTP error response also logs out. onFailure logs out first and then shows a
 * toast only for connection, timeout or unknown-host errors.
 */
package ps.ooredoo.fawriExpress.features.minutesChargePackages.presenter;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import ps.ooredoo.fawriExpress.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TokenResponseCallback implements Callback<String> {

    final MinutesChargePresenter presenter;

    TokenResponseCallback(MinutesChargePresenter presenter) {

        this.presenter = presenter;
    }


    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        presenter.logout();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {

        // logout finishes the activity before any toast is made, so the toasts use the application
        // context, which stays valid after the activity is gone.
        presenter.logout();
        // Connect errors are checked on the cause, timeouts on t and on its cause, but an unknown host
        // is checked on t itself. Any other failure shows no message.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(presenter.activity.getApplicationContext(),
                    presenter.activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(presenter.activity.getApplicationContext(),
                    presenter.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(presenter.activity.getApplicationContext(),
                    presenter.activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }
}
