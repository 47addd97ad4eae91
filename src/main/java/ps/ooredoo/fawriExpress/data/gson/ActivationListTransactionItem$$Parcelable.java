/*
 * Lets an ActivationListTransactionItem travel through an Android Parcel by wrapping it in a
 * Parcelable that Parceler can unwrap with getParcel. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read, which other wrappers can also call
 * with a shared collection. write emits an int identity and then, for a first-seen item, every
 * field in a fixed sequence. read consumes the same sequence in the same order, so any field
 * added, removed or reordered must change both methods together.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

public class ActivationListTransactionItem$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<ActivationListTransactionItem> {
    /**
     * Item being carried; the constructor sets it and getParcel returns it as is.
     */
    private ActivationListTransactionItem activationListTransactionItem$$0;

    public ActivationListTransactionItem$$Parcelable(ActivationListTransactionItem activationListTransactionItem$$2) {
        this.activationListTransactionItem$$0 = activationListTransactionItem$$2;
    }

    /**
     * Rebuilds a wrapper on the receiving side. Each parcel gets its own IdentityCollection, so
     * identities never carry over between separate parcels.
     */
    public static final Creator<ActivationListTransactionItem$$Parcelable> CREATOR = new Creator<ActivationListTransactionItem$$Parcelable>() {
        @Override
        public ActivationListTransactionItem$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ActivationListTransactionItem$$Parcelable(ActivationListTransactionItem$$Parcelable.read(parcel$$2, new org.parceler.IdentityCollection()));
        }

        @Override
        public ActivationListTransactionItem$$Parcelable[] newArray(int size) {
            return new ActivationListTransactionItem$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(activationListTransactionItem$$0, parcel$$2, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Writes an identity int first. If the collection already holds this item, only its existing
     * key is written, so an item met twice in one parcel is stored once. Otherwise put assigns a
     * new key, which is written before the fields.
     */
    public static void write(ActivationListTransactionItem activationListTransactionItem$$1, Parcel parcel$$3, int flags$$1, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1.getKey(activationListTransactionItem$$1);
        if (identity$$1 != -1) {
            parcel$$3.writeInt(identity$$1);
        } else {
            parcel$$3.writeInt(identityMap$$1.put(activationListTransactionItem$$1));
            parcel$$3.writeString(activationListTransactionItem$$1.approvalStatus);
            parcel$$3.writeString(activationListTransactionItem$$1.idType);
            parcel$$3.writeString(activationListTransactionItem$$1.dealerName);
            parcel$$3.writeString(activationListTransactionItem$$1.orderId);
            parcel$$3.writeString(activationListTransactionItem$$1.dealerId);
            parcel$$3.writeString(activationListTransactionItem$$1.packageId);
            parcel$$3.writeString(activationListTransactionItem$$1.activationStatusNAme);
            parcel$$3.writeString(activationListTransactionItem$$1.activationStatus);
            parcel$$3.writeString(activationListTransactionItem$$1.idValue);
            parcel$$3.writeString(activationListTransactionItem$$1.goldId);
            parcel$$3.writeString(activationListTransactionItem$$1.source);
            parcel$$3.writeString(activationListTransactionItem$$1.serialNo);
            parcel$$3.writeString(activationListTransactionItem$$1.approvalStatusName);
            parcel$$3.writeString(activationListTransactionItem$$1.accountId);
            parcel$$3.writeString(activationListTransactionItem$$1.dateEntered);
            parcel$$3.writeString(activationListTransactionItem$$1.taxId);
            // A nullable Boolean takes one or two ints: -1 alone for null, or 1 followed by 1 for
            // true or 0 for false. For example, false is written as 1, 0.
            if (activationListTransactionItem$$1.fuaSuccess == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(1);
                parcel$$3.writeInt(activationListTransactionItem$$1.fuaSuccess ? 1 : 0);
            }
            parcel$$3.writeInt(activationListTransactionItem$$1.operationType);
            parcel$$3.writeString(activationListTransactionItem$$1.id);
            parcel$$3.writeString(activationListTransactionItem$$1.packageName);
            parcel$$3.writeString(activationListTransactionItem$$1.msisdn);
            parcel$$3.writeString(activationListTransactionItem$$1.region);
        }
    }

    /**
     * Reads the identity int. A known, finished key returns the instance built earlier in this
     * parcel. A key still reserved means the item is referenced while it is being built, and
     * deserialization stops with an exception.
     */
    public static ActivationListTransactionItem read(Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$2) {
        int id$$1 = parcel$$3.readInt();
        if (identityMap$$2.containsKey(id$$1)) {
            if (identityMap$$2.isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ActivationListTransactionItem) identityMap$$2.get(id$$1);
        }
        // Registers the new, empty item under a reserved key before any field is read.
        int key$$14 = identityMap$$2.reserve();
        ActivationListTransactionItem activationListTransactionItem$$3 = new ActivationListTransactionItem();
        identityMap$$2.put(key$$14, activationListTransactionItem$$3);
        activationListTransactionItem$$3.approvalStatus = parcel$$3.readString();
        activationListTransactionItem$$3.idType = parcel$$3.readString();
        activationListTransactionItem$$3.dealerName = parcel$$3.readString();
        activationListTransactionItem$$3.orderId = parcel$$3.readString();
        activationListTransactionItem$$3.dealerId = parcel$$3.readString();
        activationListTransactionItem$$3.packageId = parcel$$3.readString();
        activationListTransactionItem$$3.activationStatusNAme = parcel$$3.readString();
        activationListTransactionItem$$3.activationStatus = parcel$$3.readString();
        activationListTransactionItem$$3.idValue = parcel$$3.readString();
        activationListTransactionItem$$3.goldId = parcel$$3.readString();
        activationListTransactionItem$$3.source = parcel$$3.readString();
        activationListTransactionItem$$3.serialNo = parcel$$3.readString();
        activationListTransactionItem$$3.approvalStatusName = parcel$$3.readString();
        activationListTransactionItem$$3.accountId = parcel$$3.readString();
        activationListTransactionItem$$3.dateEntered = parcel$$3.readString();
        activationListTransactionItem$$3.taxId = parcel$$3.readString();
        // Mirrors the write side: a first int below zero means null; otherwise a second int is
        // read and only 1 gives true. Writing 1, 1 reads back as true; -1 reads back as null and
        // consumes no second int.
        activationListTransactionItem$$3.fuaSuccess = parcel$$3.readInt() < 0 ? null : parcel$$3.readInt() == 1;
        activationListTransactionItem$$3.operationType = parcel$$3.readInt();
        activationListTransactionItem$$3.id = parcel$$3.readString();
        activationListTransactionItem$$3.packageName = parcel$$3.readString();
        activationListTransactionItem$$3.msisdn = parcel$$3.readString();
        activationListTransactionItem$$3.region = parcel$$3.readString();
        // Records the finished item under the identity read from the parcel, so later references
        // with the same id return this instance.
        identityMap$$2.put(id$$1, activationListTransactionItem$$3);
        return activationListTransactionItem$$3;
    }

    /**
     * Only strings and ints are written, with no file descriptors, so no content flags are
     * reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ActivationListTransactionItem getParcel() {
        return activationListTransactionItem$$0;
    }
}
