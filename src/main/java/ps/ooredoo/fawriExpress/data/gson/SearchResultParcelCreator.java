/*
 * Restores SearchResult$$Parcelable wrappers from a Parcel for Android's Parcelable machinery.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

class SearchResultParcelCreator implements Parcelable.Creator<SearchResult$$Parcelable>{

    @Override
    public SearchResult$$Parcelable createFromParcel(Parcel in) {
        return new SearchResult$$Parcelable(SearchResult$$Parcelable.read(in, new org.parceler.IdentityCollection()));
    }

    @Override
    public SearchResult$$Parcelable[] newArray(int size) {
        // Returns an array of the requested size whose elements all start null.
        return new SearchResult$$Parcelable[size];
    }
}
