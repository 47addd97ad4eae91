/*
 * Click listener that dismisses the AlertDialog given at construction whenever the view it is
 * attached to is clicked.
 */
package ps.ooredoo.fawriExpress.features.retrieveBalance.view;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final RetrieveBalanceActivity activity;
    final AlertDialog dialog;

    DismissDialogListener(RetrieveBalanceActivity activity,AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the dialog is touched on click; the view argument is ignored.
        dialog.dismiss();
    }
}
