/*
 * Parcelable.Creator that rebuilds CheckIdentityResponse$$Parcelable wrappers when Android
 * unmarshals a Parcel.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

class CheckIdentityResponseParcelCreator implements Parcelable.Creator<CheckIdentityResponse$$Parcelable>{

    @Override
    public CheckIdentityResponse$$Parcelable createFromParcel(Parcel in) {
        // Each call gets its own IdentityCollection, so reference tracking stays within one
        // parcel.
        return new CheckIdentityResponse$$Parcelable(CheckIdentityResponse$$Parcelable.read(in, new org.parceler.IdentityCollection()));
    }

    @Override
    public CheckIdentityResponse$$Parcelable[] newArray(int size) {
        return new CheckIdentityResponse$$Parcelable[size];
    }
}
