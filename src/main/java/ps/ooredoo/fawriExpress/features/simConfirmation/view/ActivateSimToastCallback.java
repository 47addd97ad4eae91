package ps.ooredoo.fawriExpress.features.simConfirmation.view;

import android.widget.Toast;

import ps.ooredoo.fawriExpress.data.gson.ActivateSIMErrorInformation;

/**
 * Handles the resubmission of a rejected activation: success is told in a toast and closes the
 * screen, a refusal shows its error and lets the confirm button be used again.
 */
class ActivateSimToastCallback extends ActivateSimAlertCallback {

	ActivateSimToastCallback(SimConfirmationActivity activity) {
		super(activity);
	}

	@Override
	void onActivated() {
		Toast.makeText(activity.getApplicationContext(), "تمت العملية بنجاح", Toast.LENGTH_LONG).show();
		activity.finish();
	}

	@Override
	void onRefused(ActivateSIMErrorInformation errorInformation) {
		Toast.makeText(activity.getApplicationContext(), errorInformation.getError(), Toast.LENGTH_LONG).show();
	}
}
