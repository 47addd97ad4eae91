/*
 * Click listener that closes the AlertDialog it was given; it stores the activity reference too,
 * but onClick uses only the dialog.
 */
package ps.ooredoo.fawriExpress.features.threeGPackages.view;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final AlertDialog dialog;
    final ThreeGPackagesActivity activity;

    DismissDialogClickListener(ThreeGPackagesActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
