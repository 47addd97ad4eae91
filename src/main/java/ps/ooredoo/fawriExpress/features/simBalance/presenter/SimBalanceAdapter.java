/*
 * RecyclerView adapter that lists inventory items by name and highlights a single selected row.
 * ViewHolder.bind colours each label by comparing its position with selectedPosition, which all
 * holders share. A tap moves selectedPosition, asks the adapter to rebind the old and new rows,
 * and passes the tapped item to the balance click listener. selectedPosition starts at -1, so no
 * row is highlighted until the first tap.
 */
package ps.ooredoo.fawriExpress.features.simBalance.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.InventoryListItemResponse;
import ps.ooredoo.fawriExpress.utils.interfaces.OnAdapterBalanceClickInterface;

public class SimBalanceAdapter extends RecyclerView.Adapter<SimBalanceAdapter.ViewHolder> {
    private final String className = SimBalanceAdapter.class.getSimpleName();
    /**
     * -1 means nothing is selected; it matches no row position, so every row draws unselected.
     */
    private int selectedPosition = -1;
    private Activity activity;
    private List<InventoryListItemResponse> items;
    private OnAdapterBalanceClickInterface balanceClickListener;

    public SimBalanceAdapter(Activity activity, List<InventoryListItemResponse> items, OnAdapterBalanceClickInterface balanceClickListener) {
        this.activity = activity;
        this.items = items;
        this.balanceClickListener = balanceClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sim_program, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bind(i);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView mSimProgramTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills mSimProgramTextView through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {

        }

        private void bind(int position) {
            InventoryListItemResponse item = items.get(position);
            mSimProgramTextView.setText(item.getItemName());
            // The selected row gets the highlight background and text colour; every other row gets
            // colorTrans and colorMainText.
            mSimProgramTextView.setBackgroundColor(selectedPosition == position ? activity.getResources().getColor(R.color.colorSelectedSIMProgramBackground) : activity.getResources().getColor(R.color.colorTrans));
            mSimProgramTextView.setTextColor(selectedPosition == position ? activity.getResources().getColor(R.color.colorSelectedSIMProgramColor) : activity.getResources().getColor(R.color.colorMainText));

            mSimProgramTextView.setOnClickListener(v -> {
                // NO_POSITION means the holder is no longer tied to an adapter row, so the tap is
                // ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Rebinding the previous row first clears its highlight; the new row is then
                // rebound with the highlight.
                notifyItemChanged(selectedPosition);
                selectedPosition = getAdapterPosition();
                notifyItemChanged(selectedPosition);
                // The item is read at the current adapter position rather than the bound position,
                // so it follows any shift in the list since binding.
                balanceClickListener.OnAdapterBalanceClick(items.get(getAdapterPosition()));
            });

        }
    }
}
