/*
 * Android Parcelable.Creator that rebuilds PageInfo$$Parcelable wrappers from a Parcel.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

class PageInfoParcelCreator implements Parcelable.Creator<PageInfo$$Parcelable>{

    @Override
    public PageInfo$$Parcelable createFromParcel(Parcel in) {
        return new PageInfo$$Parcelable(PageInfo$$Parcelable.read(in, new org.parceler.IdentityCollection()));
    }

    @Override
    public PageInfo$$Parcelable[] newArray(int size) {
        // Returns an array of the requested size with every slot null.
        return new PageInfo$$Parcelable[size];
    }
}
