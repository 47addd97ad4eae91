/*
 * Click handler that closes the dialog it was built with, whatever view was tapped.
 */
package ps.ooredoo.fawriExpress.features.threeGPackages.presenter;

import android.app.Dialog;
import android.view.View;

// small listener that just dismisses a dialog
class DismissDialogListener implements View.OnClickListener {
    final ThreeGPackagesPresenter host;
    final Dialog dialog;

    DismissDialogListener(ThreeGPackagesPresenter host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the dialog is used here, so a tap closes it without going back to the presenter.
        dialog.dismiss();
    }
}
