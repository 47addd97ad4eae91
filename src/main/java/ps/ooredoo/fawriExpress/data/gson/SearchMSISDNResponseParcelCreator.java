/*
 * Parcelable.Creator that turns a Parcel back into a SearchMSISDNResponse$$Parcelable wrapper.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

class SearchMSISDNResponseParcelCreator implements Parcelable.Creator<SearchMSISDNResponse$$Parcelable>{

    @Override
    public SearchMSISDNResponse$$Parcelable createFromParcel(Parcel in) {
        // Each call gets its own IdentityCollection, so no tracking carries between parcels.
        return new SearchMSISDNResponse$$Parcelable(SearchMSISDNResponse$$Parcelable.read(in, new org.parceler.IdentityCollection()));
    }

    @Override
    public SearchMSISDNResponse$$Parcelable[] newArray(int size) {
        return new SearchMSISDNResponse$$Parcelable[size];
    }
}
