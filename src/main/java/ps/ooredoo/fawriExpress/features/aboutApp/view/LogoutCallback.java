package ps.ooredoo.fawriExpress.features.aboutApp.view;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import ps.ooredoo.fawriExpress.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Completion of the token update. It logs out on both success and failure, so the server's answer
 * never keeps the session.
 */
class LogoutCallback implements Callback<String> {
    final AboutAppPresenter owner;

    LogoutCallback(AboutAppPresenter aboutAppPresenter) {
        this.owner = aboutAppPresenter;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        this.owner.logout();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        this.owner.logout();
        // Connect errors are matched on the cause, timeouts on the throwable or its cause, but an
        // unknown host is matched on the throwable itself. Any other failure logs out with no
        // message.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(this.owner.activity.getApplicationContext(), this.owner.activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(this.owner.activity.getApplicationContext(), this.owner.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(this.owner.activity.getApplicationContext(), this.owner.activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }
}
