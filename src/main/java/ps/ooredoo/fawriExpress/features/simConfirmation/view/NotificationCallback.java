/*
 * Fetches an opened notification and shows it through showNotificationDialog. The waiting dialog
 * is dismissed first in both callbacks. A successful non-null body is unpacked into its event id,
 * title, body, image and url. A 401 opens the inactive-time dialog, and other HTTP errors and
 * transport failures show toasts or the failed-message dialog.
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
import ps.ooredoo.fawriExpress.data.gson.NotificationModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads an opened notification and shows it in the notification dialog.
 */
class NotificationCallback implements Callback<NotificationModel> {
	//OUTER FIELDS
	final SimConfirmationActivity activity;

	NotificationCallback(SimConfirmationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
		//Dismiss loading
		activity.dismissWaitingDialog();
		//Check success
		if (response.isSuccessful()) {
			NotificationModel model = response.body();
			// The fields are passed one by one, and a successful reply with no body shows no
			// dialog.
			if (model != null)
				activity.showNotificationDialog(model.getEventId(), model.getTitle(), model.getBody(), model.getImage(), model.getUrl());
		}
		//Token expired
		else if (response.code() == 401) activity.imagePickerHelper.showInactiveTimeDialog(activity);
		//Default fail case
		else
			try {
				// The "message" field of the error JSON wins when present; otherwise, or on any
				// exception, the generic error is shown.
				JSONObject jObjError = new JSONObject(response.errorBody().string());
				Toast.makeText(activity.getApplicationContext(), jObjError.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
			}
	}

	@Override
	public void onFailure(Call<NotificationModel> call, Throwable t) {
		FirebaseCrashlytics.getInstance().recordException(t);
		activity.dismissWaitingDialog();
		// The order matters: the cause-based connect check comes first, then timeouts on the
		// exception or its cause, then an unknown host.
		if (t.getCause() instanceof ConnectException) {
			Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
		} else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
			Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
		} else if (t instanceof UnknownHostException) {
			activity.imagePickerHelper.showFailedMessage(activity.getString(R.string.error_server_unreacable));
		} else {
			// Unmatched failures are recorded again with their message before the general network
			// toast.
			FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + t.getMessage()));
			Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
		}
	}
}
