/*
 * Click listener that dismisses the AlertDialog it was built with; the stored activity is not used
 * by onClick.
 */
package ps.ooredoo.fawriExpress.features.etopup.view;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
  final EtopupActivity activity;
  final AlertDialog dialog;

  DismissDialogClickListener(EtopupActivity activity,
                             AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
