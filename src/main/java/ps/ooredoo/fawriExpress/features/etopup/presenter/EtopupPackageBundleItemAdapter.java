/*
 * RecyclerView adapter that shows etopup bundles as cards, each with a name and a remotely loaded
 * icon. Each bind fills a row from the Tab at that position and attaches a BundleClickListener.
 * That listener reads this adapter's bundles, activity and listener back through the holder, which
 * is why those fields are package-private.
 */
package ps.ooredoo.fawriExpress.features.etopup.presenter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.Tab;
import ps.ooredoo.fawriExpress.utils.AppSharedData;
import ps.ooredoo.fawriExpress.utils.GlideApp;
import ps.ooredoo.fawriExpress.utils.interfaces.OnSelectEtopupBundleClickInterface;

public class EtopupPackageBundleItemAdapter extends RecyclerView.Adapter<EtopupPackageBundleItemAdapter.ViewHolder> {

  private final String simpleName = EtopupPackageBundleItemAdapter.class.getSimpleName();
  /**
   * Backing list. Its indices must line up with adapter positions, because the click listener
   * indexes it with getAdapterPosition.
   */
  List<Tab> bundles;
  Activity  activity;

  OnSelectEtopupBundleClickInterface listener;


  public EtopupPackageBundleItemAdapter(Activity activity, List<Tab> bundles, OnSelectEtopupBundleClickInterface listener) {
    this.activity = activity;
    this.bundles = bundles;
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.bindItem(position);
  }

  @Override
  public int getItemCount() {
    // A null list gives zero rows.
    return bundles != null ? bundles.size() : 0;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_etopup_bundle, parent, false));
  }


  public class ViewHolder extends RecyclerView.ViewHolder {

    // Owning adapter, read by BundleClickListener
    final EtopupPackageBundleItemAdapter adapter = EtopupPackageBundleItemAdapter.this;

    CardView  mBundleCardView;
    ImageView mBundleIconImageView;
    TextView  mBundleNameTextView;


    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }


    private void bindItem(int position) {
      Tab bundle = bundles.get(position);
      mBundleNameTextView.setText(bundle.getTabName());
      // Plain concatenation with no separator added, so any slash between base and icon path must
      // come from one of the two values.
      String iconUrl = AppSharedData.GET_IMAGE_URL + bundle.getIcon();
      // DiskCacheStrategy.NONE makes Glide skip its disk cache, so an icon not held in memory is
      // downloaded again.
      GlideApp.with(activity)
             .load(iconUrl)
             .diskCacheStrategy(DiskCacheStrategy.NONE)
             .into(mBundleIconImageView);
      // The icon is tinted black whatever colours the downloaded image has.
      ImageViewCompat.setImageTintList(mBundleIconImageView, ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.colorBlack)));

      // A fresh listener is attached per bind. It looks up the position only when clicked.
      mBundleCardView.setOnClickListener(new BundleClickListener(this));
    }
  }
}
