/*
 * Opens the sales detail screen for a tapped transaction, passing only its id.
 */
package ps.ooredoo.fawriExpress.features.sales.view;

import android.content.Intent;

import ps.ooredoo.fawriExpress.data.gson.ActivationListTransactionItem;
import ps.ooredoo.fawriExpress.features.salesDetail.view.SalesDetailActivity;
import ps.ooredoo.fawriExpress.utils.interfaces.OnAdapterSalesClickInterface;

class SalesItemClickListener implements OnAdapterSalesClickInterface {

    final SalesActivity activity;

    SalesItemClickListener(SalesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSalesItemClicked(ActivationListTransactionItem transactionItem) {
        //send transaction id to sales detail to load information of the selected transaction
        Intent detailIntent = SalesDetailActivity.createIntent(activity);
        // The extra is keyed by a literal string, so the detail screen must read the same key to
        // find the id.
        detailIntent.putExtra("ps.ooredoo.fawriExpress.EXTRA_TRANSACTION_ID", transactionItem.getId());
        // If a detail activity is already in the task, the activities above it are cleared so that
        // no second copy is stacked.
        detailIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(detailIntent);
    }
}
