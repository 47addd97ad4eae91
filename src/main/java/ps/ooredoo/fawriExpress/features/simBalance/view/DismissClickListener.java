package ps.ooredoo.fawriExpress.features.simBalance.view;

import android.app.AlertDialog;
import android.view.View;

/**
 * Closes the dialog given at construction when clicked. The activity is kept but onClick does not
 * use it.
 */
class DismissClickListener implements View.OnClickListener {
	//OUTER FIELDS
	final SimBalanceActivity activity;
	final AlertDialog dialog;
	
	/**
	 * CONSTRUCTOR
	 * @param activity OuterClass
	 * @param dialog Dialog
	 */
	DismissClickListener ( SimBalanceActivity activity, AlertDialog dialog ) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	
	@Override
	public void onClick (View view) {
		//Dismiss dialog
		dialog.dismiss ();
	}
}
