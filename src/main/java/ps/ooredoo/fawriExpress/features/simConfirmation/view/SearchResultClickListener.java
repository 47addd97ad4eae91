package ps.ooredoo.fawriExpress.features.simConfirmation.view;

import ps.ooredoo.fawriExpress.data.gson.SearchResult;
import ps.ooredoo.fawriExpress.utils.interfaces.OnAdapterMsisdnClickInterface;

/**
 * Puts the tapped number into the mobile field, collapses the results and checks that number.
 */
class SearchResultClickListener implements OnAdapterMsisdnClickInterface {
	//OUTER FIELDS
	final SimConfirmationActivity activity;

	/**
	 * CONSTRUCTOR
	 *
	 * @param activity OuterClass
	 */
	SearchResultClickListener(SimConfirmationActivity activity) {
		this.activity = activity;
	}

	/**
	 * setText runs any text watcher on the field before reserveMsisdn, so a watcher that clears
	 * verification flags acts first.
	 */
	@Override
	public void onAdapterMsisdnClick(SearchResult searchResult) {
		//Set text
		activity.mUserMobileEditText.setText ( searchResult.getMsisdn() );
		//Hide results
		activity.hideMobileNoChooser();
		//Trigger activation
		activity.reserveMsisdn ( searchResult.getMsisdn() );
	}
}
