/*
 * Creator that Android uses to rebuild GetBannerResponse$$Parcelable objects. Each
 * createFromParcel reads one banner with a new IdentityCollection and wraps it, and newArray
 * allocates a typed array of the requested size.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;

class GetBannerResponseParcelCreator
        implements Parcelable.Creator<GetBannerResponse$$Parcelable> {
    @Override
    public GetBannerResponse$$Parcelable createFromParcel(Parcel parcel) {
        return new GetBannerResponse$$Parcelable(GetBannerResponse$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public GetBannerResponse$$Parcelable[] newArray(int size) {
        return new GetBannerResponse$$Parcelable[size];
    }
}
