/*
 * Retrofit callback for a string request made by EtopupPresenter. The presenter's logout runs on
 * every outcome: any response, whatever its code, and any failure. On failure, three known network
 * kinds also show a toast through the presenter's activity.
 */
package ps.ooredoo.fawriExpress.features.etopup.presenter;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import ps.ooredoo.fawriExpress.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/****************************************************************************************
 *                                                                                      *
 *                                 Etopup String Callback                               *
 *                                                                                      *
 ****************************************************************************************/

/**
 * This class is responsible for the string request callbacks of the etopup presenter
 */
class EtopupStringCallback implements Callback<String> {

  /**
   * Presenter whose logout method and activity are used.
   */
  final EtopupPresenter presenter;

  EtopupStringCallback(EtopupPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResponse(Call<String> call, Response<String> response) {
    // Neither the body nor the status code is inspected, so success and error responses both log
    // out.
    presenter.logout();

  }

  @Override
  public void onFailure(Call<String> call, Throwable throwable) {
    // Logout is requested before the failure is classified. Failures outside the three matched
    // kinds log out without a toast.
    presenter.logout();
    // Connect is matched on the cause, timeout on the throwable or its cause, while unknown host
    // is matched on the throwable itself.
    if (throwable.getCause() instanceof ConnectException) {
      Toast.makeText(presenter.activity.getApplicationContext(),
                     presenter.activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG)
           .show();
    } else if (throwable instanceof SocketTimeoutException || throwable.getCause() instanceof SocketTimeoutException) {
      Toast.makeText(presenter.activity.getApplicationContext(),
                     presenter.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG)
           .show();
    } else if (throwable instanceof UnknownHostException) {
      Toast.makeText(presenter.activity.getApplicationContext(),
                     presenter.activity.getString(R.string.error_server_unreacable),
                     Toast.LENGTH_LONG).show();
    }

  }
}
