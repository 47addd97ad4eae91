/*
 * Click listener that closes the alert dialog it was given; showNotificationDialog attaches it to
 * the dialog's close icon.
 */
package ps.ooredoo.fawriExpress.features.aboutApp.view;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener implements  View.OnClickListener{
    final AlertDialog dialog;
    final AboutAppActivity activity;

    DismissDialogClickListener(AboutAppActivity activity, AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
