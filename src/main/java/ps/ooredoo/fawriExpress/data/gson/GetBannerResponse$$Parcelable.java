/*
 * Moves a GetBannerResponse through an Android Parcel. After the identity int, write emits
 * imageFileName, description, id, navigationUrl, the isActive flag and content, and read takes
 * them back in that order. This order differs from the field declarations in GetBannerResponse, so
 * the write and read bodies fix the layout, not the model.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetBannerResponse$$Parcelable
        implements Parcelable, ParcelWrapper<GetBannerResponse> {
    public static final Parcelable.Creator<GetBannerResponse$$Parcelable> CREATOR = new GetBannerResponseParcelCreator();

    private GetBannerResponse getBannerResponse;

    public GetBannerResponse$$Parcelable(GetBannerResponse getBannerResponse) {
        this.getBannerResponse = getBannerResponse;
    }

    @Override
    public GetBannerResponse getParcel() {
        return getBannerResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(getBannerResponse, parcel, flags, new IdentityCollection());
    }

    public static void write(GetBannerResponse getBannerResponse, Parcel parcel, int flags, IdentityCollection identitySet) {
        int identity = identitySet.getKey(getBannerResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(getBannerResponse));
            parcel.writeString(getBannerResponse.imageFileName);
            parcel.writeString(getBannerResponse.description);
            // id is a primitive int and is written bare, with no null marker.
            parcel.writeInt(getBannerResponse.id);
            parcel.writeString(getBannerResponse.navigationUrl);
            // The boolean is written as an int: 1 for true and 0 for false.
            parcel.writeInt(getBannerResponse.isActive ? 1 : 0);
            parcel.writeString(getBannerResponse.content);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static GetBannerResponse read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        // An identity that is already registered returns the stored banner without reading any
        // fields, since write emitted only the int for it.
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (GetBannerResponse) identitySet.get(identity);
        }

        GetBannerResponse getBannerResponse = new GetBannerResponse();
        int assignedIdentity = identitySet.reserve();
        identitySet.put(assignedIdentity, getBannerResponse);

        getBannerResponse.imageFileName = parcel.readString();
        getBannerResponse.description = parcel.readString();
        getBannerResponse.id = parcel.readInt();
        getBannerResponse.navigationUrl = parcel.readString();
        // Only exactly 1 restores true; any other int, such as 0 or 2, reads back as false.
        getBannerResponse.isActive = parcel.readInt() == 1;
        getBannerResponse.content = parcel.readString();

        identitySet.put(identity, getBannerResponse);
        return getBannerResponse;
    }
}
