/*
 * Binds the msisdn of each SearchResult into a row inflated from item_sim_program, and hands the
 * whole SearchResult of a tapped row to the listener. One results list is read by getItemCount,
 * bind and the click handler. setResults swaps that list and redraws every row, and a null list
 * shows no rows.
 */
package ps.ooredoo.fawriExpress.features.simInfo.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.SearchResult;
import ps.ooredoo.fawriExpress.utils.interfaces.OnAdapterMsisdnClickInterface;

/**
 * Lists the free numbers a search returned and reports the tapped one to the listener.
 */
public class SimSearchResultAdapter extends RecyclerView.Adapter<SimSearchResultAdapter.ViewHolder> {
    /**
     * Used only to resolve the row's text color resource.
     */
    private Activity activity;
    private List<SearchResult> results;
    private OnAdapterMsisdnClickInterface listener;

    public SimSearchResultAdapter(Activity activity, List<SearchResult> results, OnAdapterMsisdnClickInterface listener) {
        this.activity = activity;
        this.results = results;
        this.listener = listener;
    }

    /**
     * Replaces the shown numbers with the results of a later search.
     */
    public void setResults(List<SearchResult> results) {
        this.results = results;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before results are set the count is 0, so bind is never reached with a null list.
        return results == null ? 0 : results.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sim_program, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mMsisdnTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            mMsisdnTextView = itemView.findViewById(R.id.textView_sim_program);
        }

        private void bind(int position) {
            // The position indexes results directly, so position 2 shows the third result's
            // msisdn.
            mMsisdnTextView.setText(results.get(position).getMsisdn());
            mMsisdnTextView.setTextColor(activity.getResources().getColor(R.color.colorMainText));
            mMsisdnTextView.setOnClickListener(v -> {
                // The position is read at click time, not taken from bind, so a row moved since
                // binding reports its current item; it is NO_POSITION while the holder is detached
                // or pending an update, and indexing with it would throw.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onAdapterMsisdnClick(results.get(getAdapterPosition()));
            });
        }
    }
}
