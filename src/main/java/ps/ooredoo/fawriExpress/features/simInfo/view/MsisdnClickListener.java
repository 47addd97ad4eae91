package ps.ooredoo.fawriExpress.features.simInfo.view;

import ps.ooredoo.fawriExpress.data.gson.SearchResult;
import ps.ooredoo.fawriExpress.utils.interfaces.OnAdapterMsisdnClickInterface;

class MsisdnClickListener implements OnAdapterMsisdnClickInterface {
    final SimInfoActivity activity;

    MsisdnClickListener(SimInfoActivity simInfoActivity) {
        this.activity = simInfoActivity;
    }

    @Override
    public void onAdapterMsisdnClick(SearchResult searchResult) {
        // The field is filled before hideMobileNoList runs, and the same number is passed on
        // afterwards.
        this.activity.mEnterMobileNoEditText.setText(searchResult.getMsisdn());
        this.activity.hideMobileNoList();
        this.activity.reserveMsisdn(searchResult.getMsisdn());
    }
}
