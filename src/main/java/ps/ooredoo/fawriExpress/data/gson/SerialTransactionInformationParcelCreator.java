/*
 * Android Parcelable.Creator that rebuilds SerialTransactionInformation$$Parcelable wrappers and
 * sizes arrays of them.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

class SerialTransactionInformationParcelCreator implements Parcelable.Creator<SerialTransactionInformation$$Parcelable>{

    @Override
    public SerialTransactionInformation$$Parcelable createFromParcel(Parcel in) {
        // The static read decodes the parcel with a new IdentityCollection, and its result is
        // wrapped in a new instance.
        return new SerialTransactionInformation$$Parcelable(SerialTransactionInformation$$Parcelable.read(in, new org.parceler.IdentityCollection()));
    }

    @Override
    public SerialTransactionInformation$$Parcelable[] newArray(int size) {
        return new SerialTransactionInformation$$Parcelable[size];
    }
}
