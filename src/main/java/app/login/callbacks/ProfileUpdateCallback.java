/*
 * Continues a login after the logout request. Once any HTTP reply arrives, the LOGOUT_ACCESS_TOKEN
 * preference is written false and passwordLogin runs on the presenter with the credentials and
 * options captured here. A transport failure only shows a toast chosen by exception type, so the
 * preference keeps its value and no login starts.
 */
package app.login.callbacks;

import android.accounts.NetworkErrorException;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ends the pending logout: any HTTP response counts as done, clears LOGOUT_ACCESS_TOKEN and goes
 * on with the password login.
 */
class ProfileUpdateCallback implements Callback<Void> {

    final LoginPresenter presenter;
    /**
     * These four values are not read here; they are handed unchanged to passwordLogin once the
     * logout reply arrives.
     */
    final String userName;
    final String password;
    final String bannersCreatedDate;
    final boolean updatePassword;

    ProfileUpdateCallback(LoginPresenter presenter, String userName, String password, String bannersCreatedDate, boolean updatePassword) {
        this.presenter = presenter;
        this.userName = userName;
        this.password = password;
        this.bannersCreatedDate = bannersCreatedDate;
        this.updatePassword = updatePassword;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // The status code is not checked, so a 500 reply clears the flag and starts the login just
        // as a 200 does; the flag is written before passwordLogin is called.
        AppSharedMethods.saveBooleanToSharedPreferences("LOGOUT_ACCESS_TOKEN", false, presenter.activity);
        presenter.passwordLogin(userName, password, bannersCreatedDate, updatePassword);
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        // Checks run in order, so a ConnectException cause wins over a timeout;
        // UnknownHostException is matched only on the throwable itself.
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
