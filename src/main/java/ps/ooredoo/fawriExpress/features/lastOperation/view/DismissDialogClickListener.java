/*
 * Click handler that closes the AlertDialog it was built with whenever its view is tapped.
 */
package ps.ooredoo.fawriExpress.features.lastOperation.view;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final LastOperationsActivity activity;
    final AlertDialog dialog;

    DismissDialogClickListener(LastOperationsActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
