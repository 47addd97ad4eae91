/*
 * Rebuilds ErrorInformation$$Parcelable wrappers: createFromParcel reads the object through
 * ErrorInformation$$Parcelable.read with a fresh IdentityCollection and wraps it, and newArray
 * makes typed arrays.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;

class ErrorInformationParcelableCreator implements Parcelable.Creator<ErrorInformation$$Parcelable> {
    @Override
    public ErrorInformation$$Parcelable createFromParcel(Parcel parcel) {
        return new ErrorInformation$$Parcelable(ErrorInformation$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ErrorInformation$$Parcelable[] newArray(int size) {
        return new ErrorInformation$$Parcelable[size];
    }
}
