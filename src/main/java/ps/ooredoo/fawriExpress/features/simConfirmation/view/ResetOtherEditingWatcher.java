package ps.ooredoo.fawriExpress.features.simConfirmation.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears idPresent on every edit of the watched field, so a changed id must be verified
 * again.
 */
class ResetOtherEditingWatcher implements TextWatcher {
	//OUTER FIELDS
	final SimConfirmationActivity activity;
	
	
	/**
	 * CONSTRUCTOR
	 *
	 * @param activity OuterClass
	 */
	ResetOtherEditingWatcher ( SimConfirmationActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public void beforeTextChanged ( CharSequence s, int start, int count, int after ) {
	
	}
	
	/**
	 * Setting the flag here and in afterTextChanged gives the same result; this watcher only ever
	 * sets it false.
	 */
	@Override
	public void onTextChanged ( CharSequence s, int start, int before, int count ) {
		//Reset validation
		activity.idPresent = false;
	}
	
	@Override
	public void afterTextChanged ( Editable editable ) {
		//Reset validation
		activity.idPresent = false;
	}
}
