/*
 * Text watcher on the login username field. Before each edit, it chooses the field's bold font
 * from the current keyboard subtype: the Arabic font when the subtype locale is "ar", and the
 * other bold font otherwise.
 */
package ps.ooredoo.fawriExpress.features.login.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import androidx.core.content.res.ResourcesCompat;

import ps.ooredoo.fawriExpress.R;

class UsernameFontWatcher implements TextWatcher {

    final LoginActivity activity;

    UsernameFontWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // If the input method service or its current subtype is unavailable, nothing changes and
        // the field keeps its present font.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (imm.getCurrentInputMethodSubtype() != null) {
                InputMethodSubtype inputMethodSubtype = imm.getCurrentInputMethodSubtype();
                if (inputMethodSubtype != null) {
                    // The locale string must equal "ar" exactly, so a value with a region part,
                    // such as ar_EG, takes the other branch.
                    if (inputMethodSubtype.getLocale().equals("ar")) {
                        // Arabic
                        Typeface mTypeface = ResourcesCompat.getFont(activity.getApplicationContext(), R.font.ooredoo_arabic_bold);
                        activity.mUserNameEditText.setTypeface(mTypeface);
                    } else {
                        // Other languages
                        Typeface mTypeface = ResourcesCompat.getFont(activity.getApplicationContext(), R.font.notosans_bold);
                        activity.mUserNameEditText.setTypeface(mTypeface);
                    }
                }
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
