/*
 * Declares a single no-argument callback, onCompleted, for implementers.
 */
package ps.ooredoo.fawriExpress.features.main.view;

public interface MainActivityActions {
    void onCompleted();
}
