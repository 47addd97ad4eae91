/*
 * Shows the home screen's feature tiles in a RecyclerView. Each row is inflated from the feature
 * layout, bound by ButterKnife, and displays an item's title and drawable. A tap on the row's
 * container passes that item to the listener given to the constructor. setItems replaces the whole
 * list and redraws every row.
 */
package ps.ooredoo.fawriExpress.features.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.DrawableListItem;
import ps.ooredoo.fawriExpress.utils.interfaces.OnMainFeatureClickInterface;

public class FeatureItemAdapter extends RecyclerView.Adapter<FeatureItemAdapter.FeatureViewHolder> {

    private final String className = FeatureItemAdapter.class.getSimpleName();

    private List<DrawableListItem> items;
    private OnMainFeatureClickInterface clickListener;

    public FeatureItemAdapter(List<DrawableListItem> items, OnMainFeatureClickInterface clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    public void setItems(List<DrawableListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(FeatureViewHolder holder, int position) {
        // Binding is delegated to the holder, which reads items directly because it is an inner
        // class of this adapter.
        holder.bindData(position);
    }

    @Override
    public FeatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_feature, parent, false);
        return new FeatureViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be created before any items exist.
        return (items != null) ? items.size() : 0;
    }

    public class FeatureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RelativeLayout mFeatureRelativeLayout;

        TextView mFeatureNameTextView;

        ImageView mFeatureImageView;

        public FeatureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindData(int position){
            DrawableListItem item = items.get(position);
            mFeatureNameTextView.setText(item.getTitle());
            mFeatureImageView.setImageDrawable(item.getIcon());

            // The holder itself is the listener, so rebinding a recycled row reuses the same
            // object instead of creating one per bind.
            mFeatureRelativeLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, not captured in bindData, because a recycled or
            // moved row can show a different item. NO_POSITION, for example while a layout after
            // setItems is pending, is ignored so get is never called with -1.
            int position = getAdapterPosition();
            if (view == mFeatureRelativeLayout && position != RecyclerView.NO_POSITION)
                clickListener.onMainFeatureClick(items.get(position));
        }

    }
}
