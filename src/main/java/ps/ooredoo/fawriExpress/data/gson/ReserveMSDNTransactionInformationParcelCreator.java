/*
 * Parcelable.Creator that restores ReserveMSDNTransactionInformation$$Parcelable wrappers and
 * allocates arrays of them.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

class ReserveMSDNTransactionInformationParcelCreator implements Parcelable.Creator<ReserveMSDNTransactionInformation$$Parcelable>{

    @Override
    public ReserveMSDNTransactionInformation$$Parcelable createFromParcel(Parcel in) {
        // A new IdentityCollection per call keeps reference tracking within the parcel being read.
        return new ReserveMSDNTransactionInformation$$Parcelable(ReserveMSDNTransactionInformation$$Parcelable.read(in, new org.parceler.IdentityCollection()));
    }

    @Override
    public ReserveMSDNTransactionInformation$$Parcelable[] newArray(int size) {
        return new ReserveMSDNTransactionInformation$$Parcelable[size];
    }
}
