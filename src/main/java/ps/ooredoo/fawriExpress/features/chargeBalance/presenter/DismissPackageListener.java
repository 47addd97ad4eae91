/*
 * Closes the package dialog it was built with, without sending a request; the typed mobile number
 * is discarded with the dialog.
 */
package ps.ooredoo.fawriExpress.features.chargeBalance.presenter;

import android.app.Dialog;
import android.view.View;

class DismissPackageListener implements View.OnClickListener {
    final Dialog dialog;
    final ChargeBalancePresenter presenter;

    DismissPackageListener(ChargeBalancePresenter presenter, Dialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
