/*
 * Restores ActivationByIdItemTransaction$$Parcelable wrappers from a Parcel and builds arrays of
 * them for Android.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

class ActivationByIdItemTransactionParcelCreator implements Parcelable.Creator<ActivationByIdItemTransaction$$Parcelable>{

    @Override
    public ActivationByIdItemTransaction$$Parcelable createFromParcel(Parcel in) {
        // Each call uses a new IdentityCollection, so references are tracked only within this one
        // parcel.
        return new ActivationByIdItemTransaction$$Parcelable(ActivationByIdItemTransaction$$Parcelable.read(in, new org.parceler.IdentityCollection()));
    }

    @Override
    public ActivationByIdItemTransaction$$Parcelable[] newArray(int size) {
        return new ActivationByIdItemTransaction$$Parcelable[size];
    }
}
