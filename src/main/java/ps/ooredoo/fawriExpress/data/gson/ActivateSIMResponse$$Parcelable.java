/*
 * Flattens an ActivateSIMResponse into an Android Parcel and rebuilds it, tracking object identity
 * so a repeated instance is written once and later referred to by number. write emits an identity
 * int, then, for an instance not yet seen, the status, error and transaction parts through their
 * own wrappers, then operationType. read must consume these in exactly that order. One
 * IdentityCollection is shared by a whole top-level write or read, including the nested wrappers.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivateSIMResponse$$Parcelable implements Parcelable, ParcelWrapper<ActivateSIMResponse> {
    /**
     * Creator instance that Android looks up by the field name CREATOR when it rebuilds this
     * wrapper from a Parcel.
     */
    public static final Parcelable.Creator<ActivateSIMResponse$$Parcelable> CREATOR = new ActivateSIMResponseParcelCreator();
    private ActivateSIMResponse activateSIMResponse;

    public ActivateSIMResponse$$Parcelable(ActivateSIMResponse response) {
        this.activateSIMResponse = response;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ActivateSIMResponse getParcel() {
        return this.activateSIMResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Starts a fresh identity map for each top-level write, so identity numbers are local to
        // this parcel.
        write(this.activateSIMResponse, parcel, flags, new IdentityCollection());
    }

    public static void write(ActivateSIMResponse activateSIMResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(activateSIMResponse);
        // An object already in the map is written as its identity alone, and a reader gets back
        // the instance it built earlier.
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(activateSIMResponse));
            ActivateSIMStatusInformation$$Parcelable.write(activateSIMResponse.activateSIMStatusInformation, parcel, flags, identityMap);
            ActivateSIMErrorInformation$$Parcelable.write(activateSIMResponse.activateSIMErrorInformation, parcel, flags, identityMap);
            ActivateSIMTransactionInformation$$Parcelable.write(activateSIMResponse.activateSIMTransactionInformation, parcel, flags, identityMap);
            parcel.writeInt(activateSIMResponse.operationType);
        }
    }

    public static ActivateSIMResponse read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity)) {
            // A reserved identity marks an object whose fields are still being read, so meeting it
            // again is treated as a reference loop.
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ActivateSIMResponse)identityMap.get(identity);
            }
        } else {
            int reservation = identityMap.reserve();
            ActivateSIMResponse response = new ActivateSIMResponse();
            identityMap.put(reservation, response);
            ActivateSIMStatusInformation statusInformation = ActivateSIMStatusInformation$$Parcelable.read(parcel, identityMap);
            response.activateSIMStatusInformation = statusInformation;
            ActivateSIMErrorInformation errorInformation = ActivateSIMErrorInformation$$Parcelable.read(parcel, identityMap);
            response.activateSIMErrorInformation = errorInformation;
            ActivateSIMTransactionInformation transactionInformation = ActivateSIMTransactionInformation$$Parcelable.read(parcel, identityMap);
            response.activateSIMTransactionInformation = transactionInformation;
            int operationType = parcel.readInt();
            response.operationType = operationType;
            // The object is stored under the streamed identity only after all fields are read, so
            // later references to that number resolve to it.
            identityMap.put(identity, response);
            return response;
        }
    }
}
