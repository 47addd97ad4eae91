/*
 * Shows activation transactions as rows of the item_sale layout, each with the client number, a
 * status text and an approved or rejected icon. The adapter owns the list and the preview flag;
 * onBindViewHolder delegates to the ViewHolder, which reads its item from the adapter's list by
 * position. Taps on the preview icon go to the OnAdapterSalesClickInterface listener with the
 * tapped item, but only while the network is connected; otherwise a toast asks the user to check
 * the connection.
 */
package ps.ooredoo.fawriExpress.features.sales.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ActivationListTransactionItem;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.interfaces.OnAdapterSalesClickInterface;

public class ItemTransactionAdapter extends RecyclerView.Adapter<ItemTransactionAdapter.ViewHolder> {
    private final String tag = ItemTransactionAdapter.class.getSimpleName();
    private Activity activity;
    private OnAdapterSalesClickInterface listener;
    private List<ActivationListTransactionItem> items;
    /**
     * Fixed at construction, so every row either shows a clickable preview icon or hides it.
     */
    private boolean previewEnabled;


    public ItemTransactionAdapter(Activity activity,List<ActivationListTransactionItem> items,
            boolean previewEnabled,OnAdapterSalesClickInterface listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.previewEnabled = previewEnabled;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row; passing null
     * leaves zero rows because getItemCount guards it.
     */
    public void setItems(List<ActivationListTransactionItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<ActivationListTransactionItem> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bindItem(i);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout's params apply.
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale,parent,false));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mClientNoTextView;
        TextView mTransactionStatusTextView;
        ImageView mTransactionStatusImageView;
        ImageView mPreviewTransactionImageView;

        public ViewHolder(View view) {
            super(view);
            // Fills the four view fields through the matching ViewBinding class, which fails at
            // once if item_sale lacks one of them.
            ButterKnife.bind(this, view);
        }

        private void showApprovedStatus(){
            mTransactionStatusImageView.setImageDrawable(activity.getResources().getDrawable(
                    R.drawable.ic_sales_item_approved));
        }

        private void showRejectedStatus(){
            mTransactionStatusImageView.setImageDrawable(activity.getResources().getDrawable(
                    R.drawable.ic_sales_item_rejected));
        }

        private void bindItem(int position){
            ActivationListTransactionItem transactionItem = items.get(position);
            mClientNoTextView.setText(transactionItem.getMsisdn());
            // The approval status name wins when present; otherwise the activation status name is
            // shown, which may itself be null.
            String statusString =transactionItem.getApprovalStatusName() != null ?
                    transactionItem.getApprovalStatusName()
                    : transactionItem.getActivationStatusNAme();
            mTransactionStatusTextView.setText(statusString);
            if (previewEnabled) {
                mPreviewTransactionImageView.setVisibility(View.VISIBLE);
                mPreviewTransactionImageView.setOnClickListener(this);
            }
            else {
                // INVISIBLE keeps the icon's space so rows line up; no click listener is set in
                // this branch.
                mPreviewTransactionImageView.setVisibility(View.INVISIBLE);
            }

            // Approval status "4" and a missing status are both shown as rejected
            if (transactionItem.getApprovalStatus() != null) {
                if (!transactionItem.getApprovalStatus().equals("4")) {
                    showApprovedStatus();
                }
                else {
                    showRejectedStatus();
                }
            } else {
                showRejectedStatus();
            }
        }

        @Override
        public void onClick(View v) {

            if (v == mPreviewTransactionImageView) {
                if (AppSharedMethods.isNetworkConnected(activity)) {
                    // The position is read at click time, not bind time, and NO_POSITION (a row
                    // being removed or not yet laid out) is ignored so items.get never gets -1.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onSalesItemClicked(items.get(position));
                    }
                }
                else {
                    Toast.makeText(
                            activity.getApplicationContext(),
                            activity.getString(R.string.msg_check_network_connection),
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
