/*
 * Lists the ProductModel packages of one peregrination category in a RecyclerView. Each row shows
 * label1 and label2 joined by a space as the name, label3 as the description, and an activate
 * button tinted with the adapter's color. The separator border is hidden on the last row. Clicking
 * the activate button passes that row's product to the listener supplied at construction.
 */
package ps.ooredoo.fawriExpress.features.peregrinationPackages.presenter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ProductModel;
import ps.ooredoo.fawriExpress.utils.interfaces.OnSelectThreeGPackageClickInterface;

public class PeregrinationMainDetailPackageItemAdapter extends RecyclerView.Adapter<PeregrinationMainDetailPackageItemAdapter.ViewHolder> {
    private final String tag = PeregrinationMainDetailPackageItemAdapter.class.getSimpleName();

    private Activity activity;
    /**
     * May be null, in which case the list shows no rows.
     */
    private List<ProductModel> items;
    /**
     * This is a resolved color value, not a resource id, because it is set directly on the
     * button's drawable.
     */
    private int color;
    private OnSelectThreeGPackageClickInterface listener;

    public PeregrinationMainDetailPackageItemAdapter(Activity activity, List<ProductModel> items, int color, OnSelectThreeGPackageClickInterface listener) {
        this.activity = activity;
        this.items = items;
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
                .inflate(R.layout.item_peregrination_package, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Binding is delegated to the holder, which reads items and color from the enclosing
        // adapter.
        holder.bindItem(position);
    }

    /**
     * PeregrinationMainDetailPackageItemAdapter view holder
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mPackageNameTextView;

        TextView mPakcageDescriptionTextView;

        TextView mPackageActivateTextView;

        View mBoarderView;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife looks up the generated ViewHolder_ViewBinding, which writes the four
            // view fields directly, so they must stay accessible to it.
            ButterKnife.bind(this, itemView);
        }

        /**
         * bind data to UI elements
         */
        private void bindItem(int position) {

            // update boarder visibility
            if (position == items.size() - 1) {
                // Example: with 3 items, positions 0 and 1 show the border and position 2 hides
                // it. INVISIBLE keeps the space the border takes up.
                mBoarderView.setVisibility(View.INVISIBLE);
            } else
                mBoarderView.setVisibility(View.VISIBLE);

            ProductModel mProductModel = items.get(position);

            // update package name and description
            String packageName = TextUtils.concat(mProductModel.getLabel1()," ", mProductModel.getLabel2()).toString();
            // Example: label1 "A" and label2 "B" give the name "A B".
            mPackageNameTextView.setText(packageName);
            mPakcageDescriptionTextView.setText(mProductModel.getLabel3());

            // build package activate text view background
            // update background color depending on type of background
            Drawable buttonBackground = mPackageActivateTextView.getBackground();
            // The background drawable is recolored in place. Only ShapeDrawable, GradientDrawable
            // and ColorDrawable are tinted; any other type keeps its own color.
            if (buttonBackground instanceof ShapeDrawable) {
                ((ShapeDrawable) buttonBackground).getPaint().setColor(color);
            } else if (buttonBackground instanceof GradientDrawable) {
                ((GradientDrawable) buttonBackground).setColor(color);
            } else if (buttonBackground instanceof ColorDrawable) {
                ((ColorDrawable) buttonBackground).setColor(color);
            }

            // update click listener for package activate text view click
            mPackageActivateTextView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // check click type
            int position = getAdapterPosition();
            // The position is read at click time, so the right item is used after the list shifts.
            // A click during a pending layout update (NO_POSITION) is ignored.
            if (view == mPackageActivateTextView && position != RecyclerView.NO_POSITION) {
                listener.onSelectPackageClick(items.get(position));
            }
        }
    }
}
