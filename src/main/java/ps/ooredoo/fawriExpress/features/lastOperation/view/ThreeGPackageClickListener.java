/*
 * Reacts to a package selection by building RetrieveBalanceActivity's intent from the
 * last-operations activity and starting it on top of that activity.
 */
package ps.ooredoo.fawriExpress.features.lastOperation.view;

import android.content.Intent;

import ps.ooredoo.fawriExpress.data.gson.ProductModel;
import ps.ooredoo.fawriExpress.features.retrieveBalance.view.RetrieveBalanceActivity;
import ps.ooredoo.fawriExpress.utils.interfaces.OnSelectThreeGPackageClickInterface;

class ThreeGPackageClickListener implements OnSelectThreeGPackageClickInterface {

    final LastOperationsActivity activity;

    ThreeGPackageClickListener(LastOperationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectPackageClick(ProductModel productModel) {
        Intent mIntent = RetrieveBalanceActivity.createIntent(activity);
        activity.startActivity(mIntent);
    }
}
