/*
 * Parcelable.Creator for ActivateSimInputMessageResponse$$Parcelable, used when Android reads such
 * a wrapper back from a Parcel.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

class ActivateSimInputMessageResponseParcelCreator implements Parcelable.Creator<ActivateSimInputMessageResponse$$Parcelable>{

    @Override
    public ActivateSimInputMessageResponse$$Parcelable createFromParcel(Parcel in) {
        // Delegates decoding to the static read with an empty IdentityCollection, then wraps
        // whatever it returns.
        return new ActivateSimInputMessageResponse$$Parcelable(ActivateSimInputMessageResponse$$Parcelable.read(in, new org.parceler.IdentityCollection()));
    }

    @Override
    public ActivateSimInputMessageResponse$$Parcelable[] newArray(int size) {
        return new ActivateSimInputMessageResponse$$Parcelable[size];
    }
}
