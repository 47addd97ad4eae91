package ps.ooredoo.fawriExpress.features.home.view;

import android.util.Log;
import android.widget.Toast;

import storage.secure.prefs.PermissionManager;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ModuleAccess2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the activation access request. On a successful response it records each
 * module's haveAccess flag and then loads the feature items. On an error response or a failure it
 * calls validatePermissions instead.
 */
class ActivationAccessCallback implements Callback<List<ModuleAccess2>> {
    final HomeFragment fragment;

    ActivationAccessCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The loading view is hidden before the attach check, so it is cleared even after the fragment
     * has left its activity. Nothing else runs in that case.
     */
    @Override
    public void onResponse(Call<List<ModuleAccess2>> call, Response<List<ModuleAccess2>> response) {
        /**
         * Hide the please wait dialog
         */
        fragment.hideLoading();
        Log.d(fragment.className, "sendGetActivationAccess:onResponse: " + response.toString());

        /**
         * Check if the fragment is attached to an activity
         */
        if (fragment.getActivity() != null) {
            // A non-2xx response takes the else branch, so loadFeatureItems runs only on success.
            if (response.isSuccessful()) {
                /**
                 * Response was successful
                 */
                List<ModuleAccess2> accessTypeResponseList = response.body();
                Log.d(fragment.className, "sendGetActivationAccess:onResponse:accessTypeResponseList: " + new Gson().toJson(accessTypeResponseList));

                /**
                 * Save the activation access permissions
                 */
                for (ModuleAccess2 moduleAccess : accessTypeResponseList) {
                    // Module names are compared case-sensitively, and entries for any other module
                    // are skipped. For QuickSimRegistration, an access type other than 0, 1 or 2
                    // records nothing.
                    if (moduleAccess.getModule().equals("QuickSimRegistration")) {

                        /**
                         * The module is quick sim registration
                         * Check the access type
                         */
                        if (moduleAccess.getAccessType() == 0) {
                            /**
                             * Access type 0: save the view activate sim and edit transaction permissions
                             */
                            PermissionManager.Editor viewActivateSimPermissionSetter =
                                    PermissionManager.with(fragment.getActivity()).edit(".PERMISSION_VIEW_ACTIVATE_SIM");
                            // Access type 0 passes the same haveAccess value for two names: view
                            // activate sim and edit transaction.
                            viewActivateSimPermissionSetter.put(moduleAccess.getHaveAccess());
                            viewActivateSimPermissionSetter.apply();

                            PermissionManager.Editor editTransactionSetter =
                                    PermissionManager.with(fragment.getActivity()).edit(".PERMISSION_EDIT_TRANSACTION");
                            editTransactionSetter.put(moduleAccess.getHaveAccess());
                            editTransactionSetter.apply();

                        } else if (moduleAccess.getAccessType() == 1) {
                            /**
                             * Access type 1: save the view transactions permission
                             */
                            PermissionManager.Editor viewTransactionsPermissionSetter =
                                    PermissionManager.with(fragment.getActivity()).edit(".PERMISSION_VIEW_TRANSACTIONS");
                            viewTransactionsPermissionSetter.put(moduleAccess.getHaveAccess());
                            viewTransactionsPermissionSetter.apply();
                        } else if (moduleAccess.getAccessType() == 2) {
                            /**
                             * Access type 2: save the view transaction permission
                             */
                            PermissionManager.Editor viewTransactionPermissionSetter =
                                    PermissionManager.with(fragment.getActivity()).edit(".PERMISSION_VIEW_TRANSACTION");
                            viewTransactionPermissionSetter.put(moduleAccess.getHaveAccess());
                            viewTransactionPermissionSetter.apply();
                        }
                    } else if (moduleAccess.getModule().equals("TopupDataBundle")) {
                        /**
                         * The module is topup
                         * Save the topup access permission
                         */
                        PermissionManager.Editor setter =
                                PermissionManager.with(fragment.getActivity()).edit(".PERMISSION_TOPUP");

                        setter.put(moduleAccess.getHaveAccess());
                        setter.apply();
                    }
                }

                /**
                 * Load features items
                 */
                fragment.loadFeatureItems();
            } else {
                /**
                 * Response was not successful
                 * Validate the permissions
                 */
                fragment.validatePermissions();

                /**
                 * Try to extract error description and message
                 */
                if (response.errorBody() != null) {
                    /**
                     * Response has error body
                     */
                    JSONObject jsonObject = null;
                    try {
                        // The error body can be read only once. Both JSON parse errors and I/O
                        // errors land in the catch and show the generic message. A null error body
                        // shows no toast at all.
                        jsonObject = new JSONObject(response.errorBody().string());

                        /**
                         * Try to get error description
                         */
                        String responseError =
                                jsonObject.optString("error_description");

                        // optString returns "" for a missing key, so a missing error_description
                        // falls back to message. If both keys are missing, the generic message is
                        // shown.
                        if (responseError.isEmpty()) {
                            /**
                             * Response error is empty get the message
                             */
                            responseError = jsonObject.optString("message");
                        }
                        if (responseError.isEmpty()) {
                            responseError = fragment.getString(R.string.msg_some_error_happens);
                        }

                        /**
                         * Show error message
                         */
                        Toast.makeText(fragment.getActivity().getApplicationContext(),
                                responseError, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        /**
                         * Response has unknown error
                         */
                        Toast.makeText(fragment.getActivity().getApplicationContext(),
                                fragment.getString(R.string.msg_some_error_happens), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Invoked when a network exception occurred talking to the server or when an unexpected
     * exception occurred creating the request or processing the response.
     *
     * @param call
     * @param t
     */
    @Override
    public void onFailure(Call<List<ModuleAccess2>> call, Throwable t) {
        /**
         * Hide the loading view
         */
        fragment.hideLoading();
        // A failure shows no toast. It only validates permissions, and only while the fragment is
        // attached.
        Log.d(fragment.className, "sendGetActivationAccess:onFailure: " + t.toString());

        /**
         * Check if the fragment is attached to an activity
         */
        if (fragment.getActivity() != null) {
            /**
             * Fragment is attached
             */
            fragment.validatePermissions();
        }
    }
}
