package ps.ooredoo.fawriExpress.features.simConfirmation.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears msisdnPresent on every edit of the watched field, so a changed number must be
 * verified again.
 */
class ResetEditingWatcher implements TextWatcher {
	//OUTER FIELDS
	final SimConfirmationActivity activity;
	
	
	/**
	 * CONSTRUCTOR
	 *
	 * @param activity OuterClass
	 */
	ResetEditingWatcher ( SimConfirmationActivity activity ) {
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
		activity.msisdnPresent = false;
	}
	
	@Override
	public void afterTextChanged ( Editable editable ) {
		//Reset validation
		activity.msisdnPresent = false;
	}
}
