/*
 * Cancel-button handler that only dismisses the dialog it was built with; it sends no request.
 */
package retrievebalance.ui;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final RetrieveBalancePresenter presenter;
    final Dialog dialog;

    DismissClickListener(RetrieveBalancePresenter presenter, Dialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
