/*
 * Receives the SIM program list for the search screen's program chooser. A reply with status code
 * 1 and at least one package sets programsLoaded, puts a placeholder at the front and passes the
 * list to populatePackages, then may open the chooser. Empty lists, other status codes, HTTP
 * errors and network failures all clear programsLoaded. Errors are reported by a toast, by the
 * presenter's failure dialog with the server's error text, or by its inactive dialog on a 401.
 */
package ps.ooredoo.fawriExpress.features.advanceSearch.view;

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
 * Loads the program list for the chooser and keeps programsLoaded in step with the outcome.
 * When autoSelectFirst is set, the chooser opens once the list arrives.
 */
class PackageListCallback implements Callback<GetListOfPackageResponse> {
    final AdvanceSearchActivity activity;
    final boolean autoSelectFirst;

    PackageListCallback(AdvanceSearchActivity activity, boolean autoSelectFirst) {
        this.activity = activity;
        this.autoSelectFirst = autoSelectFirst;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<GetListOfPackageResponse> call, Response<GetListOfPackageResponse> response) {
        String message;
        this.activity.dismissWaitingDialog();
        if (response.isSuccessful()) {
            GetListOfPackageResponse getListOfPackageResponse = response.body();
            // A null body returns without touching programsLoaded, so its earlier value
            // stays.
            if (getListOfPackageResponse == null) {
                return;
            }
            // Status code 1 marks success; any other value falls to the error-information branch
            // below.
            if (getListOfPackageResponse.getStatusInformation().getStatusCode().intValue() == 1) {
                ArrayList<PackageList> mPackageList = getListOfPackageResponse.getPackageListArrayList();
                // An empty or missing list clears the flag and shows a toast saying the program
                // list is empty.
                if (mPackageList == null || mPackageList.size() <= 0) {
                    this.activity.programsLoaded = false;
                    Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_empty_sim_program_list), Toast.LENGTH_LONG).show();
                    return;
                }
                this.activity.programsLoaded = true;
                // placeholder entry shown at the top of the list
                PackageList firstItem = new PackageList();
                firstItem.setId("-111");
                firstItem.setPackageName(this.activity.getString(R.string.textView_choose_program));
                firstItem.setPackageId("");
                // Inserted directly into the list taken from the response, unlike
                // OrderStatusCallback, which copies first. With four packages returned, the
                // chooser shows five rows with the placeholder first.
                mPackageList.add(0, firstItem);
                this.activity.populatePackages(mPackageList);
                // performClick runs the program row's click listener as if the user tapped it.
                if (this.autoSelectFirst) {
                    this.activity.mChooseProgramRelativeLayout.performClick();
                    return;
                }
                return;
            }
            // A status other than 1 clears the flag; without error information, nothing more is
            // shown.
            this.activity.programsLoaded = false;
            ErrorInformation errorInformation = getListOfPackageResponse.getErrorInformation();
            if (errorInformation != null) {
                this.activity.presenter.showFailedDialog(errorInformation.getError());
                return;
            }
            return;
        }
        this.activity.programsLoaded = false;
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
    public void onFailure(Call<GetListOfPackageResponse> call, Throwable t) {
        // Cleared first, so every failure path leaves the chooser marked as not loaded.
        this.activity.programsLoaded = false;
        this.activity.dismissWaitingDialog();
        // Failure messages follow OrderStatusCallback: a connect failure shows the network-check
        // text and a timeout shows the connect-to-server text.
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
