/*
 * Lets Android read StatusInformation$$Parcelable wrappers back from a Parcel.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

class StatusInformationParcelCreator implements Parcelable.Creator<StatusInformation$$Parcelable>{

    @Override
    public StatusInformation$$Parcelable createFromParcel(Parcel in) {
        // Each call uses a fresh IdentityCollection, so identity tracking is scoped to this one
        // parcel.
        return new StatusInformation$$Parcelable(StatusInformation$$Parcelable.read(in, new org.parceler.IdentityCollection()));
    }

    @Override
    public StatusInformation$$Parcelable[] newArray(int size) {
        return new StatusInformation$$Parcelable[size];
    }
}
