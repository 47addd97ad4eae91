/*
 * Parcelable.Creator that rebuilds an IdentityTransactionInformation$$Parcelable from a Parcel
 * through that wrapper's static read, and allocates empty arrays of the wrapper.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;

class IdentityTransactionInformationCreator implements Parcelable.Creator<IdentityTransactionInformation$$Parcelable> {


    @Override
    public IdentityTransactionInformation$$Parcelable createFromParcel(Parcel parcel) {
        // Each call gets a new IdentityCollection, so instance keys start fresh for every parcel
        // read at the top level.
        return new IdentityTransactionInformation$$Parcelable(IdentityTransactionInformation$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public IdentityTransactionInformation$$Parcelable[] newArray(int size) {
        return new IdentityTransactionInformation$$Parcelable[size] ;
    }

}
