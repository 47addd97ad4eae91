/*
 * Binds the three views of one package card into the view holder's fields and releases them again.
 * The constructor looks each view up by id in the inflated item view. unbind nulls those fields
 * and its own target reference, so a second call throws.
 */
package ps.ooredoo.fawriExpress.features.minutesChargePackages.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class MinutesChargePackageItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MinutesChargePackageItemAdapter.ViewHolder target;

  public MinutesChargePackageItemAdapter$ViewHolder_ViewBinding(MinutesChargePackageItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the string names
    // the field in that message.
    target.mPackageBackgroundCardView = Utils.findRequiredViewAsType(source, R.id.cardView_package_background, "field 'mPackageBackgroundCardView'", CardView.class);
    target.mPackageNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_package_name, "field 'mPackageNameTextView'", TextView.class);
    target.mCategoryIconImageView = Utils.findRequiredViewAsType(source, R.id.imageView_category_icon, "field 'mCategoryIconImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MinutesChargePackageItemAdapter.ViewHolder target = this.target;
    // The target reference doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPackageBackgroundCardView = null;
    target.mPackageNameTextView = null;
    target.mCategoryIconImageView = null;
  }
}
