/*
 * Shows a list of package models as clickable cards and passes taps on active packages to a
 * listener. Each card takes its background and icon tint from the model's color and loads its icon
 * by URL through Glide. Text color depends on the tab and the category order. The inner ViewHolder
 * reads the adapter's list, activity and listener directly, so all binding and click handling
 * happen there.
 */
package ps.ooredoo.fawriExpress.features.minutesChargePackages.presenter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.MinutesThreeGPackageModel;
import ps.ooredoo.fawriExpress.features.minutesChargePackages.view.MinutesChargePackagesActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedData;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.GlideApp;
import ps.ooredoo.fawriExpress.utils.interfaces.OnSelectTabCardInterface;

public class MinutesChargePackageItemAdapter extends RecyclerView.Adapter<MinutesChargePackageItemAdapter.ViewHolder> {

    private final String tag = MinutesChargePackagesActivity.class.getSimpleName();

    private Activity activity;
    private List<MinutesThreeGPackageModel> packages;
    /**
     * Only compared with 2 in bindModel, where tab 2 together with category order 2 selects black
     * text.
     */
    private Integer tabType;
    private OnSelectTabCardInterface cardSelectListener;

    public MinutesChargePackageItemAdapter(Activity activity, List<MinutesThreeGPackageModel> packages, Integer tabType, OnSelectTabCardInterface cardSelectListener) {
        this.activity = activity;
        this.packages = packages;
        this.tabType = tabType;
        this.cardSelectListener = cardSelectListener;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return packages == null ? 0 : packages.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_minutes_3g_package, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindModel(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CardView mPackageBackgroundCardView;
        TextView mPackageNameTextView;
        ImageView mCategoryIconImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three view fields through the generated binding class, so it must run
            // before the listener is set on the card below.
            ButterKnife.bind(this, itemView);

            // Only the card is wired for clicks, and onClick checks for it again.
            mPackageBackgroundCardView.setOnClickListener(this);
        }


        private void bindModel(int position) {
            MinutesThreeGPackageModel model = packages.get(position);
            // Colors are stored without the leading hash, so "FF0000" becomes "#FF0000";
            // Color.parseColor throws IllegalArgumentException on a malformed value. With no
            // color, the card background is left unchanged.
            if (model.getMobileNormalColor() != null && !model.getMobileNormalColor().isEmpty()) {
                mPackageBackgroundCardView.setCardBackgroundColor(Color.parseColor("#" + model.getMobileNormalColor()));
            }

            mPackageNameTextView.setText(model.getPackageName());
            // Both branches set a color because holders are recycled, and a black label would
            // otherwise carry over to the next item.
            if (tabType == 2 && model.getCategoryOrder() == 2) {
                mPackageNameTextView.setTextColor(activity.getResources().getColor(R.color.colorBlack));
            } else {
                mPackageNameTextView.setTextColor(activity.getResources().getColor(R.color.colorWhite));
            }
            if (model.getIcon() != null && !model.getIcon().isEmpty()) {
                // The icon field is a path appended to the shared base URL.
                String imageUrl = AppSharedData.GET_IMAGE_URL + model.getIcon();

                // Disk caching is off, so the image is fetched again unless Glide's memory cache
                // still holds it.
                GlideApp.with(activity).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.NONE).into(mCategoryIconImageView);

                if (model.getMobileNormalColor() != null && !model.getMobileNormalColor().isEmpty()) {
                    // Tints the icon with the card color, or clears the tint so a recycled holder
                    // does not keep the previous item's tint.
                    androidx.core.widget.ImageViewCompat.setImageTintList(mCategoryIconImageView,
                            ColorStateList.valueOf(Color.parseColor("#" + model.getMobileNormalColor())));
                } else {
                    androidx.core.widget.ImageViewCompat.setImageTintList(mCategoryIconImageView, null);
                }
            } else {
                // Clearing cancels any pending load and empties the view, so a recycled holder
                // does not show the previous item's icon.
                GlideApp.with(activity).clear(mCategoryIconImageView);
            }

        }

        @Override
        public void onClick(View v) {
            if (v == mPackageBackgroundCardView) {
                // Connectivity is checked first: offline taps only show a toast and never reach
                // the listener, whether or not the package is active.
                if (AppSharedMethods.isNetworkConnected(activity)) {
                    int position = getAdapterPosition();
                    // NO_POSITION occurs when the holder was removed or the data changed before
                    // layout caught up; the tap is then dropped.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    MinutesThreeGPackageModel model = packages.get(position);
                     // Taps on inactive packages are ignored without any message.
                     if (model.getActive() ) {
                         cardSelectListener.onSelectTabCard(model);
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
