/*
 * A click listener that dismisses the AlertDialog passed to its constructor when the attached view
 * is tapped.
 */
package ps.ooredoo.fawriExpress.features.simSerialVerification.view;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final SimSerialVerificationActivity activity;
    final AlertDialog dialog;

    DismissDialogListener(SimSerialVerificationActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
};
