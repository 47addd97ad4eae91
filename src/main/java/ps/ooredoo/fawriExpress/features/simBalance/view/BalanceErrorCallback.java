package ps.ooredoo.fawriExpress.features.simBalance.view;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles a reply whose String body is not used. A successful reply only closes the dialog; the
 * error paths are what reach the user.
 */
class BalanceErrorCallback implements Callback<String> {
	// OUTER FIELDS
	final SimBalanceActivity activity;
	
	
	/**
	 * CONSTRUCTOR
	 * @param activity OuterClass
	 */
	BalanceErrorCallback ( SimBalanceActivity activity ) {
		this.activity = activity;
	}
	
	/**
	 * The dialog is dismissed first, so it closes on success, on 401 and on other errors alike.
	 */
	@Override
	public void onResponse(Call<String> call, Response<String> response) {
		//Dismiss loading
		activity.dismissWaitingDialog();
		//Check success
		if(response.isSuccessful()) {
			//Nothing to do
		}
		//Token expired
		else if (response.code() == 401) activity.presenter.showInactiveTimeDialog(activity);
		//Default fail case
		else if (response.errorBody() != null)
			try {
				// An unreadable or non-JSON error body falls back to the generic message.
				JSONObject jObjError = new JSONObject ( response.errorBody ().string() );
				Toast.makeText ( activity.getApplicationContext(), jObjError.optString("message", activity.getString (R.string.msg_some_error_happens)), Toast.LENGTH_LONG ).show ();
			} catch ( Exception e) {
				Toast.makeText ( activity.getApplicationContext(), activity.getString (R.string.msg_some_error_happens), Toast.LENGTH_LONG ).show ();
			}
	}
	
	
	@Override
	public void onFailure(Call<String> call, Throwable t) {
		//Dismiss dialog
		activity.dismissWaitingDialog();
		
		// Connect, timeout and unknown-host failures show a specific toast. Any other throwable
		// shows the generic error message.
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
		} else {
			Toast.makeText ( activity.getApplicationContext(), activity.getString ( R.string.msg_some_error_happens ),
					Toast.LENGTH_LONG ).show ();
		}
	}
}
