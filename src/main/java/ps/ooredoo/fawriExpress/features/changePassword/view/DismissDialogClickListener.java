/*
 * Click listener that only dismisses the dialog it was given, used for the notification dialog's
 * corner close icon.
 */
package ps.ooredoo.fawriExpress.features.changePassword.view;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final ChangePasswordActivity activity;
    final AlertDialog dialog;

    DismissDialogClickListener(ChangePasswordActivity activity, AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
