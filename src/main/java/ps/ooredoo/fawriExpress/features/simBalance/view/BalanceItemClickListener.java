package ps.ooredoo.fawriExpress.features.simBalance.view;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.InventoryListItemResponse;
import ps.ooredoo.fawriExpress.utils.interfaces.OnAdapterBalanceClickInterface;

/**
 * Fills the balance and item name views from the tapped inventory item, then collapses the list.
 */
class BalanceItemClickListener implements OnAdapterBalanceClickInterface {
	// OUTER FIELDS
	final SimBalanceActivity activity;
	
	/**
	 * CONSTRUCTOR
	 * @param activity OuterClass
	 */
	BalanceItemClickListener ( SimBalanceActivity activity ) {
		this.activity = activity;
	}
	
	
	@Override
	public void OnAdapterBalanceClick ( InventoryListItemResponse itemResponse ) {
		//Extract data
		Double balance = itemResponse.getBalance ();
		//Add balance
		StringBuilder item = new StringBuilder ().append ( balance ).append ( " " );
		//Check currency
		if (itemResponse.getTopup ()) item.append ( activity.getString ( R.string.text_currency_ils ) );
		//Not cash
		else item.append ( activity.getString ( R.string.text_sim ) );
		//Set sim balance
		activity.mSimBalanceTextView.setText ( item.toString() );
		//Set chosen item name
		activity.mChooseSimBalanceTextView.setText ( itemResponse.getItemName() );
		//Collapse balance list
		activity.collapseChooseSimBalance ();
	}
}
