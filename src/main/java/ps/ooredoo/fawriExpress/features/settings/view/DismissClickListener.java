/*
 * Dismisses the given dialog when the attached view is clicked; the activity reference is kept but
 * not used by the click.
 */
package ps.ooredoo.fawriExpress.features.settings.view;

import android.app.AlertDialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final SettingActivity activity;
    final AlertDialog dialog;

    DismissClickListener(SettingActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
