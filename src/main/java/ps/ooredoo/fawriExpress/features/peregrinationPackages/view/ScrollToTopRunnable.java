package ps.ooredoo.fawriExpress.features.peregrinationPackages.view;

/**
 * Scrolls the main scroll view to the top.
 */

class ScrollToTopRunnable implements Runnable {

    final PeregrinationPackagesActivity activity;

    /*package*/
    ScrollToTopRunnable(PeregrinationPackagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Resets the offset to the top-left corner. As a view call, it must run on the UI thread.
        activity.mMainScrollView.scrollTo(0, 0);
    }
}
