/*
 * Receives the list of order statuses for the search screen's status chooser. On success with a
 * non-empty list it sets orderStatusLoaded to true, puts a placeholder entry at the front and
 * passes the list to populateOrderStatus, then opens the chooser if asked. Every other outcome
 * sets orderStatusLoaded to false. HTTP errors and network failures are reported by a toast, by
 * the presenter's inactive dialog, or by its failure dialog.
 */
package ps.ooredoo.fawriExpress.features.advanceSearch.view;

import android.accounts.NetworkErrorException;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.KeyValuePair;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads order statuses for the chooser and keeps orderStatusLoaded in step with the outcome.
 * When autoClickFirst is set, the chooser opens once the list is loaded.
 */
class OrderStatusCallback implements Callback<List<KeyValuePair>> {
    final AdvanceSearchActivity activity;
    final boolean autoClickFirst;

    OrderStatusCallback(AdvanceSearchActivity activity, boolean autoClickFirst) {
        this.activity = activity;
        this.autoClickFirst = autoClickFirst;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<List<KeyValuePair>> call, Response<List<KeyValuePair>> response) {
        String message;
        this.activity.dismissWaitingDialog();
        if (response.isSuccessful()) {
            List<KeyValuePair> mOrderStatusList = response.body();
            // An empty or missing list clears the flag without any message, unlike the package
            // list, which shows a toast.
            if (mOrderStatusList == null || mOrderStatusList.size() <= 0) {
                this.activity.orderStatusLoaded = false;
                return;
            }
            this.activity.orderStatusLoaded = true;
            // Copying keeps the placeholder out of the list Retrofit returned. For three statuses
            // from the server the chooser gets four entries, with the placeholder at index 0.
            ArrayList<KeyValuePair> finalList = new ArrayList<>(mOrderStatusList);
            // placeholder entry shown at the top of the list
            KeyValuePair firstItem = new KeyValuePair();
            firstItem.setValue(this.activity.getString(R.string.text_choose_order_status));
            // Key "-111" is the sentinel that OrderStatusClickListener turns into an empty
            // selectedStatusId.
            firstItem.setKey("-111");
            finalList.add(0, firstItem);
            this.activity.populateOrderStatus(finalList);
            if (this.autoClickFirst) {
                // performClick runs the row's click listener as if the user tapped it, so it only
                // has an effect once that listener is attached.
                this.activity.mChooseOrderStatusRelativeLayout.performClick();
                return;
            }
            return;
        }
        // Any non-successful HTTP reply clears the flag before the error is reported.
        this.activity.orderStatusLoaded = false;
        if (response.code() == 401) {
            this.activity.presenter.showInactiveDialog(this.activity);
        } else if (response.errorBody() != null) {
            try {
                JSONObject obj = new JSONObject(response.errorBody().string());
                message = obj.optString("message", this.activity.getString(R.string.msg_some_error_happens));
                Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<List<KeyValuePair>> call, Throwable t) {
        // Cleared first, so every failure path leaves the flag false.
        this.activity.orderStatusLoaded = false;
        this.activity.dismissWaitingDialog();
        // Here a connect failure shows the network-check text and a timeout shows the
        // connect-to-server text. An unknown host opens the presenter's failure dialog, and any
        // other failure is recorded to Crashlytics and shows the general toast.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            this.activity.presenter.showFailedDialog(this.activity.getString(R.string.error_server_unreacable));
        } else {
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + t.getMessage()));
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
        }
    }
}
