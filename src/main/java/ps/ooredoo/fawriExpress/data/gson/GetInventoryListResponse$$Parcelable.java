/*
 * Parcel wrapper for GetInventoryListResponse, a type with no fields, so the stream holds only the
 * identity int. write emits either the existing identity or a newly assigned one. read uses that
 * int to return an already-built instance or to create and register an empty one.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetInventoryListResponse$$Parcelable
        implements Parcelable, ParcelWrapper<GetInventoryListResponse> {
    public static final Parcelable.Creator<GetInventoryListResponse$$Parcelable> CREATOR = new GetInventoryListResponseParcelCreator();

    private GetInventoryListResponse getInventoryListResponse;

    public GetInventoryListResponse$$Parcelable(GetInventoryListResponse getInventoryListResponse) {
        this.getInventoryListResponse = getInventoryListResponse;
    }

    @Override
    public GetInventoryListResponse getParcel() {
        return getInventoryListResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(getInventoryListResponse, parcel, flags, new IdentityCollection());
    }

    public static void write(GetInventoryListResponse getInventoryListResponse, Parcel parcel, int flags, IdentityCollection identitySet) {
        int identity = identitySet.getKey(getInventoryListResponse);
        // Both branches write one int and nothing else, because the model has no fields. A
        // repeated instance and a first instance therefore take the same length in the parcel.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(getInventoryListResponse));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static GetInventoryListResponse read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (GetInventoryListResponse) identitySet.get(identity);
        }

        // With no fields to read, the new instance is registered under the reserved key and then
        // under the identity from the stream, with nothing in between.
        GetInventoryListResponse getInventoryListResponse = new GetInventoryListResponse();
        int assignedIdentity = identitySet.reserve();
        identitySet.put(assignedIdentity, getInventoryListResponse);

        identitySet.put(identity, getInventoryListResponse);
        return getInventoryListResponse;
    }
}
