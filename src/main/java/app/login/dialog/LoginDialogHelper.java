/*
 * Builds the app's pop-up dialogs from inflated layouts and toggles the navigation drawer. The
 * error dialogs show a given message and close from their back button or an outside touch. The
 * inactivity dialog cannot be dismissed; its confirm button hands off to LoginClickListener, which
 * ends the session and restarts at login. Dialogs use the stored activity, except the inactivity
 * dialog, which uses the activity passed in.
 */
package app.login.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import ps.ooredoo.fawriExpress.R;

public class LoginDialogHelper {
    private Activity activity;

    public LoginDialogHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Closes every open drawer when the start-side drawer is open, otherwise opens the start-side
     * one, so repeated calls alternate.
     */
    public void toggleDrawer(DrawerLayout drawerNavigationView) {
        if (drawerNavigationView.isDrawerOpen(Gravity.START)) {
            drawerNavigationView.closeDrawers();
        } else {
            drawerNavigationView.openDrawer(Gravity.START);
        }
    }

    /**
     * Shows the serial-number failure layout with the given message; its back button only
     * dismisses the dialog.
     */
    public void showSerialErrorDialog(final String message) {
        //show dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_read_serial_no_failed, null);
        builder.setView(view);
        android.app.Dialog failed_dialog = builder.create();

        Button back_button = view.findViewById(R.id.button_back);
        TextView textViewMessage = view.findViewById(R.id.textView_failed_serial);

        back_button.setOnClickListener(v -> failed_dialog.dismiss());

        textViewMessage.setText(message);
        failed_dialog.setCanceledOnTouchOutside(true);
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        if (failed_dialog.getWindow() != null)
            failed_dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        failed_dialog.show();
    }

    public void showInactiveDialog(final Activity activity) {
        if (!activity.isFinishing()) {
            //show dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_inactive_time, null);
            builder.setView(view);
            final AlertDialog inactiveDialog = builder.create();

            Button button = view.findViewById(R.id.button_confirm);
            // The dialog is dismissed before the listener runs, because the listener finishes this
            // activity and starts login.
            final View.OnClickListener loginClickListener = new LoginClickListener(this, activity);
            button.setOnClickListener(v -> {
                inactiveDialog.dismiss();
                loginClickListener.onClick(v);
            });

            inactiveDialog.setCancelable(false);
            // Neither the back key nor an outside touch closes the dialog; only the button leads on to login.
            inactiveDialog.setCanceledOnTouchOutside(false);
            inactiveDialog.show();
        }
    }


    /**
     * Nothing is shown when there is no activity or it is finishing, since a dialog cannot be
     * shown over a window that is going away.
     */
    public void showFailedDialog(String message) {
        if (activity != null && !activity.isFinishing()) {
            //show dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_failed_message, null);
            builder.setView(view);
            Dialog failed_dialog = builder.create();

            Button back_button = view.findViewById(R.id.button_back);
            TextView textViewMessage = view.findViewById(R.id.textView_failed_message);

            back_button.setOnClickListener(v -> failed_dialog.dismiss());

            textViewMessage.setText(message);
            failed_dialog.setCanceledOnTouchOutside(true);
            if (failed_dialog.getWindow() != null)
                failed_dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
            failed_dialog.show();

        }
    }
}
