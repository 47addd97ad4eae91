package ps.ooredoo.fawriExpress.features.simBalance.view;

import android.accounts.NetworkErrorException;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.InventoryListItemResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the inventory list reply for SimBalanceActivity. When refresh is true, the
 * choose-SIM-balance list is also expanded once data arrives.
 */
class InventoryListCallback implements Callback<List<InventoryListItemResponse>> {
	// OUTER FIELDS
	final SimBalanceActivity activity;
	final boolean refresh;
	
	
	/**
	 * CONSTRUCTOR
	 * @param activity OuterClass
	 * @param refresh refresh
	 */
	InventoryListCallback ( SimBalanceActivity activity, boolean refresh ) {
		this.activity = activity;
		this.refresh = refresh;
	}
	
	
	@Override
	public void onResponse ( Call<List<InventoryListItemResponse>> call, Response<List<InventoryListItemResponse>> response ) {
		//Show main view and dismiss loading
		activity.showMainView();
		// The main view is shown and the dialog dismissed before any branch, so the loading state
		// ends on every reply, errors included.
		activity.dismissWaitingDialog();
		//Check success
		if (response.isSuccessful()) {
			// A successful reply with a null body changes nothing beyond the step above.
			List<InventoryListItemResponse> inventoryList = response.body();
			//Check data
			if (inventoryList != null) {
				//Init adapter in activity
				activity.setupInventoryAdapter ( inventoryList );
				//Check in case just refresh to expand our list views
				if (refresh) {
					//Expand choose sim balance
					activity.expandChooseSimBalance ();
				}
			}
		}
		//Token expired
		else if (response.code() == 401) activity.presenter.showInactiveTimeDialog(activity);
		//Default fail case
		else if (response.errorBody() != null)
			try {
				// An error body that cannot be read or is not JSON falls through to the generic
				// message below.
				JSONObject jObjError = new JSONObject ( response.errorBody ().string() );
				Toast.makeText ( activity.getApplicationContext(), jObjError.optString("message", activity.getString (R.string.msg_some_error_happens)), Toast.LENGTH_LONG ).show ();
			} catch ( Exception e) {
				Toast.makeText ( activity.getApplicationContext(), activity.getString (R.string.msg_some_error_happens), Toast.LENGTH_LONG ).show ();
			}
	}
	
	
	@Override
	public void onFailure(Call<List<InventoryListItemResponse>> call, Throwable t) {
		//Show main view and dismiss dialog
		activity.showMainView();
		activity.dismissWaitingDialog();
		
		// Connect failures are matched on the wrapped cause, timeouts on the throwable or its
		// cause, but unknown-host is matched on the throwable itself. Any other failure is recorded
		// to Crashlytics and gets a general message.
		if (t.getCause() instanceof ConnectException) {
			//Any connectivity issue while calling
			Toast.makeText ( activity.getApplicationContext(), activity.getString ( R.string.msg_connect_app_to_server ),
					Toast.LENGTH_LONG ).show ();
		} else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
			//For any connectivity issue after calling
			Toast.makeText ( activity.getApplicationContext(), activity.getString ( R.string.msg_check_network_connection ),
					Toast.LENGTH_LONG )
			     .show ();
		} else if (t instanceof UnknownHostException) {
			//Handle error while no Internet connection
			activity.presenter.showFailedMessageDialog ( activity.getString ( R.string.error_server_unreacable ) );
		} else {
			//Record last issues and log them
			FirebaseCrashlytics.getInstance()
			                   .recordException ( new NetworkErrorException( "Network Issue: "+t.getMessage()) );
			Toast.makeText ( activity.getApplicationContext(), activity.getString ( R.string.msg_network_general_error ),
					Toast.LENGTH_LONG ).show ();
		}
	}
}
