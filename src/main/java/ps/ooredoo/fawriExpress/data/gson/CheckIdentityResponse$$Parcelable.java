/*
 * Carries a CheckIdentityResponse through an Android Parcel for Parceler, delegating its nested
 * objects to the StatusInformation, ErrorInformation and IdentityTransactionInformation wrappers.
 * All calls share one IdentityCollection, opened fresh by writeToParcel or CREATOR, so an object
 * reachable twice is written once and read back as the same instance. The parcel layout is the
 * identity int, status, error, operationType, then transaction information, and read must follow
 * that order exactly.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

public class CheckIdentityResponse$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<CheckIdentityResponse> {
    private CheckIdentityResponse checkIdentityResponse$$0;

    public CheckIdentityResponse$$Parcelable(CheckIdentityResponse checkIdentityResponse$$2) {
        this.checkIdentityResponse$$0 = checkIdentityResponse$$2;
    }

    public static final Creator<CheckIdentityResponse$$Parcelable> CREATOR = new Creator<CheckIdentityResponse$$Parcelable>() {
        @Override
        public CheckIdentityResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new CheckIdentityResponse$$Parcelable(CheckIdentityResponse$$Parcelable.read(parcel$$2, new org.parceler.IdentityCollection()));
        }

        @Override
        public CheckIdentityResponse$$Parcelable[] newArray(int size) {
            return new CheckIdentityResponse$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(checkIdentityResponse$$0, parcel$$2, flags, new org.parceler.IdentityCollection());
    }

    /**
     * A response already in the collection costs one int. Otherwise its key comes first and the
     * nested writes follow, each adding its own identity int and fields to the same parcel and
     * collection.
     */
    public static void write(CheckIdentityResponse checkIdentityResponse$$1, Parcel parcel$$3, int flags$$1, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1.getKey(checkIdentityResponse$$1);
        if (identity$$1 != -1) {
            parcel$$3.writeInt(identity$$1);
        } else {
            parcel$$3.writeInt(identityMap$$1.put(checkIdentityResponse$$1));
            StatusInformation$$Parcelable.write(checkIdentityResponse$$1.statusInformation, parcel$$3, flags$$1, identityMap$$1);
            ErrorInformation$$Parcelable.write(checkIdentityResponse$$1.errorInformation, parcel$$3, flags$$1, identityMap$$1);
            parcel$$3.writeInt(checkIdentityResponse$$1.operationType);
            IdentityTransactionInformation$$Parcelable.write(checkIdentityResponse$$1.identityTransactionInformation, parcel$$3, flags$$1, identityMap$$1);
        }
    }

    /**
     * Known ids return the stored instance and reserved ones throw. A new response is registered
     * before the nested reads so they share this collection, and the defaults set by its
     * constructor are replaced by whatever those nested reads return.
     */
    public static CheckIdentityResponse read(Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$2) {
        int id$$1 = parcel$$3.readInt();
        if (identityMap$$2.containsKey(id$$1)) {
            if (identityMap$$2.isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CheckIdentityResponse) identityMap$$2.get(id$$1);
        }
        int key$$14 = identityMap$$2.reserve();
        CheckIdentityResponse checkIdentityResponse$$3 = new CheckIdentityResponse();
        identityMap$$2.put(key$$14, checkIdentityResponse$$3);
        checkIdentityResponse$$3.statusInformation = StatusInformation$$Parcelable.read(parcel$$3, identityMap$$2);
        checkIdentityResponse$$3.errorInformation = ErrorInformation$$Parcelable.read(parcel$$3, identityMap$$2);
        // operationType sits between the error and transaction blocks, so it must be read at
        // exactly this point.
        checkIdentityResponse$$3.operationType = parcel$$3.readInt();
        checkIdentityResponse$$3.identityTransactionInformation = IdentityTransactionInformation$$Parcelable.read(parcel$$3, identityMap$$2);
        // Stores the finished response under the id read first, for later references in the same
        // parcel.
        identityMap$$2.put(id$$1, checkIdentityResponse$$3);
        return checkIdentityResponse$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CheckIdentityResponse getParcel() {
        return checkIdentityResponse$$0;
    }
}
