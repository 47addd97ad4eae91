/*
 * Rebuilds GetLoginResponse$$Parcelable objects when Android unpacks a Parcel.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;

class GetLoginResponseCreator implements Parcelable.Creator<GetLoginResponse$$Parcelable> {
    GetLoginResponseCreator() {
    }

    @Override
    public GetLoginResponse$$Parcelable createFromParcel(Parcel parcel) {
        // A new IdentityCollection for each call mirrors the one writeToParcel creates, so
        // identity keys match.
        return new GetLoginResponse$$Parcelable(GetLoginResponse$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public GetLoginResponse$$Parcelable[] newArray(int size) {
        // Returns an array of the requested size with null slots, for Parcelable array reads.
        return new GetLoginResponse$$Parcelable[size];
    }
}
