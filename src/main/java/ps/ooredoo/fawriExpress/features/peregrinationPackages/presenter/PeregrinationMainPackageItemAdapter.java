/*
 * Lists peregrination categories, given as ThreeGMainItemModel items, in a RecyclerView. Each row
 * shows the category's package name and a nested vertical list built by
 * PeregrinationMainDetailPackageItemAdapter. Every nested list receives the adapter's single
 * packages list, so every row shows the same products. A selection in a nested list reaches this
 * adapter's listener through PackageSelectDelegate.
 */
package ps.ooredoo.fawriExpress.features.peregrinationPackages.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ThreeGMainItemModel;
import ps.ooredoo.fawriExpress.data.gson.ProductModel;
import ps.ooredoo.fawriExpress.utils.interfaces.OnSelectThreeGPackageClickInterface;

public class PeregrinationMainPackageItemAdapter extends RecyclerView.Adapter<PeregrinationMainPackageItemAdapter.ViewHolder> {
    private final String tag = PeregrinationMainPackageItemAdapter.class.getSimpleName();

    private Activity activity;
    private List<ThreeGMainItemModel> items;
    private List<ProductModel> packages;
    private int color;
    /**
     * Package-private so that PackageSelectDelegate can read it through getOwnerAdapter.
     */
    OnSelectThreeGPackageClickInterface listener;
    /**
     * Holds only the detail adapter created by the most recent bind. Every bind, including a
     * rebind of a recycled row, creates a new one and overwrites this field.
     */
    private PeregrinationMainDetailPackageItemAdapter detailAdapter;

    public PeregrinationMainPackageItemAdapter(Activity activity, List<ThreeGMainItemModel> items, List<ProductModel> packages, int color, OnSelectThreeGPackageClickInterface listener) {
        this.activity = activity;
        this.items = items;
        this.packages = packages;
        this.color = color;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row views itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_peregrination, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bindItem(position);
    }

    /**
     * PeregrinationMainPackageItemAdapter view holder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mPackageNameTextView;

        RecyclerView mHajjUmraDetailRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        // gives the package-select delegate access to the enclosing adapter
        PeregrinationMainPackageItemAdapter getOwnerAdapter() {
            return PeregrinationMainPackageItemAdapter.this;
        }

        /**
         * setup detail recyclerView
         */
        private void setupDetailList() {
            // Instantiate a new Adapter
            detailAdapter = new PeregrinationMainDetailPackageItemAdapter(activity, packages, color, new PackageSelectDelegate(this));
            // Linear Layout Manager
            mHajjUmraDetailRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            // The nested list's own size is declared independent of its contents, so adapter
            // changes do not trigger re-measuring it.
            mHajjUmraDetailRecyclerView.setHasFixedSize(true);
            // Setting the Adapter with the recyclerview
            mHajjUmraDetailRecyclerView.setAdapter(detailAdapter);
        }

        /**
         * bind data to UI elements
         */
        private void bindItem(int position) {
            // show the package name of the item at this position
            ThreeGMainItemModel mThreeGMainItemModel = items.get(position);
            mPackageNameTextView.setText(mThreeGMainItemModel.getPackageName());

            // setup detail recyclerView
            setupDetailList();
        }
    }
}
