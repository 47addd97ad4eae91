/*
 * Receives the outcome of a Retrofit reservation request for the number given at construction and
 * updates the activity from it, and both callbacks dismiss the waiting dialog. A reply with status
 * code 1 sets isMsisdnEntered, stores the number and reservation details in shared preferences,
 * and clicks the next button if isSearchStarted was set. Error bodies, other status codes and
 * failures clear isSearchStarted and report the problem in a toast or dialog. isMsisdnEntered is
 * shared with MobileNumberTextWatcher, which clears it on edits.
 */
package ps.ooredoo.fawriExpress.features.simInfo.view;

import android.accounts.NetworkErrorException;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ErrorInformation;
import ps.ooredoo.fawriExpress.data.gson.ReserveMSDNResponse;
import ps.ooredoo.fawriExpress.data.gson.ReserveMSDNTransactionInformation;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReserveMsdnCallback implements Callback<ReserveMSDNResponse> {

    final SimInfoActivity activity;
    final String msisdn;

    ReserveMsdnCallback(SimInfoActivity simInfoActivity, String msisdn) {
        this.activity = simInfoActivity;
        this.msisdn = msisdn;
    }

    @Override
    public void onResponse(Call<ReserveMSDNResponse> call, Response<ReserveMSDNResponse> response) {
        // Dismissed before any branch so the dialog closes on every outcome, including a null body
        // or a 401, neither of which changes a flag.
        activity.dismissWaitingDialog();
        if (response.isSuccessful()) {
            ReserveMSDNResponse reserveMSDNResponse = response.body();

            if (reserveMSDNResponse != null) {
                // Only status code 1 counts as a reservation; any other code clears both flags and
                // shows the error text if errorInformation is present, otherwise nothing is shown.
                if (reserveMSDNResponse.getStatusInformation().getStatusCode() == 1) {
                    activity.isMsisdnEntered = true;

                    ReserveMSDNTransactionInformation reserveMSDNTransactionInformation = reserveMSDNResponse.getReserveMSDNTransactionInformation();
                    // The number stored is the one passed to the constructor, not the current
                    // field text, which may have been edited while the request was running.
                    AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_MSISDN", msisdn, activity);
                    AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_RESERVATION_ID", reserveMSDNTransactionInformation.getReservationId(), activity);
                    AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CATEGORY", reserveMSDNTransactionInformation.getCategory(), activity);
                    AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_SUB_CATEGORY", reserveMSDNTransactionInformation.getSubCategory(), activity);
                    // Continue to the next step if the user already asked for it while reserving
                    if (activity.isSearchStarted) {
                        activity.mNextButton.performClick();
                    }
                    // performClick runs the next button's click listener immediately, so that
                    // listener still sees isSearchStarted as true; the flag is cleared only after
                    // it returns.
                    activity.isSearchStarted = false;

                } else {
                    ErrorInformation errorInformation = reserveMSDNResponse.getErrorInformation();
                    activity.isMsisdnEntered = false;
                    activity.isSearchStarted = false;
                    if (errorInformation != null) {
                        activity.uiHelper.showFailedDialog(errorInformation.getError());
                    }
                }
            }
        } else if (response.code() == 401) {
            activity.uiHelper.showInactiveDialog(activity);
        } else if (response.errorBody() != null) {
            try {
                // Flags are cleared before parsing so they are reset even when the error body is
                // not valid JSON; a JSON body without a message field falls back to the generic
                // text.
                activity.isMsisdnEntered = false;
                activity.isSearchStarted = false;
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity.getApplicationContext(), jsonObject.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
            } catch (Exception error) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens),
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<ReserveMSDNResponse> call, Throwable t) {
        // Only isSearchStarted is cleared here; isMsisdnEntered keeps whatever value it had before
        // the call.
        activity.isSearchStarted = false;
        FirebaseCrashlytics.getInstance().recordException(t);
        activity.dismissWaitingDialog();
        // Connect errors are matched on the cause, timeouts on the throwable or its cause, but an
        // unknown host is matched on the throwable itself.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection),
                    Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server),
                    Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            activity.uiHelper.showFailedDialog(activity.getString(R.string.error_server_unreacable));
        } else {
            // In this fallback the throwable is recorded a second time, wrapped with its message.
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + t.getMessage()));
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_network_general_error),
                    Toast.LENGTH_LONG).show();
        }
    }
}
