/*
 * Launch screen that starts a session and then checks for root. On a normal device it hands the
 * launch intent's extras to a NotificationHandler; on a rooted device it shows a dialog whose only
 * button ends the process. onCreate fixes the order: status bar styling, layout, session start,
 * handler creation, then the root check, which needs the handler to exist already.
 */
package ps.ooredoo.fawriExpress.features.splash.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import app.core.session.SessionStarter;

import app.notification.NotificationHandler;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

public class SplashActivity extends AppCompatActivity {
    private final String tag = SplashActivity.class.getSimpleName();

    private NotificationHandler rootChecker;
    Bundle extras;
    private boolean rooted = false;

    private void setupStatusBar() {
        AppSharedMethods.changeStatusBarColor(this, getResources().getColor(R.color.colorUserInfoBackground));
        AppSharedMethods.hideStatusBar(this);
    }

    private void initDelegate() {
        rootChecker = new NotificationHandler(this);
    }

    /**
     * ButterKnife binds here after setContentView has run, since onCreate calls this last; extras
     * may be null when the activity is started without any.
     */
    private void initAndCheckRoot() {
        ButterKnife.bind(this);
        extras = getIntent().getExtras();
        if (!AppSharedMethods.isDeviceRooted()) {
            rootChecker.handleNotification(extras);
        } else {
            showRootDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        setContentView(R.layout.activity_splash);
        SessionStarter builder = new SessionStarter(this.getApplicationContext());
        builder.setEnabled(true);
        builder.start();
        initDelegate();
        initAndCheckRoot();
    }

    public void showRootDialog() {
        // Touches outside do not cancel the dialog, and the close button finishes the activity and
        // then exits the process with status 0.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, 0);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_failed_root, null);
        dialogBuilder.setView(dialogView);
        Dialog alertDialog = dialogBuilder.create();

        Button closeButton = dialogView.findViewById(R.id.button_close);
        closeButton.setOnClickListener(v -> {
            finish();
            System.exit(0);
        });

        alertDialog.setCanceledOnTouchOutside(false);
        // getWindow can return null, so the transparent background is applied only when a window
        // exists.
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        }
        alertDialog.show();
    }
}
