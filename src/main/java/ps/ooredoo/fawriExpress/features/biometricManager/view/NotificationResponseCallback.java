/*
 * Handles the reply to the request that fetches one notification by id. Every reply or failure
 * first hides the activity's waiting dialog. A successful reply with a body is passed field by
 * field to the activity's notification dialog. A 401 opens the alert helper's inactive-session
 * dialog. Other error replies show a toast with the server's "message" or a generic text, and a
 * null error body shows nothing. Failures are sorted by exception type into one of three toasts,
 * or nothing.
 */
package ps.ooredoo.fawriExpress.features.biometricManager.view;

import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.NotificationModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NotificationResponseCallback implements Callback<NotificationModel>{
            final BiometricManagerActivity activity;
        NotificationResponseCallback(BiometricManagerActivity activity){
            this.activity=activity;
        }
        @Override
        public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {

            // Hidden first, so the dialog closes on every outcome, including ones that show
            // nothing else.
            activity.hideWaitingDialog();

            // Success needs both a 2xx code and a non-null body; a 2xx reply with no body falls to
            // the error branch, where it matches none of the cases that show something.
            if (response.isSuccessful() && response.body() != null) {

                //show notification
                NotificationModel notificationModel = response.body();
                // Argument order is event id, title, body, image and URL, matching the dialog's
                // parameters.
                activity.showNotificationDialog(notificationModel.getEventId(),
                        notificationModel.getTitle(), notificationModel.getBody(),
                        notificationModel.getImage(), notificationModel.getUrl());
            } else {
                // A 401 goes to the alert helper's inactive-session dialog; no toast is shown.
                if (response.code() == 401) {
                    activity.alertHelper.showInactiveTimeDialog(activity);
                } else {
                    // A null error body shows nothing at all.
                    if (response.errorBody() != null) {
                        try {
                            // A missing "message" key, a non-JSON body or a read failure gives the
                            // generic error text.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            Toast.makeText(activity.getApplicationContext(), jsonObject.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<NotificationModel> call, Throwable t) {

            // Hidden before sorting the failure, so it closes even when no message follows.
            activity.hideWaitingDialog();

            // Connect errors are matched on the cause, timeouts on the throwable or its cause,
            // unknown host on the throwable itself. Other failures show no message and no dialog.
            if (t.getCause() instanceof ConnectException) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
            } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
                // For example, a SocketTimeoutException wrapped inside another exception still
                // matches through getCause.
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
            } else if (t instanceof UnknownHostException) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server_unreacable), Toast.LENGTH_LONG).show();
            }
        }
    }
