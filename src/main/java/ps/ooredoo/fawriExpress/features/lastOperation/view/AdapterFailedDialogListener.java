/*
 * Relays an adapter's dialog requests to the last-operations presenter. A failed item's
 * transaction id goes to the failed-transaction dialog, and the inactive dialog is given the
 * activity as its host.
 */
package ps.ooredoo.fawriExpress.features.lastOperation.view;

import ps.ooredoo.fawriExpress.utils.interfaces.OnAdapterShowFailedDialogInterface;

class AdapterFailedDialogListener implements OnAdapterShowFailedDialogInterface {

    final LastOperationsActivity activity;

    AdapterFailedDialogListener(LastOperationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ShowFailedDialog(String transactionId) {
        activity.presenter.showFailedDialog(transactionId);
    }

    @Override
    public void ShowInActiveDialog() {
        activity.presenter.showInactiveDialog(activity);
    }
}
