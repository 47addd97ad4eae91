/*
 * Handles the reply of the request that loads retrieval reasons and feeds them to the activity's
 * reason list. A non-empty reply is copied behind a placeholder entry, filtered when the launching
 * intent carries the last-operation flag, and handed to setupReasonList; it is opened at once if
 * the constructor asked for that. Every other outcome sets useLocalReasons to false and reports by
 * toast or dialog. Every outcome hides the waiting dialog.
 */
package ps.ooredoo.fawriExpress.features.retrieveBalance.view;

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

class ReasonsCallback implements Callback<List<KeyValuePair>> {
    final RetrieveBalanceActivity activity;
    /**
     * When true, the list is expanded right after loading by simulating a click on the chooser
     * layout.
     */
    final boolean expandReasonsOnLoad;

    ReasonsCallback(RetrieveBalanceActivity activity, boolean expandReasonsOnLoad) {
        this.activity = activity;
        this.expandReasonsOnLoad = expandReasonsOnLoad;
    }

    @Override
    public void onResponse(Call<List<KeyValuePair>> call, Response<List<KeyValuePair>> response) {
        activity.hideWaitingDialog();

        if (response.isSuccessful()) {
            List<KeyValuePair> keyValuePairList = response.body();
            // A null or empty list counts as no reasons: useLocalReasons becomes false and the
            // list is not rebuilt.
            if (keyValuePairList != null && keyValuePairList.size() > 0) {
                activity.useLocalReasons = true;
                List<KeyValuePair> choseReasonList = new ArrayList<>();

                // Placeholder entry shown before a reason is picked
                KeyValuePair reason = new KeyValuePair();
                reason.setValue("اختر سبب الاسترجاع");
                reason.setKey("-1");
                // Index 0 holds the placeholder, so it is always the first row;
                // ReasonClickListener treats its key -1 as no choice.
                choseReasonList.add(0, reason);

                for (int i = 0; i < keyValuePairList.size(); i++) {
                    // With the extra set, entries keyed 2 are left out. For example, server keys
                    // 1, 2, 3 give the rows -1, 1, 3. Without the extra, all entries are kept in
                    // server order.
                    if (activity.getIntent().getBooleanExtra("ps.ooredoo.fawriExpress.EXTRA_LAST_OPERATION_DATA_BUNDLE", false)) {
                        if (!keyValuePairList.get(i).getKey().equals("2")) {
                            choseReasonList.add(keyValuePairList.get(i));
                        }

                    } else {
                        choseReasonList.add(keyValuePairList.get(i));
                    }
                }
                activity.setupReasonList(choseReasonList);
                if (expandReasonsOnLoad) {
                    activity.mChooseReasonRelativeLayout.performClick();
                }
            } else {
                activity.useLocalReasons = false;
            }
        } else {
            activity.useLocalReasons = false;
            // Any unsuccessful reply has already cleared useLocalReasons before the 401 and
            // error-body handling below.
            if (response.code() == 401) {
                activity.presenter.showInactiveDialog(activity);
            } else {

                if (response.errorBody() != null) {
                    try {
                        JSONObject jsonError = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity.getApplicationContext(), jsonError.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                    }
                }

            }
        }

    }

    @Override
    public void onFailure(Call<List<KeyValuePair>> call, Throwable e) {
        activity.useLocalReasons = false;
        activity.hideWaitingDialog();
        // A connect cause shows the check-network text and a timeout shows the connect-to-server
        // text. An unknown host opens an error dialog through the presenter instead of a toast.
        if (e.getCause() instanceof ConnectException)
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        else if (e instanceof SocketTimeoutException || e.getCause() instanceof SocketTimeoutException)
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        else if (e instanceof UnknownHostException)
            activity.presenter.showErrorDialog(activity.getString(R.string.error_server_unreacable));
        else {
            // Any other throwable is wrapped in a NetworkErrorException carrying its message and
            // recorded in Crashlytics as a non-fatal, then a general network toast follows.
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + e.getMessage()));
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
        }
    }
}
