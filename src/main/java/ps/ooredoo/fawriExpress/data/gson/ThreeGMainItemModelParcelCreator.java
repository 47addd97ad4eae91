/*
 * Parcelable.Creator that restores ThreeGMainItemModel$$Parcelable wrappers from a Parcel.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

class ThreeGMainItemModelParcelCreator implements Parcelable.Creator<ThreeGMainItemModel$$Parcelable>{

    @Override
    public ThreeGMainItemModel$$Parcelable createFromParcel(Parcel in) {
        // Decoding goes through the static read with a new IdentityCollection, and the result is
        // wrapped here.
        return new ThreeGMainItemModel$$Parcelable(ThreeGMainItemModel$$Parcelable.read(in, new org.parceler.IdentityCollection()));
    }

    @Override
    public ThreeGMainItemModel$$Parcelable[] newArray(int size) {
        return new ThreeGMainItemModel$$Parcelable[size];
    }
}
