/*
 * Turns the reply to a SIM activation request into feedback on the shared SimConfirmationActivity.
 * Every reply first dismisses the waiting dialog. A status code of 1 calls onActivated; any other
 * code calls onRefused with the body's error information. A 401 opens the inactive-time dialog,
 * and other HTTP errors and transport failures show toasts. ActivateSimToastCallback overrides the
 * two hooks to report by toast instead.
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
import ps.ooredoo.fawriExpress.data.gson.ActivateSIMErrorInformation;
import ps.ooredoo.fawriExpress.data.gson.ActivateSIMResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the activation request: success opens the activation dialog, a refusal shows the error
 * and lets the confirm button be used again.
 */
class ActivateSimAlertCallback implements Callback<ActivateSIMResponse> {
	//OUTER FIELDS
	final SimConfirmationActivity activity;

	ActivateSimAlertCallback(SimConfirmationActivity activity) {
		this.activity = activity;
	}

	/**
	 * Reached only when the status code is exactly 1, and it shows the activation dialog with a
	 * fixed message.
	 */
	void onActivated() {
		activity.showActivationInfoDialog("تمت عملية التفعيل بنجاح");
	}

	void onRefused(ActivateSIMErrorInformation errorInformation) {
		activity.showFailedMessage(errorInformation);
	}

	@Override
	public void onResponse(Call<ActivateSIMResponse> call, Response<ActivateSIMResponse> response) {
		//Dismiss loading
		activity.dismissWaitingDialog();
		//Check success
		if (response.isSuccessful()) {
			ActivateSIMResponse activateSIMResponse = response.body();
			if (activateSIMResponse != null) {
				Integer statusCode = activateSIMResponse.getActivateSIMStatusInformation().getStatusCode();
				// The null check must come before the comparison, since unboxing a null Integer
				// would throw, so a missing code counts as a refusal.
				if (statusCode != null && statusCode == 1) {
					onActivated();
				} else {
					// The confirm button is re-enabled before the error is shown so the user can
					// retry after reading it.
					activity.mConfirmSimButton.setEnabled(true);
					onRefused(activateSIMResponse.getActivateSIMErrorInformation());
				}
			}
		}
		//Token expired
		else if (response.code() == 401) activity.imagePickerHelper.showInactiveTimeDialog(activity);
		//Default fail case
		else {
			activity.mConfirmSimButton.setEnabled(true);
			try {
				// A body that is not JSON or cannot be read lands in the catch. A JSON body
				// without a "message" key falls back to the same generic text through optString.
				JSONObject jObjError = new JSONObject(response.errorBody().string());
				Toast.makeText(activity.getApplicationContext(), jObjError.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onFailure(Call<ActivateSIMResponse> call, Throwable t) {
		FirebaseCrashlytics.getInstance().recordException(t);
		activity.dismissWaitingDialog();
		activity.mConfirmSimButton.setEnabled(true);
		// A connect failure is matched only through the cause. A timeout is matched on the
		// exception itself or its cause, and an unknown host only on the exception itself.
		if (t.getCause() instanceof ConnectException) {
			Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
		} else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
			Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
		} else if (t instanceof UnknownHostException) {
			activity.imagePickerHelper.showFailedMessage(activity.getString(R.string.error_server_unreacable));
		} else {
			// Unmatched failures are recorded a second time, wrapped in a NetworkErrorException
			// that carries the original message.
			FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + t.getMessage()));
			Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
		}
	}
}
