/*
 * Opens the given URL through AppSharedMethods.openAdPage when its view is clicked; the
 * notification dialog's open button uses it.
 */
package ps.ooredoo.fawriExpress.features.biometricManager.view;

import android.view.View;

import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class OpenAdClickListener implements View.OnClickListener {
                final BiometricManagerActivity activity;
                final String url;
    OpenAdClickListener(BiometricManagerActivity activity,String url){
        this.activity=activity;
        this.url=url;
    }
    @Override
                public void onClick(View view) {
                    AppSharedMethods.openAdPage(activity, url);
                }
            }
