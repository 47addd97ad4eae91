/*
 * Clears the activity's isMsisdnEntered flag on every text change it watches, so a reservation
 * confirmed for earlier text is not treated as holding for the new text.
 */
package ps.ooredoo.fawriExpress.features.simInfo.view;

import android.text.Editable;
import android.text.TextWatcher;

class MobileNumberTextWatcher implements TextWatcher {

    final SimInfoActivity activity;

    MobileNumberTextWatcher(SimInfoActivity simInfoActivity) {
        this.activity = simInfoActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.isMsisdnEntered = false;

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.isMsisdnEntered = false;

    }
}
