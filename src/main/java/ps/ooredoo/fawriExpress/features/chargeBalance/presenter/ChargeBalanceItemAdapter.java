/*
 * Shows ProductModel entries as balance tiles in a RecyclerView and passes a tapped entry to the
 * listener given at construction. Each row inflates item_charge_balance. Its ViewHolder binds the
 * views with ButterKnife and styles the tile according to the product id. Taps go to
 * PackageClickListener, which reaches the adapter's activity, items and listener fields through
 * the holder, so those fields must stay set while rows are on screen.
 */
package ps.ooredoo.fawriExpress.features.chargeBalance.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ProductModel;
import ps.ooredoo.fawriExpress.utils.interfaces.OnSelectThreeGPackageClickInterface;

public class ChargeBalanceItemAdapter extends RecyclerView.Adapter<ChargeBalanceItemAdapter.ViewHolder> {
    private final String tag = ChargeBalanceItemAdapter.class.getSimpleName();
    /**
     * Held as passed in. A null list gives zero rows, so bindBalance is never reached for a null
     * list.
     */
    List<ProductModel> items;
    Activity activity;
    OnSelectThreeGPackageClickInterface listener;

    public ChargeBalanceItemAdapter(Activity activity, List<ProductModel> items, OnSelectThreeGPackageClickInterface listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_charge_balance, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The holder does the styling and click wiring, so each rebind sets every attribute again
        // for the new position.
        holder.bindBalance(position);
    }


    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        else{
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        // Enclosing adapter, read by PackageClickListener
        final ChargeBalanceItemAdapter adapter = ChargeBalanceItemAdapter.this;

        @BindView(R.id.linearLayout_balance)
        LinearLayout mBalanceLinearLayout;

        @BindView(R.id.textView_balance_price)
        TextView mBalancePriceTextView;

        @BindView(R.id.textView_balance_description)
        TextView mBalanceDescriptionTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both branches set visibility, text size, padding and background, because a recycled
         * holder still has the values of the last row it showed. Example: a holder that showed an
         * id "-1" tile and is rebound to any other id gets its price view back, text size 20, zero
         * padding and the default background.
         */
        private void bindBalance(int position) {
            ProductModel productModel = items.get(position);
            // An id of exactly "-1" picks the special style, which hides the price view and shows
            // only the enlarged description.
            if (productModel.getId().equals("-1")) {
                mBalancePriceTextView.setVisibility(View.GONE);
                mBalanceDescriptionTextView.setTextSize(22);
                mBalanceDescriptionTextView.setPadding(0, -20, 0, 0);
                mBalanceLinearLayout.setBackground(activity.getResources().getDrawable(R.drawable.custom_rectangle_charge_balance_special));
            } else {
                mBalancePriceTextView.setVisibility(View.VISIBLE);
                mBalanceDescriptionTextView.setTextSize(20);
                mBalanceDescriptionTextView.setPadding(0, 0, 0, 0);
                mBalanceLinearLayout.setBackground(activity.getResources().getDrawable(R.drawable.custom_rectangle_charge_balance_default));
                // The price is only set here, since the special branch hides the price view.
                mBalancePriceTextView.setText(productModel.getBundleOrder());
            }

            mBalanceDescriptionTextView.setText(productModel.getLabel1());

            // A new listener is attached on each bind. At click time it resolves the row with
            // getAdapterPosition, not with the position bound here.
            mBalanceLinearLayout.setOnClickListener(new PackageClickListener(this));
        }
    }
}
