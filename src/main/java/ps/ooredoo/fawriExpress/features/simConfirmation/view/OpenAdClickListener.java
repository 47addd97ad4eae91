package ps.ooredoo.fawriExpress.features.simConfirmation.view;

import android.view.View;

import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

/**
 * Redirect button of the notification dialog: opens the notification's url.
 */
class OpenAdClickListener implements View.OnClickListener {
	//OUTER FIELDS
	final SimConfirmationActivity activity;
	final String url;

	OpenAdClickListener(SimConfirmationActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(View view) {
		AppSharedMethods.openAdPage(activity, url);
	}
}
