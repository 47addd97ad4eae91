/*
 * Lets Android unmarshal ActivateSIMTransactionInformation$$Parcelable objects from a Parcel and
 * allocate typed arrays of them.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

class ActivateSIMTransactionInformationParcelCreator implements Parcelable.Creator<ActivateSIMTransactionInformation$$Parcelable>{

    @Override
    public ActivateSIMTransactionInformation$$Parcelable createFromParcel(Parcel in) {
        // A fresh IdentityCollection is used for each call, so identities seen in earlier parcels
        // play no part here.
        return new ActivateSIMTransactionInformation$$Parcelable(ActivateSIMTransactionInformation$$Parcelable.read(in, new org.parceler.IdentityCollection()));
    }

    @Override
    public ActivateSIMTransactionInformation$$Parcelable[] newArray(int size) {
        return new ActivateSIMTransactionInformation$$Parcelable[size];
    }
}
