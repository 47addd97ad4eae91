/*
 * Callback pair: one method takes an error message, and the other takes no arguments.
 */
package ps.ooredoo.fawriExpress.utils.interfaces;

public interface OnAdapterShowFailedDialogInterface {
    void ShowFailedDialog(String errorMsg);
    void ShowInActiveDialog();
}
