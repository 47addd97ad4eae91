/*
 * Handles the reply to a SIM serial check for SimSerialVerificationActivity, and every outcome
 * first closes the activity's waiting dialog. A status code of 1 means success: the serial's
 * details are saved to shared preferences and SimInfoActivity is opened. Any other status marks
 * the serial as not restored and shows the server's error dialog. HTTP errors become a dialog or a
 * toast. Transport failures are also recorded in Crashlytics.
 */
package ps.ooredoo.fawriExpress.features.simSerialVerification.view;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;
import org.parceler.Parcels;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.CheckSerialResponse;
import ps.ooredoo.fawriExpress.data.gson.ErrorInformation;
import ps.ooredoo.fawriExpress.data.gson.MsisdnDetails;
import ps.ooredoo.fawriExpress.data.gson.PackageList;
import ps.ooredoo.fawriExpress.data.gson.SerialTransactionInformation;
import ps.ooredoo.fawriExpress.data.gson.StatusInformation;
import ps.ooredoo.fawriExpress.features.simInfo.view.SimInfoActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CheckSerialCallback implements Callback<CheckSerialResponse> {
    /**
     * The activity supplies the dialog, navigation helper, text field and flag this callback
     * drives, and serialNo is the value that gets saved as the serial number.
     */
    final SimSerialVerificationActivity activity;
    final String serialNo;

    CheckSerialCallback(SimSerialVerificationActivity activity, String serialNo) {
        this.activity = activity;
        this.serialNo = serialNo;
    }

    @Override
    public void onResponse(Call<CheckSerialResponse> call, Response<CheckSerialResponse> response) {
        activity.dismissWaitingDialog();
        if (response.isSuccessful()) {
            CheckSerialResponse checkSerialOutput = response.body();
            if (checkSerialOutput != null) {
                StatusInformation statusInformation = checkSerialOutput.getStatusInformation();
                // getStatusCode() is boxed, so the null check must come first or the == 1
                // comparison would throw while unboxing; a missing status is handled like a
                // failure status.
                if (statusInformation != null && statusInformation.getStatusCode() != null && statusInformation.getStatusCode() == 1) {
                    activity.serialRestored = true;
                    // The intent is built early so the type-1 branch can attach the package extra
                    // before the intent is started at the end.
                    Intent intent = SimInfoActivity.createIntent(activity);
                    AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_SERIAL_NO", serialNo, activity);
                    int operationType = checkSerialOutput.getOperationType();
                    AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_OPERATION_TYPE", String.valueOf(operationType), activity);
                    SerialTransactionInformation serialTransactionInformation = checkSerialOutput.getSerialTransactionInformation();
                    // Worked cases: type 1 stores the MSISDN, account id and current tariff plan;
                    // type 2 stores only the MSISDN and account id; any other type stores neither,
                    // though the type itself was saved above.
                    if (operationType == 1 || operationType == 2) {
                        AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_MSISDN", serialTransactionInformation.getMsisdn(), activity);
                        AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ACCOUNT_ID", checkSerialOutput.getMsisdnDetails().getAccountId(), activity);
                    }
                    if (operationType == 1) {
                        MsisdnDetails msisdnDetails = checkSerialOutput.getMsisdnDetails();
                        if (msisdnDetails != null) {
                            // The current tariff plan is wrapped with Parceler as a single
                            // PackageList and sent as an intent extra, alongside the copy of its
                            // id kept in preferences.
                            PackageList packageList = new PackageList();
                            packageList.setPackageId(msisdnDetails.getTarifPlan());
                            packageList.setPackageName(msisdnDetails.getTarifPlanName());
                            intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_PACKAGE_LIST", Parcels.wrap(packageList));
                            AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_PACKAGE_ID", msisdnDetails.getTarifPlan(), activity);
                        }
                    }
                    // Without details the three keys are overwritten with empty strings, which
                    // clears values left from an earlier serial. The region value is written under
                    // both the tax-id and region keys.
                    MsisdnDetails msisdnDetails = checkSerialOutput.getMsisdnDetails();
                    if (msisdnDetails != null) {
                        String region = msisdnDetails.getRegion();
                        AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_TAX_ID", region, activity);
                        AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_REGION", region, activity);
                        AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CUSTOMER_ID", msisdnDetails.getRowId(), activity);
                    } else {
                        AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_TAX_ID", "", activity);
                        AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_REGION", "", activity);
                        AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CUSTOMER_ID", "", activity);
                    }
                    // The ICCID is read from the text field when the reply arrives, not taken from
                    // serialNo.
                    AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ICCID", activity.mEnterSerialNoEditText.getText().toString(), activity);
                    // Started only after every preference write, so all values above are in place
                    // before SimInfoActivity is launched.
                    activity.startActivity(intent);
                } else {
                    activity.serialRestored = false;
                    ErrorInformation errorInformation = checkSerialOutput.getErrorInformation();
                    if (errorInformation != null) {
                        activity.navigationHelper.showSerialErrorDialog(errorInformation.getError());
                    }
                }
            } else {
                // A successful but empty body clears the flag and shows no message.
                activity.serialRestored = false;
            }
        } else {
            // A 401 opens the inactive dialog. For other codes the error body is parsed as JSON:
            // {"message":"Invalid serial"} shows that text, a body without message shows the
            // generic string, non-JSON falls to the catch, and a null body shows nothing.
            if (response.code() == 401) {
                activity.navigationHelper.showInactiveDialog(activity);
            } else {
                if (response.errorBody() != null) {
                    try {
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
    public void onFailure(Call<CheckSerialResponse> call, Throwable t) {
        // Every failure is recorded before it is classified; the fallback branch also records a
        // second, wrapped exception that carries the message.
        FirebaseCrashlytics.getInstance().recordException(t);
        activity.dismissWaitingDialog();
        // Branches are checked in order and the first match wins; an unknown host gets a dialog
        // rather than a toast.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            activity.navigationHelper.showFailedDialog(activity.getString(R.string.error_server_unreacable));
        }
        else {
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + t.getMessage()));
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
        }
    }
};
