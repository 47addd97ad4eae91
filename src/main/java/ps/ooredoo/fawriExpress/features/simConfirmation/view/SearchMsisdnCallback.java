package ps.ooredoo.fawriExpress.features.simConfirmation.view;

import android.accounts.NetworkErrorException;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ErrorInformation;
import ps.ooredoo.fawriExpress.data.gson.SearchMSISDNResponse;
import ps.ooredoo.fawriExpress.data.gson.SearchResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the MSISDN search reply. Status code 1 takes the results path; any other code clears
 * msisdnPresent and isReservingMsisdn and shows the error information.
 */
class SearchMsisdnCallback implements Callback<SearchMSISDNResponse> {
	//OUTER FIELDS
	final SimConfirmationActivity activity;
	
	
	/**
	 * CONSTRUCTOR
	 *
	 * @param activity OuterClass
	 */
	SearchMsisdnCallback ( SimConfirmationActivity activity ) {
		this.activity = activity;
	}
	
	/**
	 * captchaRequired is cleared only on status 1. An empty result list clears the verified and
	 * scroll flags and shows a no-result toast. Error codes 6 and 8 go through
	 * showFailedMessage; every other code shows only the error text as a toast. A null body or
	 * null error information changes nothing beyond the dismissed dialog.
	 */
	@Override
	public void onResponse (Call<SearchMSISDNResponse> call, Response<SearchMSISDNResponse> response) {
		//Dismiss loading
		activity.dismissWaitingDialog();
		//Check success
		if(response.isSuccessful()) {
			//Fetch data
			SearchMSISDNResponse searchMSISDNResponse = response.body();
			//Check data
			if (searchMSISDNResponse != null) {
				//Check search results
				if (searchMSISDNResponse.getStatusInformation().getStatusCode () == 1) {
					//Reset search flag
					activity.captchaRequired = false;
					//Extract results
					List<SearchResult> searchResultArrayList = searchMSISDNResponse.getSearchResultArrayList ();
					//Check data
					if (searchResultArrayList.size () > 0) {
						//Show results
						activity.showMobileNoChooser();
						//Fill results list
						activity.showSearchResults ( searchResultArrayList );
						//Check scrolling level
						if (activity.isReservingMsisdn) activity.mChooseMobileNoRecyclerView.scrollToPosition ( 0 );
					}
					// no result
					else {
						//Reset mo no validation
						activity.msisdnPresent = false;
						//Reset scroll to bottom
						activity.isReservingMsisdn = false;
						//Show informative toast
						Toast.makeText ( activity.getApplicationContext (), activity.getString (R.string.msg_no_result_found),
								Toast.LENGTH_LONG ).show ();
					}
				}
				//Invalid search results
				else {
					//Reset mo no validation
					activity.msisdnPresent = false;
					//Reset scroll to bottom
					activity.isReservingMsisdn = false;
					//Fetch info
					ErrorInformation errorInformation = searchMSISDNResponse.getErrorInformation ();
					//Check data
					if(errorInformation != null) {
						//Check special error
						if (errorInformation.getErrorCode() == 6 || errorInformation.getErrorCode() == 8) {
							//Show anomalies case errors
							activity.showFailedMessage ( errorInformation );
						}
						//Default errors
						else {
							//Show informative message
							Toast.makeText ( activity.getApplicationContext(), errorInformation.getError(), Toast.LENGTH_LONG ).show ();
						}
					}
				}
			}
		}
		//Token expired
		else if (response.code() == 401) activity.imagePickerHelper.showInactiveTimeDialog(activity);
		//Default fail case
		else
			try {
				// A null, unreadable or non-JSON error body lands in the catch and shows the
				// generic message. isReservingMsisdn is cleared only when parsing succeeds.
				JSONObject jObjError = new JSONObject ( response.errorBody ().string() );
				Toast.makeText(activity.getApplicationContext(), jObjError.optString ( "message", activity.getString(R.string.msg_some_error_happens) ), Toast.LENGTH_LONG ).show();
				//Reset scroll to bottom
				activity.isReservingMsisdn = false;
			} catch ( Exception e) {
				Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
			}
	}
	
	/**
	 * Every failure is recorded to Crashlytics before anything else, and scrolling to results is
	 * switched off before any message shows.
	 */
	@Override
	public void onFailure (Call<SearchMSISDNResponse> call, Throwable t) {
		//Report error
		FirebaseCrashlytics.getInstance().recordException ( t );
		//Dismiss loading
		activity.dismissWaitingDialog();
		//Turn-off scroll-on search observation
		activity.isReservingMsisdn = false;
		
		// Connect is matched on the wrapped cause, timeout on the throwable or its cause,
		// unknown-host on the throwable itself. An unmatched failure is recorded a second time,
		// wrapped in NetworkErrorException.
		if (t.getCause() instanceof ConnectException) {
			//Any connectivity issue while calling
			Toast.makeText ( activity.getApplicationContext(), activity.getString ( R.string.msg_check_network_connection ),
					Toast.LENGTH_LONG )
			     .show ();
		} else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
			//For any connectivity issue after calling
			Toast.makeText ( activity.getApplicationContext(), activity.getString ( R.string.msg_connect_app_to_server ),
					Toast.LENGTH_LONG ).show ();
		} else if (t instanceof UnknownHostException) {
			//Handle error while no Internet connection
			activity.imagePickerHelper.showFailedMessage ( activity.getString ( R.string.error_server_unreacable ) );
		} else {
			//Record last issues and log them
			FirebaseCrashlytics.getInstance()
			                   .recordException ( new NetworkErrorException( "Network Issue: "+t.getMessage()) );
			//Show error toast
			Toast.makeText ( activity.getApplicationContext(), activity.getString ( R.string.msg_network_general_error ),
					Toast.LENGTH_LONG ).show ();
		}
	}
}
