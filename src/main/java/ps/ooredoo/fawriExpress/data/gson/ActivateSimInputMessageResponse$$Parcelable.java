/*
 * Parcels an ActivateSimInputMessageResponse, which has no fields, so the stream carries just one
 * identity int per reference. write looks the object up in the shared IdentityCollection and
 * writes its existing number or a newly assigned one. read returns the instance already rebuilt
 * for a known number, throws if that number is only reserved, and otherwise builds an empty
 * instance and records it under both the reservation and the streamed number.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivateSimInputMessageResponse$$Parcelable implements Parcelable, ParcelWrapper<ActivateSimInputMessageResponse> {
    public static final Parcelable.Creator<ActivateSimInputMessageResponse$$Parcelable> CREATOR = new ActivateSimInputMessageResponseParcelCreator();
    private ActivateSimInputMessageResponse activateSimInputMessageResponse;

    public ActivateSimInputMessageResponse$$Parcelable(ActivateSimInputMessageResponse response) {
        this.activateSimInputMessageResponse = response;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ActivateSimInputMessageResponse getParcel() {
        return this.activateSimInputMessageResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per top-level call keeps numbering independent between separate
        // parcels.
        write(this.activateSimInputMessageResponse, parcel, flags, new IdentityCollection());
    }

    public static void write(ActivateSimInputMessageResponse activateSimInputMessageResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(activateSimInputMessageResponse);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(activateSimInputMessageResponse));
        }
    }

    public static ActivateSimInputMessageResponse read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity)) {
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ActivateSimInputMessageResponse)identityMap.get(identity);
            }
        } else {
            // Reserving first and storing the instance under that reservation follows the same
            // steps as the other wrappers, even though no nested reads follow here.
            int reservation = identityMap.reserve();
            ActivateSimInputMessageResponse response = new ActivateSimInputMessageResponse();
            identityMap.put(reservation, response);
            identityMap.put(identity, response);
            return response;
        }
    }
}
