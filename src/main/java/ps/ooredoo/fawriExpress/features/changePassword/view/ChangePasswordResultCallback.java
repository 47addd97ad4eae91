/*
 * Handles the reply to the password change request. A 2xx reply shows either the server's error
 * text or its status text, and in the second case it sends the stored FCM token through the
 * activity's sessionManager. A 401 opens the inactive-session dialog, other errors show a message
 * parsed from the error body, and transport failures are mapped to a toast, a dialog, or a
 * Crashlytics record.
 */
package ps.ooredoo.fawriExpress.features.changePassword.view;

import android.accounts.NetworkErrorException;
import android.widget.Toast;

import storage.secure.prefs.PermissionManager;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ErrorInformation;
import ps.ooredoo.fawriExpress.data.gson.ServiceResponse;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChangePasswordResultCallback implements Callback<ServiceResponse> {
    final ChangePasswordActivity activity;

    ChangePasswordResultCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
        activity.dismissWaitingDialog();
        // On 2xx, a non-null errorInformation takes precedence, so the status text and the token
        // send happen only when the server reports no error.
        if (response.isSuccessful()) {
            ServiceResponse serviceResponse = response.body();
            ErrorInformation errorInformation = serviceResponse.getErrorInformation();
            if (errorInformation != null) {
                Toast.makeText(activity.getApplicationContext(), errorInformation.getError(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity.getApplicationContext(), serviceResponse.getStatusInformation().getStatus(), Toast.LENGTH_LONG).show();
                // A missing FCM token falls back to a single space, so sendToken still receives a
                // non-empty string.
                String fcmToken = PermissionManager.with(activity).read("FCM_ACCESS_TOKEN").orDefault(" ").get();
                activity.sessionManager.sendToken(fcmToken);
            }
        } else if (response.code() == 401) {
            //Invalid Sign In Credentials
            activity.sessionManager.showInactiveDialog(activity);
        } else if (response.errorBody() != null) {
            // An error body that cannot be read or is not JSON falls to the catch and shows the
            // generic message.
            try {
                JSONObject jsonBody = new JSONObject(response.errorBody().string());
                // This endpoint's error body uses "error_description" and falls back to "error".
                // An empty result shows the generic message.
                String errorMessage = jsonBody.optString("error_description");
                if (errorMessage.isEmpty()) {
                    errorMessage = jsonBody.optString("error");
                }
                if (errorMessage.isEmpty()) {
                    errorMessage = activity.getString(R.string.msg_some_error_happens);
                }
                Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFailure(Call<ServiceResponse> call, Throwable throwable) {
        activity.dismissWaitingDialog();
        // Show Error Messages based on Throwable Types
        if (throwable.getCause() instanceof ConnectException) {
            //Issue While Connecting to Server
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (throwable instanceof SocketTimeoutException || throwable.getCause() instanceof SocketTimeoutException) {
            //Network is Slow
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (throwable instanceof UnknownHostException) {
            // Only this failure type goes through the session dialog rather than a toast.
            activity.sessionManager.showFailedDialog(activity.getString(R.string.error_server_unreacable));
        } else {
            // Failures matching none of the cases above are recorded in Crashlytics with their
            // message and then shown as a general network error, so every failure reaches the user
            // here.
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + throwable.getMessage()));
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
        }
    }
}
