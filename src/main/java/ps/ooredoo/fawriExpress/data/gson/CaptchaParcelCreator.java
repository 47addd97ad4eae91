/*
 * Android Parcelable.Creator that restores Captcha$$Parcelable wrappers from a Parcel.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

class CaptchaParcelCreator implements Parcelable.Creator<Captcha$$Parcelable>{

    @Override
    public Captcha$$Parcelable createFromParcel(Parcel in) {
        // A new IdentityCollection is used for every call.
        return new Captcha$$Parcelable(Captcha$$Parcelable.read(in, new org.parceler.IdentityCollection()));
    }

    @Override
    public Captcha$$Parcelable[] newArray(int size) {
        return new Captcha$$Parcelable[size];
    }
}
