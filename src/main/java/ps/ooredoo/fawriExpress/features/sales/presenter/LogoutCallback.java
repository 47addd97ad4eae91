package ps.ooredoo.fawriExpress.features.sales.presenter;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import ps.ooredoo.fawriExpress.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the FCM token request. Success and failure both log out, so the activity finishes
 * either way.
 */
class LogoutCallback implements Callback<String> {
    final SessionPresenter presenter;

    LogoutCallback(SessionPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The body and status code are ignored. Any HTTP reply, including an error status, logs out.
     */
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        presenter.logout();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // The session ends even when the request fails
        presenter.logout();

        // Toasts use the application context because logout has already finished the activity.
        // Connection errors are matched on the cause, timeouts on the throwable or its cause, an
        // unknown host on the throwable itself. Any other failure logs out with no message.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(
                    presenter.activity.getApplicationContext(),
                    presenter.activity.getString(R.string.msg_connect_app_to_server),
                    Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(
                    presenter.activity.getApplicationContext(),
                    presenter.activity.getString(R.string.msg_check_network_connection),
                    Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(
                    presenter.activity.getApplicationContext(),
                    presenter.activity.getString(R.string.error_server_unreacable),
                    Toast.LENGTH_LONG).show();
        }
    }
}
