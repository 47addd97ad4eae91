/*
 * Connects the four views of a detail package row to the fields of
 * PeregrinationMainDetailPackageItemAdapter.ViewHolder, and clears them again on unbind. Each
 * lookup in the row's root view fails with an exception if the id is missing or the view has the
 * wrong type.
 */
package ps.ooredoo.fawriExpress.features.peregrinationPackages.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class PeregrinationMainDetailPackageItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PeregrinationMainDetailPackageItemAdapter.ViewHolder holder;

  public PeregrinationMainDetailPackageItemAdapter$ViewHolder_ViewBinding(PeregrinationMainDetailPackageItemAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // The quoted field name is used only in the error message when the lookup fails.
    holder.mPackageNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_package_name, "field 'mPackageNameTextView'", TextView.class);
    holder.mPakcageDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.textView_package_description, "field 'mPakcageDescriptionTextView'", TextView.class);
    holder.mPackageActivateTextView = Utils.findRequiredViewAsType(source, R.id.textView_package_activate, "field 'mPackageActivateTextView'", TextView.class);
    // The border is taken as a plain View, so its type is not checked.
    holder.mBoarderView = Utils.findRequiredView(source, R.id.view_boarder, "field 'mBoarderView'");
  }

  @Override
  public void unbind() {
    PeregrinationMainDetailPackageItemAdapter.ViewHolder holder = this.holder;
    // A second unbind throws, because the first call clears the holder reference.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mPackageNameTextView = null;
    holder.mPakcageDescriptionTextView = null;
    holder.mPackageActivateTextView = null;
    holder.mBoarderView = null;
  }
}
