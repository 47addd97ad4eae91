/*
 * Callback with a single method, which takes no arguments, for showing the inactive-session
 * dialog.
 */
package ps.ooredoo.fawriExpress.utils.interfaces;

public interface OnInActiveSessionCalledInterface {
    void showInActiveSessionDialog();
}
