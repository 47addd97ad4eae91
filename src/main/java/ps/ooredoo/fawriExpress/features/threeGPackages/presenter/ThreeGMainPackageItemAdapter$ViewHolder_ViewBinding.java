/*
 * Binds the views of an outer package row to the matching ViewHolder fields, and clears them
 * again. The constructor looks up each view by its layout id and casts it to the field's type.
 * unbind() nulls the same fields and can be called only once per binding.
 */
package ps.ooredoo.fawriExpress.features.threeGPackages.presenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class ThreeGMainPackageItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThreeGMainPackageItemAdapter.ViewHolder target;

  /**
   * Each lookup goes through ButterKnife's findRequiredViewAsType, which throws when the id is
   * missing from the inflated layout or the view has another type. The quoted field name is used
   * in that error message.
   */
  public ThreeGMainPackageItemAdapter$ViewHolder_ViewBinding(
      ThreeGMainPackageItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mPackageNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_package_name, "field 'mPackageNameTextView'", TextView.class);
    target.mRenewablePackagesRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_package, "field 'mRenewablePackagesRelativeLayout'", RelativeLayout.class);
    target.mRenewablePackagesFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout_packages, "field 'mRenewablePackagesFrameLayout'", FrameLayout.class);
    target.mRenewablePackagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_packages, "field 'mRenewablePackagesRecyclerView'", RecyclerView.class);
    target.mExpandRenewableArrowImageView = Utils.findRequiredViewAsType(source, R.id.imageView_expand_arrow, "field 'mExpandRenewableArrowImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThreeGMainPackageItemAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind on this object
    // fails the check above.
    this.target = null;

    target.mPackageNameTextView = null;
    target.mRenewablePackagesRelativeLayout = null;
    target.mRenewablePackagesFrameLayout = null;
    target.mRenewablePackagesRecyclerView = null;
    target.mExpandRenewableArrowImageView = null;
  }
}
