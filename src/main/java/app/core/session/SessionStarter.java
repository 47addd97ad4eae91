package app.core.session;

import android.content.Context;

import storage.secure.prefs.PermissionManager;

/**
 * Started in each screen's onCreate with the application context: once enabled, start() makes
 * the app's store ready, so that the screen's reads and writes go to its file.
 */
public class SessionStarter {

    private final Context context;
    private boolean enabled;

    public SessionStarter(Context context) {
        this.context = context;
    }

    public SessionStarter setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public void start() {
        if (enabled) {
            PermissionManager.with(context);
        }
    }
}
