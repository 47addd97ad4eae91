/*
 * Lists key-value pairs as tappable rows and tracks one selected row. Each bind shows the pair's
 * value and colors the row by whether it is selected. A tap moves the selection, requests a redraw
 * of the old and new rows, and reports the tapped pair to the listener.
 */
package ps.ooredoo.fawriExpress.features.advanceSearch.presenter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.KeyValuePair;
import ps.ooredoo.fawriExpress.utils.interfaces.OnAdapterStatusClickInterface;

public class SimRegActivationStatusAdapter extends RecyclerView.Adapter<SimRegActivationStatusAdapter.ViewHolder> {
    private final String TAG = SimRegActivationStatusAdapter.class.getSimpleName();
    private Activity activity;
    private List<KeyValuePair> items;
    private OnAdapterStatusClickInterface listener;
    /**
     * Index of the selected row, where -1 means none. This is the only selection state, and bind
     * reads it to pick the colors.
     */
    private int selectedPosition = -1;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mSimProgramTextView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View view) {
        }

        private void bind(int i) {
            Resources resources;
            int i2;
            // i must be a valid index into items, which holds because getItemCount reports the
            // list size.
            KeyValuePair keyValuePair = (KeyValuePair) SimRegActivationStatusAdapter.this.items.get(i);
            this.mSimProgramTextView.setText(keyValuePair.getValue());
            TextView textView = this.mSimProgramTextView;
            // The selected row gets the selection background, and every other row is transparent.
            if (SimRegActivationStatusAdapter.this.selectedPosition == i) {
                resources = SimRegActivationStatusAdapter.this.activity.getResources();
                i2 = R.color.colorSelectedSIMProgramBackground;
            } else {
                resources = SimRegActivationStatusAdapter.this.activity.getResources();
                i2 = R.color.colorTrans;
            }
            textView.setBackgroundColor(resources.getColor(i2));
            // i2 is reused for the text color and preset to the selection text color, so the
            // selected branches below keep that value and only unselected rows replace it.
            i2 = R.color.colorSelectedSIMProgramColor;
            // An unselected row 0 is drawn in the hint color, and other unselected rows in the
            // main text color. For example, with selectedPosition 2, row 0 gets hint-colored text
            // on a transparent background, and row 2 gets both selection colors.
            if (i == 0) {
                TextView textView2 = this.mSimProgramTextView;
                if (SimRegActivationStatusAdapter.this.selectedPosition == i) {
                    resources = SimRegActivationStatusAdapter.this.activity.getResources();
                } else {
                    resources = SimRegActivationStatusAdapter.this.activity.getResources();
                    i2 = R.color.colorEditTextHint;
                }
                textView2.setTextColor(resources.getColor(i2));
            } else {
                TextView textView3 = this.mSimProgramTextView;
                if (SimRegActivationStatusAdapter.this.selectedPosition == i) {
                    resources = SimRegActivationStatusAdapter.this.activity.getResources();
                } else {
                    resources = SimRegActivationStatusAdapter.this.activity.getResources();
                    i2 = R.color.colorMainText;
                }
                textView3.setTextColor(resources.getColor(i2));
            }
            // The listener is set again on every bind and reads getAdapterPosition() at click time
            // rather than the bound i, so it follows rows that have moved since they were bound.
            this.mSimProgramTextView.setOnClickListener(view -> {
                // Clicks are ignored while getAdapterPosition() returns -1.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // refresh the previously selected row and the newly selected one
                    SimRegActivationStatusAdapter.this.notifyItemChanged(SimRegActivationStatusAdapter.this.selectedPosition);
                    SimRegActivationStatusAdapter.this.selectedPosition = getAdapterPosition();
                    SimRegActivationStatusAdapter.this.notifyItemChanged(SimRegActivationStatusAdapter.this.selectedPosition);
                    // The listener receives the pair at the new position after both redraws have
                    // been requested.
                    SimRegActivationStatusAdapter.this.listener.onStatusClicked((KeyValuePair) SimRegActivationStatusAdapter.this.items.get(getAdapterPosition()));
                }
            });
        }
    }

    public SimRegActivationStatusAdapter(Activity activity, List<KeyValuePair> list, OnAdapterStatusClickInterface onAdapterStatusClickInterface) {
        this.activity = activity;
        this.items = list;
        this.listener = onAdapterStatusClickInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row itself, and passing the parent
        // still applies its layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sim_program, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return this.items == null ? 0 : this.items.size();
    }
}
