/*
 * Compares the version value returned by the server with the one fixed in the code. When the
 * server's value is higher, it shows an update-available message through the presenter. Error
 * responses use the same 401 and error-body handling as the other callbacks.
 */
package ps.ooredoo.fawriExpress.features.main.view;

import android.widget.Toast;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ValueModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VersionCheckCallback implements Callback<ValueModel> {
    final MainActivity activity;

    VersionCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ValueModel> call, Response<ValueModel> response) {
        if (response.isSuccessful()) {
            ValueModel data = response.body();
            String newVersion = data.getValue();
            if (newVersion != null) {
                // Both values are compared as decimal numbers. A server value of "1.2" parses to
                // 1.2, which is above 1.1074 and shows the message, while "1.1" does not. A value
                // that is not a plain decimal, such as one with two dots, makes Double.valueOf
                // throw NumberFormatException.
                double currentVersionInDigits = Double.valueOf("1.1074");
                double newVersionInDigits = Double.valueOf(newVersion);
                if (currentVersionInDigits < newVersionInDigits) {
                    activity.presenter.showFailedDialog(activity.getString(R.string.msg_update_available));
                }
            }
        } else {
            if (response.code() == 401) {
                activity.presenter.showInactiveDialog(activity);
            } else {
                if (response.errorBody() != null) {
                    try {
                        JSONObject rootObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity.getApplicationContext(), rootObject.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ValueModel> call, Throwable t) {
    }
}
