/*
 * Retrofit callback for the package-list request behind the program picker in SimInfoActivity. A
 * successful reply is accepted only when its status code is 1. A non-empty list then goes to
 * showPackageList, and an empty or missing list gives a toast. HTTP 401 opens the inactive dialog,
 * other HTTP errors toast the message from the JSON error body, and network failures are recorded
 * in Crashlytics and turned into a toast or a failed dialog. The activity's waiting dialog is
 * dismissed before any of these.
 */
package ps.ooredoo.fawriExpress.features.simInfo.view;

import android.accounts.NetworkErrorException;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ErrorInformation;
import ps.ooredoo.fawriExpress.data.gson.GetListOfPackageResponse;
import ps.ooredoo.fawriExpress.data.gson.PackageList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the package list for the program picker and reports errors through uiHelper or toasts.
 */
class PackageListCallback implements Callback<GetListOfPackageResponse> {
    final SimInfoActivity activity;

    PackageListCallback(SimInfoActivity simInfoActivity) {
        this.activity = simInfoActivity;
    }

    @Override
    public void onResponse(Call<GetListOfPackageResponse> call, Response<GetListOfPackageResponse> response) {
        this.activity.dismissWaitingDialog();
        if (response.isSuccessful()) {
            GetListOfPackageResponse packageResponse = response.body();
            if (packageResponse != null) {
                // The status code is compared as an int, so the reply must carry non-null status
                // information with a non-null code.
                if (packageResponse.getStatusInformation().getStatusCode().intValue() == 1) {
                    ArrayList<PackageList> packageListArrayList = packageResponse.getPackageListArrayList();
                    // A null list and an empty list are handled alike. Status 1 with [] shows
                    // msg_empty_sim_program_list, while status 1 with two packages hands both to
                    // showPackageList.
                    if (packageListArrayList != null && packageListArrayList.size() > 0) {
                        this.activity.showPackageList(packageListArrayList);
                    } else {
                        Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_empty_sim_program_list), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // For other status codes the server's error text goes through uiHelper.
                    // Nothing is shown when no error information came back.
                    ErrorInformation errorInformation = packageResponse.getErrorInformation();
                    if (errorInformation != null) {
                        this.activity.uiHelper.showFailedDialog(errorInformation.getError());
                    }
                }
            }
        } else if (response.code() == 401) {
            // 401 is checked before the error body, so that case never reaches the JSON parsing
            // below.
            this.activity.uiHelper.showInactiveDialog(this.activity);
        } else if (response.errorBody() != null) {
            // Any exception from reading the body or building the JSONObject, such as a non-JSON
            // body, falls back to the generic message. A JSON body without a message key gives the
            // same text through optString.
            try {
                JSONObject jSONObject = new JSONObject(response.errorBody().string());
                Toast.makeText(this.activity.getApplicationContext(), jSONObject.optString("message", this.activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<GetListOfPackageResponse> call, Throwable th) {
        // The failure is recorded before loading ends. ConnectException is recognized only as the
        // cause, SocketTimeoutException also as the throwable, and an unmatched failure is
        // recorded a second time, wrapped.
        FirebaseCrashlytics.getInstance().recordException(th);
        this.activity.dismissWaitingDialog();
        if (th.getCause() instanceof ConnectException) {
            // In this callback a connect failure shows msg_check_network_connection and a timeout
            // shows msg_connect_app_to_server.
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (th instanceof SocketTimeoutException || th.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (th instanceof UnknownHostException) {
            // An unknown host is reported in a dialog rather than a toast.
            this.activity.uiHelper.showFailedDialog(this.activity.getString(R.string.error_server_unreacable));
        } else {
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + th.getMessage()));
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
        }
    }
}
