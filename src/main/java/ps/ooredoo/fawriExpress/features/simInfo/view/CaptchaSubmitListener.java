/*
 * Submit handler for the captcha dialog. With non-empty input it stores the text in the activity's
 * captchaValue, starts a number search with the mobile-number field's text after
 * replaceArabicNumbers, and dismisses the dialog. Empty input only shows a toast and leaves the
 * dialog open.
 */
package ps.ooredoo.fawriExpress.features.simInfo.view;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class CaptchaSubmitListener implements View.OnClickListener {
    final EditText editText;
    final Dialog dialog;
    final SimInfoActivity activity;

    CaptchaSubmitListener(SimInfoActivity simInfoActivity, EditText editText, Dialog dialog) {
        this.activity = simInfoActivity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only a zero-length string is rejected, so input made only of spaces still counts as an
        // answer.
        if (!this.editText.getText().toString().isEmpty()) {
            this.activity.captchaValue = this.editText.getText().toString();
            SimInfoActivity simInfoActivity = this.activity;
            simInfoActivity.searchMsisdn(AppSharedMethods.replaceArabicNumbers(simInfoActivity.mEnterMobileNoEditText.getText().toString()));
            this.dialog.dismiss();
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.msg_enter_valid_recapture), Toast.LENGTH_LONG).show();
    }
}
