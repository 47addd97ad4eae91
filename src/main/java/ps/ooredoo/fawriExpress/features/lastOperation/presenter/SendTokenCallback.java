package ps.ooredoo.fawriExpress.features.lastOperation.presenter;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import ps.ooredoo.fawriExpress.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logout runs first on both paths. The user is signed out whether or not the server accepted the
 * token, and a non-2xx response is handled like success. The failure toasts use the application
 * context, so they still show after logout has finished the activity.
 */
class SendTokenCallback implements Callback<String> {
    final LastOperationPresenter presenter;

    /**
     * ConnectException is matched on the cause, SocketTimeoutException on the throwable or its cause,
     * but UnknownHostException on the throwable itself. Any other failure shows no toast.
     */
    SendTokenCallback(LastOperationPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Invoked for a received HTTP response.
     * <p>
     * Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
     * Call {@link Response#isSuccessful()} to determine if the response indicates success.
     *
     * @param call
     * @param response
     */
    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        /**
         * Clear the token and the login status from the storage
         */
        presenter.logout();
    }

    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected
     * exception occurred creating the request or processing the response.
     *
     * @param call
     * @param t
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        /**
         * Clear the token and the login status from the storage
         */
        presenter.logout();

        /**
         * Check on the throwable type to determine the shown message
         */
        if (t.getCause() instanceof ConnectException) {
            /**
             * Connection to the server failed
             */
            Toast.makeText(presenter.activity.getApplicationContext(),
                    presenter.activity.getString(R.string.msg_connect_app_to_server),
                    Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            /**
             * Connection has socket timeout exception
             * Check the your internet connection
             */
            Toast.makeText(presenter.activity.getApplicationContext(),
                    presenter.activity.getString(R.string.msg_check_network_connection),
                    Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            /**
             * Connection has unknown host exception
             * So the server is unreachable
             */
            Toast.makeText(presenter.activity.getApplicationContext(),
                    presenter.activity.getString(R.string.error_server_unreacable),
                    Toast.LENGTH_LONG).show();
        }
    }
    }
