package ps.ooredoo.fawriExpress.features.simInfo.view;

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
 * Handles the reply to a number search. The isSearchStarted and isCaptchaRequired flags it sets on
 * the activity shape the next request.
 */
class SearchMsisdnCallback implements Callback<SearchMSISDNResponse> {
    final SimInfoActivity activity;

    SearchMsisdnCallback(SimInfoActivity simInfoActivity) {
        this.activity = simInfoActivity;
    }

    @Override
    public void onResponse(Call<SearchMSISDNResponse> call, Response<SearchMSISDNResponse> response) {
        this.activity.dismissWaitingDialog();
        if (response.isSuccessful()) {
            SearchMSISDNResponse searchResponse = response.body();
            if (searchResponse != null) {
                // Only status code 1 counts as success. Any other code clears isSearchStarted
                // before the error information is read.
                if (searchResponse.getStatusInformation().getStatusCode().intValue() == 1) {
                    this.activity.isCaptchaRequired = false;
                    List<SearchResult> searchResultArrayList = searchResponse.getSearchResultArrayList();
                    // A success clears isCaptchaRequired; a non-empty page is passed on. Scrolling to
                    // the top runs only for a search started by Next, and only after the results have been
                    // handed over.
                    if (searchResultArrayList.size() > 0) {
                        this.activity.showChooseMobileNo();
                        this.activity.showSearchResults(searchResultArrayList);
                        if (this.activity.isSearchStarted) {
                            this.activity.mChooseMobileNoRecyclerView.scrollToPosition(0);
                        }
                    } else {
                        // An empty page clears isSearchStarted and shows the no-result message.
                        this.activity.isSearchStarted = false;
                        Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_no_result_found), Toast.LENGTH_LONG).show();
                    }
                } else {
                    this.activity.isSearchStarted = false;
                    ErrorInformation errorInformation = searchResponse.getErrorInformation();
                    if (errorInformation != null) {
                        // Error codes 6 and 8 go to showFailedDialog, and any other code shows
                        // its text as a toast. Nothing is shown when no error information is
                        // present.
                        if (errorInformation.getErrorCode() == 6 || errorInformation.getErrorCode() == 8) {
                            this.activity.showFailedDialog(errorInformation);
                        } else {
                            Toast.makeText(this.activity.getApplicationContext(), errorInformation.getError(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        } else if (response.code() == 401) {
            this.activity.uiHelper.showInactiveDialog(this.activity);
        } else {
            // Any exception while reading or parsing the error body gives the generic message.
            // isSearchStarted is cleared only when the message parsed.
            try {
                JSONObject jSONObject = new JSONObject(response.errorBody().string());
                Toast.makeText(this.activity.getApplicationContext(), jSONObject.optString("message", this.activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
                this.activity.isSearchStarted = false;
            } catch (Exception e) {
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<SearchMSISDNResponse> call, Throwable th) {
        // isSearchStarted is cleared on every failure, before the failure is recorded and loading
        // ends.
        this.activity.isSearchStarted = false;
        FirebaseCrashlytics.getInstance().recordException(th);
        this.activity.dismissWaitingDialog();
        // ConnectException is matched on the cause, SocketTimeoutException on the exception or its cause.
        // Any unmatched failure is recorded again, wrapped in a NetworkErrorException.
        if (th.getCause() instanceof ConnectException) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (th instanceof SocketTimeoutException || th.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (th instanceof UnknownHostException) {
            this.activity.uiHelper.showFailedDialog(this.activity.getString(R.string.error_server_unreacable));
        } else {
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + th.getMessage()));
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
        }
    }
}
