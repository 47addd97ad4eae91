/*
 * Restores PackageList$$Parcelable wrappers from a Parcel and sizes arrays of them for Android.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

class PackageListParcelCreator implements Parcelable.Creator<PackageList$$Parcelable>{

    @Override
    public PackageList$$Parcelable createFromParcel(Parcel in) {
        // The static read decodes the parcel with a new IdentityCollection.
        return new PackageList$$Parcelable(PackageList$$Parcelable.read(in, new org.parceler.IdentityCollection()));
    }

    @Override
    public PackageList$$Parcelable[] newArray(int size) {
        return new PackageList$$Parcelable[size];
    }
}
