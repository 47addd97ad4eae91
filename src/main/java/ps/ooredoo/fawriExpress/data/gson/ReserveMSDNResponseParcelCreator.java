/*
 * Lets Android unmarshal ReserveMSDNResponse$$Parcelable wrappers from a Parcel.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

class ReserveMSDNResponseParcelCreator implements Parcelable.Creator<ReserveMSDNResponse$$Parcelable>{

    @Override
    public ReserveMSDNResponse$$Parcelable createFromParcel(Parcel in) {
        // Decoding is delegated to the static read, which gets a fresh IdentityCollection each
        // time.
        return new ReserveMSDNResponse$$Parcelable(ReserveMSDNResponse$$Parcelable.read(in, new org.parceler.IdentityCollection()));
    }

    @Override
    public ReserveMSDNResponse$$Parcelable[] newArray(int size) {
        return new ReserveMSDNResponse$$Parcelable[size];
    }
}
