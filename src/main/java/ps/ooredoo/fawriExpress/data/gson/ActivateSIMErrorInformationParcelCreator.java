/*
 * Android Parcelable.Creator that rebuilds ActivateSIMErrorInformation$$Parcelable wrappers from a
 * Parcel and sizes arrays of them.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

class ActivateSIMErrorInformationParcelCreator implements Parcelable.Creator<ActivateSIMErrorInformation$$Parcelable>{

    @Override
    public ActivateSIMErrorInformation$$Parcelable createFromParcel(Parcel in) {
        // Each call passes a fresh IdentityCollection, so reference tracking from one parcel does
        // not carry into another.
        return new ActivateSIMErrorInformation$$Parcelable(ActivateSIMErrorInformation$$Parcelable.read(in, new org.parceler.IdentityCollection()));
    }

    @Override
    public ActivateSIMErrorInformation$$Parcelable[] newArray(int size) {
        return new ActivateSIMErrorInformation$$Parcelable[size];
    }
}
