/*
 * Click listener that closes the AlertDialog it was built with whenever its view is tapped.
 */
package ps.ooredoo.fawriExpress.features.chargeBalance.view;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

  final ChargeBalanceActivity activity;
  final AlertDialog    mAlertDialog;

  DismissDialogListener(ChargeBalanceActivity resetPasswordActivity, AlertDialog alertDialog) {
    this.activity = resetPasswordActivity;
    this.mAlertDialog = alertDialog;
  }

  @Override
  public void onClick(View v) {
    // Only the dialog given at construction is closed. The tapped view is not used.
    mAlertDialog.dismiss();
  }
}
