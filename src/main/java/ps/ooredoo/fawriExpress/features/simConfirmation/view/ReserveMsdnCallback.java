/*
 * Handles the reply to reserving the number typed in the mobile field. A status code of 1 sets
 * msisdnPresent and saves the number, reservation id, category and sub-category to shared
 * preferences. It then replays a confirm click if isReservingMsisdn is set, and clears that flag.
 * Any other code clears both flags and shows the server's error. Transport failures also clear
 * isReservingMsisdn.
 */
package ps.ooredoo.fawriExpress.features.simConfirmation.view;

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

/**
 * Handles the reservation of the number in the mobile field. On success the number and its
 * reservation are stored, and a confirm tap that started the search is replayed.
 */
class ReserveMsdnCallback implements Callback<ReserveMSDNResponse> {
	//OUTER FIELDS
	final SimConfirmationActivity activity;

	ReserveMsdnCallback(SimConfirmationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Call<ReserveMSDNResponse> call, Response<ReserveMSDNResponse> response) {
		//Dismiss loading
		activity.dismissWaitingDialog();
		//Check success
		if (response.isSuccessful()) {
			ReserveMSDNResponse reserveMSDNResponse = response.body();
			if (reserveMSDNResponse != null) {
				if (reserveMSDNResponse.getStatusInformation().getStatusCode() == 1) {
					activity.msisdnPresent = true;
					ReserveMSDNTransactionInformation information = reserveMSDNResponse.getReserveMSDNTransactionInformation();
					// The stored number is read from the field as it stands when the reply
					// arrives, with Arabic digits replaced.
					String msisdn = AppSharedMethods.replaceArabicNumbers(activity.mUserMobileEditText.getText().toString());
					// All four values are saved before the replayed click below, so the
					// confirmation finds them stored.
					AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_MSISDN", msisdn, activity);
					AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_RESERVATION_ID", information.getReservationId(), activity);
					AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CATEGORY", information.getCategory(), activity);
					AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_SUB_CATEGORY", information.getSubCategory(), activity);
					//Continue confirming if the confirm button started this search
					if (activity.isReservingMsisdn) activity.mConfirmSimButton.performClick();
					// This is cleared after performClick, which runs the click handler at once, so
					// the replayed confirmation still sees the flag as true.
					activity.isReservingMsisdn = false;
				} else {
					// A refused reservation marks the number as absent, so a later confirm tap
					// will not treat it as reserved.
					activity.msisdnPresent = false;
					activity.isReservingMsisdn = false;
					ErrorInformation errorInformation = reserveMSDNResponse.getErrorInformation();
					if (errorInformation != null) activity.imagePickerHelper.showFailedMessage(errorInformation.getError());
				}
			}
		}
		//Token expired
		else if (response.code() == 401) activity.imagePickerHelper.showInactiveTimeDialog(activity);
		//Default fail case
		else
			try {
				// The server's "message" is preferred; a non-JSON or unreadable error body shows
				// the generic text.
				JSONObject jObjError = new JSONObject(response.errorBody().string());
				Toast.makeText(activity.getApplicationContext(), jObjError.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
			}
	}

	@Override
	public void onFailure(Call<ReserveMSDNResponse> call, Throwable t) {
		FirebaseCrashlytics.getInstance().recordException(t);
		activity.dismissWaitingDialog();
		// The flag is cleared on every transport failure, so a later successful reservation does
		// not replay an old confirm tap.
		activity.isReservingMsisdn = false;
		// A connect failure is matched through its cause; a timeout matches on the exception
		// itself or its cause.
		if (t.getCause() instanceof ConnectException) {
			Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
		} else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
			Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
		} else if (t instanceof UnknownHostException) {
			activity.imagePickerHelper.showFailedMessage(activity.getString(R.string.error_server_unreacable));
		} else {
			FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + t.getMessage()));
			Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
		}
	}
}
