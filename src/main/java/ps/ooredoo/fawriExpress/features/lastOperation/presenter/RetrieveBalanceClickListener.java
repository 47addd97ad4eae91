/*
 * Opens the retrieve-balance screen for the clicked row's transaction, passing its id, its amount
 * and a data-bundle flag as intent extras. The flag is true when the transaction type id equals 2.
 * The adapter attaches this listener in bindDetails only to rows whose status is the success text,
 * that allow cancel and that have no cancellation status. Without a network connection it shows a
 * toast instead.
 */
package ps.ooredoo.fawriExpress.features.lastOperation.presenter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.TransactionItem;
import ps.ooredoo.fawriExpress.features.retrieveBalance.view.RetrieveBalanceActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;

class RetrieveBalanceClickListener implements View.OnClickListener {
    final LastOperationItemAdapter.ViewHolder holder;

    RetrieveBalanceClickListener(LastOperationItemAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        //retrieve last operation balance
        if (AppSharedMethods.isNetworkConnected(holder.adapter.activity)) {
            /**
             * Start the retrieve balance activity
             */
            Intent retrieveBalanceIntent =
                    RetrieveBalanceActivity.createIntent(holder.adapter.activity);

            // The position is read when the click happens, not when the row was bound, so it still
            // points at the right item after the list shifts.
            final int position = holder.getAdapterPosition();
            // getAdapterPosition returns NO_POSITION (-1) while the holder is detached or its data
            // change is pending. In that case the click is ignored and the intent built above is
            // never started.
            if (position < 0) {
                return;
            }
            final TransactionItem operation = holder.adapter.operations.get(position);

            /**
             * Put the operation id into the intent
             */
            retrieveBalanceIntent.putExtra("ps.ooredoo.fawriExpress.EXTRA_LAST_OPERATION_ID",
                    operation.getId());

            /**
             * Put the operation amount into the intent
             */
            retrieveBalanceIntent.putExtra("ps.ooredoo.fawriExpress.EXTRA_LAST_OPERATION_AMOUNT",
                    operation.getAmount());

            /**
             * Put whether the operation is a data bundle into the intent
             */
            retrieveBalanceIntent.putExtra("ps.ooredoo.fawriExpress.EXTRA_LAST_OPERATION_DATA_BUNDLE",
                    operation.getTransactionTypeId() == 2);

            /**
             * Start the activity
             */
            holder.adapter.activity.startActivity(retrieveBalanceIntent);
        } else {
            Toast.makeText(holder.adapter.activity.getApplicationContext(),
                    holder.adapter.activity.getString(R.string.msg_check_network_connection),
                    Toast.LENGTH_LONG).show();
        }
    }
}
