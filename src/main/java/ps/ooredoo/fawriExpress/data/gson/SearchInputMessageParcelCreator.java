/*
 * Rebuilds SearchInputMessage$$Parcelable wrappers when Android reads them back from a Parcel.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

class SearchInputMessageParcelCreator implements Parcelable.Creator<SearchInputMessage$$Parcelable>{

    @Override
    public SearchInputMessage$$Parcelable createFromParcel(Parcel in) {
        // The static read decodes the parcel using a fresh IdentityCollection, and the result is
        // wrapped here.
        return new SearchInputMessage$$Parcelable(SearchInputMessage$$Parcelable.read(in, new org.parceler.IdentityCollection()));
    }

    @Override
    public SearchInputMessage$$Parcelable[] newArray(int size) {
        return new SearchInputMessage$$Parcelable[size];
    }
}
