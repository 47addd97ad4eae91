/*
 * Handles the reply to an activation-list search made from AdvanceSearchActivity, and keeps the
 * search criteria it was built with so they can be passed on. A reply with status code 1 and at
 * least one item opens SalesActivity. The intent carries the whole response wrapped through
 * Parceler, each criterion as its own extra and a last-page flag, and the search screen is then
 * finished. Other outcomes stay on the screen: an empty result or an HTTP error shows a toast, a
 * 401 shows the presenter's inactive dialog, and server error information or an unknown host goes
 * to the presenter's failure dialog. Every path first dismisses the activity's waiting dialog.
 */
package ps.ooredoo.fawriExpress.features.advanceSearch.view;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.json.JSONObject;
import org.parceler.Parcels;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ActivationListTransactionItem;
import ps.ooredoo.fawriExpress.data.gson.ErrorInformation;
import ps.ooredoo.fawriExpress.data.gson.GetActivationListResponse;
import ps.ooredoo.fawriExpress.data.gson.PageInfo;
import ps.ooredoo.fawriExpress.data.gson.SubscriptionQuery;
import ps.ooredoo.fawriExpress.features.sales.view.SalesActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ActivationListCallback implements Callback<GetActivationListResponse> {
    /**
     * Screen that started the request; its waiting dialog, presenter and navigation are driven
     * from here.
     */
    final AdvanceSearchActivity activity;
    /**
     * Criteria of the search that produced this reply, copied into the result intent so the next
     * screen gets the same filters.
     */
    final SubscriptionQuery searchCriteria;

    ActivationListCallback(AdvanceSearchActivity activity, SubscriptionQuery searchCriteria) {
        this.activity = activity;
        this.searchCriteria = searchCriteria;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<GetActivationListResponse> call, Response<GetActivationListResponse> response) {
        String message;
        // Dismissed before any branch so the dialog closes on every outcome, including the silent
        // returns below.
        this.activity.dismissWaitingDialog();
        if (response.isSuccessful()) {
            GetActivationListResponse getActivationListResponse = response.body();
            // A successful reply without a body ends here with nothing shown.
            if (getActivationListResponse == null) {
                return;
            }
            // Status code 1 is the only value treated as success; any other code falls to the
            // error-information check below.
            if (getActivationListResponse.getStatusInformation().getStatusCode().intValue() == 1) {
                ArrayList<ActivationListTransactionItem> mPackageList = getActivationListResponse.getActivationListTransactionItemList();
                if (mPackageList == null || mPackageList.size() <= 0) {
                    Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_no_result_found), Toast.LENGTH_LONG).show();
                    return;
                }
                PageInfo pageInfo = getActivationListResponse.getPageInfo();
                // Integer division gives zero only when rowsCount is below pageSize, so the flag
                // is true only when all rows fit on one page: 7 rows at page size 10 gives 0 and
                // true, while 10 rows gives 1 and 25 rows gives 2, both false.
                boolean isLastPage = pageInfo.getRowsCount().intValue() / pageInfo.getPageSize().intValue() == 0;
                Intent intent = SalesActivity.createIntent(this.activity);
                // The full response travels in the intent, wrapped by Parcels so the receiving
                // screen can unwrap it without a second request.
                intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_TRANSACTION_LIST_SEARCH_RESULT", Parcels.wrap(getActivationListResponse));
                intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_FROM_DATE", this.searchCriteria.getDateFrom());
                intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_TO_DATE", this.searchCriteria.getDateTo());
                intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_STATUS", this.searchCriteria.getStatus());
                intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_MSISDN", this.searchCriteria.getMsisdn());
                intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_SERIAL_NO", this.searchCriteria.getSerialNo());
                intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_PACKAGE_NAME", this.searchCriteria.getPackageName());
                intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_PACKAGE_ID", this.searchCriteria.getPackageId());
                intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_IS_LAST_PAGE", isLastPage);
                // setFlags replaces any flags already on the intent rather than adding to them.
                intent.setFlags(67108864);
                this.activity.startActivity(intent);
                // The search screen is closed once the results screen has been started.
                this.activity.finish();
                return;
            }
            // A status other than 1 with no error information returns without any message.
            ErrorInformation errorInformation = getActivationListResponse.getErrorInformation();
            if (errorInformation != null) {
                this.activity.presenter.showFailedDialog(errorInformation.getError());
                return;
            }
            return;
        } else if (response.code() == 401) {
            this.activity.presenter.showInactiveDialog(this.activity);
            return;
        } else if (response.errorBody() != null) {
            try {
                JSONObject obj = new JSONObject(response.errorBody().string());
                message = obj.optString("message", this.activity.getString(R.string.msg_some_error_happens));
                Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                return;
            } catch (Exception e) {
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                return;
            }
        } else {
            return;
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<GetActivationListResponse> call, Throwable t) {
        this.activity.dismissWaitingDialog();
        // A connect failure shows the connect-to-server text and a timeout shows the
        // network-connection text, as in SimpleResponseCallback. Unknown host goes through
        // presenter.showFailedDialog.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            this.activity.presenter.showFailedDialog(this.activity.getString(R.string.error_server_unreacable));
        } else {
            // Failures that match none of the cases above are recorded to Crashlytics with the
            // throwable's message, then the general network toast is shown.
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + t.getMessage()));
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
        }
    }
}
