/*
 * Serializes a GetActivationByIdResponse into an Android Parcel and back. write puts an identity
 * int first, then passes the transaction, status and error objects to their own $$Parcelable
 * writers with the same IdentityCollection, then writes the nullable operationType. read consumes
 * the stream in exactly that order. Within this class's write, an instance already in the
 * collection is written only as its int.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetActivationByIdResponse$$Parcelable
        implements Parcelable, ParcelWrapper<GetActivationByIdResponse> {
    public static final Parcelable.Creator<GetActivationByIdResponse$$Parcelable> CREATOR = new GetActivationByIdResponseCreator();

    private GetActivationByIdResponse getActivationByIdResponse;

    public GetActivationByIdResponse$$Parcelable(GetActivationByIdResponse getActivationByIdResponse) {
        this.getActivationByIdResponse = getActivationByIdResponse;
    }

    @Override
    public GetActivationByIdResponse getParcel() {
        return getActivationByIdResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(getActivationByIdResponse, parcel, flags, new IdentityCollection());
    }

    public static void write(GetActivationByIdResponse getActivationByIdResponse, Parcel parcel, int flags, IdentityCollection identitySet) {
        int identity = identitySet.getKey(getActivationByIdResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(getActivationByIdResponse));
            ActivationByIdItemTransaction$$Parcelable.write(getActivationByIdResponse.activationByIdItemTransaction, parcel, flags, identitySet);
            StatusInformation$$Parcelable.write(getActivationByIdResponse.statusInformation, parcel, flags, identitySet);
            ErrorInformation$$Parcelable.write(getActivationByIdResponse.errorInformation, parcel, flags, identitySet);
            // The nullable Integer is encoded as a -1 marker for null, or as a 1 marker followed
            // by the value. For example, operationType 7 writes 1 then 7, and null writes only -1.
            if (getActivationByIdResponse.operationType == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(getActivationByIdResponse.operationType);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static GetActivationByIdResponse read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        // A key already in the collection means write emitted only the int for it, so no fields
        // are read here.
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (GetActivationByIdResponse) identitySet.get(identity);
        }

        GetActivationByIdResponse getActivationByIdResponse = new GetActivationByIdResponse();
        int assignedIdentity = identitySet.reserve();
        identitySet.put(assignedIdentity, getActivationByIdResponse);

        getActivationByIdResponse.activationByIdItemTransaction = ActivationByIdItemTransaction$$Parcelable.read(parcel, identitySet);
        getActivationByIdResponse.statusInformation = StatusInformation$$Parcelable.read(parcel, identitySet);
        getActivationByIdResponse.errorInformation = ErrorInformation$$Parcelable.read(parcel, identitySet);
        // The marker is read first. A negative marker yields null and nothing more is consumed;
        // otherwise the second readInt takes the value, matching the pair that write produced.
        getActivationByIdResponse.operationType = parcel.readInt() < 0 ? null : parcel.readInt();

        identitySet.put(identity, getActivationByIdResponse);
        return getActivationByIdResponse;
    }
}
