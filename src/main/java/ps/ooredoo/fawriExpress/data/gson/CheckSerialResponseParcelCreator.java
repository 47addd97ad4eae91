/*
 * Restores CheckSerialResponse$$Parcelable wrappers from a Parcel for Android.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

class CheckSerialResponseParcelCreator implements Parcelable.Creator<CheckSerialResponse$$Parcelable>{

    @Override
    public CheckSerialResponse$$Parcelable createFromParcel(Parcel in) {
        // The static read decodes the parcel with a new IdentityCollection, and the result is
        // wrapped here.
        return new CheckSerialResponse$$Parcelable(CheckSerialResponse$$Parcelable.read(in, new org.parceler.IdentityCollection()));
    }

    @Override
    public CheckSerialResponse$$Parcelable[] newArray(int size) {
        return new CheckSerialResponse$$Parcelable[size];
    }
}
