package ps.ooredoo.fawriExpress.features.simBalance.view;

import android.widget.Toast;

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
 * Shows the notification returned by the server as a dialog built from its event id, title, body,
 * image and url.
 */
class NotificationCallback implements Callback<NotificationModel> {
	// OUTER FIELDS
	final SimBalanceActivity activity;
	
	/**
	 * CONSTRUCTOR
	 * @param activity OuterClass
	 */
	NotificationCallback ( SimBalanceActivity activity ) {
		this.activity = activity;
	}
	
	/**
	 * The dialog is dismissed before branching, so loading ends whatever the reply. A 401 goes to
	 * the presenter rather than a toast.
	 */
	@Override
	public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
		//Dismiss loading
		activity.dismissWaitingDialog();
		//Check success
		if(response.isSuccessful() && response.body() != null) {
			//Get data
			NotificationModel model = response.body();
			//Show notification
			activity.showNotificationDialog ( model.getEventId(), model.getTitle(), model.getBody(), model.getImage(), model.getUrl() );
		}
		//Token expired
		else if (response.code() == 401) activity.presenter.showInactiveTimeDialog(activity);
		//Default fail case
		else if (response.errorBody() != null)
			try {
				// An error body that cannot be read or parsed as JSON shows the generic message
				// instead.
				JSONObject jObjError = new JSONObject ( response.errorBody ().string() );
				Toast.makeText ( activity.getApplicationContext(), jObjError.optString("message", activity.getString (R.string.msg_some_error_happens)), Toast.LENGTH_LONG ).show ();
			} catch ( Exception e) {
				Toast.makeText ( activity.getApplicationContext(), activity.getString (R.string.msg_some_error_happens), Toast.LENGTH_LONG ).show ();
			}
	}
	
	
	@Override
	public void onFailure(Call<NotificationModel> call, Throwable t) {
		//Dismiss dialog
		activity.dismissWaitingDialog();
		
		// Connect is matched on the wrapped cause, timeout on the throwable or its cause, unknown-host
		// on the throwable itself. Other failures show nothing beyond the dismissed dialog.
		if (t.getCause() instanceof ConnectException) {
			//Any connectivity issue while calling
			Toast.makeText ( activity.getApplicationContext(), activity.getString ( R.string.msg_connect_app_to_server ),
					Toast.LENGTH_LONG ).show ();
		} else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
			//For any connectivity issue after calling
			Toast.makeText ( activity.getApplicationContext(), activity.getString ( R.string.msg_check_network_connection ),
					Toast.LENGTH_LONG ).show ();
		} else if (t instanceof UnknownHostException) {
			//Handle error while no Internet connection
			Toast.makeText ( activity.getApplicationContext(), activity.getString ( R.string.error_server_unreacable ),
					Toast.LENGTH_LONG ).show ();
		}
	}
}
