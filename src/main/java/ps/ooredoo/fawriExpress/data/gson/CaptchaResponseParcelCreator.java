/*
 * Lets Android read CaptchaResponse$$Parcelable wrappers back from a Parcel and allocate arrays of
 * them.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

class CaptchaResponseParcelCreator implements Parcelable.Creator<CaptchaResponse$$Parcelable>{

    @Override
    public CaptchaResponse$$Parcelable createFromParcel(Parcel in) {
        // Decoding goes through the static read with a fresh IdentityCollection.
        return new CaptchaResponse$$Parcelable(CaptchaResponse$$Parcelable.read(in, new org.parceler.IdentityCollection()));
    }

    @Override
    public CaptchaResponse$$Parcelable[] newArray(int size) {
        return new CaptchaResponse$$Parcelable[size];
    }
}
