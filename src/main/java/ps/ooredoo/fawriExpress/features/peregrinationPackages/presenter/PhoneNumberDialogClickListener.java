/*
 * Handles the confirm button of a dialog that asks for a mobile number before a package is
 * activated. When the network is available, the entered text must be non-empty, exactly 10
 * characters long and start with "05". Each failed check shows its own Arabic toast and leaves the
 * dialog open. On success it calls the presenter's activatePackage with the package id, name and
 * number, then dismisses the dialog.
 */
package ps.ooredoo.fawriExpress.features.peregrinationPackages.presenter;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class PhoneNumberDialogClickListener implements View.OnClickListener {
    final PackagePresenter owner;
    final EditText input;
    final String packageId;
    final String packageName;
    final Dialog dialog;

    PhoneNumberDialogClickListener(PackagePresenter owner, EditText input, String packageId, String packageName, Dialog dialog) {
        this.owner = owner;
        this.input = input;
        this.packageId = packageId;
        this.packageName = packageName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // check connectivity
        if (AppSharedMethods.isNetworkConnected(owner.activity)) {
            if (input.getText().toString().isEmpty()) {
                Toast.makeText(owner.activity.getApplicationContext(), "الرجاء إدخال رقم الموبايل", Toast.LENGTH_LONG).show();
            } else if (input.getText().toString().length() != 10) {
                Toast.makeText(owner.activity.getApplicationContext(), "رقم الموبايل يجب أن يتكون من 10 خانات", Toast.LENGTH_LONG).show();
            } else if (!input.getText().toString().startsWith("05")) {
                Toast.makeText(owner.activity.getApplicationContext(), "رقم الموبايل يجب أن يبدأ ب 05", Toast.LENGTH_LONG).show();
            } else {
                // send request to connect peregrination packages
                owner.activatePackage(packageId, packageName, input.getText().toString());
                // Dismissal happens only after activatePackage is called, so any failed check
                // keeps the dialog open for correction.
                dialog.dismiss();
            }
        } else {
            Toast.makeText(owner.activity.getApplicationContext(), owner.activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        }
    }
}
