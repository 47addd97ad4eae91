package ps.ooredoo.fawriExpress.features.simConfirmation.view;

import android.content.Intent;
import android.view.View;

import ps.ooredoo.fawriExpress.features.main.view.MainActivity;

/**
 * Main-screen button of the activation dialog: opens the main screen on a cleared task.
 */
class RestartAppClickListener implements View.OnClickListener {
	//OUTER FIELDS
	final SimConfirmationActivity activity;

	RestartAppClickListener(SimConfirmationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = MainActivity.createIntent(activity);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		activity.startActivity(intent);
		activity.finish();
	}
}
