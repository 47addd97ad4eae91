/*
 * Connects the package name text and the nested detail RecyclerView of a
 * PeregrinationMainPackageItemAdapter row to its holder fields, and clears them on unbind. Each
 * lookup fails fast if the id is missing or the view has another type.
 */
package ps.ooredoo.fawriExpress.features.peregrinationPackages.presenter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class PeregrinationMainPackageItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PeregrinationMainPackageItemAdapter.ViewHolder holder;

  public PeregrinationMainPackageItemAdapter$ViewHolder_ViewBinding(PeregrinationMainPackageItemAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.mPackageNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_package_name, "field 'mPackageNameTextView'", TextView.class);
    // Typed as RecyclerView so that the holder can attach the detail adapter to it.
    holder.mHajjUmraDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_hajj_umra_detail, "field 'mHajjUmraDetailRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PeregrinationMainPackageItemAdapter.ViewHolder holder = this.holder;
    // Unbinding twice throws, because the holder reference is cleared on the first call.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mPackageNameTextView = null;
    holder.mHajjUmraDetailRecyclerView = null;
  }
}
