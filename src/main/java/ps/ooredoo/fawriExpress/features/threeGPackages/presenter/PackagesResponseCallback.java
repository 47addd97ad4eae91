/*
 * Retrofit callback for a request that loads the package list of one main row. Both outcomes first
 * close the adapter's waiting dialog. A successful list is then cached on the adapter and shown in
 * the row's view holder. A failed response becomes a dialog or a toast. The packageType string
 * decides which adapter cache receives the list.
 */
package ps.ooredoo.fawriExpress.features.threeGPackages.presenter;

import android.accounts.NetworkErrorException;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ProductModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The holder and type are fixed at creation, so the result is always shown in the holder that made
 * the request.
 */
class PackagesResponseCallback implements Callback<List<ProductModel>> {
    final ThreeGMainPackageItemAdapter.ViewHolder viewHolder;
    final String packageType;

    PackagesResponseCallback(ThreeGMainPackageItemAdapter.ViewHolder viewHolder, String packageType) {
        this.viewHolder = viewHolder;
        this.packageType = packageType;
    }

    @Override
    public void onResponse(Call<List<ProductModel>> call, Response<List<ProductModel>> response) {
        // This runs before any branch, so the waiting dialog closes whether the response succeeded
        // or not.
        viewHolder.adapter.hideWaitingDialog();

        if (response.isSuccessful()) {
            // The type is the row's adapter position as text, so position 0 sends "0" and fills
            // primaryPackages. Any other position fills secondaryPackages, and that one cache is
            // shared by all rows other than the first.
            if (packageType.equals("0")) {
                // Caching the body lets a later bind of this row show the list without another
                // request. A null or empty body makes the next bind fetch again.
                viewHolder.adapter.primaryPackages = response.body();
                viewHolder.showRenewablePackages(viewHolder.adapter.primaryPackages);
            } else {
                viewHolder.adapter.secondaryPackages = response.body();
                viewHolder.showRenewablePackages(viewHolder.adapter.secondaryPackages);
            }

        }else {
            // A 401 opens the adapter's inactive dialog instead of a toast.
            if (response.code() == 401) {
                viewHolder.adapter.failedDialogListener.ShowInActiveDialog();
            }else if (response.errorBody() != null) {

                // The error body is read as JSON, and its "message" field is shown when present.
                // Otherwise the generic error string is shown. A non-401 failure with no error
                // body shows nothing.
                JSONObject jObjError;
                try {
                    jObjError = new JSONObject(response.errorBody().string());
                    Toast.makeText(viewHolder.adapter.activity.getApplicationContext(), jObjError.optString("message", viewHolder.adapter.activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(viewHolder.adapter.activity.getApplicationContext(), viewHolder.adapter.activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    @Override
    public void onFailure(Call<List<ProductModel>> call, Throwable t) {
        // As in onResponse, the waiting dialog is closed before the error is classified.
        viewHolder.adapter.hideWaitingDialog();
        // Connect errors are matched on the cause, timeouts on the throwable or its cause, unknown
        // host on the throwable itself. Only the remaining cases are recorded in Crashlytics.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(viewHolder.adapter.activity.getApplicationContext(), viewHolder.adapter.activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(viewHolder.adapter.activity.getApplicationContext(), viewHolder.adapter.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            // An unknown host opens the adapter's failed dialog with the unreachable-server text,
            // not a toast.
            viewHolder.adapter.failedDialogListener.ShowFailedDialog(viewHolder.adapter.activity.getString(R.string.error_server_unreacable));
        } else {
            // Only the message of the throwable is kept, wrapped in a NetworkErrorException with a
            // fixed prefix.
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + t.getMessage()));
            Toast.makeText(viewHolder.adapter.activity.getApplicationContext(), viewHolder.adapter.activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
        }
    }
}
