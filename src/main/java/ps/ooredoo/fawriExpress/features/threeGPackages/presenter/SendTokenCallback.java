/*
 * Completes the session-expired flow after the FCM token unregister call. Whether the server
 * answers or the call fails, the presenter logs out, which clears login state and opens the login
 * screen. Failures of three known network kinds also show a toast that explains why.
 */
package ps.ooredoo.fawriExpress.features.threeGPackages.presenter;

import android.widget.Toast;

import androidx.annotation.NonNull;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import ps.ooredoo.fawriExpress.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SendTokenCallback implements Callback<String> {

    final ThreeGPackagesPresenter presenter;

    SendTokenCallback(ThreeGPackagesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        presenter.logout();
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        // Logout runs first on every failure. Only the three matched kinds add a toast, and any
        // other failure logs out silently with no Crashlytics report.
        presenter.logout();
        if (t.getCause() instanceof ConnectException) { //No Internet Connection
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) { //Slow Internet Connection
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }

}
