/*
 * Reacts to a pick in the reason list by updating the activity's reason label, its stored
 * reasonType and which input views are visible, then always collapsing the list. The chosen pair's
 * key decides the branch, and its value becomes the label text.
 */
package ps.ooredoo.fawriExpress.features.retrieveBalance.view;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.KeyValuePair;
import ps.ooredoo.fawriExpress.utils.interfaces.OnAdapterStatusClickInterface;

class ReasonClickListener implements OnAdapterStatusClickInterface {
    final RetrieveBalanceActivity activity;

    ReasonClickListener(RetrieveBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatusClicked(KeyValuePair reason) {

        String type = reason.getValue();
        activity.mChooseReasonTextView.setText(type);
        // Key -1 is the placeholder entry: reasonType is cleared, the label goes back to the hint
        // colour at size 13, and all reason views are hidden.
        if (reason.getKey().equals("-1")) {
            activity.mChooseReasonTextView.setTextSize(13);
            activity.reasonType = "";
            activity.mChooseReasonTextView.setTextColor(activity.getResources().getColor(R.color.colorEditTextHint));
            activity.hideAllReasonViews();
        } else if (reason.getKey().equals("1")) {
            // Keys 1 and 2 both open the reason input at label size 18 and differ only in the
            // prompt text set on mEnterReasonTextView.
            activity.reasonType = reason.getKey();
            activity.mChooseReasonTextView.setTextSize(18);
            activity.showReasonInput();
            activity.mEnterReasonTextView.setText("أدخل رقم الموبايل الجديد");
            activity.mChooseReasonTextView.setTextColor(activity.getResources().getColor(R.color.colorSelectedSIMProgramColor));
        } else if (reason.getKey().equals("2")) {
            activity.reasonType = reason.getKey();
            activity.mChooseReasonTextView.setTextSize(18);
            activity.showReasonInput();
            activity.mEnterReasonTextView.setText("أدخل قيمة الرصيد الجديد");
            activity.mChooseReasonTextView.setTextColor(activity.getResources().getColor(R.color.colorSelectedSIMProgramColor));
        } else if (reason.getKey().equals("3")) {
            // Key 3 needs no typed input, so the field is hidden and confirm is shown. Any other
            // key only changes the label text before the list collapses.
            activity.hideReasonFieldShowConfirm();
            activity.reasonType = reason.getKey();
            activity.mChooseReasonTextView.setTextSize(18);
            activity.mChooseReasonTextView.setTextColor(activity.getResources().getColor(R.color.colorSelectedSIMProgramColor));
        }
        activity.collapseReasonList();
    }
}
