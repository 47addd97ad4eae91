/*
 * Android's creator for GetInventoryListResponse$$Parcelable. createFromParcel reads the single
 * identity int with a fresh IdentityCollection and wraps the resulting empty object, and newArray
 * returns a typed array of the given size.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;

class GetInventoryListResponseParcelCreator
        implements Parcelable.Creator<GetInventoryListResponse$$Parcelable> {
    @Override
    public GetInventoryListResponse$$Parcelable createFromParcel(Parcel parcel) {
        return new GetInventoryListResponse$$Parcelable(GetInventoryListResponse$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public GetInventoryListResponse$$Parcelable[] newArray(int size) {
        return new GetInventoryListResponse$$Parcelable[size];
    }
}
