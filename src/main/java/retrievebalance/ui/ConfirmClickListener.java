/*
 * Handles the confirm button of the retrieve-balance dialog: when the network is up, it starts the
 * request through the presenter and closes the dialog; when offline, it leaves the dialog open and
 * shows a connectivity toast.
 */
package retrievebalance.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class ConfirmClickListener implements View.OnClickListener {
    final RetrieveBalancePresenter presenter;
    final String primaryNumber;
    final String secondaryNumber;
    final String note;
    final Double amount;
    final Dialog dialog;

    ConfirmClickListener(RetrieveBalancePresenter presenter, String primaryNumber, String secondaryNumber, String note, Double amount, Dialog dialog) {
        this.presenter = presenter;
        this.primaryNumber = primaryNumber;
        this.secondaryNumber = secondaryNumber;
        this.note = note;
        this.amount = amount;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (AppSharedMethods.isNetworkConnected(this.presenter.activity)) {
            // The fields are passed by position, so primaryNumber becomes the transaction id and
            // secondaryNumber becomes the reason in retrieveBalance.
            this.presenter.retrieveBalance(this.primaryNumber, this.secondaryNumber, this.note, this.amount);
            this.dialog.dismiss();
            return;
        }
        Toast.makeText(this.presenter.activity.getApplicationContext(), this.presenter.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
    }
}
