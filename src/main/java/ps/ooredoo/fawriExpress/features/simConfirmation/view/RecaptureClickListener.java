package ps.ooredoo.fawriExpress.features.simConfirmation.view;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

/**
 * Send button of the captcha dialog: keeps the typed answer and searches the entered number again.
 */
class RecaptureClickListener implements View.OnClickListener {
	//OUTER FIELDS
	final SimConfirmationActivity activity;
	final EditText editText;
	final Dialog dialog;

	RecaptureClickListener(SimConfirmationActivity activity, EditText editText, Dialog dialog) {
		this.activity = activity;
		this.editText = editText;
		this.dialog = dialog;
	}

	/**
	 * An empty answer only shows a toast and leaves the dialog open.
	 */
	@Override
	public void onClick(View view) {
		if (editText.getText().toString().isEmpty()) {
			Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_enter_valid_recapture), Toast.LENGTH_LONG).show();
			return;
		}
		activity.captchaValue = editText.getText().toString();
		activity.searchMsisdn(AppSharedMethods.replaceArabicNumbers(activity.mUserMobileEditText.getText().toString()));
		dialog.dismiss();
	}
}
