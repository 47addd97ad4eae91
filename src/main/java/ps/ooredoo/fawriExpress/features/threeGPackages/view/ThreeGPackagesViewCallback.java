/*
 * Two load-outcome callbacks; neither passes data or a failure reason.
 */
package ps.ooredoo.fawriExpress.features.threeGPackages.view;

public interface ThreeGPackagesViewCallback {

    void onPackagesLoaded();

    void onLoadFailed();

}
