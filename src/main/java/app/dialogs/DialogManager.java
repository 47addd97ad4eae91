/*
 * Shows the screen's modal dialogs and opens or closes the navigation drawer. Each dialog method
 * follows the same path: inflate a custom layout, wrap it in an AlertDialog, wire its buttons,
 * then show it. showFailedMessage and showRejectionReasons use the activity given to the
 * constructor, while showInactiveTimeDialog uses the activity passed as its argument. The
 * inactive-time dialog can only be closed by its confirm button, which clears the login flag and
 * restarts at the login screen.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.List;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

public class DialogManager {

    private final String tag = DialogManager.class.getSimpleName();
    private Activity activity;

    public DialogManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens the start-edge drawer when it is closed; otherwise closes every open drawer.
     */
    public void toggleDrawer(DrawerLayout drawerLayout) {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    public void showInactiveTimeDialog(Activity activity) {
        // Skips the dialog when the activity is going away, so no window is attached to a
        // finishing activity.
        if (activity.isFinishing()) {
            return;
        }

        // A theme id of 0 makes the builder use the default alert dialog theme of the activity.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, 0);
        View customView = LayoutInflater.from(activity).inflate(R.layout.dialog_inactive_time, null);
        alertDialog.setView(customView);
        AlertDialog dialog = alertDialog.create();

        (customView.findViewById(R.id.button_confirm)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The saved login flag is cleared before the login screen starts, so the session
                // counts as ended even if the new screen fails to start.
                AppSharedMethods.saveBooleanToSharedPreferences("IS_LOGIN", false, activity);
                Intent intent = LoginActivity.createIntent(activity);
                // NEW_TASK with CLEAR_TASK removes the whole back stack, so Back cannot return to
                // the logged-out screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
        });

        // Back and outside touches are both disabled, so the confirm button is the only way out
        // and the logout always runs when this dialog closes.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    public void showFailedMessage(String errorBody) {
        // Returns silently when no activity was given or it is finishing.
        if (activity == null || activity.isFinishing())
            return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, 0);
        View customView = LayoutInflater.from(activity).inflate(R.layout.dialog_failed_message, null);
        alertDialog.setView(customView);
        final Dialog dialog = alertDialog.create();

        Button buttonBack = customView.findViewById(R.id.button_back);
        TextView textViewInvalidCountry = customView.findViewById(R.id.textView_failed_message);

        buttonBack.setOnClickListener(view -> dialog.dismiss());
        textViewInvalidCountry.setText(errorBody);
        // Unlike the inactive-time dialog, this one closes on an outside touch or Back as well as
        // on its button.
        dialog.setCanceledOnTouchOutside(true);

        // Replaces the default window background with the colorTrans resource; the null check
        // guards the window lookup.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        dialog.show();
    }

    public void showRejectionReasons(List<String> reasons) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, 0);
        View customView = LayoutInflater.from(activity).inflate(R.layout.dialog_preview_rejection_reason, null);
        alertDialog.setView(customView);
        final Dialog dialog = alertDialog.create();

        Button buttonClose = customView.findViewById(R.id.button_close);
        TextView textViewReason = customView.findViewById(R.id.textView_failed_reason);

        // A single reason is centred, while several are start-aligned so their bullets line up; an
        // empty list takes the start-aligned branch and shows empty text.
        if (reasons.size() == 1) {
            textViewReason.setGravity(Gravity.CENTER);
        } else {
            textViewReason.setGravity(Gravity.START | Gravity.LEFT);
        }

        StringBuilder reason = new StringBuilder();

        // Each reason gets a "* " bullet, and a newline goes between entries but not after the
        // last, e.g. ["A", "B"] becomes "* A\n* B".
        for (int i = 0; i < reasons.size(); i++) {
            reason.append("*").append(" ").append(reasons.get(i));
            if (i != (reasons.size() - 1)) {
                reason.append("\n");
            }
        }
        textViewReason.setText(reason.toString());

        buttonClose.setOnClickListener(view -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(true);

        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        dialog.show();
    }

}
