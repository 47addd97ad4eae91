/*
 * Moves an IdentityTransactionInformation through an Android Parcel. The static write emits an
 * identity key, then recordId, validity as an int, and msisdn, and read takes them back in that
 * order. IdentityTransactionInformationCreator, referenced by CREATOR, calls read when the Parcel
 * is unpacked. A shared IdentityCollection lets an instance that appears twice be written once and
 * restored as one object.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class IdentityTransactionInformation$$Parcelable implements Parcelable, ParcelWrapper<IdentityTransactionInformation> {
    private IdentityTransactionInformation identityTransactionInformation$$0;
    public static final Parcelable.Creator<IdentityTransactionInformation$$Parcelable> CREATOR = new IdentityTransactionInformationCreator();

    public IdentityTransactionInformation$$Parcelable(IdentityTransactionInformation identityTransactionInformation$$2) {
        this.identityTransactionInformation$$0 = identityTransactionInformation$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.identityTransactionInformation$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(IdentityTransactionInformation identityTransactionInformation$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identitySet$$0) {
        int identityHash$$0 = identitySet$$0.getKey(identityTransactionInformation$$1);
        // -1 means the instance is new in this pass; any other key was assigned earlier, so only
        // that key is written.
        if (identityHash$$0 != -1) {
            parcel$$1.writeInt(identityHash$$0);
            return;
        }
        parcel$$1.writeInt(identitySet$$0.put(identityTransactionInformation$$1));
        parcel$$1.writeString(identityTransactionInformation$$1.recordId);
        // The boolean is stored with writeInt as 1 or 0; read turns it back with == 1, so any
        // other value reads as false.
        parcel$$1.writeInt(identityTransactionInformation$$1.validity ? 1 : 0);
        parcel$$1.writeString(identityTransactionInformation$$1.msisdn);
    }

    public static IdentityTransactionInformation read(Parcel parcel$$2, IdentityCollection identitySet$$1) {
        int size$$0 = parcel$$2.readInt();
        // A known key returns the earlier instance, or throws if isReserved says it is still being
        // built.
        if (identitySet$$1.containsKey(size$$0)) {
            if (identitySet$$1.isReserved(size$$0)) {
                ParcelerRuntimeException exception$$0 = new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                throw exception$$0;
            }
            return (IdentityTransactionInformation) identitySet$$1.get(size$$0);
        }
        // The instance sits in a reserved slot while its fields are read.
        int reservation$$0 = identitySet$$1.reserve();
        IdentityTransactionInformation identityTransactionInformation$$3 = new IdentityTransactionInformation();
        identitySet$$1.put(reservation$$0, identityTransactionInformation$$3);
        identityTransactionInformation$$3.recordId = parcel$$2.readString();
        identityTransactionInformation$$3.validity = parcel$$2.readInt() == 1;
        identityTransactionInformation$$3.msisdn = parcel$$2.readString();
        // Maps the key from the start of the record to this instance, for later references in the
        // same Parcel.
        identitySet$$1.put(size$$0, identityTransactionInformation$$3);
        return identityTransactionInformation$$3;
    }

    @Override
    public IdentityTransactionInformation getParcel() {
        return this.identityTransactionInformation$$0;
    }
}
