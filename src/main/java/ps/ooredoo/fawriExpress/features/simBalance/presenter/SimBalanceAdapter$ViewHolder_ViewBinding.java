/*
 * Connects SimBalanceAdapter.ViewHolder's program label to R.id.textView_sim_program when
 * constructed, and unbind later clears that field and the stored target.
 */
package ps.ooredoo.fawriExpress.features.simBalance.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class SimBalanceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SimBalanceAdapter.ViewHolder target;

    public SimBalanceAdapter$ViewHolder_ViewBinding(SimBalanceAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or is not a TextView, naming the
        // field in its message.
        target.mSimProgramTextView = Utils.findRequiredViewAsType(source, R.id.textView_sim_program, "field 'mSimProgramTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        SimBalanceAdapter.ViewHolder target = this.target;
        // A second unbind call fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSimProgramTextView = null;
    }
}
