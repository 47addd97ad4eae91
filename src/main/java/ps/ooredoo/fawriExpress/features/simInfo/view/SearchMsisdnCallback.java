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
 * Handles one page of a number search. The hasMoreResults and isNewSearch flags it sets on the
 * activity shape the next request.
 */
class SearchMsisdnCallback implements Callback<SearchMSISDNResponse> {
    final SimInfoActivity activity;

    SearchMsisdnCallback(SimInfoActivity simInfoActivity) {
        this.activity = simInfoActivity;
    }

    @Override
    public void onResponse(Call<SearchMSISDNResponse> call, Response<SearchMSISDNResponse> response) {
        this.activity.hideLoading();
        if (response.isSuccessful()) {
            SearchMSISDNResponse searchResponse = response.body();
            if (searchResponse != null) {
                // Only status code 1 counts as success. Any other code ends paging and clears
                // isNewSearch before the error information is read.
                if (searchResponse.getStatusInformation().getStatusCode().intValue() == 1) {
                    this.activity.hasSearchError = false;
                    List<SearchResult> searchResultArrayList = searchResponse.getSearchResultArrayList();
                    // A non-empty page clears hasSearchError and passes the results on. The e(0)
                    // call below runs only for a new search, and only after the results have been
                    // handed over.
                    if (searchResultArrayList.size() > 0) {
                        this.activity.onSearchResultsFound();
                        SimInfoActivity.access$2000(this.activity, searchResultArrayList);
                        if (this.activity.isNewSearch) {
                            this.activity.searchResultsLayout.e(0);
                        }
                    } else {
                        // An empty page ends paging and shows the no-result message.
                        this.activity.hasMoreResults = false;
                        this.activity.isNewSearch = false;
                        Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_no_result_found), 1).show();
                    }
                } else {
                    this.activity.hasMoreResults = false;
                    this.activity.isNewSearch = false;
                    ErrorInformation errorInformation = searchResponse.getErrorInformation();
                    if (errorInformation != null) {
                        // Error codes 6 and 8 go to handleSearchError, and any other code shows
                        // its text as a toast. Nothing is shown when no error information is
                        // present.
                        if (errorInformation.getErrorCode() == 6 || errorInformation.getErrorCode() == 8) {
                            this.activity.handleSearchError(errorInformation);
                        } else {
                            Toast.makeText(this.activity.getApplicationContext(), errorInformation.getError(), 1).show();
                        }
                    }
                }
            }
        } else if (response.code() == 401) {
            this.activity.errorHandler.onUnauthorized(this.activity);
        } else {
            // Any exception while reading or parsing the error body gives the generic message.
            // isNewSearch is cleared only when the message parsed.
            try {
                JSONObject jSONObject = new JSONObject(response.errorBody().string());
                Toast.makeText(this.activity.getApplicationContext(), jSONObject.optString("message"), 1).show();
                this.activity.isNewSearch = false;
            } catch (Exception e) {
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_some_error_happens), 1).show();
            }
        }
    }

    @Override
    public void onFailure(Call<SearchMSISDNResponse> call, Throwable th) {
        // isNewSearch is cleared on every failure, before the failure is recorded and loading
        // ends.
        this.activity.isNewSearch = false;
        FirebaseCrashlytics.getInstance().recordException(th);
        this.activity.hideLoading();
        // ConnectException and SocketTimeoutException are matched on the cause. Any unmatched
        // failure is recorded again, wrapped in a NetworkErrorException.
        if (th.getCause() instanceof ConnectException) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_check_network_connection), 1).show();
        } else if (th.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_connect_app_to_server), 1).show();
        } else if (th instanceof UnknownHostException) {
            this.activity.errorHandler.showError(this.activity.getString(R.string.error_server_unreacable));
        } else {
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + th.getMessage()));
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_network_general_error), 1).show();
        }
    }
}
