/*
 * Click listener that closes the AlertDialog given at construction when the view it is attached to
 * is clicked.
 */
package ps.ooredoo.fawriExpress.features.minutesChargePackages.view;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final MinutesChargePackagesActivity activity;
    final AlertDialog dialog;

    DialogDismissListener(MinutesChargePackagesActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing is the only action, so a button with this listener works as a plain close
        // control.
        dialog.dismiss();
    }
}
