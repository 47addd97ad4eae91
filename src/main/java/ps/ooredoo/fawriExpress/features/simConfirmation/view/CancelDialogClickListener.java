package ps.ooredoo.fawriExpress.features.simConfirmation.view;

import android.view.View;

/**
 * Back button of the confirm dialog: closes it without sending anything.
 */
class CancelDialogClickListener implements View.OnClickListener {
	//OUTER FIELDS
	final SimConfirmationActivity activity;

	CancelDialogClickListener(SimConfirmationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.confirmDialog.dismiss();
	}
}
