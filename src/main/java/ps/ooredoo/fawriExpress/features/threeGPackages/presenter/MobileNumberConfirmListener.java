/*
 * Click handler for a mobile-number dialog: it checks the typed number and, only when the number
 * passes every check, asks the presenter to activate the chosen package for that number and then
 * closes the dialog. The package id, period type, input field and dialog are all fixed when the
 * listener is built, so each dialog needs its own instance.
 */
package ps.ooredoo.fawriExpress.features.threeGPackages.presenter;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class MobileNumberConfirmListener implements View.OnClickListener {
    final ThreeGPackagesPresenter host;
    final EditText numberInput;
    final String packageId;
    final String periodType;
    final Dialog dialog;

    MobileNumberConfirmListener(
            ThreeGPackagesPresenter host,
            EditText numberInput,
            String packageId,
            String periodType,
            Dialog dialog
    ) {
        this.host = host;
        this.numberInput = numberInput;
        this.packageId = packageId;
        this.periodType = periodType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Connectivity is checked before the input, so with no network the user sees only the
        // connection message and the number is not validated.
        if (AppSharedMethods.isNetworkConnected(host.activity)) {
            // Checks run in order: empty, then exact length of 10, then the "05" prefix, and only
            // the first failing one shows a toast. For example, "0599123456" passes all three, and
            // "059912345" stops at the length check.
            if (numberInput.getText().toString().isEmpty()) {
                Toast.makeText(
                        host.activity.getApplicationContext(),
                        "الرجاء إدخال رقم الموبايل",
                        Toast.LENGTH_LONG
                ).show();
            } else if (numberInput.getText().toString().length() != 10) {
                Toast.makeText(
                        host.activity.getApplicationContext(),
                        "رقم الموبايل يجب أن يتكون من 10 خانات",
                        Toast.LENGTH_LONG
                ).show();
            } else if (!numberInput.getText().toString().startsWith("05")) {
                Toast.makeText(
                        host.activity.getApplicationContext(),
                        "رقم الموبايل يجب أن يبدأ ب 05",
                        Toast.LENGTH_LONG
                ).show();
            } else {
                // Activation is requested before the dialog closes. On any failed check the dialog
                // stays open so the user can correct the number.
                host.activatePackage(packageId, periodType, numberInput.getText().toString());
                dialog.dismiss();
            }
        } else {
            Toast.makeText(
                    host.activity.getApplicationContext(),
                    host.activity.getString(R.string.msg_check_network_connection),
                    Toast.LENGTH_LONG
            ).show();
        }
    }
}
