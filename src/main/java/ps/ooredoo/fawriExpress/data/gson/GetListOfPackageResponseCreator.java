/*
 * Rebuilds GetListOfPackageResponse$$Parcelable objects for Android's Parcelable machinery.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;

class GetListOfPackageResponseCreator implements Parcelable.Creator<GetListOfPackageResponse$$Parcelable> {
    GetListOfPackageResponseCreator() {
    }

    @Override
    public GetListOfPackageResponse$$Parcelable createFromParcel(Parcel parcel) {
        // Each top-level read gets a fresh IdentityCollection, matching the fresh one
        // writeToParcel uses, so keys from the write line up with the read.
        return new GetListOfPackageResponse$$Parcelable(GetListOfPackageResponse$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public GetListOfPackageResponse$$Parcelable[] newArray(int size) {
        return new GetListOfPackageResponse$$Parcelable[size];
    }
}
