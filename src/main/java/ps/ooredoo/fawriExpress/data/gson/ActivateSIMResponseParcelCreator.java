/*
 * Turns a Parcel back into an ActivateSIMResponse$$Parcelable wrapper for Android's Parcelable
 * machinery.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

class ActivateSIMResponseParcelCreator implements Parcelable.Creator<ActivateSIMResponse$$Parcelable>{

    @Override
    public ActivateSIMResponse$$Parcelable createFromParcel(Parcel in) {
        return new ActivateSIMResponse$$Parcelable(ActivateSIMResponse$$Parcelable.read(in, new org.parceler.IdentityCollection()));
    }

    @Override
    public ActivateSIMResponse$$Parcelable[] newArray(int size) {
        // Returns an array of the requested size in which every slot starts out null.
        return new ActivateSIMResponse$$Parcelable[size];
    }
}
