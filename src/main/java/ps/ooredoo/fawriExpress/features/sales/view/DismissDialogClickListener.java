/*
 * Dismisses the AlertDialog captured at construction when the bound view is clicked; onClick does
 * not use the stored activity.
 */
package ps.ooredoo.fawriExpress.features.sales.view;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final SalesActivity activity;
    final AlertDialog dialog;

    DismissDialogClickListener(SalesActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
