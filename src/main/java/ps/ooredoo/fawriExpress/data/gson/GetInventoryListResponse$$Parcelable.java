package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel form of a class with no fields. write emits exactly one int on either branch, and read
 * consumes exactly one.
 */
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
        int identity = identitySet.a(getInventoryListResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.b(getInventoryListResponse));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static GetInventoryListResponse read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        if (identitySet.a(identity)) {
            if (identitySet.c(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (GetInventoryListResponse) identitySet.b(identity);
        }

        // A new empty instance is created unless the leading int sends read to the early return.
        // It passes through identitySet like the other wrappers.
        GetInventoryListResponse getInventoryListResponse = new GetInventoryListResponse();
        int assignedIdentity = identitySet.a();
        identitySet.a(assignedIdentity, getInventoryListResponse);

        identitySet.a(identity, getInventoryListResponse);
        return getInventoryListResponse;
    }
}
