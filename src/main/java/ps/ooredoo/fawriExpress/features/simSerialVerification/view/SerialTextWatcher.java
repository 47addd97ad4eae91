package ps.ooredoo.fawriExpress.features.simSerialVerification.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Any edit to the serial field clears the earlier result, so the new serial must be checked again.
 */
class SerialTextWatcher implements TextWatcher {

    final SimSerialVerificationActivity activity;

    SerialTextWatcher(SimSerialVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.serialRestored = false;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
