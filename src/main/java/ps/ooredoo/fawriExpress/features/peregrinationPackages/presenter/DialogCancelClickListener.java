/*
 * Click listener that closes the Dialog given at construction, serving as the dialog's cancel
 * action.
 */
package ps.ooredoo.fawriExpress.features.peregrinationPackages.presenter;

import android.app.Dialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
    final PackagePresenter owner;
    final Dialog dialog;

    DialogCancelClickListener(PackagePresenter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
