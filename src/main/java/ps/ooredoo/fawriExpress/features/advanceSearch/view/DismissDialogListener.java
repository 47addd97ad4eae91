/*
 * Click listener that dismisses the one AlertDialog it was built with; it stores the activity too,
 * but a click only touches the dialog.
 */
package ps.ooredoo.fawriExpress.features.advanceSearch.view;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final AdvanceSearchActivity activity;
    final AlertDialog dialog;

    DismissDialogListener(AdvanceSearchActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
