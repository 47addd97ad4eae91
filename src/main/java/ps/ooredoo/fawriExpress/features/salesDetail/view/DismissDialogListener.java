/*
 * Click listener that closes the alert dialog it was built with; onClick never reads the stored
 * activity.
 */
package ps.ooredoo.fawriExpress.features.salesDetail.view;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final SalesDetailActivity activity;
    final AlertDialog dialog;

    DismissDialogListener(SalesDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
