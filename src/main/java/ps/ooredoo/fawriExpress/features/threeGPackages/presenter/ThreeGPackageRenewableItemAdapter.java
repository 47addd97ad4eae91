/*
 * RecyclerView adapter for the packages inside one expanded main row. Each holder fills price,
 * currency and description from a ProductModel. The card type picks between two layouts for the
 * description and the period label. A tap on the item layout sends the tapped ProductModel to the
 * listener given at construction. All settings come from the constructor, and the outer adapter
 * builds a new instance on each expand.
 */
package ps.ooredoo.fawriExpress.features.threeGPackages.presenter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ProductModel;
import ps.ooredoo.fawriExpress.utils.interfaces.OnSelectThreeGPackageClickInterface;

public class ThreeGPackageRenewableItemAdapter
        extends RecyclerView.Adapter<ThreeGPackageRenewableItemAdapter.ViewHolder> {

    private final String logTag = ThreeGPackageRenewableItemAdapter.class.getSimpleName();
    private Activity activity;
    /**
     * Must be non-null: bindPackageItem calls equals on it. "1" selects the layout with the period
     * label hidden, and any other value shows the tinted period label.
     */
    private String cardType;
    private int periodColor;

    private OnSelectThreeGPackageClickInterface packageClickListener;

    /**
     * Kept by reference. A null list gives zero rows.
     */
    private List<ProductModel> packages;

    public ThreeGPackageRenewableItemAdapter(Activity mActivity,
                                             List<ProductModel> packages,
                                             String cardType,
                                             int periodColor,
                                             OnSelectThreeGPackageClickInterface packageClickListener) {
        this.activity = mActivity;
        this.packageClickListener = packageClickListener;
        this.cardType = cardType;
        this.periodColor = periodColor;
        this.packages = packages;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // bind view holder
        holder.bindPackageItem(position);
    }

    @Override
    public int getItemCount() {
        return packages != null ? packages.size() : 0;
    }

    @Override
    public ThreeGPackageRenewableItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Create and return new view holder
        return new ThreeGPackageRenewableItemAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_minutes_package, parent, false));
    }

    /**
     * The holder is its own click listener, so onClick can read the current adapter position at
     * tap time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout  mPackageItemLinearLayout;
        TextView  mPackageDescriptionTextView;
        TextView  mPackagePriceTextView;
        TextView  mPackagePriceCurrencyTextView;
        TextView  mPackagePeriodTextView;
        View mBoarderView;

        public ViewHolder(final View itemView)
        {
            super(itemView); // Hold it in the SuperClass, (useful step)

            // Bind views using the ButterKnife Library
            ButterKnife.bind(this, itemView);

            // The listener is set once here and not on each bind. The holder reads its current
            // position only when tapped.
            mPackageItemLinearLayout.setOnClickListener(this);
        }

        // Bind the package item at the given position to this view holder
        private void bindPackageItem(int position)
        {
            ProductModel renewablePackage = packages.get(position);
            mPackagePriceTextView.setText(renewablePackage.getLabel1());
            mPackagePriceCurrencyTextView.setText(renewablePackage.getLabel2());
            // Only the row at adapter position 6 hides its border. Every other row shows it, and
            // the view stays INVISIBLE, not GONE, so it keeps its space.
            if (getAdapterPosition() == 6) {
                mBoarderView.setVisibility(View.INVISIBLE);
            } else {
                mBoarderView.setVisibility(View.VISIBLE);
            }

            if (cardType.equals("1")) {
                mPackagePeriodTextView.setVisibility(View.GONE);
                // Description, label3 and label4 are joined with single spaces into one line, for
                // example "D", "X", "Y" gives "D X Y".
                String data = TextUtils.concat(renewablePackage.getDescription()," ",renewablePackage.getLabel3(), " ",renewablePackage.getLabel4()).toString();
                mPackageDescriptionTextView.setText(data);

            } else {

                // Here label4 moves to the period view, so the description holds only description
                // and label3 joined by " + ", for example "D + X".
                String data = TextUtils.concat(renewablePackage.getDescription()," + ",renewablePackage.getLabel3()).toString();
                mPackageDescriptionTextView.setText(data);
                mPackagePeriodTextView.setVisibility(View.VISIBLE);

                // The period label background is tinted in the same way as the outer row frame,
                // and unsupported drawable types keep their colour.
                Drawable background = mPackagePeriodTextView.getBackground();
                if (background instanceof ShapeDrawable) {
                    // cast to 'ShapeDrawable'
                    ShapeDrawable shapeDrawable = (ShapeDrawable) background;
                    shapeDrawable.getPaint().setColor(periodColor);
                } else if (background instanceof GradientDrawable) {
                    // cast to 'GradientDrawable'
                    GradientDrawable gradientDrawable = (GradientDrawable) background;
                    gradientDrawable.setColor(periodColor);
                } else if (background instanceof ColorDrawable) {
                    ColorDrawable colorDrawable = (ColorDrawable) background;
                    colorDrawable.setColor(periodColor);
                }

                mPackagePeriodTextView.setText(renewablePackage.getLabel4());
            }
        }

        @Override
        public void onClick(View v) {

            int position = getAdapterPosition();
            // NO_POSITION is skipped so that a tap landing during a removal or relayout does not
            // index into the list.
            if (v == mPackageItemLinearLayout && position != RecyclerView.NO_POSITION) {
                packageClickListener.onSelectPackageClick(packages.get(position));
            }
        }
    }
}
