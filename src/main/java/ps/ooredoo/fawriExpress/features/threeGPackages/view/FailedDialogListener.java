/*
 * Forwards the adapter's two failure callbacks to the activity's presenter: a message goes to
 * showFailedMessage, and inactivity opens showInactiveTimeDialog with the activity as host.
 */
package ps.ooredoo.fawriExpress.features.threeGPackages.view;

import ps.ooredoo.fawriExpress.utils.interfaces.OnAdapterShowFailedDialogInterface;

class FailedDialogListener implements OnAdapterShowFailedDialogInterface {

    final ThreeGPackagesActivity activity;

    FailedDialogListener(ThreeGPackagesActivity activity) {

        this.activity = activity;
    }

    @Override
    public void ShowFailedDialog(String message) {
        activity.presenter.showFailedMessage(message);
    }

    @Override
    public void ShowInActiveDialog() {
        activity.presenter.showInactiveTimeDialog(activity);
    }
}
