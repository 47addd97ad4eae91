package ps.ooredoo.fawriExpress.features.simConfirmation.view;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

/**
 * Runs the mobile number search when the keyboard action fires on the mobile field.
 */
class MobileNoEditorActionListener implements TextView.OnEditorActionListener {
	//OUTER FIELDS
	final SimConfirmationActivity activity;
	
	
	/**
	 * CONSTRUCTOR
	 *
	 * @param activity OuterClass
	 */
	MobileNoEditorActionListener(SimConfirmationActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Handled actions are always consumed by returning true. With no network, a toast shows and
	 * any results are hidden. An empty field only shows a prompt. An entry over 10 characters or
	 * with a non-digit is rejected: 11 digits fails, while 10 is searched. Arabic digits are replaced
	 * before searching. Other actions return false.
	 */
	@Override
	public boolean onEditorAction ( TextView view, int actionId, KeyEvent keyEvent ) {
		//Search or enter event
		if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null
				&& keyEvent.getKeyCode () == KeyEvent.KEYCODE_ENTER
				&& keyEvent.getAction () == KeyEvent.ACTION_DOWN)) {
			//Check internet state
			if(AppSharedMethods.isNetworkConnected ( activity )) {
				//Check for empty field
				if (AppSharedMethods.isEmptyEditText ( activity.mUserMobileEditText )) {
					//Show toast
					Toast.makeText ( activity.getApplicationContext (), activity.getString (R.string.msg_enter_mobile_no),
							Toast.LENGTH_LONG ).show ();
				}
				//Invalid msisdn length
				else if (activity.mUserMobileEditText.getText ().length () > 10 ||
						!TextUtils.isDigitsOnly ( activity.mUserMobileEditText.getText ().toString () )) {
					//Show invalid mo no toast
					Toast.makeText ( activity.getApplicationContext (),
							activity.getString ( R.string.msg_enter_valid_mo_no ),
							Toast.LENGTH_LONG ).show ();
				}
				//Default
				else {
					//Extract msisdn
					String msisdn = AppSharedMethods.replaceArabicNumbers (
							activity.mUserMobileEditText.getText ().toString () );
					//Search msisdn
					activity.searchMsisdn ( msisdn );
				}
			}
			//No internet
			else {
				//Show Toast
				Toast.makeText ( activity.getApplicationContext (), activity.getString ( R.string.msg_check_network_connection ),
						Toast.LENGTH_LONG ).show ();
				//Hide any search info
				activity.hideMobileNoChooser();
			}
			//Consume event
			return true;
		}
		//Event not handled
		return false;
	}
}
