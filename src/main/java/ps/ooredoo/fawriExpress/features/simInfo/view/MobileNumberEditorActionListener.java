/*
 * Handles the search or Enter action on the activity's number field. It checks connectivity first,
 * then that the text is non-empty, at most 10 characters and digits only. If a check fails it
 * shows a toast naming the problem; otherwise it passes the text through replaceArabicNumbers to
 * activity.reserveMsisdn.
 */
package ps.ooredoo.fawriExpress.features.simInfo.view;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class MobileNumberEditorActionListener implements TextView.OnEditorActionListener {

    final SimInfoActivity activity;


    MobileNumberEditorActionListener(SimInfoActivity simInfoActivity) {
        this.activity = simInfoActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action or an Enter key-down event is handled and consumed; any other
        // action, including an Enter key-up, returns false so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {  // the normal enter key of the keyboard

            if (AppSharedMethods.isNetworkConnected(activity)) {

                if (!AppSharedMethods.isEmptyEditText(activity.mEnterMobileNoEditText)) {
                    // A length of 10, such as 0599123456, passes while 11 characters fail;
                    // isDigitsOnly uses Character.isDigit, so Arabic-Indic digits also pass and
                    // reach the conversion below.
                    if (activity.mEnterMobileNoEditText.getText().length() > 10 || !TextUtils.isDigitsOnly(activity.mEnterMobileNoEditText.getText().toString())) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_enter_valid_mo_no), Toast.LENGTH_LONG).show();
                    } else {
                        String mobileNumber = AppSharedMethods.replaceArabicNumbers(activity.mEnterMobileNoEditText.getText().toString());
                        activity.reserveMsisdn(mobileNumber);
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_enter_mobile_no), Toast.LENGTH_LONG).show();
                }

            } else {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
                activity.hideKeyboard();
            }
            return true;
        }
        return false;
    }
}
