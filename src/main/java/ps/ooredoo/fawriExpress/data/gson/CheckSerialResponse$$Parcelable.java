/*
 * Carries a CheckSerialResponse through an Android Parcel for Parceler, passing its four nested
 * objects to their own wrappers. One IdentityCollection, fresh from writeToParcel or CREATOR, is
 * threaded through every call, so shared objects are written once and restored as one instance.
 * The layout is the identity int, status, error, msisdnDetails, serial transaction information,
 * and operationType last; write and read must list them in that same sequence.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

public class CheckSerialResponse$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<CheckSerialResponse> {
    private CheckSerialResponse checkSerialResponse$$0;

    public CheckSerialResponse$$Parcelable(CheckSerialResponse checkSerialResponse$$2) {
        this.checkSerialResponse$$0 = checkSerialResponse$$2;
    }

    public static final Creator<CheckSerialResponse$$Parcelable> CREATOR = new Creator<CheckSerialResponse$$Parcelable>() {
        @Override
        public CheckSerialResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new CheckSerialResponse$$Parcelable(CheckSerialResponse$$Parcelable.read(parcel$$2, new org.parceler.IdentityCollection()));
        }

        @Override
        public CheckSerialResponse$$Parcelable[] newArray(int size) {
            return new CheckSerialResponse$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(checkSerialResponse$$0, parcel$$2, flags, new org.parceler.IdentityCollection());
    }

    /**
     * A repeat instance writes only its key. A new one writes its key, then each nested block in
     * turn, each of which adds its own identity int and fields.
     */
    public static void write(CheckSerialResponse checkSerialResponse$$1, Parcel parcel$$3, int flags$$1, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1.getKey(checkSerialResponse$$1);
        if (identity$$1 != -1) {
            parcel$$3.writeInt(identity$$1);
        } else {
            parcel$$3.writeInt(identityMap$$1.put(checkSerialResponse$$1));
            StatusInformation$$Parcelable.write(checkSerialResponse$$1.statusInformation, parcel$$3, flags$$1, identityMap$$1);
            ErrorInformation$$Parcelable.write(checkSerialResponse$$1.errorInformation, parcel$$3, flags$$1, identityMap$$1);
            MsisdnDetails$$Parcelable.write(checkSerialResponse$$1.msisdnDetails, parcel$$3, flags$$1, identityMap$$1);
            SerialTransactionInformation$$Parcelable.write(checkSerialResponse$$1.serialTransactionInformation, parcel$$3, flags$$1, identityMap$$1);
            parcel$$3.writeInt(checkSerialResponse$$1.operationType);
        }
    }

    /**
     * Known ids return the earlier instance, and ids still reserved throw. A new response is
     * registered before the nested reads, and its constructor defaults are overwritten by what
     * those reads return.
     */
    public static CheckSerialResponse read(Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$2) {
        int id$$1 = parcel$$3.readInt();
        if (identityMap$$2.containsKey(id$$1)) {
            if (identityMap$$2.isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CheckSerialResponse) identityMap$$2.get(id$$1);
        }
        int key$$14 = identityMap$$2.reserve();
        CheckSerialResponse checkSerialResponse$$3 = new CheckSerialResponse();
        identityMap$$2.put(key$$14, checkSerialResponse$$3);
        checkSerialResponse$$3.statusInformation = StatusInformation$$Parcelable.read(parcel$$3, identityMap$$2);
        checkSerialResponse$$3.errorInformation = ErrorInformation$$Parcelable.read(parcel$$3, identityMap$$2);
        checkSerialResponse$$3.msisdnDetails = MsisdnDetails$$Parcelable.read(parcel$$3, identityMap$$2);
        // operationType is read last here, unlike in CheckIdentityResponse, where it comes before
        // the transaction block; each wrapper keeps its own order.
        checkSerialResponse$$3.serialTransactionInformation = SerialTransactionInformation$$Parcelable.read(parcel$$3, identityMap$$2);
        checkSerialResponse$$3.operationType = parcel$$3.readInt();
        // Saves the finished response under the id read at the start, so later references in this
        // parcel resolve to it.
        identityMap$$2.put(id$$1, checkSerialResponse$$3);
        return checkSerialResponse$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CheckSerialResponse getParcel() {
        return checkSerialResponse$$0;
    }
}
