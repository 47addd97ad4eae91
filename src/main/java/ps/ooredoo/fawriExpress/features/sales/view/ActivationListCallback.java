package ps.ooredoo.fawriExpress.features.sales.view;

import android.accounts.NetworkErrorException;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ErrorInformation;
import ps.ooredoo.fawriExpress.data.gson.GetActivationListResponse;
import ps.ooredoo.fawriExpress.data.gson.PageInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Applies one page of sales transactions to SalesActivity and advances its paging state;
 * isSearch is passed unchanged to showTransactions.
 */
class ActivationListCallback implements Callback<GetActivationListResponse> {

    final SalesActivity activity;

    final boolean isSearch;

    ActivationListCallback(SalesActivity activity, boolean isSearch) {
        this.activity = activity;
        this.isSearch = isSearch;
    }

    @Override
    public void onResponse(Call<GetActivationListResponse> call, Response<GetActivationListResponse> response) {
        //after receiving response, change the value of isLoading
        activity.isLoading = false;

        // isLoading, content and loading state are reset on every response, so the scroll listener
        // can request again even after an error.
        activity.showContent();

        activity.hideLoading();

        if (response.isSuccessful()) {
            GetActivationListResponse data = response.body();
            if (data != null) {
                // Only status code 1 is treated as success; any other code shows the server's
                // error text instead.
                if (data.getStatusInformation().getStatusCode() == 1) {
                    // Holds only the page just received, not the whole list shown.
                    activity.transactions = data.getActivationListTransactionItemList();
                    if (activity.transactions != null && activity.transactions.size() > 0) {
                        //if there are transactions show the result and set visibility for recycler view
                        activity.mSalesTransactionRecyclerView.setVisibility(View.VISIBLE);
                        activity.showTransactions(activity.transactions, isSearch);

                        //getting page info
                        PageInfo pageInfo = data.getPageInfo();

                        //check count of pages
                        long numberOfPages = pageInfo.getRowsCount() / (pageInfo.getPageSize() * activity.pageIndex);

                        //if last page was reached reset the value of page number to 1 and set isLastPage value to true
                        if (numberOfPages == 0) {
                            // Integer division using the pageIndex of the request just answered:
                            // with 45 rows and page size 20, 45/20=2 then 45/40=1 then 45/60=0, so
                            // the third response marks the last page.
                            activity.pageIndex = 1;
                            activity.isLastPage = true;
                        } else {
                            //else increase the value 1 and set isLastPage value to false
                            activity.pageIndex += 1;
                            activity.isLastPage = false;
                        }
                    } else {
                        if (!isSearch) {
                            // An empty page fetched by scrolling means the list already shown is complete.
                            activity.pageIndex = 1;
                            activity.isLastPage = true;
                        } else {
                            //hide recyclerview and show toast to the user that data not found
                            activity.mSalesTransactionRecyclerView.setVisibility(View.INVISIBLE);
                            // An empty first page leaves pageIndex and isLastPage as they were.
                            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_no_result_found), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    //if response doesn't success show the error message
                    ErrorInformation errorInformation = data.getErrorInformation();
                    // A failed status without error information shows nothing.
                    if (errorInformation != null)
                        activity.presenter.showErrorDialog(errorInformation.getError());
                }
            }
        } else {
            if (response.code() == 401) {
                activity.presenter.showInactiveTimeDialog(activity);
            } else {
                if (response.errorBody() != null) {
                    try {
                        JSONObject details = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity.getApplicationContext(), details.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Unlike the other callbacks, failures matching none of the known exceptions are recorded in
     * Crashlytics and still shown to the user.
     */
    @Override
    public void onFailure(Call<GetActivationListResponse> call, Throwable t) {
        //after receiving response, change the value of isLoading
        activity.isLoading = false;

        activity.showContent();

        activity.hideLoading();

        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            activity.presenter.showErrorDialog(activity.getString(R.string.error_server_unreacable));
        } else {
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + t.getMessage()));
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
        }
    }
}
