/*
 * Android Parcelable.Creator that restores ActivateSIMStatusInformation$$Parcelable wrappers from
 * a Parcel.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

class ActivateSIMStatusInformationParcelCreator implements Parcelable.Creator<ActivateSIMStatusInformation$$Parcelable>{

    @Override
    public ActivateSIMStatusInformation$$Parcelable createFromParcel(Parcel in) {
        // The static read decodes the parcel with a new IdentityCollection, and its result is
        // wrapped in a new instance.
        return new ActivateSIMStatusInformation$$Parcelable(ActivateSIMStatusInformation$$Parcelable.read(in, new org.parceler.IdentityCollection()));
    }

    @Override
    public ActivateSIMStatusInformation$$Parcelable[] newArray(int size) {
        return new ActivateSIMStatusInformation$$Parcelable[size];
    }
}
