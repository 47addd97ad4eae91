/*
 * ButterKnife binding for a feature row. The constructor looks up the row's container, title text
 * and icon views in the inflated view and assigns them to the holder's package-visible fields,
 * failing at bind time and naming the field if an id is missing or has another type. unbind nulls
 * those fields and the target.
 */
package ps.ooredoo.fawriExpress.features.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class FeatureItemAdapter$FeatureViewHolder_ViewBinding implements Unbinder {
  private FeatureItemAdapter.FeatureViewHolder target;

  public FeatureItemAdapter$FeatureViewHolder_ViewBinding(FeatureItemAdapter.FeatureViewHolder target,
      View source) {
    this.target = target;

    target.mFeatureRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_feature, "field 'mFeatureRelativeLayout'", RelativeLayout.class);
    target.mFeatureNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_feature_name, "field 'mFeatureNameTextView'", TextView.class);
    target.mFeatureImageView = Utils.findRequiredViewAsType(source, R.id.imageView_feature_image, "field 'mFeatureImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Returning when target is already null makes a second unbind call harmless.
    if (target == null) return;
    target.mFeatureRelativeLayout = null;
    target.mFeatureNameTextView = null;
    target.mFeatureImageView = null;
    target = null;
  }
}
