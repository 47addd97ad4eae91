/*
 * Lets a ReserveMSDNResponse travel in an Android Parcel by writing its status, error and
 * transaction sub-objects and its int operationType, then reading them back in the same order. The
 * sub-objects are handled by calling the static write and read of StatusInformation$$Parcelable,
 * ErrorInformation$$Parcelable and ReserveMSDNTransactionInformation$$Parcelable with the same
 * IdentityCollection. Sharing that map across the whole object graph means an instance reached
 * twice is written once and restored as one shared object. The order status, error, operationType,
 * transaction must stay identical in write and read.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReserveMSDNResponse$$Parcelable
    implements Parcelable, ParcelWrapper<ReserveMSDNResponse>
{

    private ReserveMSDNResponse reserveMSDNResponse;
    public static final Parcelable.Creator<ReserveMSDNResponse$$Parcelable> CREATOR = new Parcelable.Creator<ReserveMSDNResponse$$Parcelable>() {


        @Override
        public ReserveMSDNResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new ReserveMSDNResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReserveMSDNResponse$$Parcelable[] newArray(int size) {
            return new ReserveMSDNResponse$$Parcelable[size] ;
        }

    }
    ;

    public ReserveMSDNResponse$$Parcelable(ReserveMSDNResponse response) {
        reserveMSDNResponse = response;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(reserveMSDNResponse, parcel, flags, new IdentityCollection());
    }

    /**
     * An already-keyed response is written as its key alone, and a new one as a fresh key followed
     * by its nested parts.
     */
    public static void write(ReserveMSDNResponse response, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(response);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(response));
            // Passing the same identityMap down lets nested objects share keys with this response,
            // so a repeated reference anywhere in the graph becomes a back-reference.
            StatusInformation$$Parcelable.write(response .statusInformation, parcel , flags, identityMap );
            ErrorInformation$$Parcelable.write(response .errorInformation, parcel , flags, identityMap );
            // operationType is a primitive int, written directly with no null flag.
            parcel .writeInt(response .operationType);
            ReserveMSDNTransactionInformation$$Parcelable.write(response .reserveMSDNTransactionInformation, parcel , flags, identityMap );
        }
    }

    @Override
    public ReserveMSDNResponse getParcel() {
        return reserveMSDNResponse;
    }

    /**
     * Reads the key; a known key returns the earlier response, and an unseen one decodes the
     * nested parts in the order write produced them.
     */
    public static ReserveMSDNResponse read(Parcel parcel, IdentityCollection identityMap) {
        ReserveMSDNResponse response;
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                // The exception fires when a nested read leads back to a response whose own read
                // has not finished.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            response = ((ReserveMSDNResponse) identityMap .get(identity));
        } else {
            // Registered under a reservation before the nested reads, so a nested object pointing
            // back at this response is caught by the check above.
            int reservation = identityMap .reserve();
            response = new ReserveMSDNResponse();
            identityMap .put(reservation, response);
            // The nested reads consume their own keys and fields from the same parcel position, so
            // their order here must match the order in write.
            response .statusInformation = StatusInformation$$Parcelable.read(parcel , identityMap );
            response .errorInformation = ErrorInformation$$Parcelable.read(parcel , identityMap );
            response .operationType = (parcel .readInt());
            response .reserveMSDNTransactionInformation = ReserveMSDNTransactionInformation$$Parcelable.read(parcel , identityMap );
            // Recording the response under the parcel's key lets later references to that key
            // resolve to this object.
            identityMap .put(identity, response);
        }
        return response;
    }

}
