/*
 * Click listener that closes the AlertDialog passed to its constructor whenever the view it is
 * attached to is clicked.
 */
package ps.ooredoo.fawriExpress.features.main.view;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final MainActivity activity;
    final android.app.AlertDialog dialog;

    DismissDialogListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
