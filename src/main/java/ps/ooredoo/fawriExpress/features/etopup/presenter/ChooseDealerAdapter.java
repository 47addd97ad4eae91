/*
 * RecyclerView adapter that lists distributors by name and keeps at most one row selected.
 * Selection lives in selectedPosition, which starts at -1 so no row is highlighted. A tap moves
 * it, asks the old and new rows to rebind, and reports the chosen distributor to the listener. Row
 * colours follow the selection, and row 0 has its own unselected text colour.
 */
package ps.ooredoo.fawriExpress.features.etopup.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.DistributorStock;
import ps.ooredoo.fawriExpress.utils.interfaces.OnAdapterChooseDistributorClickInterface;

public class ChooseDealerAdapter extends RecyclerView.Adapter<ChooseDealerAdapter.ViewHolder> {


  private final String simpleName = ChooseDealerAdapter.class.getSimpleName();
  /**
   * Adapter index of the highlighted row, or -1 for none. All holders share it through the outer
   * adapter instance.
   */
  private       int    selectedPosition = -1;
  private Activity                             activity;
  private List<DistributorStock>               dealers;
  private OnAdapterChooseDistributorClickInterface listener;

  public ChooseDealerAdapter(Activity activity, List<DistributorStock> dealers, OnAdapterChooseDistributorClickInterface listener) {
    this.activity = activity;
    this.dealers = dealers;
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.bindItem(position);
  }

  @Override
  public int getItemCount() {
    // A null list is treated as empty.
    return dealers == null ? 0 : dealers.size();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated with attachToRoot false because RecyclerView attaches rows itself.
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sim_program, parent, false));
  }


  public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView mSimProgramTextView;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @Override
    public void onClick(View v) {

    }

    private void bindItem(int position) {
      DistributorStock distributorStock = dealers.get(position);
      mSimProgramTextView.setText(distributorStock.getDistName());
      // Background and text colour are reset on every bind, so a recycled row never keeps another
      // row's highlight.
      mSimProgramTextView.setBackgroundColor(selectedPosition == position ? activity.getResources().getColor(R.color.colorSelectedSIMProgramBackground) : activity.getResources().getColor(R.color.colorTrans));
      // When not selected, row 0 uses the hint colour and other rows use the main text colour.
      // Selected rows all share one colour.
      if (position == 0)
        mSimProgramTextView.setTextColor(selectedPosition == position ? activity.getResources().getColor(R.color.colorSelectedSIMProgramColor) : activity.getResources().getColor(R.color.colorEditTextHint));
      else
        mSimProgramTextView.setTextColor(selectedPosition == position ? activity.getResources().getColor(R.color.colorSelectedSIMProgramColor) : activity.getResources().getColor(R.color.colorMainText));
      // A new lambda is set on each bind. It reads getAdapterPosition at tap time rather than the
      // position it was bound with.
      mSimProgramTextView.setOnClickListener(v -> {
        // Does nothing when getAdapterPosition() returns -1. Otherwise notifyItemChanged is called with the old selection and then
        // the new one, and the listener receives the dealer at getAdapterPosition().
        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
        // For example, with row 2 selected and a tap on row 5, row 2 rebinds without highlight,
        // selectedPosition becomes 5, and row 5 rebinds highlighted.
        notifyItemChanged(selectedPosition);
        selectedPosition = getAdapterPosition();
        notifyItemChanged(selectedPosition);
        listener.OnChooseDistributorClick(dealers.get(getAdapterPosition()));
      });
    }
  }
}
