/*
 * Click listener that dismisses the AlertDialog it was built with, whichever view was clicked.
 */
package ps.ooredoo.fawriExpress.features.peregrinationPackages.view;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dismiss Alert dialog click listener.
 */

class DismissDialogClickListener implements View.OnClickListener {

    final AlertDialog dialog;
    final PeregrinationPackagesActivity activity;

    /*package*/
    DismissDialogClickListener(PeregrinationPackagesActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The clicked view v is ignored, so this only closes the dialog given at construction.
        dialog.dismiss();
    }
}
