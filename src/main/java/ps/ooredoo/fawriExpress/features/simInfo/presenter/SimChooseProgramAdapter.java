/*
 * Shows tariff package names in a RecyclerView and reports taps. Every bind sets the text,
 * background and text colour from selectedPosition and isFirstItemHint, so reused holders never
 * keep stale colours. A tap moves selectedPosition, rebinds the old and new rows, then passes the
 * tapped package to the listener.
 */
package ps.ooredoo.fawriExpress.features.simInfo.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.PackageList;
import ps.ooredoo.fawriExpress.utils.interfaces.OnAdapterPackageClickInterface;

/**
 * Lists tariff programs and reports the tapped one to the listener. One row at a time is drawn as
 * selected; with isFirstItemHint the unselected first row is drawn in hint colour.
 */
public class SimChooseProgramAdapter extends RecyclerView.Adapter<SimChooseProgramAdapter.ViewHolder> {
    /**
     * -1 means no row is selected yet.
     */
    private int selectedPosition = -1;
    private Activity activity;
    private ArrayList<PackageList> packages;
    private OnAdapterPackageClickInterface listener;
    private boolean isFirstItemHint;

    public SimChooseProgramAdapter(Activity activity, ArrayList<PackageList> packages, OnAdapterPackageClickInterface listener, boolean isFirstItemHint) {
        this.activity = activity;
        this.packages = packages;
        this.listener = listener;
        this.isFirstItemHint = isFirstItemHint;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return packages == null ? 0 : packages.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sim_program, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mSimProgramTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            mSimProgramTextView = itemView.findViewById(R.id.textView_sim_program);
        }

        private void bind(int position) {
            mSimProgramTextView.setText(packages.get(position).getPackageName());
            // The background is set on every bind because holders are reused, so unselected rows
            // must be reset to colorTrans.
            mSimProgramTextView.setBackgroundColor(selectedPosition == position ? activity.getResources().getColor(R.color.colorSelectedSIMProgramBackground) : activity.getResources().getColor(R.color.colorTrans));
            // The hint colour applies only to row 0 and only while that row is unselected, because
            // selection takes precedence on the next line.
            int textColor = isFirstItemHint && position == 0 ? R.color.colorEditTextHint : R.color.colorMainText;
            mSimProgramTextView.setTextColor(activity.getResources().getColor(selectedPosition == position ? R.color.colorSelectedSIMProgramColor : textColor));
            mSimProgramTextView.setOnClickListener(v -> {
                // A holder that has been removed or is pending layout reports NO_POSITION, and its
                // tap is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // For example, with row 1 selected, tapping row 3 rebinds row 1 as unselected,
                // sets selectedPosition to 3, and rebinds row 3 as selected.
                notifyItemChanged(selectedPosition);
                selectedPosition = getAdapterPosition();
                notifyItemChanged(selectedPosition);
                // The tapped package is reported even when the row was already selected.
                listener.onAdapterPackageClick(packages.get(getAdapterPosition()));
            });
        }
    }
}
