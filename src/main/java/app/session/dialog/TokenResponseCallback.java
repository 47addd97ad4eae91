/*
 * Receives the result of the token unregister call from sendToken. Both outcomes log the user out,
 * so a server or network problem does not keep the session open. A failure is also reported to
 * Crashlytics, and connection, timeout or unknown-host errors are shown as a long toast.
 */
package app.session.dialog;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import ps.ooredoo.fawriExpress.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TokenResponseCallback implements Callback<String> {

    final SessionDialogHelper owner;

    TokenResponseCallback(SessionDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Any HTTP response, including error codes, counts as done; the body is ignored.
        owner.logout();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Logout runs first and finishes the activity; the toasts afterward use the application
        // context and a string lookup.
        owner.logout();

        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(t);
        // Connect errors are matched on the cause, timeouts on the throwable or its cause, an
        // unknown host on the throwable itself; any other failure shows no toast.
        if (t.getCause() instanceof ConnectException)
        {
            Toast.makeText(owner.activity.getApplicationContext(), owner.activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        }
        else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(owner.activity.getApplicationContext(), owner.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        }
        else if (t instanceof UnknownHostException)
        {
            Toast.makeText(owner.activity.getApplicationContext(), owner.activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
        }
    }
}
