/*
 * Handles the server's answer to an identity check. On status 1 it stores the ID value, ID type
 * and selected picture, then opens the SIM serial verification screen; any other status shows the
 * server's error in a failure dialog. A failed HTTP response sends 401 to the inactive dialog and
 * otherwise toasts the error body's "message". A transport failure is recorded in Crashlytics and
 * mapped to a toast or a dialog.
 */
package ps.ooredoo.fawriExpress.features.simIdVerification.view;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.CheckIdentityResponse;
import ps.ooredoo.fawriExpress.data.gson.ErrorInformation;
import ps.ooredoo.fawriExpress.features.simSerialVerification.view.SimSerialVerificationActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CheckIdentityCallback implements Callback<CheckIdentityResponse> {
    /**
     * Provides the dialogs, image picker and photo URI used in every branch; the ID value and type
     * are held only to be saved when the check passes.
     */
    final SimIdVerificationActivity activity;
    final String idValue;
    final String idType;

    CheckIdentityCallback(SimIdVerificationActivity activity, String idValue, String idType) {
        this.activity = activity;
        this.idValue = idValue;
        this.idType = idType;
    }

    @Override
    public void onResponse(Call<CheckIdentityResponse> call, Response<CheckIdentityResponse> response) {
        // Runs before any branch, so the 401 early return and a null body also clear the waiting
        // dialog.
        activity.dismissWaitingDialog();
        if (response.isSuccessful()) {
            CheckIdentityResponse checkIdentityResponse = response.body();
            if (checkIdentityResponse != null) {
                // Only status code 1 passes; any other code, for example 0, falls to the error
                // branch.
                if (checkIdentityResponse.getStatusInformation().getStatusCode() == 1) {
                    Intent intent = SimSerialVerificationActivity.createIntent(activity);
                    // Value, type and picture are all stored before the next screen is started, so
                    // they are already in place when it opens.
                    AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_VALUE", idValue, activity);
                    AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_TYPE", idType, activity);
                    SimIdVerificationActivity.saveSelectedIdPicture(activity, activity.mPhotoUri);

                    activity.startActivity(intent);
                } else {
                    ErrorInformation errorInformation = checkIdentityResponse.getErrorInformation();
                    // With no error information the response ends silently, with only the dialog
                    // dismissed.
                    if (errorInformation != null) {
                        activity.mImagePicker.showFailedDialog(errorInformation.getError());
                    }
                }
            }

        } else {
            if (response.code() == 401) {
                activity.mImagePicker.showInactiveDialog(activity);
                return;
            }

            if (response.errorBody() != null) {
                try {
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    // A body of {"message":"Invalid ID"} toasts "Invalid ID"; a JSON body without
                    // that key toasts the generic message.
                    String error = jObjError.optString("message", activity.getString(R.string.msg_some_error_happens));
                    Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_LONG).show();
                } catch (Exception ignored) {
                    // A body that cannot be read or is not JSON lands here and shows the generic
                    // message.
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<CheckIdentityResponse> call, Throwable t) {
        // Every failure is recorded before it is classified.
        FirebaseCrashlytics.getInstance().recordException(t);
        activity.dismissWaitingDialog();
        // A ConnectException is matched only as the cause, so one thrown directly falls through to
        // the later checks.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            activity.mImagePicker.showFailedDialog(activity.getString(R.string.error_server_unreacable));
        } else {
            // An unmatched failure is recorded a second time, wrapped with a "Network Issue:"
            // prefix, and then shown as a general network error.
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + t.getMessage()));
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
        }
    }
}
