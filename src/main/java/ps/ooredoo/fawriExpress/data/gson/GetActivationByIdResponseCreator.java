/*
 * Rebuilds a GetActivationByIdResponse$$Parcelable from a Parcel by calling its static read with a
 * fresh IdentityCollection, so ids never resolve to objects from another parcel; newArray only
 * sizes an array of wrappers.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

class GetActivationByIdResponseCreator implements Parcelable.Creator<GetActivationByIdResponse$$Parcelable> {
    @Override
    public GetActivationByIdResponse$$Parcelable createFromParcel(Parcel parcel) {
        return new GetActivationByIdResponse$$Parcelable(GetActivationByIdResponse$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public GetActivationByIdResponse$$Parcelable[] newArray(int size) {
        return new GetActivationByIdResponse$$Parcelable[size];
    }
}
