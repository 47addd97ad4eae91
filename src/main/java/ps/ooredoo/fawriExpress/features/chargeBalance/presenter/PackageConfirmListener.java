/*
 * Handles the confirm button of the fixed-package dialog. It checks network, then that the mobile
 * field is not empty, is 10 characters long and starts with "05", in that order. Only the first
 * failing check shows its toast, and the dialog stays open. When all checks pass, it sends the
 * balance captured when the dialog was built, with extra as the distributor.
 */
package ps.ooredoo.fawriExpress.features.chargeBalance.presenter;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class PackageConfirmListener implements View.OnClickListener {
    final EditText mobileField;
    final Double balance;
    final String extra;
    final Dialog dialog;
    final ChargeBalancePresenter presenter;

    PackageConfirmListener(ChargeBalancePresenter presenter, EditText mobileField, Double balance, String extra, Dialog dialog) {
        this.presenter = presenter;
        this.mobileField = mobileField;
        this.balance = balance;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(AppSharedMethods.isNetworkConnected(presenter.activity)) {
            if (mobileField.getText().toString().isEmpty())
                Toast.makeText(presenter.activity.getApplicationContext(), "الرجاء إدخال رقم الموبايل", Toast.LENGTH_LONG).show();
            else if (mobileField.getText().toString().length() != 10)
                Toast.makeText(presenter.activity.getApplicationContext(), "رقم الموبايل يجب أن يتكون من 10 خانات", Toast.LENGTH_LONG).show();
            else if (!mobileField.getText().toString().startsWith("05"))
                Toast.makeText(presenter.activity.getApplicationContext(), "رقم الموبايل يجب أن يبدأ ب 05", Toast.LENGTH_LONG).show();
            else {
                // Example: "05" followed by eight digits passes every check. A 9-character entry
                // fails the length check before the prefix is looked at.
                presenter.sendChargeRequest(balance, extra, mobileField.getText().toString());
                // The dialog closes only after the request has started; every failed check above
                // leaves it open for correction.
                dialog.dismiss();
            }
        }
        else
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
    }
}
