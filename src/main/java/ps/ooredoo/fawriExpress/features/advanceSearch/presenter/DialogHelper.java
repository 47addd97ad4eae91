/*
 * Shows the two dialogs used by the advanced search screens and toggles their navigation drawer.
 * The inactivity dialog can only be closed by its confirm button, which dismisses it and runs
 * LogoutClickListener to send the user to the login screen. The failure dialog shows a given
 * message and closes on its back button or on a touch outside.
 */
package ps.ooredoo.fawriExpress.features.advanceSearch.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import ps.ooredoo.fawriExpress.R;

public class DialogHelper {
    private Activity activity;
    private final String TAG = DialogHelper.class.getSimpleName();

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void toggleDrawer(DrawerLayout drawerLayout) {
        if (drawerLayout.isDrawerOpen(8388611)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(8388611);
        }
    }

    public void showInactiveDialog(Activity activity) {
        // Nothing is shown when the activity is finishing, so no dialog is attached to an activity
        // that is going away.
        if (!activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
            View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_inactive_time, null);
            builder.setView(inflate);
            final AlertDialog create = builder.create();
            final View.OnClickListener logoutClickListener = new LogoutClickListener(this, activity);
            ((Button) inflate.findViewById(R.id.button_confirm)).setOnClickListener(view -> {
                create.dismiss();
                logoutClickListener.onClick(view);
            });
            create.setCancelable(false);
            create.setCanceledOnTouchOutside(false);
            create.show();
        }
    }

    public void showFailedDialog(String str) {
        // Unlike showInactiveDialog, this method uses the constructor's activity, so a null
        // activity returns without showing anything.
        if (this.activity == null) {
            return;
        }
        if (!this.activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, 0);
            View inflate = LayoutInflater.from(this.activity).inflate(R.layout.dialog_failed_message, null);
            builder.setView(inflate);
            Dialog create = builder.create();
            Button button = (Button) inflate.findViewById(R.id.button_back);
            ((TextView) inflate.findViewById(R.id.textView_failed_message)).setText(str);
            button.setOnClickListener(view -> create.dismiss());
            create.setCanceledOnTouchOutside(true);
            // The transparent background needs the dialog's window. Without a window, the dialog
            // is shown with its default background.
            if (create.getWindow() != null) {
                create.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
            }
            create.show();
        }
    }
}
