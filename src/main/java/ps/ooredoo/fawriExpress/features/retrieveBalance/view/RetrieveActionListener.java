/*
 * Declares two callbacks, one to retry and one to cancel.
 */
package ps.ooredoo.fawriExpress.features.retrieveBalance.view;

public interface RetrieveActionListener {

    void onRetry();

    void onCancel();
}
