/*
 * Closes the AlertDialog given to the constructor on each click, and changes nothing else.
 */
package ps.ooredoo.fawriExpress.features.simConfirmation.view;

import android.app.AlertDialog;
import android.view.View;

/**
 * Close icon of the notification dialog.
 */
class DismissAlertClickListener implements View.OnClickListener {
	//OUTER FIELDS
	final AlertDialog dialog;

	DismissAlertClickListener(SimConfirmationActivity activity, AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
