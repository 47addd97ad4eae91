/*
 * Binds the adapter row's text view. ButterKnife.bind in the ViewHolder constructor finds this
 * class by the holder's nested class name plus the suffix and runs this constructor, which fails,
 * naming the field, if the id is missing or is not a TextView.
 */
package ps.ooredoo.fawriExpress.features.advanceSearch.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ps.ooredoo.fawriExpress.R;

public class SimRegActivationStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SimRegActivationStatusAdapter.ViewHolder target;

    public SimRegActivationStatusAdapter$ViewHolder_ViewBinding(SimRegActivationStatusAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.mSimProgramTextView = Utils.findRequiredViewAsType(view, R.id.textView_sim_program, "field 'mSimProgramTextView'", TextView.class);
    }

    public void unbind() {
    }
}
