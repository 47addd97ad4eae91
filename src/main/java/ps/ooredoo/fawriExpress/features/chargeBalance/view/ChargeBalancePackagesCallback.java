/*
 * Handles the result of the request that loads charge balance packages for ChargeBalanceActivity.
 * Both outcomes first dismiss the activity's waiting dialog. A successful response passes the list
 * to showPackages, a 401 asks the activity's presenter for its inactive-time dialog, and other
 * errors toast the server's message. Transport failures are sorted by exception type into toasts
 * or a presenter dialog, and unrecognised ones are also recorded in Crashlytics.
 */
package ps.ooredoo.fawriExpress.features.chargeBalance.view;

import android.accounts.NetworkErrorException;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ProductModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/****************************************************************************************
 *                                                                                      *
 *                            Charge Balance Packages Callback                          *
 *                                                                                      *
 ****************************************************************************************/
/**
 * This class is responsible for all callbacks related to charge balance
 * on charge balance page
 */

class ChargeBalancePackagesCallback implements Callback<List<ProductModel>> {

  /**
   * Activity whose waiting dialog, presenter, context and strings both callbacks use.
   */
  final ChargeBalanceActivity activity;

  ChargeBalancePackagesCallback(ChargeBalanceActivity activity) {this.activity = activity;}

  @Override
  public void onResponse(Call<List<ProductModel>> call, Response<List<ProductModel>> response) {
    // Dismissed before any branching so the dialog closes whatever the response code.
    activity.dismissWaitingDialog();
    List<ProductModel> panelTabsList;
    if (response.isSuccessful()) {
      // Whatever list Retrofit decoded is handed to showPackages as is.
      panelTabsList = response.body();
      activity.showPackages(panelTabsList);
    } else if (response.code() == 401) {
      // Reached only when isSuccessful is false, so a 401 goes to the presenter's inactive-time
      // dialog instead of an error toast.
      activity.presenter.showInactiveTimeDialog(activity);
    } else {
      // With no error body, nothing is shown to the user. optString gives the generic text when
      // "message" is absent.
      if (response.errorBody() != null) {
        try {
          // string() consumes the body stream. Text that is not JSON makes the JSONObject
          // constructor throw, which lands in the catch below.
          JSONObject jsonObject = new JSONObject(response.errorBody().string());
          String message = jsonObject.optString("message", activity.getString(R.string.msg_some_error_happens));
          Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
          // Any read or parse failure of the error body gives the generic error toast.
          Toast.makeText(activity.getApplicationContext(),
                         activity.getString(R.string.msg_some_error_happens),
                         Toast.LENGTH_LONG).show();
        }
      }
    }
  }

  @Override
  public void onFailure(Call<List<ProductModel>> call, Throwable throwable) {
    activity.dismissWaitingDialog();
    // Connect errors are matched on the cause, timeouts on the throwable or its cause, while
    // unknown host is matched on the throwable itself. The first branch that matches wins.
    if (throwable.getCause() instanceof ConnectException) {
      Toast.makeText(activity.getApplicationContext(),
                     activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG)
           .show();
    } else if (throwable instanceof SocketTimeoutException || throwable.getCause() instanceof SocketTimeoutException) {
      Toast.makeText(activity.getApplicationContext(),
                     activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG)
           .show();
    } else if (throwable instanceof UnknownHostException) {
      // Only unknown host is shown as a presenter dialog here. The other known failures are short
      // toasts.
      activity.presenter.showFailedDialog(activity.getString(R.string.error_server_unreacable));
    } else {
      // Only unmatched failures reach Crashlytics, wrapped in a new NetworkErrorException that
      // carries the original message text but not the original throwable as its cause.
      FirebaseCrashlytics.getInstance()
         .recordException(new NetworkErrorException("Network Issue: " + throwable.getMessage()));
      Toast.makeText(activity.getApplicationContext(),
                     activity.getString(R.string.msg_network_general_error),
                     Toast.LENGTH_LONG).show();
    }
  }
}
