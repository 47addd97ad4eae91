/*
 * Closes the custom-amount dialog it was built with, without sending a request; the typed input is
 * discarded with the dialog.
 */
package ps.ooredoo.fawriExpress.features.chargeBalance.presenter;

import android.app.Dialog;
import android.view.View;

class DismissCustomBalanceListener implements View.OnClickListener {
    final Dialog dialog;
    final ChargeBalancePresenter presenter;

    DismissCustomBalanceListener(ChargeBalancePresenter presenter, Dialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
