/*
 * Android's factory for GetActivationListResponse$$Parcelable. createFromParcel rebuilds the
 * response with a fresh IdentityCollection per call and wraps it, and newArray sizes typed arrays
 * for the framework.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;

class GetActivationListResponseParcelCreator
        implements Parcelable.Creator<GetActivationListResponse$$Parcelable> {
    @Override
    public GetActivationListResponse$$Parcelable createFromParcel(Parcel parcel) {
        return new GetActivationListResponse$$Parcelable(GetActivationListResponse$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public GetActivationListResponse$$Parcelable[] newArray(int size) {
        return new GetActivationListResponse$$Parcelable[size];
    }
}
