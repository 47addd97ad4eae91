/*
 * Dismisses the dialog it was built with when its view is clicked. The notification dialog's close
 * icon uses it, so closing there opens no other screen.
 */
package ps.ooredoo.fawriExpress.features.biometricManager.view;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener{
            final BiometricManagerActivity activity;
            final AlertDialog dialog;
            DismissDialogClickListener(BiometricManagerActivity activity,AlertDialog dialog){
                this.activity=activity;
                this.dialog=dialog;
            }
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }
