package ps.ooredoo.fawriExpress.features.peregrinationPackages.view;

/**
 * Activity view callbacks methods.
 */

public interface PackagesViewCallbacks {

    /**
     * Shows a loading indicator while work is pending; hideProgress removes it.
     */
    void showProgress();

    void hideProgress();
}
