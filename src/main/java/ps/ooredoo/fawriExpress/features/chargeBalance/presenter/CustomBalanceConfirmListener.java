/*
 * Handles the confirm button of the custom-amount dialog. It checks the amount and mobile fields
 * against fixed rules. When all checks pass, it sends the charge with extra as the distributor and
 * closes the dialog. When any check fails, a toast is shown and the dialog stays open with its
 * input.
 */
package ps.ooredoo.fawriExpress.features.chargeBalance.presenter;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class CustomBalanceConfirmListener implements View.OnClickListener {
    final EditText amountField;
    final EditText mobileField;
    final String extra;
    final Dialog dialog;
    final ChargeBalancePresenter presenter;

    CustomBalanceConfirmListener(ChargeBalancePresenter presenter, EditText amountField, EditText mobileField, String extra, Dialog dialog) {
        this.presenter = presenter;
        this.amountField = amountField;
        this.mobileField = mobileField;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Checks run in a fixed order: network, amount empty, amount zero, mobile empty, length 10,
        // prefix "05". Only the first failing check shows its toast.
        if(AppSharedMethods.isNetworkConnected(presenter.activity)) {
            // Any text whose numeric value is zero, or that is no number, is rejected as invalid.
            if (amountField.getText().toString().isEmpty())
                Toast.makeText(presenter.activity.getApplicationContext(), "الرجاء إدخال قيمة الرصيد المطلوب", Toast.LENGTH_LONG).show();
            else if (isZeroAmount(amountField.getText().toString()))
                Toast.makeText(presenter.activity.getApplicationContext(), "الرجاء إدخال رصيد صالح", Toast.LENGTH_LONG).show();
            else if (mobileField.getText().toString().isEmpty())
                Toast.makeText(presenter.activity.getApplicationContext(), "الرجاء إدخال رقم الموبايل", Toast.LENGTH_LONG).show();
            else if (mobileField.getText().toString().length() != 10)
                Toast.makeText(presenter.activity.getApplicationContext(), "رقم الموبايل يجب أن يتكون من 10 خانات", Toast.LENGTH_LONG).show();
            else if (!mobileField.getText().toString().startsWith("05"))
                Toast.makeText(presenter.activity.getApplicationContext(), "رقم الموبايل يجب أن يبدأ ب 05", Toast.LENGTH_LONG).show();
            else {
                // The text is parsed again here. isZeroAmount has already rejected text that is
                // not a number, so this parse succeeds. Example: amount "12.5" and a mobile made
                // of "05" plus eight digits sends 12.5.
                presenter.sendChargeRequest(Double.valueOf(amountField.getText().toString()), extra, mobileField.getText().toString());
                // The request is asynchronous, so the dialog closes at once. sendChargeRequest has
                // already shown loading on the screen behind it.
                dialog.dismiss();
            }
        }
        else
            Toast.makeText(presenter.activity.getApplicationContext(), presenter.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
    }

    /**
     * Returns true when the text parses to exactly zero or does not parse at all. Example: "0",
     * "0.00" and "abc" give true; "10" gives false.
     */
    private static boolean isZeroAmount(String text) {
        try {
            return Double.valueOf(text) == 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
