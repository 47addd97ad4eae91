/*
 * Binds the card, icon and name views of an etopup bundle row holder, and clears them on unbind.
 */
package ps.ooredoo.fawriExpress.features.etopup.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class EtopupPackageBundleItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EtopupPackageBundleItemAdapter.ViewHolder target;

  public EtopupPackageBundleItemAdapter$ViewHolder_ViewBinding(
      EtopupPackageBundleItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or the view has the wrong type,
    // and the field description is named in the message.
    target.mBundleCardView = Utils.findRequiredViewAsType(source, R.id.cardView_bundle, "field 'mBundleCardView'", CardView.class);
    target.mBundleIconImageView = Utils.findRequiredViewAsType(source, R.id.imageView_bundle_icon, "field 'mBundleIconImageView'", ImageView.class);
    target.mBundleNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_bundle_name, "field 'mBundleNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    EtopupPackageBundleItemAdapter.ViewHolder target = this.target;
    // The binding is single-use, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same three fields the constructor set, so the holder drops every view it was
    // given.
    target.mBundleCardView = null;
    target.mBundleIconImageView = null;
    target.mBundleNameTextView = null;
  }
}
