/*
 * Writes an ActivateSIMTransactionInformation to an Android Parcel and reads it back; since the
 * type has no fields, only an identity number crosses the parcel. write records the object in the
 * shared IdentityCollection and emits its number, or the existing number if the same instance was
 * already written. read turns a known number into the instance made earlier and an unknown one
 * into a new empty instance, so sharing between references survives the round trip.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ActivateSIMTransactionInformation$$Parcelable implements Parcelable, ParcelWrapper<ActivateSIMTransactionInformation> {
    public static final Parcelable.Creator<ActivateSIMTransactionInformation$$Parcelable> CREATOR = new ActivateSIMTransactionInformationParcelCreator();
    private ActivateSIMTransactionInformation activateSIMTransactionInformation;

    public ActivateSIMTransactionInformation$$Parcelable(ActivateSIMTransactionInformation information) {
        this.activateSIMTransactionInformation = information;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ActivateSIMTransactionInformation getParcel() {
        return this.activateSIMTransactionInformation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write gets a new identity map; nested calls reuse the caller's map
        // instead.
        write(this.activateSIMTransactionInformation, parcel, flags, new IdentityCollection());
    }

    public static void write(ActivateSIMTransactionInformation activateSIMTransactionInformation, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(activateSIMTransactionInformation);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(activateSIMTransactionInformation));
        }
    }

    public static ActivateSIMTransactionInformation read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity)) {
            // A number that is reserved but not yet filled belongs to an object still under
            // construction, so the code stops rather than return it.
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (ActivateSIMTransactionInformation)identityMap.get(identity);
            }
        } else {
            int reservation = identityMap.reserve();
            ActivateSIMTransactionInformation information = new ActivateSIMTransactionInformation();
            identityMap.put(reservation, information);
            identityMap.put(identity, information);
            return information;
        }
    }
}
