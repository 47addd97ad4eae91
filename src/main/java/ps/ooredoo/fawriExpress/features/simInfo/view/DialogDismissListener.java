/*
 * Click handler that dismisses the AlertDialog passed to its constructor whenever the view it is
 * attached to is clicked.
 */
package ps.ooredoo.fawriExpress.features.simInfo.view;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final AlertDialog dialog;
    final SimInfoActivity activity;

    DialogDismissListener(SimInfoActivity simInfoActivity, AlertDialog alertDialog) {
        this.activity = simInfoActivity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
