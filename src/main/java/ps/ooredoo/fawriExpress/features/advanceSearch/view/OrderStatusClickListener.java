/*
 * Maps a tap in the order status list to the chooser label, its text color and the activity's
 * selectedStatusId, then hides the list.
 */
package ps.ooredoo.fawriExpress.features.advanceSearch.view;

import java.util.ArrayList;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.KeyValuePair;
import ps.ooredoo.fawriExpress.utils.interfaces.OnAdapterStatusClickInterface;

/**
 * Applies a tapped order status to the chooser text and selectedStatusId, then hides the list.
 */
class OrderStatusClickListener implements OnAdapterStatusClickInterface {
    final AdvanceSearchActivity activity;
    /**
     * The same list given to the chooser, with the placeholder at index 0, used only to find the
     * tapped entry's position.
     */
    final ArrayList statusList;

    OrderStatusClickListener(AdvanceSearchActivity activity, ArrayList statusList) {
        this.activity = activity;
        this.statusList = statusList;
    }

    @Override // ps.ooredoo.fawriExpress.utils.interfaces.OnAdapterStatusClickInterface
    public void onStatusClicked(KeyValuePair clickedItem) {
        String value = clickedItem.getValue();
        this.activity.mChooseOrderStatusTextView.setText(value);
        // the first entry is the placeholder, shown in hint color
        this.activity.mChooseOrderStatusTextView.setTextColor(this.statusList.indexOf(clickedItem) == 0 ? this.activity.getResources().getColor(R.color.colorEditTextHint) : this.activity.getResources().getColor(R.color.colorMainText));
        if (clickedItem.getKey().equals("-111")) {
            this.activity.selectedStatusId = "";
        } else {
            // Any real status stores its server key as the selected id.
            this.activity.selectedStatusId = clickedItem.getKey();
        }
        this.activity.hideOrderStatusList();
    }
}
