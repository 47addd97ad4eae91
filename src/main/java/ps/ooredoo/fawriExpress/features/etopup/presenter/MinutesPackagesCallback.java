/*
 * Receives the result of the package request started by EtopupPresenter.fetchThreeGPackages. Every
 * outcome first hides the loading state. A successful response opens the minutes packages screen
 * with the package list and the tab values captured when the request was made. Failures become a
 * re-login dialog, a toast or an error dialog shown through the presenter's activity.
 */
package ps.ooredoo.fawriExpress.features.etopup.presenter;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONObject;
import org.parceler.Parcels;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.MinutesThreeGPackageModel;
import ps.ooredoo.fawriExpress.features.minutesChargePackages.view.MinutesChargePackagesActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MinutesPackagesCallback implements Callback<List<MinutesThreeGPackageModel>> {
    final String distributor;
    final String tabIcon;
    final String tabIconDarkColor;
    final Integer tabOrder;
    /**
     * The presenter gives access to its view and activity. The other four fields exist only to be
     * copied into the next screen's extras.
     */
    final EtopupPresenter presenter;

    MinutesPackagesCallback(EtopupPresenter presenter, String distributor, String tabIcon, String tabIconDarkColor, Integer tabOrder) {
        this.presenter = presenter;
        this.distributor = distributor;
        this.tabIcon = tabIcon;
        this.tabIconDarkColor = tabIconDarkColor;
        this.tabOrder = tabOrder;
    }

    @Override
    public void onResponse(Call<List<MinutesThreeGPackageModel>> call, Response<List<MinutesThreeGPackageModel>> response) {
        presenter.view.hideLoading();
        // isSuccessful is true for HTTP codes 200 to 299. Any other code, 401 included, goes to
        // the else branch.
        if (response.isSuccessful()) {
            Intent intent = MinutesChargePackagesActivity.createIntent(presenter.activity);
            // Parcels.wrap makes the model list parcelable so it can travel as a single intent
            // extra.
            intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_BUNDLE_DETAIL", Parcels.wrap(response.body()));
            intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_BUNDLE_DISTRIBUTOR", distributor);
            intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_ICON", tabIcon);
            intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_ICON_DARK_COLOR", tabIconDarkColor);
            intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_ORDER", tabOrder);
            presenter.activity.startActivity(intent);

        } else {
            // 401: the session is no longer valid, ask the user to log in again
            if (response.code() == 401) {
                presenter.showInactiveDialog(presenter.activity);
            } else {
                // Reads the error body as JSON and shows its message field, falling back to the
                // generic text when the key is absent. For example, a body of {"message":"Invalid
                // number"} shows Invalid number, while a non-JSON body such as an HTML page throws
                // and lands in the catch. A null error body shows nothing.
                try {
                    if (response.errorBody() != null) {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(presenter.activity.getApplicationContext(), jObjError.optString("message", presenter.activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                }
            }

        }
    }

    @Override
    public void onFailure(Call<List<MinutesThreeGPackageModel>> call, Throwable t) {
        presenter.view.hideLoading();
        // ConnectException only matches as the cause, SocketTimeoutException as t or its cause.
        // UnknownHostException only matches when it is the throwable itself. Any other shape falls
        // through to the generic branch.
        if (t.getCause() instanceof java.net.ConnectException) {
            // This check runs first, so a ConnectException cause takes priority over the later
            // checks.
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            // A timeout matches either as the throwable itself or wrapped one level deep.
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            // Passing the exact unreachable-server string is what makes the dialog's button finish
            // the activity.
            presenter.showErrorDialog(presenter.activity.getString(R.string.error_server_unreacable));
        } else {
            // Only the generic case is recorded in Crashlytics, wrapped in a NetworkErrorException
            // that carries the original message. For example, a throwable with a null message is
            // recorded as Network Issue: null.
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + t.getMessage()));
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
        }
    }


}
