/*
 * UI helpers for the SIM balance screens: opening or closing the navigation drawer, and two
 * dialogs that the user must dismiss through their button. The inactive-time dialog dismisses
 * itself and then runs LogoutClickListener, which ends the session and returns to login. The
 * failed-message dialog shows a given text, and its Back button finishes the helper's activity.
 * Both dialogs are skipped while their activity is finishing.
 */
package ps.ooredoo.fawriExpress.features.simBalance.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import ps.ooredoo.fawriExpress.R;

public class SimBalanceViewHelper {
    private final String className = SimBalanceViewHelper.class.getSimpleName();
    private Activity activity;

    public SimBalanceViewHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Toggles the drawer between open and closed.
     */
    public void toggleDrawer(DrawerLayout drawer) {
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawers();
        else
            drawer.openDrawer(GravityCompat.START);
    }


    /**
     * Shows the inactive-session dialog whose confirm button logs the user out.
     */
    public void showInactiveTimeDialog(Activity activity) {
        // Uses the passed activity, not the field, for the check, the inflation and the logout.
        if (!activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
            View viewOptions = LayoutInflater.from(activity).inflate(R.layout.dialog_inactive_time, null);
            builder.setView(viewOptions);
            final AlertDialog dialog = builder.create();
            Button confirmation = viewOptions.findViewById(R.id.button_confirm);
            final View.OnClickListener logoutClickListener = new LogoutClickListener(this, activity);
            confirmation.setOnClickListener(view -> {
                // Dismissing before logout means the dialog is closed before finish() ends its
                // activity.
                dialog.dismiss();
                logoutClickListener.onClick(view);
            });
            // Neither Back nor an outside tap closes it, so the confirm button is the only way
            // out.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

        }
    }

    public void showFailedMessageDialog(String failedMessage) {
        // Unlike showInactiveTimeDialog, this also guards against a null activity field.
        if (activity != null && !activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
            View viewOptions = LayoutInflater.from(activity).inflate(R.layout.dialog_failed_message, null);
            builder.setView(viewOptions);
            final Dialog dialog = builder.create();
            Button backButton = viewOptions.findViewById(R.id.button_back);
            TextView failedMessageTextView = viewOptions.findViewById(R.id.textView_failed_message);
            backButton.setOnClickListener(view -> {
                dialog.dismiss();
                activity.finish();
            });
            failedMessageTextView.setText(failedMessage);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // getWindow can return null, so the background is set only when a window exists.
            if (dialog.getWindow() != null) {
                // A transparent window background leaves only the inflated layout's own drawing
                // visible.
                dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
            }
            dialog.show();
        }
    }
}
