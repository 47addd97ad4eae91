/*
 * Binds the single text view of a dealer row holder, and clears it on unbind.
 */
package ps.ooredoo.fawriExpress.features.etopup.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class ChooseDealerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseDealerAdapter.ViewHolder target;

  public ChooseDealerAdapter$ViewHolder_ViewBinding(ChooseDealerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no textView_sim_program or that view is not a TextView.
    target.mSimProgramTextView = Utils.findRequiredViewAsType(source, R.id.textView_sim_program, "field 'mSimProgramTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws.
    ChooseDealerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimProgramTextView = null;
  }
}
