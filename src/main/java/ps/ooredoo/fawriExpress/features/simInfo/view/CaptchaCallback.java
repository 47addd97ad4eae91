/*
 * Retrofit callback for a captcha request made by SimInfoActivity. Both methods dismiss the
 * activity's waiting dialog before showing anything. A successful reply with a body goes to
 * showCaptchaDialog, and HTTP 401 opens the inactive dialog through uiHelper. A failure is
 * recorded in Crashlytics, then shown as a toast or a failed dialog depending on its exception
 * type.
 */
package ps.ooredoo.fawriExpress.features.simInfo.view;

import android.accounts.NetworkErrorException;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.CaptchaResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CaptchaCallback implements Callback<CaptchaResponse> {
    final SimInfoActivity activity;

    CaptchaCallback(SimInfoActivity simInfoActivity) {
        this.activity = simInfoActivity;
    }

    @Override
    public void onResponse(Call<CaptchaResponse> call, Response<CaptchaResponse> response) {
        // The dialog closes first, so it also closes for error replies and for replies without a
        // body.
        this.activity.dismissWaitingDialog();
        if (response.isSuccessful()) {
            CaptchaResponse captchaResponse = response.body();
            // A successful reply with a null body shows nothing.
            if (captchaResponse != null) {
                this.activity.showCaptchaDialog(captchaResponse);
            }
        } else if (response.code() == 401) {
            // Error codes other than 401 fall through here and show no message.
            this.activity.uiHelper.showInactiveDialog(this.activity);
        }
    }

    @Override
    public void onFailure(Call<CaptchaResponse> call, Throwable th) {
        FirebaseCrashlytics.getInstance().recordException(th);
        this.activity.dismissWaitingDialog();
        // ConnectException is matched on the cause, SocketTimeoutException on the throwable or its
        // cause, while UnknownHostException is matched on the throwable itself.
        if (th.getCause() instanceof ConnectException) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (th instanceof SocketTimeoutException || th.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (th instanceof UnknownHostException) {
            this.activity.uiHelper.showFailedDialog(this.activity.getString(R.string.error_server_unreacable));
        } else {
            // An unmatched failure is recorded a second time, wrapped, with "Network Issue: "
            // followed by th.getMessage() as its text.
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + th.getMessage()));
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
        }
    }
}
