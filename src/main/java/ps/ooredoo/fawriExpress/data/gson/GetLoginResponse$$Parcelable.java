/*
 * Lets a GetLoginResponse travel through an Android Parcel. writeToParcel opens a new
 * IdentityCollection and passes it to the static write, which emits an identity key, then fifteen
 * strings, then the int expires_in, always in a fixed order. read consumes the values in that same
 * order. GetLoginResponseCreator calls read when the Parcel is unpacked, and getParcel returns the
 * wrapped object.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetLoginResponse$$Parcelable implements Parcelable, ParcelWrapper<GetLoginResponse> {
    private GetLoginResponse getLoginResponse$$0;
    /**
     * Parcelable requires this public static field; it delegates to GetLoginResponseCreator.
     */
    public static final Parcelable.Creator<GetLoginResponse$$Parcelable> CREATOR = new GetLoginResponseCreator();

    public GetLoginResponse$$Parcelable(GetLoginResponse getLoginResponse$$2) {
        this.getLoginResponse$$0 = getLoginResponse$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.getLoginResponse$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(GetLoginResponse getLoginResponse$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identitySet$$0) {
        // An object already registered in this pass writes only its key; -1 means it has not been
        // seen yet, so the full record follows.
        int identityHash$$0 = identitySet$$0.getKey(getLoginResponse$$1);
        if (identityHash$$0 != -1) {
            parcel$$1.writeInt(identityHash$$0);
            return;
        }
        parcel$$1.writeInt(identitySet$$0.put(getLoginResponse$$1));
        // writeString accepts null and readString returns it as null, so absent fields survive the
        // round trip.
        parcel$$1.writeString(getLoginResponse$$1.expires);
        parcel$$1.writeString(getLoginResponse$$1.mobile);
        parcel$$1.writeString(getLoginResponse$$1.customerCode);
        parcel$$1.writeString(getLoginResponse$$1.isAdmin);
        parcel$$1.writeString(getLoginResponse$$1.token_type);
        parcel$$1.writeString(getLoginResponse$$1.userName);
        parcel$$1.writeString(getLoginResponse$$1.error);
        parcel$$1.writeString(getLoginResponse$$1.userID);
        parcel$$1.writeString(getLoginResponse$$1.customerName);
        parcel$$1.writeString(getLoginResponse$$1.forceReset);
        parcel$$1.writeString(getLoginResponse$$1.access_token);
        parcel$$1.writeString(getLoginResponse$$1.error_description);
        parcel$$1.writeString(getLoginResponse$$1.customerID);
        parcel$$1.writeString(getLoginResponse$$1.location);
        parcel$$1.writeString(getLoginResponse$$1.issued);
        // The only int field is written last; read takes it with readInt at the same position, and
        // moving either call misaligns the stream.
        parcel$$1.writeInt(getLoginResponse$$1.expires_in);
    }

    public static GetLoginResponse read(Parcel parcel$$2, IdentityCollection identitySet$$1) {
        int size$$0 = parcel$$2.readInt();
        // A known key returns the instance already built; a key that is still reserved means the
        // object is mid-construction, and read throws ParcelerRuntimeException.
        if (identitySet$$1.containsKey(size$$0)) {
            if (identitySet$$1.isReserved(size$$0)) {
                ParcelerRuntimeException exception$$0 = new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                throw exception$$0;
            }
            return (GetLoginResponse) identitySet$$1.get(size$$0);
        }
        // The new instance is stored in a reserved slot before any field is read.
        int reservation$$0 = identitySet$$1.reserve();
        GetLoginResponse getLoginResponse$$3 = new GetLoginResponse();
        identitySet$$1.put(reservation$$0, getLoginResponse$$3);
        // Assignments follow write's order exactly, with expires first and issued as the last
        // string.
        getLoginResponse$$3.expires = parcel$$2.readString();
        getLoginResponse$$3.mobile = parcel$$2.readString();
        getLoginResponse$$3.customerCode = parcel$$2.readString();
        getLoginResponse$$3.isAdmin = parcel$$2.readString();
        getLoginResponse$$3.token_type = parcel$$2.readString();
        getLoginResponse$$3.userName = parcel$$2.readString();
        getLoginResponse$$3.error = parcel$$2.readString();
        getLoginResponse$$3.userID = parcel$$2.readString();
        getLoginResponse$$3.customerName = parcel$$2.readString();
        getLoginResponse$$3.forceReset = parcel$$2.readString();
        getLoginResponse$$3.access_token = parcel$$2.readString();
        getLoginResponse$$3.error_description = parcel$$2.readString();
        getLoginResponse$$3.customerID = parcel$$2.readString();
        getLoginResponse$$3.location = parcel$$2.readString();
        getLoginResponse$$3.issued = parcel$$2.readString();
        getLoginResponse$$3.expires_in = parcel$$2.readInt();
        // Registers the instance under the key read at the top, so repeat keys later in the Parcel
        // resolve to it.
        identitySet$$1.put(size$$0, getLoginResponse$$3);
        return getLoginResponse$$3;
    }

    @Override
    public GetLoginResponse getParcel() {
        return this.getLoginResponse$$0;
    }
}
