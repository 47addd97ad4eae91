package ps.ooredoo.fawriExpress.features.peregrinationPackages.view;

import android.accounts.NetworkErrorException;
import android.graphics.Color;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.ConnectException;
import java.net.HttpURLConnection;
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
 * Call back when getting Products from the server.
 */

class PeregrinationPackagesCallback implements Callback<List<ProductModel>> {

    final List packages;
    final PeregrinationPackagesActivity activity;

    /*package*/
    PeregrinationPackagesCallback(PeregrinationPackagesActivity activity, List packages) {
        this.activity = activity;
        this.packages = packages;
    }

    @Override
    public void onResponse(Call<List<ProductModel>> call, Response<List<ProductModel>> response) {

        // Dismissed before any branch, so the waiting dialog closes on every outcome.
        activity.dismissWaitingDialog();
        if (response.isSuccessful()) {

            List<ProductModel> productList = response.body();
            // The extra is expected without a leading '#'; for example "FF5722" becomes "#FF5722".
            // A null or empty extra falls back to "#00ffffff", whose alpha 00 makes it fully
            // transparent. Color.parseColor throws IllegalArgumentException for text that is not a
            // valid color.
            String tabColor = activity.getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_COLOR");

            if (tabColor != null && !tabColor.isEmpty()) {
                tabColor = "#" + tabColor;
            } else {
                tabColor = "#00ffffff";
            }

            activity.showPackages(packages, productList, Color.parseColor(tabColor));

        } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // A 401 is handed to the presenter instead of showing a toast.
            activity.presenter.handleUnauthorized(activity);
        } else if (response.errorBody() != null) {

            try {
                // The error body is expected to be JSON with a "message" key; a missing key or any
                // read or parse failure shows the generic message instead. With no error body,
                // nothing is shown.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity.getApplicationContext(), jObjError.optString
                        ("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string
                        .msg_some_error_happens), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<List<ProductModel>> call, Throwable t) {

        activity.dismissWaitingDialog();
        // Connect errors are matched on the cause, timeouts on t or its cause, but unknown host is
        // matched on t itself. Anything else is recorded to Crashlytics and gets a generic toast.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string
                    .msg_connect_app_to_server), Toast.LENGTH_LONG).show();

        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string
                    .msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            activity.presenter.showErrorMessage(activity.getString(R.string.error_server_unreacable));
        } else {
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException
                    ("Network Issue: " + t.getMessage()));
            Toast.makeText
                    (activity.getApplicationContext(), activity.getString(R.string
                            .msg_network_general_error), Toast.LENGTH_LONG).show();
        }
    }
}
