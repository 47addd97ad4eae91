/*
 * Handles the tab card detail request, which returns the package items of one category, and opens
 * the screen that shows them. The category's colors, icon, name and order are captured at
 * construction. They are forwarded as intent extras together with the item list and the bundle
 * distributor read from the activity's own intent. The target screen is chosen from the first
 * item: a top-up item opens ChargeBalanceActivity, card type "1" or "2" opens
 * ThreeGPackagesActivity, and any other type opens PeregrinationPackagesActivity. Errors show the
 * inactive dialog, toasts or a presenter message, and unmatched failures are also recorded to
 * Crashlytics.
 */
package ps.ooredoo.fawriExpress.features.minutesChargePackages.view;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONObject;
import org.parceler.Parcels;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ThreeGMainItemModel;
import ps.ooredoo.fawriExpress.features.chargeBalance.view.ChargeBalanceActivity;
import ps.ooredoo.fawriExpress.features.peregrinationPackages.view.PeregrinationPackagesActivity;
import ps.ooredoo.fawriExpress.features.threeGPackages.view.ThreeGPackagesActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TabCardDetailCallback implements Callback<List<ThreeGMainItemModel>> {
    final MinutesChargePackagesActivity activity;
    /**
     * The category attributes are not interpreted here. They are only copied into the intent so
     * that the next screen can color and label its items.
     */
    final String tabColor;
    final String tabIcon;
    final String categoryName;
    final String darkColor;
    final String lightColor;
    final Integer categoryOrder;

    TabCardDetailCallback(MinutesChargePackagesActivity activity, String tabColor, String tabIcon, String categoryName, String darkColor, String lightColor, Integer categoryOrder) {
        this.activity = activity;
        this.tabColor = tabColor;
        this.tabIcon = tabIcon;
        this.categoryName = categoryName;
        this.darkColor = darkColor;
        this.lightColor = lightColor;
        this.categoryOrder = categoryOrder;
    }

    @Override
    public void onResponse(Call<List<ThreeGMainItemModel>> call, Response<List<ThreeGMainItemModel>> response) {
        activity.dismissWaitingDialog();
        Log.d(activity.tag, "sendGetTabCardDetailRequest:onResponse:called");
        if (response.isSuccessful()) {
            List<ThreeGMainItemModel> mThreeGMainItemModelList = response.body();
            // The whole list is serialized with Gson only for this debug log line.
            Log.d(activity.tag, "sendGetTabCardDetailRequest:onResponse:mThreeGMainItemModelList: " + new Gson().toJson(mThreeGMainItemModelList));
            // A null or empty list starts no activity. The waiting dialog is already gone, so the
            // user stays on this screen with no message.
            if (mThreeGMainItemModelList != null && mThreeGMainItemModelList.size() > 0) {
                // choose the target activity by the type of the first item
                ThreeGMainItemModel mThreeGMainItemModel = mThreeGMainItemModelList.get(0);
                // Every branch below assigns the intent, so it is non-null by the time the extras
                // are added.
                Intent intent = null;
                // Top-up is tested first, so a top-up item goes to the charge balance screen
                // whatever its card type.
                if (!mThreeGMainItemModel.getTopup()) {
                    // Example: card type "2" opens the 3G screen, while "3" or any other string
                    // opens the peregrination screen. equals is called on getCardtype(), so the
                    // value must be non-null here.
                    if (mThreeGMainItemModel.getCardtype().equals("1") || mThreeGMainItemModel.getCardtype().equals("2")) { // 3G
                        intent = ThreeGPackagesActivity.newIntent(activity);
                    } else {
                        // Peregrination
                        intent = PeregrinationPackagesActivity.createIntent(activity);
                    }
                } else {
                    // ChargeBalance
                    intent = ChargeBalanceActivity.createIntent(activity);
                }
                // send packages details to target activity
                intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_PACKAGE_MAIN_DETAIL", Parcels.wrap(mThreeGMainItemModelList));
                // send tab card attribute to color items
                intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_COLOR", tabColor);
                intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_ICON", tabIcon);
                intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_CATEGORY_NAME", categoryName);
                // forward bundle distributor from the current activity intent
                intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_BUNDLE_DISTRIBUTOR", activity.getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_BUNDLE_DISTRIBUTOR"));
                // The target activities must read these same string keys to receive the values.
                intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_MOBILE_DARK_COLOR", darkColor);
                intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_MOBILE_LIGHT_COLOR", lightColor);
                // A boxed Integer matches putExtra's Serializable overload without unboxing, so
                // the order is stored as a Serializable value.
                intent.putExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_CATEGORY_ORDER", categoryOrder);
                // The current activity is not finished, so going back returns here.
                activity.startActivity(intent);
            }

        } else {
            // A 401 goes to the presenter's inactive dialog rather than a toast.
            if (response.code() == 401) {
                activity.presenter.showInactiveDialog(activity);
            } else {
                if (response.errorBody() != null) {
                    try {
                        // The server's "message" field is shown when present, and the generic
                        // error text otherwise.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity.getApplicationContext(), jsonObject.optString("message", activity.getString(R.string.msg_some_error_happens)), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        // A non-JSON or unreadable error body falls back to the generic error
                        // text.
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ThreeGMainItemModel>> call, Throwable t) {
        activity.dismissWaitingDialog();
        // Connect errors are matched on the cause, timeouts on the throwable or its cause, but an
        // unknown host is matched on the throwable itself.
        if (t.getCause() instanceof ConnectException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_connect_app_to_server), Toast.LENGTH_LONG).show();
        } else if (t instanceof SocketTimeoutException || t.getCause() instanceof SocketTimeoutException) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else if (t instanceof UnknownHostException) {
            // Unlike the other branches, this message goes through the presenter's
            // showFailedMessage rather than a toast.
            activity.presenter.showFailedMessage(activity.getString(R.string.error_server_unreacable));
        } else {
            // An unmatched failure is recorded as a new NetworkErrorException that carries only
            // the original message text, then a general network error toast is shown.
            FirebaseCrashlytics.getInstance().recordException(new NetworkErrorException("Network Issue: " + t.getMessage()));
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_network_general_error), Toast.LENGTH_LONG).show();
        }
    }
}
