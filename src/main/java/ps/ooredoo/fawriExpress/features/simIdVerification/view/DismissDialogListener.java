/*
 * Closes the given alert dialog when its view is clicked; the activity reference is stored but
 * onClick does not use it.
 */
package ps.ooredoo.fawriExpress.features.simIdVerification.view;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final SimIdVerificationActivity activity;
    final AlertDialog dialog;

    DismissDialogListener(SimIdVerificationActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
