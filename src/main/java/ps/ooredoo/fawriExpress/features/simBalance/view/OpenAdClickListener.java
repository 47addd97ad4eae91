package ps.ooredoo.fawriExpress.features.simBalance.view;

import android.view.View;

import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

/**
 * Opens the ad page for the url fixed at construction, so each clickable ad needs its own
 * listener.
 */
class OpenAdClickListener implements View.OnClickListener {
	//OUTER FIELDS
	final SimBalanceActivity activity;
	final String url;
	
	/**
	 * CONSTRUCTOR
	 * @param activity OuterClass
	 * @param url Url
	 */
	OpenAdClickListener ( SimBalanceActivity activity, String url ) {
		this.activity = activity;
		this.url = url;
	}
	
	@Override
	public void onClick (View view) {
		//Go to ad link
		AppSharedMethods.openAdPage ( activity, url );
	}
}
